/*
 * Handles completion of a parser error report task. Only a successful task is published on the
 * event bus as a TaskWrapper and reported as "report_parser_error_success", with the error value
 * under "error_value". A failed task produces nothing.
 */
package app.soldedex;

import app.text.TextBuilders;
import events.EventBus;
import app.instagram.fetch.InsApiConfig;
import app.parse.AnalyticsEventHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import selnevia.instagram.video.downloader.photo.app.App;

public final class ReportErrorListener implements OnCompleteListener {
    public final String sourceSite;
    public final String errorValue;

    public ReportErrorListener(String sourceSite, String errorValue) {
        this.sourceSite = sourceSite;
        this.errorValue = errorValue;
    }

    @Override
    public final void onComplete(Task task) {
        String site = sourceSite;
        String value = errorValue;
        // A null task throws here before anything is published.
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            EventBus.dispatcher.publish(new InsPostJsonParser.TaskWrapper(task));
            App appContext = InsApiConfig.appContext;
            Bundle bundle = TextBuilders.bundleOf("error_value", value);
            AnalyticsEventHandler handler = InsApiConfig.reportListener;
            // The analytics event is skipped when no report listener is installed, but the bus
            // event above is still sent.
            if (handler != null) {
                handler.invoke(site, "report_parser_error_success", bundle);
            }
        }
    }
}
