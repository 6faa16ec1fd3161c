package app.home.nav;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import download.task.DownloadTaskVO;

/** The home page's list of downloads: a task that starts downloading joins binding.taskList (ActionLambda2 kind 6). */
public class HomeDownloadsFragment extends Fragment {
    public final Binding binding = new Binding();

    /** The list's state. */
    public static final class Binding {
        /** The download tasks the list shows, oldest first. */
        public final List<DownloadTaskVO> taskList = new CopyOnWriteArrayList<>();
    }
}
