package playback;

import java.util.concurrent.CopyOnWriteArrayList;

/** Sends events to its listeners; an Event is given each listener in turn. */
public final class EventDispatcher {
    public interface Event {
        void invoke(Object listener);
    }

    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.addIfAbsent(listener);
    }

    public void dispatch(Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
