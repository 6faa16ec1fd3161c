/*
 * Packs a kind tag and two untyped values so one class can carry several deferred actions. run
 * switches on the tag and casts the values to whatever that branch expects, so a mismatched pair
 * fails with ClassCastException only when it runs. Kind 1 is a complete post parse: it reports the
 * start, builds a GraphQL POST from the post URL, executes it and stores the result on the
 * RenameClick. It then posts a DeliverResult, logs the outcome and marks the parser finished. The
 * default branch pushes the second value to every observer of an ObservableValue.
 */
package util.tasks;

import app.ins.parser.InsPostParser2;
import result.ParseResult2;
import app.instagram.InstagramUrlUtils;
import app.instagram.fetch.InsApiConfig;
import instagram.InstagramRequests;
import app.core.ObservableValue;
import events.EventBus;
import okhttp3.FormBody;
import okhttp3.Request;
import soldedex.PlayerControl;
import soldedex.RenameClick;
import app.parse.AnalyticsEventHandler;
import delivery.DeliverResult;

import kotlin.ResultKt;

import support.NullChecks;

import android.app.Activity;
import android.os.SystemClock;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.L_2;
import com.applovin.impl.a7_2;
import com.applovin.impl.h4_2;
import com.applovin.impl.n5;
import com.applovin.impl.q1_2;
import com.applovin.impl.wq;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdViewModel$a;
import com.vungle.ads.VungleError;
import com.vungle.ads.h_2;

import selnevia.instagram.video.downloader.photo.app.App;

import java.util.Iterator;

/**
 * A {@link Runnable} holding two values and an integer tag; the tag selects
 * which body runs with those values when {@code run()} is invoked.
 */
public final class ArgRunnable implements Runnable {

  /**
   * Tags 0 to 8 have their own branches; every other value, negative ones included, takes the
   * observer branch.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public ArgRunnable(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        TaskHelper.runWithMessage((TaskHelper) this.first, (String) this.second);
        return;
      case 1:
        RenameClick parser = (RenameClick) this.first;
        String userAgent = (String) this.second;
        NullChecks.checkParameter(parser, "this$0");
        // Taken before any network work, so both reports below measure from the start of the
        // request build.
        long beginTime = SystemClock.elapsedRealtime();
        App appContext = InsApiConfig.appContext;
        String sourceUrl = parser.sourceUrl;
        AnalyticsEventHandler listener = InsApiConfig.reportListener;
        if (listener != null) {
          listener.invoke(sourceUrl, "parse_no_login_native2", null);
        }
        EventBus.INSTANCE.post(PlayerControl.EVENT);
        ParseResult2 parseResult = null;
        String postUrl = parser.postUrl;
        InstagramRequests instagramRequest = InstagramRequests.INSTANCE;
        // userAgent2 holds the configured app id and is sent as doc_id; the user-agent header
        // comes from the second constructor value instead.
        String clientToken = InsApiConfig.instance.getClientToken();
        String userAgent2 = InsApiConfig.instance.getAppId();
        instagramRequest.getClass();
        String mediaId = InstagramUrlUtils.extractMediaId(postUrl);
        Request request = null;
        // Builds the GraphQL POST request for the post's shortcode.
        if (mediaId != null) {
          // A null or empty shortcode leaves request null, so no call is made and the result is
          // stored and reported as failed.
          if (mediaId.length() > 0) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("lsd", clientToken);
            formBuilder.add("doc_id", userAgent2);
            formBuilder.add("fb_api_caller_class", "RelayModern");
            formBuilder.add("fb_api_req_friendly_name", "PolarisPostRootQuery");
            // For a shortcode abc this field reads {"shortcode":"abc"}.
            formBuilder.add("variables", "{\"shortcode\":\"" + mediaId + "\"}");
            FormBody data = formBuilder.build();
            Request.Builder builder = new Request.Builder();
            // A null user agent is sent as an empty header value rather than omitted.
            builder.header("user-agent", userAgent == null ? "" : userAgent);
            builder.header("authority", "www.instagram.com");
            builder.header("dpr", "1");
            builder.header("origin", "https://www.instagram.com");
            builder.header("x-ig-app-id", "<INSTAGRAM_APP_ID>");
            // If the header builder rejects the post URL, the failure is wrapped and dropped, and
            // the request goes out without a referer.
            try {
              builder.header("referer", postUrl);
            } catch (Throwable e) {
              ResultKt.createFailure(e);
            }
            builder.header("sec-fetch-mode", "cors");
            builder.header("sec-fetch-site", "same-origin");
            builder.header("x-fb-lsd", "<FB_LSD_TOKEN>");
            builder.header("content-type", "application/x-www-form-urlencoded");
            builder.url("https://www.instagram.com/api/graphql");
            builder.post(data);
            request = builder.build();
          }
        }
        if (request != null) {
          parseResult = new L_2()
              .x(request, new InsPostParser2(postUrl, sourceUrl));
        }
        // Written even when null, so a failed attempt replaces any earlier result.
        parser.result = parseResult;
        // Delivery is announced before the outcome is logged and before finished is set.
        EventBus.INSTANCE.post(new DeliverResult(parser, 3));
        App reportContext = InsApiConfig.appContext;
        ParseResult2 finalResult = parser.result;
        // Only code 2000 counts as success; for example, code 4000 and a null result both log the
        // failed event.
        String resultString = finalResult != null && finalResult.code == 2000 ? "parse_no_login_native2_success" : "parse_no_login_native2_failed";
        InsApiConfig.EventLogger.reportEvent(sourceUrl, resultString, beginTime, null);
        ParseResult2 reportedResult = parser.result;
        // The code is boxed for the report, or passed as null when there is no result.
        InsApiConfig.EventLogger.enqueueDownload("NativeNoLogin2", sourceUrl, reportedResult != null ? Integer.valueOf(reportedResult.code) : null, beginTime);
        // Set first, so finished is already true when complete() runs.
        parser.finished = true;
        parser.complete();
        return;
      case 2:
        a7_2.a_2.f((a7_2.a_2) this.first, (a7_2) this.second);
        return;
      case 3:
        com.applovin.impl.adview.a_2.u((com.applovin.impl.adview.a_2) this.first, (WebView) this.second);
        return;
      case 4:
        h4_2.e((h4_2) this.first, (Activity) this.second);
        return;
      case 5:
        q1_2.a_2.j((q1_2.a_2) this.first, (n5) this.second);
        return;
      case 6:
        wq.a_2.a((wq.a_2) this.first, (Exception) this.second);
        return;
      case 7:
        InterstitialAdViewModel$a.a((InterstitialAdViewModel$a) this.first, (Activity) this.second);
        return;
      case 8:
        h_2.a((h_2) this.first, (VungleError) this.second);
        return;
      default:
        // Passes the value to every registered observer.
        Iterator iterator = ((ObservableValue) this.first).observers.iterator();
        NullChecks.checkExpression(iterator, "iterator(...)");
        while (iterator.hasNext()) {
          Object observer = iterator.next();
          // Each observer must be an Observer; any other object fails with ClassCastException, and
          // observers after it are not notified.
          NullChecks.checkExpression(observer, "next(...)");
          ((Observer) observer).onChanged(this.second);
        }
        return;
    }
  }
}
