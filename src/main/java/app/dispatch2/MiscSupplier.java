/*
 * Supplies a value per kind code: log strings, remote-config values, freshly built helper objects,
 * a started background thread, a fragment, a receipt validator and a window-config store. Nothing
 * is cached here, so each invoke creates new instances. Kinds 9 and 10 return whatever object
 * RemoteConfigClient.getValue yields, and the default kind needs the application context to be set
 * beforehand.
 */
package app.dispatch2;

import app.parse.SameLinkStore;

import app.util.DeviceModelChecks;
import app.util.RemoteConfig;

import app.remote.RemoteConfigClient;

import app.downloads.MediaDownloader;

import app.immersive.DestroyListenerRegistry;

import app.config.ConfigSettings;

import app.billing.BillingManager;
import app.billing.ReceiptValidator;

import app.entitlement2.LocalEntitlementStore;
import app.entitlement2.ServerReceiptChecker;

import app.ui.listeners.PlayerManager;

import app.home.nav.HomeFragment;

import app.core.WindowConfigStoreKt;

import app.window.check.WindowConfigStore;

import androidx.datastore.core.DataStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.HandlerThread;

import com.synerix.android.appcontext.AppContextHolder;
import com.synerix.android.ump.fb.hd.FbHDParseClient;
import com.google.gson.Gson;

import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;

public final class MiscSupplier implements Function0 {
    public final int kind;

    public MiscSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Reads the current nightMode field of WindowDecorHelper at the moment invoke runs.
            case 0: return "init: isNightMode: " + WindowDecorHelper.nightMode;
            case 1: return "ParseAdTT:: timeOut: ";
            case 2: {
                return "InsSuccessInterceptorTT:: isParseSuccessCountIntercept: no match intercept";
            }
            case 3:
                return new FbHDParseClient();
            case 4: {
                Lazy lazy = PlayerManager.playerLazy;
                return "RESET";
            }
            case 5: {
                return kotlin.collections.CollectionsKt.listOf(AdvertHelper.getAdLoader());
            }
            case 6:
                return "Upload error happened.";
            case 7: {
                DestroyListenerRegistry registry = MediaDownloader.activeRequest;
                return "AdvertT:: showInterstitialAds: isPremium or some ad in isPremiumOrNoDownload";
            }
            case 8:
                // Gives a Boolean that is true only when the device name is exactly "2GB";
                // areEqual accepts a null name and then gives false.
                return Intrinsics.areEqual(DeviceModelChecks.getDeviceName(), "2GB");
            case 9: {
                ConfigSettings settings = RemoteConfig.settings;
                return RemoteConfigClient.getInstance().getValue("reward_no_ad_continued_day");
            }
            case 10: {
                ConfigSettings settings = RemoteConfig.settings;
                return RemoteConfigClient.getInstance().getValue("ad_preload_delay_seconds");
            }
            case 11: {
                Thread thread = new HandlerThread("countdown_timer_thread");
                // Started before it is returned, so the caller receives a running thread whose
                // Looper can back a Handler; nothing here stops it.
                thread.start();
                return thread;
            }
            case 12:
                return new HomeFragment();
            case 13: {
                BillingManager.Companion companion = BillingManager.companion;
                return "Exception found when start";
            }
            case 14: {
                BillingManager.Companion companion = BillingManager.companion;
                ReceiptValidator validator = BillingManager.Companion.getInstance().validator;
                // Prefers the validator already set on the BillingManager singleton; when that is
                // null, a new ServerReceiptChecker is made on each call and not stored.
                return validator == null ? new ServerReceiptChecker() : validator;
            }
            case 15:
                return new LocalEntitlementStore();
            default: {
                Context context = AppContextHolder.applicationContext;
                // A null context throws UninitializedPropertyAccessException naming appContext,
                // and the throw null after it is never reached.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                // Each call wraps the context's window-config data store and a new Gson instance
                // in a new WindowConfigStore.
                DataStore delegate = WindowConfigStoreKt.getWindowConfigDataStore(context);
                Gson gson = new Gson();
                return new WindowConfigStore(delegate, gson);
            }
        }
    }
}
