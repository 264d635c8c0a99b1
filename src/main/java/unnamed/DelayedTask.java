/*
 * A task ordered by its nanos time that can belong to one DelayedTaskQueue. The _heap field holds
 * either that queue or the REMOVED marker, and once the marker is set it stays. addToQueue and
 * clearHeap both lock the task first and then the queue, keeping one lock order. After clearHeap,
 * addToQueue returns 2 and setHeap fails.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, TaskHandle {
	
	private volatile Object _heap;
	
	/**
	 * The scheduled time; addToQueue can raise it to the queue's timestamp.
	 */
	public long nanos;
	/**
	 * Starts at -1 and is passed to removeAt by clearHeap.
	 */
	public int index;
	
	public DelayedTask(long nanos)
    {
        this.nanos = nanos;
        this.index = -1;
    }

    /**
     * Returns 0 when added, 1 when the loop has completed and 2 when the task was removed. The
     * queue timestamp only moves forward. With stamp 100, first task 90 and t 120, t drops to 90
     * and the stamp stays 100. A task with nanos 80 is then raised to 100.
     */
    public final int addToQueue(long t, DelayedTaskQueue delayedTaskQueue, TaskLoop loop)
    {
        synchronized (this)
        {
        	Object obj1 = _heap;
            Object obj2 = HeapMarkers.REMOVED;
        	if(obj1 == obj2)
        	{
        		return 2;
        	}
	        synchronized (delayedTaskQueue)
	        {
	            DelayedTask firstTask;
	            DelayedTask[] lastWorkerThread1 = delayedTaskQueue.tasks;
	            if(lastWorkerThread1 != null)
	            	firstTask = lastWorkerThread1[0];
	            else
	            	firstTask = null;
	            // Volatile read of the loop's completion flag.
	            boolean isCompleted = UnsafeAccess.UNSAFE.getIntVolatile(loop, TaskLoop.COMPLETED_OFFSET) == 1;
	            if(isCompleted)
	            {
	                return 1;
	            }
	            if(firstTask == null)
	            {
	                delayedTaskQueue.timestampMs = t;
	            }
	            else
	            {
	                long firstTime = firstTask.nanos;
	                if(firstTime - t < 0L)
	                {
	                    t = firstTime;
	                }
	                if(t - delayedTaskQueue.timestampMs > 0L)
	                {
	                    delayedTaskQueue.timestampMs = t;
	                }
	            }
	            // Subtraction rather than a direct compare keeps the check correct when times
	            // wrap, and it stops a task being placed before the queue stamp.
	            if(nanos - delayedTaskQueue.timestampMs < 0L)
	            {
	                nanos = delayedTaskQueue.timestampMs;
	            }
	            delayedTaskQueue.add(this);
	            return 0;
	        }
        }
    }
    
    public final void setHeap(DelayedTaskQueue delayedTaskQueue)
    {
        // Assigning a queue is only allowed while the task is not marked removed; otherwise
        // Checks.requireFailed is called.
        if(_heap != HeapMarkers.REMOVED)
        {
            _heap = delayedTaskQueue;
            return;
        }
        Checks.requireFailed("Failed requirement.");
    }
	
	@Override
	public final int compareTo(Object arg)
    {
        DelayedTask other = (DelayedTask)arg;
        long thisNanos = this.nanos;
        long otherNanos = other.nanos;
        // A difference plus a sign test orders times correctly across overflow, provided the two
        // times are within half the long range.
        long l = thisNanos - otherNanos;
        int returnedInt = 0;
        if(l > 0)
        {
            returnedInt = 1;
        }
        else if(l < 0)
        {
            returnedInt = -1;
        }
        return returnedInt;
    }
	
	@Override
	public final void clearHeap()
	{
		synchronized(this)
		{
			Object heap = _heap;
			Marker removed = HeapMarkers.REMOVED;
			if(heap != removed)
			{	
				// Only a queue owner needs removeAt; any other non-removed value is simply
				// replaced by the marker.
				TaskHeap heap1 = heap instanceof DelayedTaskQueue ? (DelayedTaskQueue) heap : null;
				if(heap1 != null)
				{
					synchronized(heap1)
					{
						// Re-reads _heap under the queue lock before removing at index.
						Object heap2 = _heap;
						TaskHeap heap3 = heap2 instanceof TaskHeap ? (TaskHeap) heap2 : null;
						if(heap3 != null)
						   heap1.removeAt(index);
						  DelayedTaskQueue queue = (DelayedTaskQueue) heap1;
					}
				}
				_heap = removed;
			}
		}
	}
	
	
	@Override
	public String toString()
   {
      return "Delayed[nanos=" + this.nanos + "]";
   }
}
