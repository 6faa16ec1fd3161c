/*
 * Turns java.util.Observable notifications into work on the DownloadListFragment by posting a
 * DispatchRunnable of kind 12, carrying the notification payload, onto the fragment activity's UI
 * thread.
 */
package app.downloads2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.task.DispatchRunnable;

import java.util.Observable;
import java.util.Observer;

public final class FragmentRefreshObserver implements Observer {
    public final DownloadListFragment fragment;

    public FragmentRefreshObserver(DownloadListFragment downloadListFragment) {
        this.fragment = downloadListFragment;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        Fragment fragment3 = this.fragment;
        Activity activity = fragment3.getActivity();
        // A detached fragment has no activity. In that case the notification is dropped rather
        // than queued for later.
        if (activity != null) {
            activity.runOnUiThread(new DispatchRunnable(12, obj, fragment3));
        }
    }
}
