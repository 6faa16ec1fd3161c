/*
 * Observes a Boolean and acts by kind. Kind 0 hides the parse dialog's no-login channel, and only
 * when the value is true. Any other kind ignores the value and schedules a SwitchSupplier for the
 * personal activity on the async runner.
 */
package app.dialog.parse;

import app.async.AsyncRunner;

import app.parse.SwitchSupplier;

import app.task.AbstractValueList;

import androidx.lifecycle.Observer;

import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;

public final class BooleanObserver implements Observer {
    public final int kind;
    public final Object owner;

    public BooleanObserver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.owner;
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                if (bool.booleanValue()) {
                    ((ParseDialog) obj2).hideNoLoginChannel();
                    return;
                }
                return;
            default:
                // A null value throws here, before anything is scheduled.
                bool.getClass();
                PersonalActivity personalActivity = (PersonalActivity) obj2;
                Object abstractValueList = PersonalActivity.Companion;
                AsyncRunner.execute(new SwitchSupplier(personalActivity, 1));
                return;
        }
    }
}
