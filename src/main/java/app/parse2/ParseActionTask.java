/*
 * Couples a kind code with two captured values as a no-argument Kotlin function. Kind 1 picks a
 * parser by the config's name, runs it on a URL and returns the parsed post or null. Kind 2
 * formats a web view error, kind 0 builds a completion log line, and any other kind sets a
 * ringtone from a URI through the main activity's picker launcher. The parsing branch reports
 * timing and outcome events, and for one parser it posts progress to the event bus.
 */
package app.parse2;

import android.net.Uri;
import android.os.SystemClock;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import app.core.EventTracker;
import app.dialog.parse.ActionInvoker;
import events.EventBus;
import androidx.activity.result.ActivityResultLauncher;
import app.parse.ParseHub;
import app.parse.ValueSupplier;
import app.core.EventTracker;
import app.text.TextBuilders;
import app.util.RingtoneWallpaperHelper;

import com.synerix.android.ump.ins.data.InsPostData;

import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig;
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileParserHelper;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

public final class ParseActionTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ParseActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextBuilders.concat("SoldeDex:: ClientReptile-", ((ReptileRequest) this.first).name, " parse complete: ", ParseHub.resultLabel((InsPostData) this.second));
            case 1:
                String name = ((ReptileConfig) this.first).getName();
                int hashCode = name.hashCode();
                String url = (String) this.second;
                // The switch on hashCode is only a fast pre-check. Each case still compares the
                // full name with equals, so a different name with the same hash reaches break and
                // the method returns null.
                switch (hashCode) {
                    case -2072063639:
                        if (name.equals("savefree")) {
                            return SaveFreeParser.parse(url);
                        }
                        break;
                    case -1281671708:
                        if (name.equals("fastdl")) {
                            return FastDlParser.instance.parse(url);
                        }
                        break;
                    case 651271003:
                        if (name.equals("quaneza")) {
                            return QuanezaParser.instance.parse(url);
                        }
                        break;
                    case 104186234:
                        if (!name.equals("msafe")) {
                            break;
                        } else {
                            MsafeParser.instance.getClass();
                            // The start time is taken before any work, so each timed event below
                            // measures the whole request, including encryption and parsing.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            try {
                                EventTracker.logEvent("native_reptile_start_msafe", null);
                                EventBus.Default eventBusDispatcher = EventBus.dispatcher;
                                // A ValueSupplier event goes out before the request and an
                                // ActionInvoker carrying the result goes out after it. Listeners
                                // therefore see both the start and the end, even when the result
                                // is null.
                                eventBusDispatcher.post(new ValueSupplier(2));
                                // The URL is placed in a one-field JSON object under "link" and
                                // encrypted, and the parsed post that comes back may be null.
                                InsPostData postData = MsafeParser.parsePost(MsafeParser.encrypt("{\"link\":\"" + url + "\"}"));
                                eventBusDispatcher.post(new ActionInvoker(postData, 1));
                                ReptileParserHelper.sendParseRequest("ReptileMsafe", url, postData, elapsedRealtime);
                                // A null result counts as a failure rather than an exception, so
                                // it is timed as a fail event and still returned.
                                if (postData != null) {
                                    EventTracker.logTimedEvent("native_reptile_success_msafe", elapsedRealtime, null);
                                } else {
                                    EventTracker.logTimedEvent("native_reptile_fail_msafe", elapsedRealtime, null);
                                }
                                return postData;
                            } catch (Throwable throwable) {
                                // The caught throwable is wrapped as a Kotlin Result failure and
                                // read back, so error is that throwable. It is timed and reported,
                                // and the method returns null instead of rethrowing.
                                Throwable error = ((kotlin.Result.Failure) kotlin.ResultKt.createFailure(throwable)).exception;
                                if (error != null) {
                                    EventTracker.logTimedEvent("native_reptile_exception_msafe", elapsedRealtime, null);
                                    EventTracker.logException(error);
                                }
                                return null;
                            }
                        }
                    case 164114627:
                        if (name.equals("ssyoutube")) {
                            return SsYoutubeParser.instance.parse(url);
                        }
                        break;
                    case 373321471:
                        if (name.equals("sssinstagram")) {
                            return SssInstagramParser.instance.parse(url);
                        }
                        break;
                    case 413938476:
                        if (name.equals("zagtechnology")) {
                            return ZagTechnologyParser.parse(url);
                        }
                        break;
                }
                // A name with no matching branch produces no parse and yields null.
                return null;
            case 2:
                WebResourceError webResourceError = (WebResourceError) this.first;
                CharSequence description;
                if (webResourceError != null) {
                    description = webResourceError.getDescription();
                } else {
                    description = null;
                }
                // Either argument may be null, and missing parts print as null, for example
                // "BrowserTT:: onReceivedError: null(null)[null]".
                Integer errorCode = webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null;
                WebResourceRequest request = (WebResourceRequest) this.second;
                Uri requestUrl = request != null ? request.getUrl() : null;
                return "BrowserTT:: onReceivedError: " + description + "(" + errorCode + ")[" + requestUrl + "]";
            default:
                int i = RecentlyItemView.DEFAULT_FLAG;
                String uriString = (String) this.first;
                // The source string is stored in a static field of MainActivity before the
                // ringtone is set, so it remains readable after this call returns.
                MainActivity.currentSource = uriString;
                RingtoneWallpaperHelper ringtoneWallpaperHelper = RingtoneWallpaperHelper.instance;
                MainActivity mainActivity = (MainActivity) this.second;
                ActivityResultLauncher resultLauncher = mainActivity.pickerLauncher;
                Uri uri = Uri.parse(uriString);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                ringtoneWallpaperHelper.getClass();
                RingtoneWallpaperHelper.setRingtoneFromUri(uri, mainActivity, resultLauncher);
                return kotlin.Unit.INSTANCE;
        }
    }
}
