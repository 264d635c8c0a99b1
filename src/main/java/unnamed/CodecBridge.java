/*
 * Declares only method signatures, with no order of calls fixed here; its readBuffer and
 * writeBuffer both pair an int index with a ByteBuffer, and other calls set volume, speed, times
 * and mode.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface CodecBridge {
    void configure(int value1, int value2, int value3, int value4, int value5);

    int dequeue(int first, int second, int third);

    void flush();

    Object getInput();

    Object getOutput();

    Object getState();

    int getStatus();

    boolean isReady();

    int peek(int index, int value);

    void readBuffer(int index, ByteBuffer buffer);

    void release(int index);

    void seek(int value);

    void setMode(int mode);

    void setSpeed(int index, int value);

    void setTimes(int index, long first, long second);

    void setVolume(int index, int value);

    void start();

    void writeBuffer(int index, ByteBuffer buffer);
}
