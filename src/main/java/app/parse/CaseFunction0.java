/*
 * Bundles many unrelated zero-argument lambdas into one Function0 keyed by an int variant. Some
 * branches cancel the shared parse ad controller. Some read remote config into flags, maps, JSON
 * or a fragment list. Others build an ads cache, a toast handler or a real-time event engine, and
 * many just return fixed log strings. Each invoke reruns its branch, so config-backed branches
 * reflect the value at call time, and cases 4, 11 and 16 construct new objects on every call.
 */
package app.parse;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.synerix.android.appcontext.AppContextHolder;
import com.liulishuo.okdownload.kotlin.listener.DownloadListener3ExtensionKt;

import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;
import selnevia.instagram.video.downloader.photo.toast.ToastHelper;

import app.ads.cache.AdsCacheLoader;
import app.advert.AdsCache;
import app.analytics.RealTimeEventEngine;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.Result;
import kotlin.Pair;
import app.core.EventTracker;
import app.deviceid.CustomIds;
import events.EventBus;
import kotlin.jvm.functions.Function0;
import app.dialog.VipBenefitsFragment;
import app.dialog.VipPolicyFragment;
import app.dialog.VipRewardFragment;
import lists.ListFactory;
import maps.SmallMap;
import parse.ParseFlags.Flag;
import kotlin.jvm.internal.Ref.ObjectRef;
import remoteconfig.ConfigValues;
import app.util.RemoteConfig;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class CaseFunction0 implements Function0 {
    /**
     * Values 0 to 20 have their own branches; any other value reaches the default branch, which
     * compiles a URL pattern.
     */
    public final int variant;

    public CaseFunction0(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Reads the controller that ParseTask stores in ParseHub; it is null before any
                // parse has started, and then cancel is skipped.
                ParseAdController parseAdController = ParseHub.parseCallback;
                if (parseAdController != null) {
                    parseAdController.cancel();
                }
                return Unit.INSTANCE;
            case 1:
                // The fallback JSON has no no_login_3 or server_parse_new key, so with it those
                // two flags come out false, because optBoolean returns false for missing keys.
                String reportConfig = RemoteConfig.getString("new_report_sheet", "{\"reportType\":\"old\",\"ins_detect\":false,\"no_login\":false,\"no_login_1\":false,\"no_login_2\":false,\"reel_post\":false,\"story\":false,\"server_proxy\":false}");
                // The ObjectRef shares the list with the ActionTask posted below; element stays
                // null if anything in the try block throws.
                ObjectRef objectRef = new ObjectRef<>();
                try {
                    JSONObject jSONObject = new JSONObject(reportConfig);
                    boolean optBoolean = jSONObject.optBoolean("ins_detect");
                    // Each Flag pairs a start, success and failure event name with the on/off
                    // switch read from the config.
                    Flag flag = new Flag("ins_detect_trigger", "ins_detect_success", "ins_detect_fail", optBoolean);
                    boolean optBoolean2 = jSONObject.optBoolean("no_login");
                    Flag flag2 = new Flag("parse_no_login_native", "parse_no_login_native_success", "parse_no_login_native_failed", optBoolean2);
                    boolean optBoolean3 = jSONObject.optBoolean("no_login_1");
                    Flag flag3 = new Flag("parse_no_login_native1", "parse_no_login_native1_success", "parse_no_login_native1_failed", optBoolean3);
                    boolean optBoolean4 = jSONObject.optBoolean("no_login_2");
                    Flag flag4 = new Flag("parse_no_login_native2", "parse_no_login_native2_success", "parse_no_login_native2_failed", optBoolean4);
                    boolean optBoolean5 = jSONObject.optBoolean("no_login_3");
                    Flag flag5 = new Flag("parse_no_login_native3", "parse_no_login_native3_success", "parse_no_login_native3_failed", optBoolean5);
                    boolean optBoolean6 = jSONObject.optBoolean("reel_post");
                    objectRef.element = ListFactory.toArrayList(new Flag[]{flag, flag2, flag3, flag4, flag5, new Flag("parse_login_reel_post_start", "parse_login_reel_post_success", "parse_login_reel_post_failed", optBoolean6), new Flag("story_new_parse_start", "story_new_parse_success", "story_new_parse_failed", jSONObject.optBoolean("story")), new Flag("server_parse_new_start", "server_parse_new_success", "server_parse_new_fail", jSONObject.optBoolean("server_parse_new"))});
                    // The posted task receives this same ObjectRef, so it sees the list built just
                    // above.
                    EventBus.INSTANCE.post(new ActionTask(objectRef, 0));
                } catch (Throwable th) {
                    // The failure object is created and discarded, so malformed config makes this
                    // branch return null instead of throwing.
                    ResultKt.createFailure(th);
                }
                return (ArrayList) objectRef.element;
            case 2:
                return "SoldeDex:: ClientReptile-ZagTechnology parse start...";
            case 3:
                return "PersonalActivityTT:: refreshSelectedState: ";
            case 4:
                Context context = AppContextHolder.applicationContext;
                // Builds a new cache on each call from the application context in AppContextHolder
                // and the shared ad manager.
                return new AdsCache(new AdsCacheLoader(context), AdvertHelper.getAdManager());
            case 5:
                return "DownloadTT:: getDownloadTask: ======>local uri does not exist";
            case 6:
                return "login failed";
            case 7:
                return Boolean.valueOf(ConfigValues.getInstance().getBoolean("enable_download_native_int_ad"));
            case 8:
                return "checkShow: ";
            case 9:
                return Unit.INSTANCE;
            case 10:
                return "onInstallReferrerServiceDisconnected";
            case 11:
                // The handler is built on the main looper, whichever thread calls invoke.
                return new ToastHelper.ToastHandler(Looper.getMainLooper());
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Integer.valueOf(Build.VERSION.SDK_INT);
            case 14:
                Object parsed;
                try {
                    // Wrapped so that an empty or malformed config string yields a Result failure
                    // rather than an exception.
                    parsed = (Map) com.blankj.utilcode.util.GsonUtils.fromJson(RemoteConfig.getString("no_login_3_config", ""), new RemoteConfig.ConfigMapToken().getType());
                } catch (Throwable th2) {
                    parsed = ResultKt.createFailure(th2);
                }
                // A failure, or a null parse result, falls back to an empty SmallMap, so this
                // branch never returns null.
                Map map = (Map) (!(parsed instanceof kotlin.Result.Failure) ? parsed : null);
                return map == null ? new SmallMap<>() : map;
            case 15:
                return "MainT:: onSaveInstanceState: ";
            case 16:
                // guide_ins_type picks the first page: "A", which is also the fallback, gives
                // VipPolicyFragment, and any other value gives VipRewardFragment;
                // VipBenefitsFragment always comes second.
                return ListFactory.toList(new Fragment[]{RemoteConfig.getString("guide_ins_type", "A").equals("A") ? new VipPolicyFragment() : new VipRewardFragment(), new VipBenefitsFragment()});
            case 17:
                return "BrowserTT:: endMediaData: ";
            case 18:
                return "needRefreshSync, load from server";
            case 19:
                JSONObject officerConfig = null;
                try {
                    // An empty or malformed string makes the JSONObject constructor throw, so this
                    // branch then returns null after printing the stack trace.
                    String configJson = RemoteConfig.getString("data_officer_config", "");
                    return new JSONObject(configJson);
                } catch (Exception e) {
                    e.printStackTrace();
                    return officerConfig;
                }
            case 20:
                RealTimeEventEngine realTimeEventEngine = null;
                // When no factory is set, null is returned and no user id is attached.
                Function0 eventAgent = EventTracker.realTimeEventEngineFactory;
                if (eventAgent != null) {
                    RealTimeEventEngine engine = (RealTimeEventEngine) eventAgent.invoke();
                    // The cached custom id goes both into engine.userId and into a user_id
                    // property stamped with the current time in milliseconds.
                    String cachedId = CustomIds.getCachedId("app_custom_user_id");
                    engine.userId = cachedId;
                    engine.userProperties.put("user_id", new Pair<>(cachedId, Long.valueOf(System.currentTimeMillis())));
                    realTimeEventEngine = engine;
                }
                return realTimeEventEngine;
            default:
                // Compiled anew on each call; it accepts http or https URLs that contain the
                // domain in the regex followed by a slash.
                return Pattern.compile("https?://.*twitter\\.com/.*");
        }
    }
}
