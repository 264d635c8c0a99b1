/*
 * Sample stream that serves samples whose timestamps come from a manifest's offsets array and
 * whose bytes come from the matching tracks entry, one sample per readData call. sampleIndex is
 * the read cursor. setManifest swaps in a new manifest and rebuilds the cursor from a pending seek
 * or from the last read time, and skipData moves the cursor forward to a target time. isReady
 * always returns true, and maybeThrowError does nothing.
 */
package unnamed;

public final class ChunkSampleStream implements SampleStream {
    public boolean ended;
    public boolean formatSent;
    public TrackGroupKey manifest;
    public long pendingSeekUs;
    public int sampleIndex;
    public long[] sampleTimesUs;
    /**
     * Turns a track's ChunkInfo into the byte payload that readData copies into each sample.
     */
    public final EventCacheHolder inputBuffer = new EventCacheHolder(1);
    public final TrackFormat sourceFormat;

    public ChunkSampleStream(TrackGroupKey chunkManifest, TrackFormat format, boolean z) {
        this.sourceFormat = format;
        this.manifest = chunkManifest;
        // -9223372036854775807L marks an unset time
        this.pendingSeekUs = -9223372036854775807L;
        this.sampleTimesUs = chunkManifest.offsets;
        setManifest(chunkManifest, z);
    }

    /**
     * Replaces the manifest and rebuilds the cursor. If a seek is pending, the cursor becomes the
     * search position of that time. Otherwise, if a sample has been read, the time of that sample
     * is searched again in the new offsets so reading continues from the same point in time.
     */
    public final void setManifest(TrackGroupKey chunkManifest, boolean z) {
        int i = this.sampleIndex;
        // Time of the most recently read sample, or the unset marker when the cursor is still at
        // 0.
        long j = i == 0 ? -9223372036854775807L : this.sampleTimesUs[i - 1];
        this.ended = z;
        this.manifest = chunkManifest;
        long[] jArr = chunkManifest.offsets;
        this.sampleTimesUs = jArr;
        long j2 = this.pendingSeekUs;
        if (j2 != -9223372036854775807L) {
            int i2 = ArrayUtils.binarySearch(jArr, j2, true);
            this.sampleIndex = i2;
            // The pending time survives only when ended is true and the search lands past the last
            // sample. For example, with two offsets a result of 2 keeps it for the next
            // setManifest call, and any other result clears it.
            this.pendingSeekUs = (this.ended && i2 == this.sampleTimesUs.length) ? j2 : -9223372036854775807L;
        } else if (j != -9223372036854775807L) {
            this.sampleIndex = ArrayUtils.binarySearch(jArr, j, false);
        }
    }

    @Override // unnamed.SampleStream
    public final void maybeThrowError() {
    }

    @Override // unnamed.SampleStream
    public final boolean isReady() {
        return true;
    }

    /**
     * Moves the cursor forward to the search position for the given time but never backward, and
     * returns how many samples were skipped. For example, a cursor of 3 and a search result of 1
     * gives 0 and leaves the cursor at 3.
     */
    @Override // unnamed.SampleStream
    public final int skipData(long j) {
        int i = this.sampleIndex;
        int max = Math.max(i, ArrayUtils.binarySearch(this.sampleTimesUs, j, true));
        int i2 = max - i;
        this.sampleIndex = max;
        return i2;
    }

    /**
     * Checks run in this order. Past the end with ended false sets flag 4 and returns -4. Flag bit
     * 2 or an unsent format fills the format and returns -5. Past the end otherwise returns -3.
     * Anything else returns the cursor's sample with -4. Bit 1 leaves the cursor in place, so the
     * same sample comes back next time, and bit 4 skips copying the bytes but still sets the time.
     */
    @Override // unnamed.SampleStream
    public final int readData(EventCacheHolder eventCacheHolder, SampleHolder sampleHolder, int i) {
        int i2 = this.sampleIndex;
        boolean z = i2 == this.sampleTimesUs.length;
        if (z && !this.ended) {
            sampleHolder.setFlags(4);
            return -4;
        } else if ((i & 2) != 0 || !this.formatSent) {
            eventCacheHolder.format = this.sourceFormat;
            this.formatSent = true;
            return -5;
        } else if (z) {
            return -3;
        } else {
            if ((i & 1) == 0) {
                this.sampleIndex = i2 + 1;
            }
            if ((i & 4) == 0) {
                ChunkInfo chunkInfo = this.manifest.tracks[i2];
                byte[] bytes = this.inputBuffer.getBytes(chunkInfo);
                sampleHolder.ensureCapacity(bytes.length);
                sampleHolder.data.put(bytes);
            }
            sampleHolder.timeUs = this.sampleTimesUs[i2];
            sampleHolder.setFlags(1);
            return -4;
        }
    }
}
