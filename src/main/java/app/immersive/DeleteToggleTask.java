package app.immersive;

import android.content.Context;

import app.dialog.DeleteFileDialog;
import kotlin.jvm.functions.Function0;

/**
 * The log line of the delete dialog's "delete local file" toggle, built when the log is written.
 * Kind 1 (the only one used) reads the dialog's deleteLocalFile at that time.
 */
public final class DeleteToggleTask implements Function0<Object> {
    public final int kind;
    public final DeleteFileDialog dialog;
    public final Context context;

    public DeleteToggleTask(int kind, DeleteFileDialog dialog, Context context) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return "DeleteDialog: onCheckedChanged isDeleteFile: " + dialog.deleteLocalFile;
    }
}
