/*
 * Supplies one of eighteen values from a single Function0, chosen by the selector given to the
 * constructor. Selectors 0 through 16 have their own cases and any other int falls to the touch
 * message. Several branches need the application context from AppContextHolder and fail if it was
 * never set. Others build a Room database, a repository or a cache File on each call. One probes
 * live-wallpaper support, posting the result on the event bus and logging an analytics event
 * before returning it. Nothing is cached, so each invoke repeats its work.
 */
package app.actions;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.app.WallpaperManager;
import android.content.Context;

import app.advert.AdManager;

import config.visit.DownloadCountRepo;

import app.core.EventTracker;
import app.core.FirebaseStorageUploader;

import app.parse2.QuanezaParser;

import app.core.EventTracker;

import app.util.DeviceModelChecks;
import app.util.RemoteConfig;
import app.util.UniqueIdHelper;

import com.synerix.android.appcontext.AppContextHolder;

import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase;
import selnevia.instagram.video.downloader.photo.service.LiveVideoWallpaperService;
import selnevia.instagram.video.downloader.photo.view.view.TouchFrameLayout;

import java.io.File;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import network.NetworkMonitor;

import revenue.AdValuePeriod;

import purchase.PurchaseHelper;

import wallpaper.WallpaperSupportMessage;

import welfare.TimeCounter;

/**
 * Serves as a Function0 so the value is only created when invoke is called, not when the supplier
 * is constructed.
 */
public final class ServiceValueSupplier implements Function0 {

    /**
     * Set once in the constructor. It picks the switch branch every invoke runs.
     */
    public final int selector;

    public ServiceValueSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        boolean z;
        switch (this.selector) {
            case 0:
                boolean z2 = true;
                // The no-ads timer counts as running only while remaining is above zero. For
                // example, remaining 5000 reports true, and 0 or a negative value reports false.
                if (((TimeCounter) RewardState.noAdsTimeCounter.getValue()).remaining <= 0L) {
                    z2 = false;
                }
                // isVip is queried at call time, so the message pairs the current timer state with
                // the current VIP status.
                return "WelfareTT:: triggerLinkDownloadComplete: noAdsTimeCounter.isInTimer: " + z2 + ", isVip: " + PurchaseHelper.INSTANCE.isVip();
            case 1:
                // unused static reads only force class initialization
                return "SoldeDex:: ClientReptile-Quaneza parse start...";
            case 2:
                // Returns a one-entry map whose value is read from UniqueIdHelper on each call.
                return MapsKt.mapOf(new Pair<>("synerix_uid", UniqueIdHelper.INSTANCE.getUtmCampaign()));
            case 3:
                // Both AdManager flags are read when invoke runs, so the log shows their values at
                // that moment.
                return "AdvertT init: isParseSuccess: " + AdManager.isParseSuccess + ", isDownloadStart: " + AdManager.isDownloadStarted;
            case 4:
                // Reading LOCK runs LocalEntitlementsDatabase's static initialization before the
                // builder is created.
                Object lock = LocalEntitlementsDatabase.LOCK;
                Context dbContext = AppContextHolder.applicationContext;
                // Without an app context this branch throws before any database is built, in the
                // same way as selectors 5 and 12.
                if (dbContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                // Each invoke builds a new database instance named "purchase_local", so callers
                // that want one shared instance must keep the first result.
                RoomDatabase.Builder builder = Room.databaseBuilder(dbContext, LocalEntitlementsDatabase.class, "purchase_local");
                // Without this, Room throws an IllegalStateException when a query runs on the main
                // thread.
                builder.allowMainThreadQueries();
                return (LocalEntitlementsDatabase) builder.build();
            case 5:
                Context context = AppContextHolder.applicationContext;
                if (context != null) {
                    return new DownloadCountRepo(context);
                }
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            case 6:
                int networkState = NetworkMonitor.Callback.state;
                return "Network:: onAvailable: ";
            case 7:
                return new AdValuePeriod(AdValuePeriod.dailyValue * 30, 30, "ad_month_day_value");
            case 8:
                return "InterstitialLoadingTT:: showProgressDialog: showDialog";
            case 9:
                // Touching LiveVideoWallpaperService.Companion runs that class's static
                // initialization before the support probe starts.
                Object service = LiveVideoWallpaperService.Companion;
                Context context2 = App.instance;
                // Throws a NullPointerException when App.instance has not been set, so this branch
                // needs the App instance to exist first.
                Intrinsics.checkNotNull(context2);
                boolean hasSystemFeature = context2.getPackageManager().hasSystemFeature("android.software.live_wallpaper");
                boolean isWallpaperSupported = WallpaperManager.getInstance(context2).isWallpaperSupported();
                // Both flags are posted before the combined result is computed, so subscribers see
                // each check on its own. For example, a device that has the feature but where the
                // wallpaper manager reports no support posts (true, false).
                events.EventBus.instance.post(new WallpaperSupportMessage(hasSystemFeature, isWallpaperSupported));
                if (!hasSystemFeature || !isWallpaperSupported) {
                    z = false;
                } else {
                    z = true;
                }
                // Support requires both checks, so the (true, false) case above logs
                // "live_wallpaper_unsupported" and returns false.
                String str = z ? "live_wallpaper_supported" : "live_wallpaper_unsupported";
                EventTracker.logEvent(str, null);
                return Boolean.valueOf(z);
            case 10:
                // Only a native bit value of exactly 32 gives true. For example, 64 or any other
                // value gives false.
                if (((Number) DeviceModelChecks.nativeBit.getValue()).intValue() == 32) {
                    return true;
                }
                return false;
            case 11:
                // Falls back to the empty string when the key has no value.
                return RemoteConfig.getString("app_open_family_ad_config", "");
            case 12:
                Context context3 = AppContextHolder.applicationContext;
                if (context3 != null) {
                    // getExternalFilesDir can return null when external storage is unavailable,
                    // and new File(null, name) then resolves to the relative path
                    // "realtime_event_cache". Creating the File object does not create anything on
                    // disk.
                    return new File(context3.getExternalFilesDir((String) null), "realtime_event_cache");
                }
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            case 13:
                return "BrowserTT:: destroy: ";
            case 14:
                return Unit.INSTANCE;
            case 15:
                return "MainT:: initSystemDocumentLauncher: 1";
            case 16:
                // The storage instance is obtained, but this branch returns only the success
                // message.
                com.google.firebase.storage.FirebaseStorage storage = FirebaseStorageUploader.INSTANCE.getStorage();
                return "CloudStorageTT:: upload: Success";
            default:
                // Touching TouchFrameLayout.Companion runs its static initialization. Any selector
                // outside 0 to 16 ends here.
                Object touchTag = TouchFrameLayout.Companion;
                return "onTouchEvent: give up!!!";
        }
    }
}
