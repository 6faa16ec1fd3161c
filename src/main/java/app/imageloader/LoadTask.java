/*
 * A Runnable that runs one of two deferred jobs chosen by kind, and owner, data and extra mean
 * different things in each. Kind 0 has Glide load an image from a string source into an ImageView
 * for the ad activity. Any other kind wraps a Payload in a new Record builder and hands it to a
 * RecordDispatcher together with a dispatch state.
 */
package app.imageloader;

import android.widget.ImageView;

import app.records.RecordDispatcher;

import app.model.DispatchState;
import app.model.Payload;
import app.model.Record;

import selnevia.instagram.video.downloader.photo.advert.ui.InsNativeIntAdActivity;

public final class LoadTask implements Runnable {
    public final int kind;
    public final Object extra;
    public final Object data;
    public final Object owner;

    public LoadTask(Object owner, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object extra = this.extra;
        Object data = this.data;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                int maxScreenIndex = InsNativeIntAdActivity.MAX_SCREEN_INDEX;
                // Glide.with ties the load request to the activity's lifecycle.
                com.bumptech.glide.Glide.with((InsNativeIntAdActivity) owner).load((String) data).into((ImageView) extra);
                return;
            default:
                RecordDispatcher dispatcher = (RecordDispatcher) owner;
                // getClass() only null-checks the dispatcher before the record is built.
                dispatcher.getClass();
                Record.Builder builder = Record.newBuilder();
                builder.setPayload((Payload) data);
                dispatcher.dispatch(builder, (DispatchState) extra);
                return;
        }
    }
}
