// Stands in for the file picker plugin's pending request: the channel result its files go to.
package unnamed;

public final class FilePickRequest {
    public final MethodChannelResult result;

    public FilePickRequest(MethodChannelResult result) {
        this.result = result;
    }
}
