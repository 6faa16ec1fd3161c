/*
 * Formats a load-state log line lazily. The two booleans are fixed at construction, while the
 * holder's loggedIn flag is read when invoked, so it shows the state at logging time.
 */
package app.callbacks2;

public final class ListLoadStateLogSupplier implements kotlin.jvm.functions.Function0 {

    public final boolean isEmpty;
    public final boolean isLoading;
    public final PagerViewHolder state;

    public ListLoadStateLogSupplier(boolean isEmpty, PagerViewHolder viewHolder, boolean isLoading) {
        this.isEmpty = isEmpty;
        this.state = viewHolder;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke() {
        PagerViewHolder state = this.state;
        return "listLoadState: isEmpty: " + this.isEmpty + ", isLogin: " + state.loggedIn + ", isLoading: " + this.isLoading;
    }
}
