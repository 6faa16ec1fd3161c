package app.interstitial;

import app.dialog.BaseDialog;
import app.immersive.DestroyListener;
import app.immersive.DestroyListenerRegistry;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An interstitial waiting to be shown (app.tasks2.TaskRunnable kind 8 shows it): host is the ad unit, placement
 * where it is shown; registry is the screen it belongs to, which tells destroyListener when it goes away;
 * loadingDialog is the waiting dialog. onSuccess hears true once the show is tried, onFailure false when it could
 * not be shown. The direct show is used at the back (while backEnabled) and download (while downloadEnabled)
 * placements.
 */
public final class PendingInterstitial {
    public final String host;
    public final String placement;
    public final DestroyListenerRegistry registry;
    public final DestroyListener destroyListener;
    public BaseDialog loadingDialog;
    public final Function1<Boolean, Unit> onSuccess;
    public final Function1<Boolean, Unit> onFailure;
    public final Lazy<Boolean> backEnabled;
    public final Lazy<Boolean> downloadEnabled;

    public PendingInterstitial(String host, String placement, DestroyListenerRegistry registry,
            DestroyListener destroyListener, BaseDialog loadingDialog, Function1<Boolean, Unit> onSuccess,
            Function1<Boolean, Unit> onFailure, Lazy<Boolean> backEnabled, Lazy<Boolean> downloadEnabled) {
        this.host = host;
        this.placement = placement;
        this.registry = registry;
        this.destroyListener = destroyListener;
        this.loadingDialog = loadingDialog;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.backEnabled = backEnabled;
        this.downloadEnabled = downloadEnabled;
        if (registry != null && destroyListener != null) {
            registry.addDestroyListener(destroyListener);
        }
    }
}
