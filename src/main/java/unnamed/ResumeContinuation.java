/*
 * Continuation that resumes DecodeSource.invoke. On resume it stores the value in result and sets
 * the top bit of resumeFlags. It then calls the owner again with null for all arguments except
 * itself as the last one.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase
{

	public int index;
	public Object result;
	public final DecodeSource owner;
	public int resumeFlags;
	public DecodeSource source;
	public Decoder decoder;
	public SourceReader reader;
	public ImageRequestState buffer;
	public Object state;
	public p01 request;
	public ResultCursor cursor;

	public ResumeContinuation(DecodeSource owner, ContinuationBase completion)
	{
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object value)
	{
		result = value;
		resumeFlags |= 0x80000000;
		return owner.invoke(null, null, null, null, null, null, this);
	}
}
