/*
 * Receives Observable notifications carrying a DownloadTaskVO and hands each one to
 * DownloadListFragment.refreshTask on the UI thread.
 */
package app.downloads2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import download.task.DownloadTaskVO;

import java.util.Observable;
import java.util.Observer;

public final class FragmentUpdateObserver implements Observer {
    public final DownloadListFragment fragment;

    public FragmentUpdateObserver(DownloadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        Fragment fragment3 = this.fragment;
        Activity activity = fragment3.getActivity();
        if (activity != null) {
            // The cast runs inside the lambda on the UI thread. A payload that is not a
            // DownloadTaskVO therefore throws there, not in update. A null payload reaches
            // refreshTask as null. A detached fragment drops the call.
            activity.runOnUiThread(() -> this.fragment.refreshTask((DownloadTaskVO) obj));
        }
    }
}
