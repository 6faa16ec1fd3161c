package app.ui.callbacks2;

import kotlin.jvm.functions.Function0;

/**
 * Holds an expanded and a folded content height and, on invoke, returns a single log line
 * reporting both; no text is built until then.
 */
public final class SizeInfoLog implements Function0 {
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
