/*
 * Sends a stored exception's message as an error reply to a ResultWrapper when run. The code is
 * WATCH_NEXT_ERROR for kind 0, DNS_LOOKUP_FAILED otherwise, and no details are sent.
 */
package unnamed;

import com.dorromex.dorromex.MainActivity;

import java.util.concurrent.ExecutorService;

public final class ErrorReplyRunnable implements Runnable {
   /**
    * Only 0 is told apart; every other value gives the DNS lookup error.
    */
   public final int kind;	
    
   public final ResultWrapper result;
   public final Exception error;
   
   public ErrorReplyRunnable(ResultWrapper result, Exception error, int kind)
   {
	   this.kind = kind;
      this.result = result;
      this.error = error;
   }
   
	@Override
	public final void run()
   {
	  switch(kind)
	  {
	   case 0:
	   {
		   ResultWrapper result = this.result;
	      Throwable error = this.error;
	      ExecutorService executorService = MainActivity.backgroundExecutor;
	      // getMessage may return null, and that null is then passed as the message.
	      result.error("WATCH_NEXT_ERROR", error.getMessage(), null);
		  break; 
	   }
	      
	   default:
	   {
		   ResultWrapper result = this.result;
	      Throwable error = this.error;
	      ExecutorService executorService = MainActivity.backgroundExecutor;
	      result.error("DNS_LOOKUP_FAILED", error.getMessage(), null);
		  break;
	   }
	  }
   }
}
