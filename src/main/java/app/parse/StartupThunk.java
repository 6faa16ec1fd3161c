/*
 * Serves, per kind, startup factories, fixed log lines and a few actions. The factories build a
 * player manager, account client, delegate holder, context helper, ad revenue tracker and member
 * color scheme. The actions log events, bump a stored counter, or open an app or browser page.
 * Only kind 23 uses the target, which is set by the two-argument constructor. Kinds 3, 5 and 6
 * need AppContextHolder to hold the application context first, and kind 14 always throws.
 */
package app.parse;

import app.account.AccountManager;
import app.account.AccountManager.AccountLogSink;
import app.account.AccountManager.LoginCallback;
import app.action.DelegateHolder;
import app.advert.AdManager;
import app.compat.measurement.CoroutineScopes;
import app.context.ContextHelper;
import app.core.EventTracker;
import app.core.FirebaseStorageUploader;
import app.core.ViewUtils2;
import app.devinfo.MemoryLabel;
import app.downloads.ConnectionState;
import app.downloads.MediaDownloader;
import app.immersive.DestroyListenerRegistry;
import app.member.ui.MemberStatusUtils;
import app.soldedex.SoldeDex;
import app.revenue.AdRevenue;
import app.ui.listeners.PlayerManager;
import app.util.CommonPrefs;
import app.util.RemoteConfig;
import account.AccountClient;
import account.Config;
import preview.PreviewAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.synerix.android.appcontext.AppContextHolder;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.app.App;
import app.util.IntentUtils;
import selnevia.instagram.video.downloader.photo.compose.MemberColorScheme;

import java.text.SimpleDateFormat;

// Startup factories and log messages, selected by kind.
public final class StartupThunk implements Function0 {
    public final int kind;

    /**
     * This constructor leaves target null, which suits every kind except 23.
     */
    public StartupThunk(int kind) {
        this.kind = kind;
    }

    /** What kinds that act on something (23: a fragment, dialog or context) act on. */
    public Object target;

    /**
     * Used for kind 23, which reads target as a Fragment, a Dialog or a Context.
     */
    public StartupThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "ParseAdTT:: parseComplete: ";
            case 1:

                return "SoldeDex:: ClientReptile-FreeVideo parse start...";
            case 2:
                return new PlayerManager();
            case 3:
                Context appContext = AppContextHolder.applicationContext;
                // Throws UninitializedPropertyAccessException before anything is built when the
                // context holder is empty.
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                App app = App.instance;
                Config config = new Config(0);
                CoroutineScopes scopes = new CoroutineScopes(0);
                AccountManager accountManager = AccountManager.INSTANCE;
                // The callback is a function reference to AccountManager.onLoginSuccess, which
                // takes a String; it carries that name and its JVM signature.
                LoginCallback loginCallback = new LoginCallback(1, accountManager, AccountManager.class, "onLoginSuccess", "onLoginSuccess(Ljava/lang/String;)V", 0);
                // The OkHttpClient is taken from ViewUtils2.lazyValue rather than built here.
                OkHttpClient okHttpClient = (OkHttpClient) ViewUtils2.lazyValue.getValue();
                AccountLogSink logSink = new AccountLogSink();
                return new AccountClient(appContext, config, scopes, loginCallback, okHttpClient, logSink);
            case 4:
                Lazy platform = AdManager.platform;
                return "AdvertT setDownloadStart: true";
            case 5:
                Context context = AppContextHolder.applicationContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                boolean notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
                SimpleDateFormat dateFormat = CommonPrefs.DATE_FORMAT;
                // quick download stays on only while notifications are allowed
                if (CommonPrefs.getCommonBoolean(context, "quick_download", true)) {
                    // The flag is written only while it reads true, with true passed as the
                    // fallback. Once it is false, this branch never turns it back on. For example,
                    // notifications off stores false now, and enabling them later leaves it false.
                    CommonPrefs.putBoolean2(context, "quick_download", notificationsEnabled, false);
                }

