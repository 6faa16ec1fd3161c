/*
 * Static helpers for futures that have already completed. getDone reads a result only from a
 * future that reports it is done. CallbackListener is a Runnable that sends such a future's
 * outcome to a FutureCallback. CallbackListener.run relies on getDone, so it should run only after
 * the future completes; otherwise getDone throws IllegalStateException, and run passes that
 * exception to onFailure.
 */
package app.concurrent;

import core.ConstantsBase;

import objects.Helpers;

import com.android.billingclient.api.L_2;

import internal.Failure;

import java.util.concurrent.ExecutionException;

public final class Futures
   extends ConstantsBase {
    protected Futures() {
        super(0);
    }

    /**
     * Calls get() repeatedly until it returns without being interrupted. Any interrupt during the
     * wait is remembered, and the thread's interrupt flag is set again before returning or
     * throwing, so callers still see the interrupt.
     */
    public static Object getDone(ListenableFuture listenableFuture) throws ExecutionException {
        if (listenableFuture.isDone()) {
            boolean interrupted = false;
            do {
                try {
                    Object result = listenableFuture.get();
                    if (!interrupted) return result;
                    Thread.currentThread().interrupt();
                    return result;
                }
                catch (InterruptedException interruptedException) {
                    // keep waiting, restore the interrupt flag once done
                    interrupted = true;
                    continue;
                }
                catch (Throwable throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw throwable;
                }
            } while (true);
        }
        // Reached only when isDone() is false, so no blocking get is ever attempted on an
        // unfinished future.
        throw new IllegalStateException(L_2.u("Future was expected to be done: %s", listenableFuture));
    }

    public static final class CallbackListener<V>
            implements Runnable {
        public final ListenableFuture future;
        public final FutureCallback<? super V> callback;

        public CallbackListener(ListenableFuture listenableFuture, FutureCallback futureCallback) {
            this.future = listenableFuture;
            this.callback = futureCallback;
        }

        @Override
        public final void run() {
            ListenableFuture listenableFuture = future;
            // A Failure future exposes its exception directly, so get is skipped; a null exception
            // falls through to the normal path.
            if (listenableFuture instanceof Failure) {
                Throwable throwable = ((Failure)listenableFuture).getException();
                if (throwable != null) {
                    callback.onFailure(throwable);
                    return;
                }
            }
            Object result;
            try {
                result = Futures.getDone(listenableFuture);
            }
            catch (ExecutionException executionException) {
                // The ExecutionException is unwrapped so the callback receives the task's own
                // failure.
                callback.onFailure(executionException.getCause());
                return;
            }
            catch (RuntimeException | Error throwable) {
                callback.onFailure(throwable);
                return;
            }
            callback.onSuccess((V) result);
        }

        @Override
        public final String toString() {
            // Appends a single entry, whose value is the callback, by linking it at the builder's
            // tail.
            Helpers.Builder builder = new Helpers.Builder(CallbackListener.class.getSimpleName());
            Helpers.Builder.Entry entry = new Helpers.Builder.Entry();
            builder.tail.next = entry;
            builder.tail = entry;
            entry.value = callback;
            return builder.toString();
        }
    }
}
