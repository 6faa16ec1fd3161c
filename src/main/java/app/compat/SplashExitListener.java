/*
 * Handles the end of the system splash screen for an activity. It copies system-bar colours, one
 * window flag and the contrast settings from the activity theme onto the window, applies further
 * theme values to the decor view, and then removes the splash view through a SplashViewProvider.
 * The launch tracker is told about the removal, and an optional callback from the config runs only
 * if removal succeeded. Any throwable from those three steps is caught and printed rather than
 * rethrown.
 */
package app.compat;

import app.launch.LaunchTracker;
import app.startup3.AdSplashStep;
import app.startup3.SplashStep;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import com.applovin.impl.H4_2;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {

    /**
     * Supplies the activity and the decorFitsSystemWindows setting used on exit.
     */
    public final PagerFragment.Host host;

    /**
     * Source of the splash step and of the optional exit callback read in onSplashScreenExit.
     */
    public final H4_2 config;

    public SplashExitListener(PagerFragment.Host host, H4_2 controller) {
        this.host = host;
        this.config = controller;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        PagerFragment.Host aVar = this.host;
        H4_2 aVar2 = this.config;
        Intrinsics.checkNotNullParameter(aVar, "this$0");
        Intrinsics.checkNotNullParameter(splashScreenView, "splashScreenView");
        TypedValue typedValue = new TypedValue();
        Activity activity = aVar.activity;
        Resources.Theme theme = activity.getTheme();
        Window window = activity.getWindow();
        // Each lookup reuses one TypedValue and resolves references; when an attribute does not
        // resolve, the window keeps its current value for that setting.
        if (theme.resolveAttribute(android.R.attr.statusBarColor, typedValue, true)) {
            window.setStatusBarColor(typedValue.data);
        }
        if (theme.resolveAttribute(android.R.attr.navigationBarColor, typedValue, true)) {
            window.setNavigationBarColor(typedValue.data);
        }
        if (theme.resolveAttribute(android.R.attr.windowDrawsSystemBarBackgrounds, typedValue, true)) {
            // A nonzero data value means the attribute is true, so the Integer.MIN_VALUE flag is
            // added; zero clears it.
            if (typedValue.data != 0) {
                window.addFlags(Integer.MIN_VALUE);
            } else {
                window.clearFlags(Integer.MIN_VALUE);
            }
        }
        if (theme.resolveAttribute(android.R.attr.enforceNavigationBarContrast, typedValue, true)) {
            window.setNavigationBarContrastEnforced(typedValue.data != 0);
        }
        if (theme.resolveAttribute(android.R.attr.enforceStatusBarContrast, typedValue, true)) {
            window.setStatusBarContrastEnforced(typedValue.data != 0);
        }
        // The decor view is cast to ViewGroup so theme values can be applied to it and its
        // hierarchy-change listener cleared.
        ViewGroup viewGroup = (ViewGroup) window.getDecorView();
        PlayerControl.applyWindowTheme(theme, viewGroup, typedValue);
        Object result = null;
        viewGroup.setOnHierarchyChangeListener((ViewGroup.OnHierarchyChangeListener) null);
        window.setDecorFitsSystemWindows(aVar.decorFitsSystemWindows);
        // Impl31 is chosen on API 31 and above and the plain Impl below that; initialize() runs
        // before the platform splash view is attached to the provider.
        SplashViewProvider.Impl aVar3 = Build.VERSION.SDK_INT >= 31 ? new SplashViewProvider.Impl31(activity) : new SplashViewProvider.Impl(activity);
        aVar3.initialize();
        ((SplashViewProvider.Impl31) aVar3).platformView = splashScreenView;
        AdSplashStep splashStep = (SplashStep) aVar2.c;
        Throwable th = null;
        // Removal and the launch notification share one try block, so a failure in remove() also
        // skips onSplashRemoved.
        try {
            aVar3.remove();
            LaunchTracker.onSplashRemoved(splashStep.target);
        } catch (Throwable t) {
            th = t;
        }
        // The callback runs only when removal and tracking succeeded; if it is null, result stays
        // null and nothing is reported.
        if (th == null) {
            // Optional callback run once the splash view is gone.
            Function0 onExit = (Function0) aVar2.d;
            if (onExit != null) {
                try {
                    onExit.invoke();
                    result = Unit.INSTANCE;
                } catch (Throwable t) {
                    th = t;
                }
            }
        }
        // Wrapping the throwable in a Kotlin failure and unwrapping it again leaves error equal to
        // th, which is printed and then dropped.
        if (th != null) {
            result = ResultKt.createFailure(th);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            error.printStackTrace();
        }
    }
}
