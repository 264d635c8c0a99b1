// Stands in for the media library's default buffer allocator: counts the bytes handed out against a target size.
package unnamed;

public final class BufferAllocator implements BandwidthMeter {
    public int allocatedBytes;
    public int targetBytes;

    @Override
    public final synchronized int getUsage() {
        return this.allocatedBytes;
    }

    @Override
    public final synchronized void setLimit(int limitBytes) {
        this.targetBytes = limitBytes;
    }

    @Override
    public final synchronized long estimateBitrate() {
        return this.allocatedBytes;
    }

    public final synchronized void allocate(int bytes) {
        this.allocatedBytes = Math.max(0, this.allocatedBytes + bytes);
    }
}
