/*
 * Removes a dismissed dialog from the owning PersonalActivity's dialogs list, so the list stops
 * holding a dialog once it closes.
 */
package app.task;

import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.jvm.internal.TypeIntrinsics;

import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;

import java.util.ArrayList;

public final class DismissCallback implements DialogInterface.OnDismissListener {

    public final PersonalActivity activity;

    public DismissCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PersonalActivity holder = this.activity;
        ArrayList<Dialog> dialogs = holder.dialogs;
        TypeIntrinsics.asMutableCollection(dialogs);
        // Removal matches by equals. A dialog that was never added leaves the list unchanged.
        dialogs.remove(dialogInterface);
    }

}
