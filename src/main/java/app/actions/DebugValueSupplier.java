/*
 * Supplies one of twenty-one values from a single Function0, chosen by the selector fixed at
 * construction. Selectors 0 through 19 have their own cases and any other int returns
 * "recordException". Most branches return constant log messages. The rest build objects, return
 * null, check the device identity against a model-name set, parse a remotely configured
 * test-device list, or create a synchronized set of event names. Each invoke computes its value
 * afresh, and the selector is the only state kept.
 */
package app.actions;


import kotlin.Result;
import kotlin.ResultKt;

import kotlin.collections.SetsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import app.adapter2.FeedAdapter;

import app.advert.AdServices;

import app.core.EventTracker;

import app.core.EventTracker;

import app.util.DeviceModelChecks;
import app.util.RemoteConfig;

import selnevia.instagram.video.downloader.photo.data.QABean$Companion$replaceEmail$clickableSpan$1;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;

import app.functions.x_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import network.NetworkMonitor;


import revenue.AdValuePeriod;

import app.welfare.WelfareManager;

/**
 * Used wherever a Function0 is expected. Each instance is bound for life to the one branch its
 * selector names.
 */
public final class DebugValueSupplier implements Function0 {

    /**
     * Read on every invoke call and never changed. For example, selector 12 always runs the
     * device-model check.
     */
    public final int selector;

    public DebugValueSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        boolean booleanValue;
        switch (this.selector) {
            case 0:
                // unused static reads only force class initialization
                return "WelfareTT:: checkGetTodayInfo: changed today";
            case 1:
                return "ParseAdTT:: adComplete: ";
            case 2:
                return "WelfareTT:: refreshData: ";
            case 3:
                return "WelfareTT:: resetInitTime: ";
            case 4:
                // All twenty arguments go to the constructor by position, so their order is
                // significant. The eighteenth position is passed as null.
                return new P4.a_2(P4.c_2.d, x_2.c, P4.c_2.b, x_2.c, P4.c_2.k, P4.c_2.c, x_2.b, P4.c_2.h, P4.c_2.a, P4.c_2.m, x_2.c, P4.c_2.n, P4.c_2.i, P4.c_2.e, P4.c_2.f, P4.c_2.l, P4.c_2.j, null, P4.c_2.g, P4.c_2.o);
            case 5:
                return new AdServices();
            case 6:
                // Callers of this selector receive null and must handle it.
                return null;
            case 7:
                int networkState = NetworkMonitor.Callback.state;
                return "Network:: onUnavailable: ";
            case 8:
                return ue.d_2.a();
            case 9:
                return new AdValuePeriod(AdValuePeriod.dailyValue * 7, 7, "ad_week_day_value");
            case 10:
                return "InterstitialLoadingTT:: subscribeIntAd: no ad";
            case 11:
                return QABean$Companion$replaceEmail$clickableSpan$1.clickMessage();
            case 12:
                // Keeps the set entries that occur inside the device identity string. Matching is
                // case-sensitive because ignoreCase is false.
                Iterable iterable = (Iterable) DeviceModelChecks.modelNameSet.getValue();
                Collection arrayList = new ArrayList();
                for (Object next : iterable) {
                    String str = (String) next;
                    // Builds "MANUFACTURER#BRAND#MODEL" from android.os.Build. For example,
                    // manufacturer "Acme", brand "acme" and model "Z9" give "Acme#acme#Z9", which
                    // an entry "Z9" or "Acme#" matches but "z9" does not. The string is rebuilt
                    // for each entry.
                    StringBuilder sb = new StringBuilder();
                    sb.append(Build.MANUFACTURER);
                    sb.append('#');
                    sb.append(Build.BRAND);
                    sb.append('#');
                    sb.append(Build.MODEL);
                    if (StringsKt.contains(sb.toString(), str, false)) {
                        arrayList.add(next);
                    }
                }
                // Returns true when at least one entry matched. An empty model set yields false.
                if (((List) arrayList).isEmpty()) {
                    booleanValue = false;
                } else {
                    booleanValue = true;
                }
                return Boolean.valueOf(booleanValue);
            case 13:
                Object obj;
                try {
                    // The type token from TestDeviceListType gives Gson the generic List type to
                    // deserialize into. A missing key reads as the empty string.
                    obj = (List) com.blankj.utilcode.util.GsonUtils.fromJson(RemoteConfig.getString("admob_test_devices", ""), new RemoteConfig.TestDeviceListType().getType());
                } catch (Throwable th) {
                    // Catching Throwable wraps any parse error, including Errors, as a Result
                    // failure instead of letting it escape invoke.
                    obj = ResultKt.createFailure(th);
                }
                // A failure value and a null parse result both fall back to EmptyList.INSTANCE, so a malformed
                // config does not throw here.
                boolean z2 = obj instanceof kotlin.Result.Failure;
                Object obj2 = obj;
                if (z2) {
                    obj2 = null;
                }
                List list = (List) obj2;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                return list;
            case 14:
                String[] strArr = {"first_open", "user_second_open", "go_view_splash", "vip_subscribe_succeed", "ad_value"};
                // Each call returns a new mutable set of the five event names.
                // Collections.synchronizedSet makes single operations lock on the wrapper, but
                // iterating it still requires holding that lock by hand.
                return Collections.synchronizedSet(SetsKt.mutableSetOf(strArr));
            case 15:
                // Touching the Companion runs DownloadHistoryActivity's static initialization
                // before the constant message is returned.
                Object historyTag = DownloadHistoryActivity.Companion;
                return "DownloadHistoryTT:: checkClipboardParser: finish";
            case 16:
                // The holder class is only referenced. This selector always yields
                // false.
                Class<?> selected = FeedAdapter.FeedViewHolder.class;
                return Boolean.FALSE;
            case 17:
                return "Refreshing purchases.";
            case 18:
                return "ServerReceiptChecker check failed";
            case 19:
                // Reading ZenroToActivity.Launcher runs that class's static initialization first,
                // and then the constant prefix is returned.
                Object previewTag = ZenroToActivity.Launcher;
                return "ZenroToActivityTT:: refreshCurFragment: ";
            default:
                // Any selector outside 0 to 19, such as 20 or -1, returns this fixed string.
                return "recordException";
        }
    }
}
