/*
 * Serves two unrelated roles, each casting the two stored objects its own way. As a swipe-refresh
 * listener, target is a user-posts page holder and owner its adapter, and a refresh starts a load
 * unless the holder is marked loaded or an interceptor takes over. As a Play services task
 * continuation, target is a TaskRegistry and owner a key, and completion removes that key from the
 * registry.
 */
package app.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.tasks.TaskRegistry;
import app.timeline.model.InsTimelineHighlight;

import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;

import java.util.Collection;

public final class RefreshLoadTask implements SwipeRefreshLayout.OnRefreshListener, Continuation {
    public final Object target;
    public final Object owner;

    public RefreshLoadTask(Object obj, Object obj2) {
        this.target = obj;
        this.owner = obj2;
    }

    @Override
    public void onRefresh() {
        UserPostsAdapter.PageViewHolder pageViewHolder = (UserPostsAdapter.PageViewHolder) this.target;
        // Nothing happens while the holder is marked loaded.
        if (!pageViewHolder.loaded) {
            boolean hasData = true;
            pageViewHolder.refreshing = true;
            PersonalActivity activity = ((UserPostsAdapter) this.owner).activity;
            InsTimelineHighlight page = pageViewHolder.page;
            Collection list;
            // hasData is false when there is no page, no list or an empty list, and is passed to
            // the interceptor.
            if (page == null || (list = page.timelineDataList) == null || list.isEmpty()) {
                hasData = false;
            }
            // When intercept returns true, load is skipped and refreshing stays true.
            if (!pageViewHolder.refreshInterceptor.intercept(activity, hasData)) {
                pageViewHolder.load();
            }
        }
    }

    @Override
    public Object then(Task task) {
        TaskRegistry taskRegistry = (TaskRegistry) this.target;
        String str = (String) this.owner;
        // Removal runs under the registry's own monitor, and the same task is returned, so the
        // chain continues with its result.
        synchronized (taskRegistry) {
            taskRegistry.tasks.remove(str);
        }
        return task;
    }
}
