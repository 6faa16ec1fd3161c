/*
 * Function1 with two bodies chosen by kind: kind 0 handles a page load result for a user-posts
 * view holder, and any other kind releases a coroutine mutex for an owner. Both return
 * Unit.INSTANCE.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import events.EventBus;
import app.util.sync.LockState;

public final class LoadCallbackLambda implements Function1 {
    // Selects which body invoke() runs.
    public final int kind;
    public final Object owner;
    public final Object target;

    /**
     * The first object becomes target and the second owner: holder and adapter for kind 0, mutex
     * and lock owner otherwise.
     */
    public LoadCallbackLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.owner = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean booleanValue = (Boolean) obj;
                UserPostsAdapter.PageViewHolder pageViewHolder = (UserPostsAdapter.PageViewHolder) this.target;
                EventBus.INSTANCE.log(new LoadResultLogLambda(booleanValue, pageViewHolder));
                // Both flags are cleared before updateItems, whatever the result, so the holder
                // leaves the loading state.
                pageViewHolder.loaded = false;
                pageViewHolder.refreshing = false;
                pageViewHolder.updateItems();
                // After a successful load the adapter's loadTrigger decides, by page position,
                // whether to reset the holder's adapter and fire onPageLoaded; a failure stops
                // here.
                if (booleanValue) {
                    UserPostsAdapter userPostsAdapter = (UserPostsAdapter) this.owner;
                    if ((Boolean) userPostsAdapter.loadTrigger.invoke(pageViewHolder.position)) {
                        pageViewHolder.adapter.reset();
                        userPostsAdapter.onPageLoaded.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                ((kotlinx.coroutines.sync.Mutex) this.target).unlock(this.owner);
                return Unit.INSTANCE;
        }
    }
}
