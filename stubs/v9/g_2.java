// Stand-in for an obfuscated Firebase concurrency internal (package v9; not the real SDK): a future that is
// completed from outside, with a result (k) or an exception (l). Its completer a refers back to it as this$0.
package v9;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class g_2 {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object result;
    private Exception failure;

    /** Completes with a result; only the first completion counts. */
    public synchronized boolean k(Object value) {
        if (done.getCount() == 0) return false;
        result = value;
        done.countDown();
        return true;
    }

    /** Completes with an exception; only the first completion counts. */
    public synchronized boolean l(Exception exception) {
        if (done.getCount() == 0) return false;
        failure = exception;
        done.countDown();
        return true;
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        if (failure != null) throw new ExecutionException(failure);
        return result;
    }

    /** The completer handed to the code that produces the value. */
    public static final class a {
        public final g_2 this$0;

        public a(g_2 future) {
            this.this$0 = future;
        }
    }
}