                // The holder is returned with the application context already set as its target.
                DelegateHolder holder = new DelegateHolder();
                holder.target = context;
                return holder;
            case 6:
                Context helperContext = AppContextHolder.applicationContext;
                if (helperContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                else return new ContextHelper(helperContext);

            case 7:
                float revenue = AdRevenue.revenue;
                // Each call wraps the current static revenue total in a new AdRevenue, together
                // with -1 and the key ad_total_revenue_value.
                return new AdRevenue(revenue, -1, "ad_total_revenue_value");
            case 8:
                return "InterstitialLoadingTT:: showProgressDialog onDestroy: ";
            case 9:
                EventTracker.logEvent("link_family_dialog_cancel", (Bundle) null);
                return Unit.INSTANCE;
            case 10:
                return MemoryLabel.ramLabel();
            case 11:
                return RemoteConfig.getString("app_back_family_ad_config", "");
            case 12:
                return "BrowserTT:: loadLocalJsFile: ";
            case 13:
                Lazy memberData = MemberStatusUtils.memberDataLazy;
                DestroyListenerRegistry registry = MediaDownloader.activeRequest;

                // A blocked ad is counted only while ConnectionState.active is set and
                // App.instance exists.
                if (ConnectionState.active) {
                    SimpleDateFormat prefsFormat = CommonPrefs.DATE_FORMAT;
                    App currentApp = App.instance;


                    if (currentApp != null) {
                        long blockAdTimes = 0;

                        try {
                            String value = CommonPrefs.getString(currentApp, "block_ad_times");

                            // A missing value parses as "0". An empty or non-numeric value throws
                            // and is caught, leaving zero, so the next stored value is "1". A
                            // stored "7" becomes "8".
                            blockAdTimes = Long.parseLong(value != null ? value : "0");
                        } catch (Exception e) {
                            // an unreadable count starts again from zero
                        }

                        CommonPrefs.putString2(currentApp, "block_ad_times", String.valueOf(blockAdTimes + 1L));
                    }
                }

                return Unit.INSTANCE;
            case 14:
                // Always throws IllegalStateException; kind 14 never yields a value.
                throw new IllegalStateException("Please init first!");
            case 15:
                App memberApp = App.instance;
                // Two colors form the horizontal gradient brush. color1, color3, color4 and color5
                // all use the same value, and the welfare button background and icon drawables are
                // passed between them.
                long[] gradientColors = new long[]{CoroutineScopes.toColorLong(4278504102L), CoroutineScopes.toColorLong(4281517298L)};

                androidx.compose.ui.graphics.Brush shader = MemberColorSchemes.horizontalGradient(gradientColors);
                long color1 = CoroutineScopes.toColorLong(4280530096L);
                long color2 = CoroutineScopes.toColorLong(4291356903L);
                long color3 = CoroutineScopes.toColorLong(4280530096L);
                long color4 = CoroutineScopes.toColorLong(4280530096L);
                long color5 = CoroutineScopes.toColorLong(4280530096L);
                return MemberColorSchemes.create(shader, color1, color2, R.drawable.shape_vip_welfare_button_bg, color3, color4, R.drawable.ic_vip_welfare_btn, color5);
            case 16:
                EventTracker.logEvent("link_invalid_dialog_cancel", (Bundle) null);
                return Unit.INSTANCE;
            case 17:
                return "MainT:: initSystemDocumentLauncher: 2";
            case 18:
                int videoViewType = PreviewAdapter.VIDEO_VIEW_TYPE;
                return "ZenroToActivityTT:: setSpeed: ";
            case 19:
                com.google.firebase.storage.FirebaseStorage storage = FirebaseStorageUploader.storage;
                return "CloudStorageTT:: upload: Cancel";
            case 23:
                // "Open Instagram" in the invalid-link dialog: the app, else the site in a browser.
                EventTracker.logEvent("link_invalid_dialog_click_ins", (Bundle) null);
                Object openTarget = this.target;
                // A Fragment gives its own context, which is null while it is not attached, and a
                // Dialog gives its context. Anything else is cast to Context directly, and a
                // target that is not a Context fails there with ClassCastException.
                Context openContext = openTarget instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) openTarget).getContext()
                        : openTarget instanceof android.app.Dialog ? ((android.app.Dialog) openTarget).getContext()
                        : (Context) openTarget;
                IntentUtils.openInstagramOrBrowser(openContext);
                return Unit.INSTANCE;
            default:
                // Kinds 20, 21 and 22 have no case of their own, so they and any other unlisted
                // kind return this message.
                return "ZenroToActivityTT:: pauseFragment: ";

        }
    }
}
