package app.util;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listeners that are sent events; each holder collects the flags of the events its listener was sent since the last
 * iteration ended, and iterationFinishedEvent hands them over. A released set or holder sends nothing more.
 */
public final class ListenerSet {
    /** Told, per listener, the flags of the events of one iteration. */
    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }

    /** Sends one event to one listener. */
    public interface Event {
        void invoke(Object listener);
    }

    public static final class Holder {
        public final Object listener;
        public FlagSet.Builder flagsBuilder = new FlagSet.Builder();
        public boolean needsIterationFinishedEvent;
        public boolean released;

        public Holder(Object listener) {
            this.listener = listener;
        }
    }

    public final CopyOnWriteArraySet<Holder> holders = new CopyOnWriteArraySet<>();
    public final IterationFinishedEvent iterationFinishedEvent;
    public boolean released;

    public ListenerSet(IterationFinishedEvent iterationFinishedEvent) {
        this.iterationFinishedEvent = iterationFinishedEvent;
    }

    public void add(Object listener) {
        if (!released) {
            holders.add(new Holder(listener));
        }
    }

    /** Sends event (flagged eventFlag) to every live listener, then ends the iteration for each. */
    public void sendEvent(int eventFlag, Event event) {
        if (released) {
            return;
        }
        for (Holder holder : holders) {
            if (holder.released) {
                continue;
            }
            holder.flagsBuilder.add(eventFlag);
            holder.needsIterationFinishedEvent = true;
            event.invoke(holder.listener);
        }
        for (Holder holder : holders) {
            if (!holder.released && holder.needsIterationFinishedEvent) {
                FlagSet flags = holder.flagsBuilder.build();
                holder.flagsBuilder = new FlagSet.Builder();
                holder.needsIterationFinishedEvent = false;
                iterationFinishedEvent.invoke(holder.listener, flags);
            }
        }
    }
}
