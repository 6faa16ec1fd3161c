/*
 * Shared click handler whose kind picks one of five actions over two objects. These are: dismiss a
 * sized dialog and run a startup thunk; perform a promo dialog's link action; post a deletion
 * result and report the delete-local choice; dismiss a guide dialog and run an action; or log a
 * share event and share the current item. The constructor's first object becomes owner and its
 * second becomes extra1, and each case casts them to fixed types.
 */
package app.dialog.parse;

import app.analytics.EventCallback;

import app.callbacks2.ResultFactory;

import app.core.EventTracker;

import app.dialog.DeleteFileDialog;
import app.dialog.GuideDialog;

import app.dispatch.ExecutorFactory;

import app.parse.StartupThunk;

import app.preview.ZenroToPresenter;

import app.core.EventTracker;

import promo.universal.UniversalDialog;

import app.util.BooleanCallback;

import promo.dialog.DialogCallbacks;
import promo.dialog.PromoDialogConfig;

import kotlin.jvm.internal.Intrinsics;

import events.EventBus;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

import app.host.DialogHost;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object extra1;
    public final Object owner;

    public DialogClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra1 = obj2;
    }

    @Override
    public final void onClick(View view) {
        boolean blank;
        int i = this.kind;
        Object obj = this.extra1;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                DialogHost.dismiss((SizedDialog) obj2);
                ((StartupThunk) obj).invoke();
                return;
            case 1:
                PromoDialogConfig promoDialogConfig = (PromoDialogConfig) obj2;
                UniversalDialog dialog = (UniversalDialog) obj;
                // A null for either object throws here, before anything else in this case runs.
                Intrinsics.checkNotNullParameter(promoDialogConfig, "$requireBean");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                PromoDialogConfig.LinkInfo2 linkInfo2 = promoDialogConfig.linkInfo;
                String str;
                if (linkInfo2 != null) {
                    str = linkInfo2.type;
                } else {
                    str = null;
                }
                // The action runs only when the link type is non-null and non-empty. A missing
                // link or an empty type makes the click do nothing, while a type of only spaces
                // still counts as set.
                if (str != null && str.length() != 0) {
                    blank = false;
                } else {
                    blank = true;
                }
                if (!blank) {
                    Context context = dialog.getContext();
                    Bundle params = dialog.eventParams();
                    // The analytics event is sent only when there is a context and a registered
                    // event callback; the jump below runs even without them.
                    if (context != null) {
                        EventCallback eventCallback = ExecutorFactory.eventCallback;
                        if (eventCallback != null) {
                            eventCallback.invoke(context, "universal_dialog_action", params);
                        }
                    }
                    DialogCallbacks dialogCallbacks = UniversalDialog.callbacks;
                    if (dialogCallbacks != null) {
                        dialogCallbacks.handleDialogActionJump(dialog.getContext(), promoDialogConfig.dialogName, linkInfo2);
                    }
                    // The dialog closes after the jump only when isShowClose is TRUE. Because
                    // equals is called on the field itself, the field must be non-null.
                    if (promoDialogConfig.isShowClose.equals(Boolean.TRUE)) {
                        DialogHost.dismiss(dialog);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                DeleteFileDialog deleteFileDialog = (DeleteFileDialog) obj2;
                // Posts the result event before the dialog is dismissed, then reports the dialog's
                // deleteLocalFile flag to the callback.
                EventBus.instance.post(new ResultFactory(deleteFileDialog, 14));
                deleteFileDialog.dismiss();
                ((BooleanCallback) obj).onResult(deleteFileDialog.deleteLocalFile);
                return;
            case 3:
                DialogHost.dismiss((GuideDialog) obj2);
                ((ActionInvoker) obj).invoke();
                return;
            default:
                int i2 = MultiInfoHorizontalLayout.staticFlag;
                Bundle bundle = new Bundle();
                // The layout's source tag is recorded as the event's type before the presenter
                // shares.
                bundle.putString("type", ((MultiInfoHorizontalLayout) obj).sourceTag);
                EventTracker.logEvent("mult_info_layout_share_click", bundle);
                ((ZenroToPresenter) obj2).shareCurrent();
                return;
        }
    }
}
