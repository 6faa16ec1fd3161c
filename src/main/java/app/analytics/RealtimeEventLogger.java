/*
 * Lazily builds a log line for a realtime analytics event. invoke joins the event name, its
 * parameters and the engine's user properties into one string. The properties are read when invoke
 * runs, not when the logger is constructed, so the line shows their state at logging time.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RealtimeEventLogger implements Function0 {
    public final String eventName;
    public final Map params;
    public final RealTimeEventEngine engine;

    public RealtimeEventLogger(String eventName, Map params, RealTimeEventEngine engine) {
        this.eventName = eventName;
        this.params = params;
        this.engine = engine;
    }

    @Override
    public final Object invoke() {
        ConcurrentHashMap userProperties = engine.userProperties;
        return "Logging event(realtime): name=" + eventName + ", params=" + params + ", userProperties=" + userProperties;
    }
}
