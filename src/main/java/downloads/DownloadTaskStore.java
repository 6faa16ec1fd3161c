package downloads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import download.task.DownloadTaskVO;

/**
 * Keeps the latest list of download tasks it is handed (the download task list, observed through ActionLambda
 * kind 4), for readers off the observer.
 */
public final class DownloadTaskStore {
    private volatile List<DownloadTaskVO> tasks = Collections.emptyList();

    /** Replaces the kept list with a copy of tasks (an empty list when there are none). */
    public void updateTasks(List<DownloadTaskVO> tasks) {
        this.tasks = tasks == null ? Collections.<DownloadTaskVO>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(tasks));
    }

    /** The tasks last handed over, oldest first as they came. */
    public List<DownloadTaskVO> getTasks() {
        return tasks;
    }
}
