/*
 * Holds a kind code and two captured values as a no-argument Kotlin function. Its invoke either
 * formats a log line from them or runs one action, such as handling a task row click or showing a
 * subscription dialog. The kind decides which types first and second must have.
 */
package app.parse2;

import interstitial.PendingInterstitial;
import app.dialog.Subscription;
import app.host.DialogHost;
import app.downloads2.TaskViewHolder;
import app.immersive.BaseImmersiveActivity;
import app.parse.DownloadTypeEnum;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig;

public final class ObjectLogMessage implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ObjectLogMessage(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "reptileParse: reelpost complete, name: " + ((ReptileConfig) this.first).getName() + ", result: " + ((kotlin.jvm.internal.Ref.ObjectRef) this.second).element;
            case 1:
                String adId = ((PendingInterstitial) this.second).getAdUnitId();
                return "InterstitialLoadingTT:: subscribeIntAd: activity: " + ((Activity) this.first) + ", adId: " + adId;
            case 2:
                // The click is handled with the clicked view's context, which must not be null.
                Context context = ((View) this.second).getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                TaskViewHolder holder = (TaskViewHolder) this.first;
                holder.onItemClick(context);
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.jvm.internal.Ref.IntRef counter = (kotlin.jvm.internal.Ref.IntRef) this.first;
                // The counter is shared across invocations and grows on every call. Only the call
                // that brings it to 1 can show the dialog, and later calls return without doing
                // anything.
                if (++counter.element == 1) {
                    BaseImmersiveActivity baseImmersiveActivity = (BaseImmersiveActivity) this.second;
                    Dialog dialog = baseImmersiveActivity.disposable;
                    // A new dialog is created and stored in the activity only when none exists or
                    // the stored one is no longer showing, which avoids stacking a second dialog
                    // on top.
                    if (dialog == null || !dialog.isShowing()) {
                        baseImmersiveActivity.disposable = new Subscription(baseImmersiveActivity);
                        DialogHost.show(baseImmersiveActivity.disposable);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                return "MainParseAssist init: linkParseStatusListener status: " + ((DownloadTypeEnum) this.first) + ", sourceUrl: " + ((String) this.second);
            default:
                return "eventName: " + ((String) this.first) + " , params: " + ((Bundle) this.second);
        }
    }
}
