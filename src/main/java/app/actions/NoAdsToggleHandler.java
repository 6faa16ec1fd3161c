/*
 * Reacts to one input per kind: kind 0 takes a Long no-ads deadline and moves the app between
 * ad-free and normal states, and the other kind logs a cancel click for a dialog. Kind 0 is the
 * callback that ConfigSupplier kind 0 hands to its TimeCounter. The RewardState flags, the ad
 * intercept and the stored times change only when the active state flips, while the remaining-time
 * value is set on every call.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.advert.AdManager;

import app.adsdk.AdSdk;

import ads2.AdCacheManager;

import app.compat.measurement.CoroutineScopes;

import retry.RequestPolicy;

import events.EventBus;

import app.core.EventTracker;

import app.dialog.MessageDialog3;

import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept;
import selnevia.instagram.video.downloader.photo.app.App;

import app.util.CommonPrefs;

import app.core.EventTracker;

public final class NoAdsToggleHandler implements Function1 {
    public final int kind;

    public NoAdsToggleHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                // Unboxing needs a non-null Long; a deadline of 0 or less counts as inactive, so 0
                // turns the period off and 5 keeps it on.
                Long deadline = (Long) input;
                boolean active = deadline > 0L;
                // The work below runs only on a change of state, so repeated calls with the same
                // sign do not destroy ads or clear prefs again.
                if (RewardState.welfareActive != active) {
                    RewardState.welfareActive = active;
                    AdShowIntercept intercept = AdManager.getAdShowIntercept();
                    if (intercept.suppressNonRewardAds != active) {
                        intercept.suppressNonRewardAds = active;
                        // Existing ads are destroyed only at the moment suppression turns on.
                        if (active) {
                            AdSdk sdk = AdSdk.instance;
                            sdk.getClass();
                            AdSdk.destroyAds();
                        }
                    }
                    AdCacheManager.isShowingLiveData.setValue(active);
                    if (!active) {
                        App app = App.instance;
                        if (app != null) {
                            // Posts DefaultValueSupplier kind 0, whose invoke yields the
                            // clear-end-time log line.
                            EventBus.instance.post(new DefaultValueSupplier(0));
                            Object scopes = RewardState.INSTANCE;
                            scopes.getClass();
                            // Both stored times are reset to -1; this block runs only when the
                            // period ends and App.instance exists.
                            CommonPrefs.putLong2(app, "welfare_no_ads_start", -1L);
                            CommonPrefs.putLong2(app, "welfare_no_ads_end", -1L);
                            RequestPolicy queued = RewardState.retryPolicy;
                            if (queued != null) {
                                RewardState.policyQueue.remove(queued);
                            }
                        }
                    }
                }
                Unit unit = Unit.INSTANCE;
                // Set on every call, after any state switch, so observers receive the deadline
                // even when the active state did not change.
                RewardState.remainingTime.setValue(deadline);
                return unit;
            }
            default: {
                MessageDialog3 dialog = (MessageDialog3) input;
                EventTracker.logEvent("system_browser_register_cancel_click", null);
                return Unit.INSTANCE;
            }
        }
    }
}
