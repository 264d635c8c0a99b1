// Stands in for the media-route dialog that holds a ControlsView.
package unnamed;

public final class ControlsHolder {
    public final ControlsView controls;

    public ControlsHolder(ControlsView controls) {
        this.controls = controls;
    }
}
