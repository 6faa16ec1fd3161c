package app.downloads;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log line. Kind 0 (one argument): a dialog source registering with the callback registry;
 * kind 1: a history item bound under the list's sort type.
 */
public final class LogEvent implements Function0<String> {
    public final int kind;
    public final String value;

    public LogEvent(String value) {
        this(value, 0);
    }

    public LogEvent(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final String invoke() {
        switch (this.kind) {
            case 1:
                return "TaskViewHolder bind: sortType: " + value;
            default:
                return "CallbackRegistry register: sourceId: " + value;
        }
    }
}
