/*
 * Deferred task, run as a Kotlin Function0, whose result depends on an integer kind. Kind 0 stores
 * a live-wallpaper image path for SetPhotoWallpaperActivity and returns Unit. Kind 1 chooses an
 * HTML parser by the ReptileConfig name and returns the parsed InsPostData or null. Kinds 2 and 3
 * only build debug log strings from the adapter or from a property and value pair. owner and extra
 * are read with different types for each kind.
 */
package app.callbacks;

import android.net.Uri;
import android.os.SystemClock;

import com.synerix.android.downloads.db.LinkInfo;
import com.synerix.android.ump.ins.data.InsPostData;

import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig;
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileParserHelper;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.EventTracker;
import app.downloads2.DownloadListAdapter;
import events.EventBus;
import app.parse.StartupThunk;
import app.parse2.FreeVideoParser;
import app.parse2.QuanezaParser;
import app.parse2.SaveFreeParser;
import app.parse2.ZagTechnologyParser;
import app.core.EventTracker;
import app.util.RingtoneWallpaperHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TaskInvoker implements Function0 {

    public final int kind;
    /**
     * Object the task acts on: the wallpaper activity, the reptile config or the list adapter, or
     * the property value when built through the two-string constructor.
     */
    public final Object owner;
    /**
     * Per-kind input: an image path, the HTML to parse, the adapter's task list, or a property
     * name.
     */
    public final Serializable extra;

    public TaskInvoker(Object owner, Serializable extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // Function0
    public final Object invoke() {
        Object obj2 = this.owner;
        Serializable obj = this.extra;
        switch (this.kind) {
            case 0: {
                List<LinkInfo> list = SetPhotoWallpaperActivity.Companion.getPendingList();
                String imagePath = (String) obj;
                SetPhotoWallpaperActivity activity = (SetPhotoWallpaperActivity) obj2;
                activity.getClass();
                RingtoneWallpaperHelper helper = RingtoneWallpaperHelper.instance;
                // The image path string is parsed into a Uri and saved as the live wallpaper path
                // for the activity's current wallpaperTarget.
                Uri parse = Uri.parse(imagePath);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                helper.getClass();
                RingtoneWallpaperHelper.saveLiveWallpaperPath(parse, activity, activity.wallpaperTarget);
                return Unit.INSTANCE;
            }
            case 1: {
                String name = ((ReptileConfig) obj2).getName();
                int hashCode = name.hashCode();
                String html = (String) obj;
                InsPostData postData = null;
                // Switches on the name's hash, then checks equals in each case so that a colliding
                // name cannot reach the wrong parser; any other name returns null.
                switch (hashCode) {
                    case -2072063639: {
                        if (!name.equals("savefree")) {
                            break;
                        }
                        SaveFreeParser.INSTANCE.getClass();
                        postData = SaveFreeParser.parse(html);
                        break;
                    }
                    case 651271003: {
                        if (!name.equals("quaneza")) {
                            break;
                        }
                        QuanezaParser.instance.getClass();
                        postData = QuanezaParser.parse(html);
                        break;
                    }
                    case -412540529: {
                        if (!name.equals("freevideo")) {
                            break;
                        }
                        FreeVideoParser.instance.getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        try {
                            // The freevideo branch is timed from elapsedRealtime, posts a
                            // StartupThunk before parsing and a DeferredAction carrying the result
                            // after it.
                            EventTracker.logEvent("native_reptile_start_freevideo", null);
                            EventBus.Default eventBusDispatcher = EventBus.dispatcher;
                            eventBusDispatcher.post(new StartupThunk(1));
                            // Fetches the page, extracts its JSON and parses the post data in that
                            // order; a failure at any step jumps to the catch below.
                            InsPostData parsed = FreeVideoParser.parsePostData(
                                    FreeVideoParser.extractJson(FreeVideoParser.fetchPage(html)));
                            eventBusDispatcher.post(new DeferredAction(parsed, 2));
                            // The parse request is sent even when parsing produced null; success
                            // or failure is logged separately with the elapsed time.
                            ReptileParserHelper.sendParseRequest("ReptileFreeVideo", html, parsed, elapsedRealtime);
                            if (parsed != null) {
                                EventTracker.logTimedEvent("native_reptile_success_freevideo", elapsedRealtime, null);
                            } else {
                                EventTracker.logTimedEvent("native_reptile_fail_freevideo", elapsedRealtime, null);
                            }
                            postData = parsed;
                            break;
                        } catch (Throwable error) {
                            // The caught error is wrapped in a Result failure and read back as its
                            // exception, then logged with the elapsed time; postData stays null in
                            // this path.
                            Throwable e = ((Result.Failure) ResultKt.createFailure(error)).exception;
                            if (e != null) {
                                EventTracker.logTimedEvent("native_reptile_exception_freevideo", elapsedRealtime, null);
                                EventTracker.logException(e);
                            }
                            break;
                        }
                    }
                    case 413938476: {
                        if (!name.equals("zagtechnology")) {
                            break;
                        }
                        ZagTechnologyParser.INSTANCE.getClass();
                        postData = ZagTechnologyParser.parse(html);
                        break;
                    }
                    default:
                        break;
                }
                return postData;
            }
            case 2: {
                DownloadListAdapter adapter = (DownloadListAdapter) obj2;
                // Kind 2 expects extra to be an ArrayList; its size is reported alongside the
                // adapter's insType and ad-slot flag.
                return "DownloadListAdapterTT:: setData: insType: " + adapter.insType + ", taskList.size: "
                        + ((ArrayList) obj).size() + ", isShowAdvert: " + adapter.showAdSlot;
            }
            default:
                // Prints extra as the property and owner as the value, matching how the two-string
                // constructor stores them.
                return "userProperty: " + (String) obj + " , value: " + (String) obj2;
        }
    }

    /**
     * Builds a kind-3 task; the property goes into extra and the value into owner.
     */
    public TaskInvoker(String property, String value) {
        kind = 3;
        this.extra = property;
        this.owner = value;
    }
}
