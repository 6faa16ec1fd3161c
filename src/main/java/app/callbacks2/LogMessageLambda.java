/*
 * Serves twenty-three zero-argument callbacks chosen by kind, casting target to whatever that kind
 * expects. Most kinds only build a log message string from the target. A few act (refresh a view
 * holder, run a callback, call openFacebook) and return Unit.INSTANCE. The rest produce a value: a
 * shared disk cache, a cache directory, a state object, a request key, a dialog or an animation.
 * Callers must cast the result according to the kind they created.
 */
package app.callbacks2;

import selnevia.instagram.video.downloader.photo.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.material.tabs.TabLayout;

import app.analytics.RealTimeEventEngine;
import app.billing.BillingManager;
import app.core.EventTracker;
import app.dialog.InputDialog;
import app.dialog.StorageChooseDialog;
import app.dialog2.BaseDialogFragment;
import app.download.callback.DownloadCallbackHolder;
import app.files.FileUtils;
import app.filesystem.CachePath;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.home.nav.HomeFragment;
import app.httpcache.CacheStore;
import app.httpcache.CacheStoreConfig;
import app.imagecache.CacheDefaults;
import app.imagecache.HttpCacheHolder;
import app.imageloader.ImageLoaderSetup;
import kotlin.Unit;
import app.mainui.SimpleActionHandler;
import app.media.compat.SwitchingHandler;
import retrofit2.Response;
import app.paywall.FestivalDiscountDialog;
import app.core.EventTracker;
import app.state.StateHolder;
import app.util.IntentUtils;
import jsbridge.BrowserJsHolder;
import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;
import selnevia.instagram.video.downloader.photo.view.view.MoveContainer;

import java.io.File;

public final class LogMessageLambda implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;

    public LogMessageLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Stays null for kind 1 when the tab is null, which gives "position: null" in the message.
        Integer num = null;
        switch (this.kind) {
            // Kind 0 clears the refreshing flag before updateViews, so the redraw sees the holder
            // as no longer refreshing.
            case 0:
                ((UserPostsAdapter.PageViewHolder) this.target).refreshing = false;
                ((UserPostsAdapter.PageViewHolder) this.target).updateViews();
                return Unit.INSTANCE;
            case 1:
                TabLayout.Tab tab = (TabLayout.Tab) this.target;
                if (tab != null) {
                    num = Integer.valueOf(tab.getPosition());
                }
                return "PersonalActivityTT:: onTabSelected: position: " + num;
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 3: {
                FestivalDiscountDialog festivalDiscountDialog = (FestivalDiscountDialog) this.target;
                SimpleActionHandler simpleActionHandler = festivalDiscountDialog.onCancel;
                // The cancel handler is optional and receives the dialog itself.
                if (simpleActionHandler != null) {
                    simpleActionHandler.invoke(festivalDiscountDialog);
                }
                return Unit.INSTANCE;
            }
            // Kind 4 calls the stored callback with false and drops its result.
            case 4:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                return "parseH5ActiveAdConfig: h5ActiveAdConfig: " + ((AdShowIntercept) this.target).getH5ActiveConfig();
            case 6: {
                ImageLoaderSetup.Builder builder = (ImageLoaderSetup.Builder) this.target;
                HttpCacheHolder holder = HttpCacheHolder.INSTANCE;
                Context context = builder.context;
                CacheStore cacheStore;
                // Locking on the holder singleton means concurrent first calls build only one
                // cache; later calls return the stored instance without creating anything.
                synchronized (holder) {
                    cacheStore = HttpCacheHolder.diskCache;
                    if (cacheStore == null) {
                        CacheStoreConfig.Builder builder2 = new CacheStoreConfig.Builder();
                        Bitmap.Config bitmapConfig = CacheDefaults.bitmapConfig;
                        File cacheDir = context.getCacheDir();
                        // A context without a cache directory fails at once with
                        // IllegalStateException instead of building a cache with no location.
                        if (cacheDir == null) {
                            throw new IllegalStateException("cacheDir == null");
                        }
                        // mkdirs returns false when the directory already exists, and that result
                        // is ignored, so an existing directory is accepted.
                        cacheDir.mkdirs();
                        File cacheFile = FileUtils.createCacheFile(cacheDir);
                        String separator = CachePath.SEPARATOR;
                        builder2.directory = CachePath.Factory.create(cacheFile);
                        cacheStore = builder2.build();
                        // Stored before the lock is released, so the next caller reuses it.
                        HttpCacheHolder.diskCache = cacheStore;
                    }
                }
                return cacheStore;
            }
            case 7:
                // Kind 7 forces the holder's lazy state and returns it; only the first call
                // computes it.
                return (StateHolder) ((DownloadCallbackHolder) this.target).lazyState.getValue();
            case 8:
                return "Finish fetch referer info: " + ((RealTimeEventEngine) this.target).trackingParams;
            case 9: {
                // Kind 9 returns the context's cache directory after making sure it exists, with
                // the same null check as kind 6.
                Bitmap.Config bitmapConfig = CacheDefaults.bitmapConfig;
                File cacheDir2 = ((Context) this.target).getCacheDir();
                if (cacheDir2 == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                cacheDir2.mkdirs();
                return cacheDir2;
            }
            case 10:
                return "finishPending: e: " + ((Exception) this.target);
            case 11:
                return "onResponse: response: " + ((Response) this.target);
            case 12:
                return "BrowserTT:: sendDataJson: selectMediaDialog: " + ((BrowserJsHolder) this.target).dataHolder;
            case 13: {
                Object str = DownloadHistoryActivity.Companion;
                return "DownloadHistoryTT:: onRestoreInstanceState: savedInstanceState: " + ((Bundle) this.target);
            }
            case 14:
                return "processPurchase: Unknown sku " + ((Purchase) this.target).getSkus() + ", ignore";
            case 15:
                return "retryBillingServiceConnection after " + ((BillingManager) this.target).getRetryDelayMs() + " ms";
            case 16: {
                EventTracker.logEvent("link_invalid_dialog_click_fb", null);
                IntentUtils.openFacebook(((InputDialog) this.target).context);
                return Unit.INSTANCE;
            }
            case 17:
                // The key depends only on the runtime class: a subclass named RateDialog yields
                // "dialog_fragment_request_key_RateDialog", and two instances of one class share
                // it.
                return "dialog_fragment_request_key_".concat(((BaseDialogFragment) this.target).getClass().getSimpleName());
            case 18: {
                // Kind 18 builds a new dialog on every call and forces the fragment's lazy
                // reference first; requireContext throws if the fragment is not attached.
                HomeFragment homeFragment = (HomeFragment) this.target;
                Context requireContext = homeFragment.requireContext();
                HomeFragment.FragmentRef fragmentRef = (HomeFragment.FragmentRef) homeFragment.scaleLazy.getValue();
                return new StorageChooseDialog(requireContext, fragmentRef);
            }
            case 19:
                // loadAnimation returns a fresh Animation on every call.
                return AnimationUtils.loadAnimation(((MultiInfoHorizontalLayout) this.target).previewActivity, R.anim.preview_horizontal_in);
            case 20: {
                int i = MultiInfoLayout.initialValue;
                return "registerPlayerControlView: controlView: " + ((StyledPlayerControlView) this.target);
            }
            case 21: {
                int i2 = MoveContainer.NO_VALUE;
                return SwitchingHandler.appendInt("onTouchEvent: event.action: ", ((MotionEvent) this.target).getAction());
            }
            // Every kind above 21 lands here and formats a Glide load failure.
            default:
                return "updateTaskVOInfo onLoadFailed: e: " + ((GlideException) this.target);
        }
    }
}
