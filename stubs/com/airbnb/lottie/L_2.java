// Stand-in for an obfuscated Lottie internal (a task with result listeners; not the real library, whose jar has no
// class of this name): c hands the result, once set, to the listeners added so far.
package com.airbnb.lottie;

import java.util.ArrayList;
import java.util.List;

public class L_2 {
    public interface a_2 {
        void onResult(Object result);
    }

    private final List<a_2> listeners = new ArrayList<>();
    private Object result;

    public synchronized void addListener(a_2 listener) {
        listeners.add(listener);
    }

    public synchronized void setResult(Object value) {
        result = value;
    }

    /** Notifies the listeners of the result; nothing happens before a result is set. */
    public synchronized void c() {
        if (result == null) {
            return;
        }
        for (a_2 listener : new ArrayList<>(listeners)) {
            listener.onResult(result);
        }
    }
}
