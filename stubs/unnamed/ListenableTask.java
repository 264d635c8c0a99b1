// Stand-in name for the futures library's listenable future (library internal); the served
// listenablefuture interface does the work.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableTask extends ListenableFuture {
}
