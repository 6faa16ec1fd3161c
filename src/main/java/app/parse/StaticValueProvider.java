/*
 * Returns a value picked by the kind given at construction, taking no input: Unit for several
 * kinds, fixed message strings, fresh empty collections, a list of ad id strings, remote config
 * reads, a language list ordered by country, and a compiled URL pattern. Collections and the
 * pattern are built anew on each call, so callers never share them. Remote config values are read
 * at call time, so they follow whatever was fetched most recently.
 */
package app.parse;

import selnevia.instagram.video.downloader.photo.R;
import app.core.suppliers.AccountManager;
import language.LanguageItem;
import app.util.AppUtils;
import app.util.RemoteConfig;
import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;
import preview.PreviewAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Pattern;

public final class StaticValueProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public StaticValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 6 and 7 return Unit, as does every kind from 18 up in the default branch.
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                // accountDaoLazy is an object field, so reading it initializes AccountManager if
                // it is not yet initialized before the message returns.
                kotlin.Lazy lazy = AccountManager.accountDaoLazy;
                return "AccountManagerTT:: logout: ";
            case 2:
                // Kind 2: a read-only list of four fixed ad id strings, always in this order.
                return kotlin.collections.CollectionsKt.listOf(new String[]{"ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004"});
            case 3:
                // Kinds 3, 5, 12, 14, 15 and 16, like kind 1, return fixed message text and
                // nothing else.
                return "DownloadTT:: getDownloadContext: ======>All Tasks End";
            case 4:
                // Kinds 4 and 8 return a new empty HashMap and HashSet, so separate calls never
                // share state.
                return new HashMap();
            case 5:
                return "getInstallReferrerInfo failed";
            case 6:
                return kotlin.Unit.INSTANCE;
            case 7:
                return kotlin.Unit.INSTANCE;
            case 8:
                return new HashSet();
            case 9:
                // Kind 9: the open-ad config JSON, falling back to a default with dailyTimes 1,
                // interval 1 and timeoutSeconds 10 when no remote value is set.
                return RemoteConfig.getString("app_open_ad_config_v2", "{\"dailyTimes\":1,\"interval\":1,\"timeoutSeconds\":10}");
            case 10:
                // Reading RemoteConfig.scope first makes sure RemoteConfig is initialized before
                // the remote config read below.
                kotlinx.coroutines.flow.MutableStateFlow scope = RemoteConfig.scope;
                // Kind 10 reads the Firebase value directly as a long, boxed into a Long; without
                // a fetched value Firebase returns 0, unlike the string reads, which pass their
                // own fallback.
                return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("ad_preload_interval");
            case 11:
                // Kind 11: App.instance is read first, which initializes App if needed, then the
                // restore link URL is read from remote config.
                App app2 = App.instance;
                return RemoteConfig.getString("vip_restore_link_url", "");
            case 12:
                return "BrowserTT:: endReceiveData: ";
            case 13:
                String upperCase = AppUtils.getCountryCode().toUpperCase(Locale.US);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // Indian users get the Indian languages listed first
                return "IN".equals(upperCase) ? kotlin.collections.CollectionsKt.mutableListOf(new LanguageItem[]{new LanguageItem("English", R.string.language_label_en, Locale.ENGLISH, false), new LanguageItem("\u0939\u093f\u0928\u094d\u0926\u0940", R.string.language_label_hi, new Locale("hi"), true), new LanguageItem("\u092e\u0930\u093e\u0920\u0940", R.string.language_label_mr, new Locale("mr"), true), new LanguageItem("\u09ac\u09be\u0982\u09b2\u09be", R.string.language_label_bn, new Locale("bn"), true), new LanguageItem("\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0", R.string.language_label_gu, new Locale("gu"), true), new LanguageItem("\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40", R.string.language_label_pa, new Locale("pa"), true), new LanguageItem("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02", R.string.language_label_ml, new Locale("ml"), true), new LanguageItem("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", R.string.language_label_ta, new Locale("ta"), true), new LanguageItem("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41", R.string.language_label_te, new Locale("te"), true), new LanguageItem("\u0c95\u0ca8\u0ccd\u0ca8\u0ca1", R.string.language_label_kn, new Locale("kn"), true), new LanguageItem("\u0b13\u0b21\u0b3c\u0b3f\u0b06", R.string.language_label_or, new Locale("or"), true), new LanguageItem("\u092d\u094b\u091c\u092a\u0941\u0930\u0940", R.string.language_label_bho, new Locale("bho"), true), new LanguageItem("\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be", R.string.language_label_as, new Locale("as"), true), new LanguageItem("\u0930\u093e\u091c\u0938\u094d\u0925\u093e\u0928\u0940", R.string.language_label_raj, new Locale("raj"), true), new LanguageItem("\u0939\u0930\u092f\u093e\u0923\u0935\u0940", R.string.language_label_bgc, new Locale("bgc"), true), new LanguageItem("\u0627\u0631\u062f\u0648", R.string.language_label_ur, new Locale("ur"), true), new LanguageItem("Indonesia ", R.string.language_label_in, new Locale("in"), false), new LanguageItem("Portugu\u00eas", R.string.language_label_pt, new Locale("pt"), false), new LanguageItem("Espa\u00f1ol", R.string.language_label_es, new Locale("es"), false), new LanguageItem("\u0639\u064e\u0631\u064e\u0628\u0650\u064a\u0651", R.string.language_label_ar, new Locale("ar"), false), new LanguageItem("\u0641\u0627\u0631\u0633\u06cc", R.string.language_label_fa, new Locale("fa"), false), new LanguageItem("Deutsch ", R.string.language_label_de, Locale.GERMANY, false), new LanguageItem("Ti\u1ebfng Vi\u1ec7t ", R.string.language_label_vi, new Locale("vi"), false), new LanguageItem("Bahasa Melayu ", R.string.language_label_ms, new Locale("ms"), false), new LanguageItem("\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22 ", R.string.language_label_th, new Locale("th"), false), new LanguageItem("Fran\u00e7ais ", R.string.language_label_fr, new Locale("fr"), false), new LanguageItem("\u306b\u307b\u3093\u3054", R.string.language_label_ja, Locale.JAPAN, false), new LanguageItem("\ud55c\uad6d\uc5b4 ", R.string.language_label_ko, new Locale("ko"), false), new LanguageItem("Italiano ", R.string.language_label_it, new Locale("it"), false), new LanguageItem("\u0440\u0443\u0441\u0441\u043a\u0438\u0439 ", R.string.language_label_ru, new Locale("ru"), false), new LanguageItem("T\u00fcrk\u00e7e ", R.string.language_label_tr, new Locale("tr"), false), new LanguageItem("\u7b80\u4f53\u4e2d\u6587 ", R.string.language_label_zh_cn, Locale.CHINA, false), new LanguageItem("\u7e41\u4f53\u4e2d\u6587 ", R.string.language_label_zh_tw, Locale.TAIWAN, false)}) : kotlin.collections.CollectionsKt.mutableListOf(new LanguageItem[]{new LanguageItem("English", R.string.language_label_en, Locale.ENGLISH, false), new LanguageItem("Indonesia ", R.string.language_label_in, new Locale("in"), false), new LanguageItem("Portugu\u00eas", R.string.language_label_pt, new Locale("pt"), false), new LanguageItem("Espa\u00f1ol", R.string.language_label_es, new Locale("es"), false), new LanguageItem("\u0639\u064e\u0631\u064e\u0628\u0650\u064a\u0651", R.string.language_label_ar, new Locale("ar"), false), new LanguageItem("\u0641\u0627\u0631\u0633\u06cc", R.string.language_label_fa, new Locale("fa"), false), new LanguageItem("Deutsch ", R.string.language_label_de, Locale.GERMANY, false), new LanguageItem("Ti\u1ebfng Vi\u1ec7t ", R.string.language_label_vi, new Locale("vi"), false), new LanguageItem("Bahasa Melayu ", R.string.language_label_ms, new Locale("ms"), false), new LanguageItem("\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22 ", R.string.language_label_th, new Locale("th"), false), new LanguageItem("Fran\u00e7ais ", R.string.language_label_fr, new Locale("fr"), false), new LanguageItem("\u306b\u307b\u3093\u3054", R.string.language_label_ja, Locale.JAPAN, false), new LanguageItem("\ud55c\uad6d\uc5b4 ", R.string.language_label_ko, new Locale("ko"), false), new LanguageItem("Italiano ", R.string.language_label_it, new Locale("it"), false), new LanguageItem("\u0440\u0443\u0441\u0441\u043a\u0438\u0439 ", R.string.language_label_ru, new Locale("ru"), false), new LanguageItem("T\u00fcrk\u00e7e ", R.string.language_label_tr, new Locale("tr"), false), new LanguageItem("\u7b80\u4f53\u4e2d\u6587 ", R.string.language_label_zh_cn, Locale.CHINA, false), new LanguageItem("\u7e41\u4f53\u4e2d\u6587 ", R.string.language_label_zh_tw, Locale.TAIWAN, false), new LanguageItem("\u0939\u093f\u0928\u094d\u0926\u0940", R.string.language_label_hi, new Locale("hi"), true), new LanguageItem("\u092e\u0930\u093e\u0920\u0940", R.string.language_label_mr, new Locale("mr"), true), new LanguageItem("\u09ac\u09be\u0982\u09b2\u09be", R.string.language_label_bn, new Locale("bn"), true), new LanguageItem("\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0", R.string.language_label_gu, new Locale("gu"), true), new LanguageItem("\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40", R.string.language_label_pa, new Locale("pa"), true), new LanguageItem("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02", R.string.language_label_ml, new Locale("ml"), true), new LanguageItem("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", R.string.language_label_ta, new Locale("ta"), true), new LanguageItem("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41", R.string.language_label_te, new Locale("te"), true), new LanguageItem("\u0c95\u0ca8\u0ccd\u0ca8\u0ca1", R.string.language_label_kn, new Locale("kn"), true), new LanguageItem("\u0b13\u0b21\u0b3c\u0b3f\u0b06", R.string.language_label_or, new Locale("or"), true), new LanguageItem("\u092d\u094b\u091c\u092a\u0941\u0930\u0940", R.string.language_label_bho, new Locale("bho"), true), new LanguageItem("\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be", R.string.language_label_as, new Locale("as"), true), new LanguageItem("\u0930\u093e\u091c\u0938\u094d\u0925\u093e\u0928\u0940", R.string.language_label_raj, new Locale("raj"), true), new LanguageItem("\u0939\u0930\u092f\u093e\u0923\u0935\u0940", R.string.language_label_bgc, new Locale("bgc"), true), new LanguageItem("\u0627\u0631\u062f\u0648", R.string.language_label_ur, new Locale("ur"), true)});
            case 14:
                int i = BrowserActivity.START_VALUE;
                return "BrowserTT:: setupWebViewIfNeed: ";
            case 15:
                return "getEntitlementSync: No cached entitlement, return empty";
            case 16:
                int i2 = PreviewAdapter.VIDEO_VIEW_TYPE;
                return "ZenroToActivityTT:: setVideoInfo: prepare";
            case 17:
                return Pattern.compile("https?://.*fb\\..*/.*");
            default:
                int i3 = RecentlyItemView.DEFAULT_FLAG;
                return kotlin.Unit.INSTANCE;
        }
    }
}
