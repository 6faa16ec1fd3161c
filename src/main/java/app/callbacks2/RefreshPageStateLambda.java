/*
 * Builds a refreshPageState log line from the stored empty and loading flags, only when invoked.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

public final class RefreshPageStateLambda implements Function0 {
    public final boolean isEmpty;
    public final boolean isLoading;
    public final UserPostsAdapter.PageViewHolder holder;

    /**
     * Argument order is isEmpty, holder, isLoading, unlike the field order.
     */
    public RefreshPageStateLambda(boolean z, UserPostsAdapter.PageViewHolder pageViewHolder, boolean z2) {
        this.isEmpty = z;
        this.holder = pageViewHolder;
        this.isLoading = z2;
    }

    @Override
    public final Object invoke() {
        // isLogin always prints false; only the two flags vary.
        return "refreshPageState: isEmpty: " + this.isEmpty + ", isLogin: false, isLoading: " + this.isLoading;
    }
}
