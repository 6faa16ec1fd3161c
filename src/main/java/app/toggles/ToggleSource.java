package app.toggles;

/** Whether its controls should be enabled; app.dispatch.DispatchRunnable kind 12 applies it to both controls. */
public final class ToggleSource {
    public final ToggleControls controls;
    public final boolean enabled;

    public ToggleSource(ToggleControls controls, boolean enabled) {
        this.controls = controls;
        this.enabled = enabled;
    }
}
