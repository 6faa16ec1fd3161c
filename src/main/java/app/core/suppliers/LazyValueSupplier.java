/*
 * Produces one of several unrelated values on demand, chosen by the integer kind given at
 * construction: log text, a registered banner ad, an empty map, a parsed page config, device and
 * remote config flags and strings, an HTTP client for purchases, or a URL pattern. Nothing is kept
 * between calls. Each invoke recomputes from kind and from static state in the helper classes it
 * reads, so results can change as remote config or device state changes.
 */
package app.core.suppliers;

import ads.AdSize;

import app.ads.banner.BannerAdController;

import adplatform.impl.AdPlatformImpl;

import ads.AdType;
import ads.AdController;

import android.content.Context;

import app.util.DeviceModelChecks;
import app.util.RemoteConfig;

import billing.PurchaseManager;

import com.blankj.utilcode.util.GsonUtils;

import kotlin.jvm.functions.Function0;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;
import selnevia.instagram.video.downloader.photo.ui.startup.PageConfig;

import interceptors.NetworkInterceptor;
import interceptors.RequestInterceptor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Function0 whose value depends on kind. Kinds 0, 3, 4, 10, 11 and 13 only return fixed log text.
 * Kinds 1, 2, 5 and 12 build a new object on every call, so any caching is up to the caller.
 */
public final class LazyValueSupplier implements Function0 {
    /**
     * Fixed for the instance. Any value outside 0 to 13 falls to the default branch and yields the
     * URL pattern.
     */
    public final int kind;

    public LazyValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "AccountManagerTT:: init: ";
            case 1: {
                // Stays null when there is no ad manager, so callers must handle a null ad.
                BannerAdController ad = null;
                String adUnitId = AdvertHelper.getBannerAdUnitId();
                AdSize config = new AdSize(AdType.BANNER, 0);
                if (AdvertHelper.getAdManager() != null) {
                    ad = new BannerAdController(adUnitId, config);
                    AdPlatformImpl registry = AdController.getPlatform();
                    if (registry != null) {
                        // The ad is registered under the decimal string of its hash code, wrapped
                        // in a WeakReference so the registry alone does not keep it alive. With no
                        // platform it is returned unregistered.
                        registry.getAdViewRefs().put(String.valueOf(ad.hashCode()), new WeakReference<>(ad));
                    }
                }
                return ad;
            }
            case 2:
                return new HashMap<>();
            case 3:
                return "dynamic event error";
            case 4:
                return "init: \u66f4\u65b0\u5934\u50cf users ==> ";
            case 5: {
                PageConfig config;
                try {
                    config = (PageConfig) GsonUtils.fromJson((String) RemoteConfig.pageConfigJson.getValue(), PageConfig.class);
                    // A null parse result, an invalid config, or any exception from reading or
                    // parsing the JSON all collapse to null, so callers see one failure value.
                    if (config == null || !config.isValid()) {
                        config = null;
                    }
                } catch (Throwable e) {
                    config = null;
                }
                return config;
            }
            case 6:
                // Both checks must pass, and the boolean is returned boxed.
                return Objects.equals(DeviceModelChecks.getDeviceName(), "3GB") && DeviceModelChecks.isFlaggedDevice();
            case 7:
                return RemoteConfig.getString("vip_redeem_link_url", "");
            case 8:
                return RemoteConfig.getString("upload_parse_error_types", "");
            case 9:
                return FirebaseRemoteConfig.getInstance().getBoolean("crashlytics_reports_enable");
            case 10:
                return "MainT:: onRestoreInstanceState: ";
            case 11:
                return "BillingClient startConnection failed";
            case 12: {
                // PurchaseManager.app must be set before this kind is invoked, since its cache
                // directory is read directly.
                Context app = PurchaseManager.app;
                File cacheDir = app.getCacheDir();
                File file = new File(cacheDir, "purchase_cache");
                if (!file.exists()) {
                    file.mkdirs();
                }
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // 50 MB response cache
                builder.cache(new Cache(file, 52428800L));
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(15L, unit);
                builder.readTimeout(15L, unit);
                builder.writeTimeout(15L, unit);
                // RequestInterceptor is added as an application interceptor and NetworkInterceptor
                // as a network interceptor, so OkHttp runs the first once per call and the second
                // only for requests that reach the network after the cache lookup.
                builder.addInterceptor(new RequestInterceptor());
                NetworkInterceptor networkInterceptor = new NetworkInterceptor();
                builder.addNetworkInterceptor(networkInterceptor);
                // prepareClient runs before build on every invocation of this kind.
                PurchaseManager.Companion.prepareClient();
                return builder.build();
            }
            case 13:
                return "CloudStorageTT:: upload: Complete";
            default:
                return Pattern.compile("https?://.*facebook\\.com/.*");
        }
    }
}
