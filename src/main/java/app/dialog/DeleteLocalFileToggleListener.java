/*
 * Reacts to the delete-local-file switch in a DeleteFileDialog. It copies the new state into the
 * dialog and saves it under the "is_delete_local_file" preference. It then posts a
 * DeleteToggleTask through EventBus and re-applies the state to the switch.
 */
package app.dialog;

import android.content.Context;
import android.widget.CompoundButton;

import app.immersive.DeleteToggleTask;
import app.util.CommonPrefs;
import events.EventBus;

public final class DeleteLocalFileToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final DeleteFileDialog holder;

    public final Context context;

    public DeleteLocalFileToggleListener(DeleteFileDialog holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.deleteLocalFile = isChecked;
        CommonPrefs.putBoolean2(context, "is_delete_local_file", isChecked, false);
        EventBus.INSTANCE.execute(new DeleteToggleTask(1, holder, context));
        // The switch is set from the holder's field rather than from isChecked, so it shows
        // whatever the dialog field holds at this point.
        holder.binding.deleteLocalFileSwitch.setChecked(holder.deleteLocalFile);
    }
}
