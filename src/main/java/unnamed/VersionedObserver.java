/*
 * Forwards a change to the observer only when the source's version differs from the last one
 * forwarded. This drops repeats: versions 3, 3, 4 lead to a dispatch, a skip, then a dispatch.
 */
package unnamed;

public final class VersionedObserver implements Callback5 {
	/**
	 * Starts at -1, so the first change is forwarded unless the source's version is also -1.
	 */
	public int lastVersion = -1;
	public final VersionedSource source;
	public final DispatchingListener observer;
	
	public VersionedObserver(VersionedSource source, DispatchingListener observer) {
		this.source = source;
		this.observer = observer;
	}
	
	@Override 
	public final void onChanged(Object value) {
		int lastVersion = this.lastVersion;
		int newVersion = source.version;
		if (lastVersion != newVersion) {
			this.lastVersion = newVersion;
			observer.dispatch(value);
		}
	}
}
