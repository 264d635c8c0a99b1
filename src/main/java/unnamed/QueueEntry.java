package unnamed;

public final class QueueEntry extends fu2 implements Comparable {

	/**
	 * End-of-stream entries sort last; otherwise compares by {@link #u}, falling back to
	 * {@link #sequenceNumber} if necessary.
	 */
	@Override
	public final int compareTo(Object o) {
		QueueEntry other = (QueueEntry) o;
		// An end-of-stream entry sorts after every other entry, whatever its u value.
		if (this.isEndOfStream() != other.isEndOfStream()) {
			return this.isEndOfStream() ? 1 : -1;
		}

		long queueEntry = this.u - other.u;
		if (queueEntry == 0L) {
			// sequenceNumber breaks ties, so 0 is returned only when both u and sequenceNumber are
			// equal.
			queueEntry = this.sequenceNumber - other.sequenceNumber;
			if (queueEntry == 0L) {
				return 0;
			}
		}

		return queueEntry > 0L ? 1 : -1;
	}

	public long sequenceNumber;
}
