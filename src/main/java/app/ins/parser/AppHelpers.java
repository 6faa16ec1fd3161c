package app.ins.parser;

import app.compat.measurement.CoroutineScopes;
import app.deviceid.CustomIds;
import com.synerix.android.ump.ins.data.InsPostData;
import java.util.concurrent.Executor;
import kotlin.Pair;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import kotlinx.coroutines.ExecutorsKt;
import org.json.JSONObject;
import parser.InsPostJsonParser;
import selnevia.instagram.video.downloader.photo.app.App;

/**
 * Small pieces the build merged into one class: the parsers' analytics hooks (null until the app
 * sets them, and events are dropped meanwhile), the device id of the session reports, and a few
 * static helpers.
 */
public final class AppHelpers {

    /** The App the parsers report with; null while unset. */
    public static App app;

    /** The parsers' analytics sink; null while unset. */
    public static CoroutineScopes analytics;

    /** The spider parser's analytics sink; null while unset. */
    public static CoroutineScopes eventLogger;

    public AppHelpers() {
    }

    /**
     * The resettable device id (the advertising id) and whether ad tracking is limited, which is
     * taken to be so when no id is available.
     */
    public Pair<String, Boolean> getDeviceId() {
        String id = CustomIds.INSTANCE.getCachedId("advert_id");
        if (id == null) {
            id = "";
        }
        return new Pair<>(id, id.isEmpty());
    }

    /** A dispatcher running its coroutines on {@code executor}. */
    public static ExecutorCoroutineDispatcherImpl asCoroutineDispatcher(Executor executor) {
        return (ExecutorCoroutineDispatcherImpl) ExecutorsKt.from(executor);
    }

    /** Returns {@code value}; a provider must not give null. */
    public static <T> T checkNotNullReturn(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static InsPostData parseInstagramPost(JSONObject item) {
        return InsPostJsonParser.INSTANCE.parseInstagramPost(item);
    }

    /** The response for a log line. */
    public static String describeResponse(Object response) {
        return String.valueOf(response);
    }
}
