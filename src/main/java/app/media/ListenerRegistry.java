package app.media;

import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners that events are sent to; an Event is given each listener in turn. */
public final class ListenerRegistry {
    public interface Event {
        void invoke(Object listener);
    }

    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.addIfAbsent(listener);
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    public void send(Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
