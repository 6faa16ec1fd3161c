/*
 * Adapts two callbacks to a two-argument Function2 chosen by variant. Variant 0 forwards a
 * progress value and a ParseAdStatus step, together with the source type held in its ObjectRef, to
 * the shared ParseHub.downloadHandler. At full progress for non-FB sources, it also fires the
 * parse handler of the current ParseHub.ParseSettings. Every other variant reports the given task
 * to a DownloadListener as ended with an error.
 */
package app.parse;

import kotlin.Unit;
import app.instagram.fetch.InsApiConfig;
import kotlin.jvm.functions.Function2;
import app.soldedex.ParseErrorEvent;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import kotlin.jvm.functions.Function3;
import com.liulishuo.okdownload.kotlin.listener.DownloadListenerExtensionKt;

/**
 * Value is an ObjectRef of SourceType for variant 0, and a DownloadListener for any other
 * variant.
 */
public final class DownloadStepListener implements Function2 {
    public final int variant;
    public final Object value;

    public DownloadStepListener(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                // Variant 0 expects first to be a Float and second a ParseAdStatus; the ObjectRef
                // is read on each call, so a source type set after construction, as ParseTask
                // does, is seen here.
                Float progress = (Float) first;
                float floatValue = progress;
                ParseAdStatus step = (ParseAdStatus) second;
                Function3 downloadHandler = ParseHub.downloadHandler;
                ObjectRef objectRef = (ObjectRef) this.value;
                if (downloadHandler != null) {
                    downloadHandler.invoke(progress, step, objectRef.element);
                }
                // The exact comparison means only a progress of exactly 1.0 triggers the parse
                // handler, and FB sources never trigger it.
                if (floatValue == 1.0f && objectRef.element != SourceType.FB) {
                    InsApiConfig insApiConfig = InsApiConfig.instance;
                    ParseHub.ParseSettings parseSettings;
                    // The handler is reached only when the global config is a ParseSettings; a
                    // null or different config skips it, because instanceof is false for both.
                    if (insApiConfig instanceof ParseHub.ParseSettings) {
                        parseSettings = (ParseHub.ParseSettings) insApiConfig;
                    } else {
                        parseSettings = null;
                    }
                    if (parseSettings != null) {
                        ParseErrorEvent parseErrorEvent = parseSettings.parseHandler;
                        if (parseErrorEvent != null) {
                            parseErrorEvent.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                ((DownloadListener) this.value).taskEnd((DownloadTask) first, com.liulishuo.okdownload.core.cause.EndCause.ERROR, (Exception) second);
                return Unit.INSTANCE;
        }
    }
}
