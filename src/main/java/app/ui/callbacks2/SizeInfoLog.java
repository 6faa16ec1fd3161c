package app.ui.callbacks2;

import functions.NoArgFunction;

/**
 * Deferred log message for setSizeInfo. It records both heights passed in, and the string is built
 * only when invoke runs.
 */
public final class SizeInfoLog implements NoArgFunction {
    public final int expandContentHeight;
    public final int foldContentHeight;

    public SizeInfoLog(int expandContentHeight, int foldContentHeight) {
        this.expandContentHeight = expandContentHeight;
        this.foldContentHeight = foldContentHeight;
    }

    @Override
    public final Object invoke() {
        return "RecommendPostTT:: setSizeInfo: expandContentHeight: " + this.expandContentHeight + ", foldContentHeight: " + this.foldContentHeight;
    }
}
