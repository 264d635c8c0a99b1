/*
 * Declares a buffer codec that is configured via processBuffer, fed through queueInput and read
 * from getOutputBuffer. It has readiness flags, drain and reset.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface NativeCodec{

	/**
	 * One shared zero-capacity direct buffer in native byte order.
	 */
	ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
   
	ByteBuffer getOutputBuffer();
   
	boolean isInputReady();
   
	boolean isOutputReady();
	
	
	
	/**
	 * Returns the value unchanged unless an implementation overrides it.
	 */
	public default long convertTime(long value)
   {
	    return value;
	}
	   
	BufferConfig processBuffer(BufferConfig config) throws BufferConfigException;

	void drain();
	
	public void queueInput(ByteBuffer byteBuffer);

	public void reset();
	
	public void setCallback(CodecCallback callback);
}
