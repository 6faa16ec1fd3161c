/*
 * Supplies one value per kind code, chosen in invoke by a switch on the kind fixed at
 * construction. Some kinds build objects (a counter wired to the no-ads handler, a consent
 * manager, a list read from prefs, a compiled pattern), some read remote config values, and
 * several return fixed log text. Nothing is cached, so every invoke builds or reads anew; two
 * calls with kind 13 give two separate Pattern objects.
 */
package app.actions;

import app.parse.ReportSheet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.advert.ImpressionTracker;

import events.EventBus;

import app.remote.RemoteConfigClient;

import app.consent.AdmobUmpManager;

import app.util.StartupTracker;

import welfare.TimeCounter;

import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.regex.Pattern;

import app.util.CommonPrefsHelper;
import app.util.RemoteConfig;

import app.config.ConfigSettings;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigSupplier implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 15, negatives included, falls to the
     * default branch, so an unknown kind still returns a string instead of throwing.
     */
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The callback handed to the counter is NoAdsToggleHandler kind 0, which takes a
                // Long deadline and switches the no-ads state on or off.
                return new TimeCounter(new NoAdsToggleHandler(0));
            case 1: {
                // The second argument is the default given to getConfig; that text names "old" and
                // parses to OLD. For a remote object, a missing reportType makes optString give
                // "new" and the result stays NEW, "all" gives ALL, and any other text also stays
                // NEW.
                String json = RemoteConfig.getConfig("new_report_sheet", "{\"reportType\":\"old\",\"ins_detect\":false,\"no_login\":false,\"no_login_1\":false,\"no_login_2\":false,\"reel_post\":false,\"story\":false,\"server_proxy\":false}");
                ReportSheet.ReportType result = ReportSheet.ReportType.NEW;
                try {
                    JSONObject obj = new JSONObject(json);
                    String type = obj.optString("reportType", "new");
                    ReportSheet.ReportType oldLabel = ReportSheet.ReportType.OLD;
                    if (Intrinsics.areEqual(type, "old")) {
                        result = oldLabel;
                    } else {
                        ReportSheet.ReportType allLabel = ReportSheet.ReportType.ALL;
                        if (Intrinsics.areEqual(type, "all")) {
                            result = allLabel;
                        }
                    }
                } catch (Throwable t) {
                    // Malformed JSON lands here with the result still NEW, so an unparseable
                    // remote value selects NEW rather than the OLD of the default text.
                    ResultKt.createFailure(t);
                }
                return result;
            }
            case 2: {
                ConfigSettings settings = RemoteConfig.settings;
                return RemoteConfigClient.getInstance().getValue("product_version");
            }
            case 3: {
                AdmobUmpManager manager = new AdmobUmpManager();
                ad.event.AdEventLogger logger = new ad.event.AdEventLogger();
                manager.logger = logger;
                // DefaultValueSupplier kind 6 builds ConsentRequestParameters with the under-age
                // tag set to false, and the manager obtains its parameters through this provider.
                DefaultValueSupplier params = new DefaultValueSupplier(6);
                manager.setRequestParametersProvider(params);
                return manager;
            }
            case 4: {
                ImpressionTracker.instance.getClass();
                LinkedList list = new LinkedList();
                try {
                    // The stored text is read as a JSON array of numbers; for example "[3, 9]"
                    // gives a list of 3L and 9L, and optLong turns a non-numeric entry into 0.
                    String json = CommonPrefsHelper.INSTANCE.getCommonString("START_RECORD_LIST");
                    JSONArray array = new JSONArray(json);
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        list.add(Long.valueOf(array.optLong(i)));
                    }
                } catch (Throwable t) {
                    // Any failure while reading or parsing ends the work here; an unparseable
                    // string leaves the list empty, and the list is returned either way.
                    ResultKt.createFailure(t);
                }
                return list;
            }
            case 5:
                return "Start fetch referer info...";
            case 6:
                return "DownloadTT:: getDownloadTask: ======>uri null";
            case 7: {
                ConfigSettings settings = RemoteConfig.settings;
                return RemoteConfigClient.getInstance().getBoolean("enable_back_native_int_ad");
            }
            case 8:
                return new ArrayList();
            case 9:
                return Unit.INSTANCE;
            case 10:
                return "current startTimes = " + StartupTracker.getStartUpTimes();
            case 11:
                return RemoteConfig.getConfig("server_parse_url2", "https://parse-service.example");
            case 12:
                return "BrowserTT:: checkClipboard: ";
            case 13:
                // The (s|) group accepts both http and https, the .* before the domain allows any
                // subdomain, and a slash somewhere after the domain is required, so a bare host
                // with no path does not match.
                return Pattern.compile("^http(s|)://.*tiktok\\.com.*/.*$");
            case 14:
                return "ZenroToActivityTT:: resumeFragment: ";
            case 15: {
                EventBus.Default dispatcher = EventBus.instance;
                // Registration happens on every invoke, before the shared bus instance is returned
                // to the caller.
                dispatcher.register("WindowControlManager");
                return dispatcher;
            }
            default: {
                int initialState = DownloadButton.initialState;
                return "onTouchEvent: performClick";
            }
        }
    }
}
