/*
 * Supplies the executors that MainDispatchers declares. These are a Handler-backed executor
 * posting to the main looper and a serial executor over the given ExecutorService that runs tasks
 * one at a time in order. The third is a coroutine dispatcher built once, in the constructor, over
 * that serial executor.
 */
package app.dispatch6;

import androidx.work.impl.utils.SerialExecutorImpl;

import app.ins.parser.AppHelpers;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

public final class DispatcherHolder implements MainDispatchers {
    public final SerialExecutorImpl backgroundDispatcher;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Passing this during field initialization works because the executor reads holder.mainHandler
     * only when execute runs, and mainHandler is already set above.
     */
    public final MainHandlerExecutor mainExecutor = new MainHandlerExecutor(this);
    public final ExecutorCoroutineDispatcherImpl mainScope;

    public DispatcherHolder(@NonNull ExecutorService service) {
        backgroundDispatcher = new SerialExecutorImpl(service);
        mainScope = AppHelpers.asCoroutineDispatcher(backgroundDispatcher);
    }

    @Override
    @NonNull
    public final MainHandlerExecutor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    @NonNull
    public final ExecutorCoroutineDispatcherImpl getMainScope() {
        return mainScope;
    }

    @Override
    @NonNull
    public final SerialExecutorImpl getBackgroundDispatcher() {
        return backgroundDispatcher;
    }
}
