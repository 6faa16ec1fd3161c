/*
 * Declares where work runs. Implementers provide a main-thread executor and a serial background
 * executor. The defaults wrap the background executor as a coroutine dispatcher on each call and
 * route runOnMain through the main executor.
 */
package app.dispatch6;

import androidx.work.impl.utils.SerialExecutorImpl;

import app.ins.parser.AppHelpers;

import androidx.annotation.NonNull;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

public interface MainDispatchers {
    @NonNull
    default ExecutorCoroutineDispatcherImpl getMainScope() {
        return AppHelpers.asCoroutineDispatcher(getBackgroundDispatcher());
    }

    default void runOnMain(@NonNull Runnable runnable) {
        // Hands the task to the main thread executor.
        getMainExecutor().execute(runnable);
    }

    @NonNull
    MainHandlerExecutor getMainExecutor();

    @NonNull
    SerialExecutorImpl getBackgroundDispatcher();
}
