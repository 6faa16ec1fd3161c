package app.download.callback;

import app.state.StateHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Keeps the state a download callback reports into, made when it is first read. */
public final class DownloadCallbackHolder {
    public final Lazy<StateHolder> lazyState = LazyKt.lazy(StateHolder::new);
}
