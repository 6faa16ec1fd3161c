// Stand-in for Firebase's data transport (not the real SDK): a(container) builds the transport component. The
// stand-in has no upload backend; its transport is a queue that keeps what it is handed (see Transport).
package com.google.firebase.datatransport;

import java.util.concurrent.ConcurrentLinkedQueue;

public class TransportRegistrar {
    /** Events handed to the stand-in's transport, oldest first. */
    public static final class Transport {
        public final ConcurrentLinkedQueue<Object> sent = new ConcurrentLinkedQueue<>();

        public void send(Object event) {
            sent.add(event);
        }
    }

    public static Object a(u9.q_2 container) {
        return new Transport();
    }
}
