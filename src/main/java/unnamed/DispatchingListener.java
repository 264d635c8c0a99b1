/*
 * Keeps a scheduler, a payload, a callback target and a listener target. Each dispatch posts a new
 * ListenerDispatch, built from this object and the given argument, to the scheduler.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchingListener implements Callback5{

   public final TaskScheduler scheduler;
   public final Object payload;
   public final CallbackTarget callback;
   public final ListenerTarget listener;
   /**
    * Starts null; the constructor never fills it.
    */
   public ArrayList items;
   
   
   public DispatchingListener(TaskScheduler scheduler, Object payload, CallbackTarget callback, ListenerTarget listener)
   {
      this.scheduler = scheduler;
      this.payload = payload;
      this.callback = callback;
      this.listener = listener;
      this.items = null;
   }

	
	@Override
	public final void dispatch(Object callback)
   {
      ListenerDispatch action = new ListenerDispatch(this, callback, 8, false);
      this.scheduler.post(action);
   }
}
