/*
 * Pairs one target with a kind tag so a single Runnable class can post many different actions, and
 * run casts the target to the type that tag expects. Kind 1 steps a countdown timer under its
 * lock. Kind 2 brings a bottom bar's views, footer margin and footer animation in line with the
 * controller's visible flag. The default branch fires a countdown callback's onFinish. Unlike
 * ArgRunnable, the constructor takes the target before the kind.
 */
package util.tasks;

import callbacks.Callback;
import timer.CountdownTimer;
import listeners.BottomBarController;
import widget.AnimatedFooterView;

import kotlin.ResultKt;
import kotlin.Unit;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl;
import com.smaato.sdk.richmedia.util.ViewUtils;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.vungle.ads.h_2;
import com.vungle.ads.u_2;
import com.vungle.ads.u_2$b;

import selnevia.instagram.video.downloader.photo.purchase.ui.CountDownView;
import selnevia.instagram.video.downloader.photo.util.countdown.CountdownCallbackWrapper;

import java.util.ArrayList;

/**
 * A {@link Runnable} holding one target and an integer tag; the tag selects
 * which body runs against the target when {@code run()} is invoked.
 */
public final class DispatchRunnable implements Runnable {

  public final int kind;
  public final Object target;

  public DispatchRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        TaskHelper.runDeferred((TaskHelper) target);
        return;
      case 1:
        CountdownTimer timer = (CountdownTimer) target;
        // Counts one tick down; finishes at zero and records an error below zero.
        synchronized (timer.lock) {
          // A cancelled timer is left untouched. Otherwise remaining 1 drops to 0 and finish()
          // runs while the lock is still held, whereas remaining 0 drops to -1 and stores an
          // IllegalStateException in error instead. The inner synchronized block re-enters the
          // same lock.
          if (!timer.cancelled) {
            timer.remaining--;
            if (timer.remaining <= 0) {
              if (timer.remaining < 0) {
                IllegalStateException e = new IllegalStateException();
                synchronized (timer.lock) {
                  timer.error = e;
                }
              } else {
                timer.finish();
              }
            }
          }
        }
        break;
      case 2:
        BottomBarController controller = (BottomBarController) target;
        View primary = controller.primaryView;
        if (primary != null) {
          // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden bar keeps its layout space.
          primary.setVisibility(controller.visible ? 0 : 4);
        }
        View footer = controller.footerView;
        if (footer != null) {
          ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) footer.getLayoutParams();
          int footerHeight = controller.context.getResources().getDimensionPixelSize(2131165414);
          // The bottom margin is 0 when the bar is visible and the resource dimension when it is
          // hidden.
          lp.bottomMargin = controller.visible ? 0 : footerHeight;
          footer.setLayoutParams(lp);
          if (footer instanceof AnimatedFooterView) {
            AnimatedFooterView animatedFooterV = (AnimatedFooterView) footer;
            boolean isVisible = controller.visible;
            Rect dirty = animatedFooterV.dirtyRect;
            // Any running animation is cancelled before each state write so it cannot overwrite
            // progress afterwards. A visible bar expands at progress 0. A hidden bar collapses at
            // progress 0 in mode 1, leaves the footer alone in mode 3, and collapses at progress 1
            // in any other mode.
            if (isVisible) {
              ValueAnimator va = animatedFooterV.animator;
              if (va.isStarted()) {
                va.cancel();
              }
              animatedFooterV.expanded = true;
              animatedFooterV.progress = 0.0F;
              animatedFooterV.invalidate(dirty);
            } else {
              int currentState = controller.mode;
              if (currentState == 1) {
                ValueAnimator va = animatedFooterV.animator;
                if (va.isStarted()) {
                  va.cancel();
                }
                animatedFooterV.expanded = false;
                animatedFooterV.progress = 0.0F;
                animatedFooterV.invalidate(dirty);
              } else if (currentState != 3) {
                ValueAnimator va = animatedFooterV.animator;
                if (va.isStarted()) {
                  va.cancel();
                }
                animatedFooterV.expanded = false;
                animatedFooterV.progress = 1.0F;
                animatedFooterV.invalidate(dirty);
              }
            }
          }
        }
        // Each listed view is made invisible only when the bar is visible and the view is
        // excluded; every other case makes it visible.
        for (View view : (ArrayList<View>) controller.hiddenViews) {
          view.setVisibility(controller.visible && BottomBarController.isExcluded(view) ? 4 : 0);
        }
        break;
      case 3:
        ((CountDownView) this.target).invalidate();
        break;
      case 4:
        com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) this.target);
        break;
      case 5:
        ((com.google.android.material.textfield.b_2) this.target).t(true);
        break;
      case 6:
        VersionBasedDnsResourceCache.b((VersionBasedDnsResourceCache) this.target);
        break;
      case 7:
        ((LocationAwareLgpdImpl) this.target).checkConsentCountry();
        break;
      case 8:
        ViewUtils.removeFromParent(((ResizeManager) this.target).d);
        break;
      case 9:
        h_2.b((h_2) this.target);
        break;
      case 10:
        u_2$b.f((u_2) this.target);
        break;
      default:
        // Every tag of 11 or more, or below 0, lands here. Any throwable from onFinish is wrapped
        // by createFailure and discarded, so it never escapes run.
        CountdownCallbackWrapper wrapper = (CountdownCallbackWrapper) this.target;
        Callback callback = wrapper.getCallback();
        try {
          callback.onFinish();
        } catch (Throwable e) {
          ResultKt.createFailure(e);
        }
    }
  }
}
