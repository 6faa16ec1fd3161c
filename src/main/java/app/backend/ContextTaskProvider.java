/*
 * Builds a Play services Task holding the request context, from an App Check token and a cached
 * auth token provider. The auth provider arrives later through a DeferredProvider callback that
 * receives this instance. getContext turns each missing source into an already-completed null
 * task. It then waits for both tasks and passes them to ContextContinuation on the given executor.
 */
package app.backend;

import app.auth.token.TokenProvider;
import authinterop.AuthSource;
import inject.ComponentProvider;
import inject.DeferredProvider;
import qualifiers.TaskExecutor;
import tokensource.TokenSource;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ContextTaskProvider implements E9.a_2 {
    public final ComponentProvider<TokenSource> appCheckProvider;
    public final ComponentProvider<AuthSource> authProvider;
    public final AtomicReference<TokenProvider> cachedToken;
    public final Executor executor;

    public ContextTaskProvider(ComponentProvider<TokenSource> appCheckProvider, ComponentProvider<AuthSource> authProvider, DeferredProvider<TokenProvider> cachedTokenProvider, @TaskExecutor Executor executor) {
        // cachedToken is created before the callback registration below, which is handed this
        // instance, so the reference exists whenever that callback reads it.
        this.cachedToken = new AtomicReference<>();
        this.appCheckProvider = appCheckProvider;
        this.authProvider = authProvider;
        this.executor = executor;
        cachedTokenProvider.onAvailable(new StatusRepository(this, 0));
    }

    @Override
    public final Task getContext() {
        final TokenSource tokenSource = this.appCheckProvider.get();
        final Executor executor = this.executor;
        Task task;
        if (tokenSource == null) {
            // With no App Check source, a completed null task stands in, so whenAll still has two
            // tasks to wait on.
            task = Tasks.forResult(null);
        } else {
            task = tokenSource.fetchToken().continueWith(executor, new ResultContinuation(0));
        }
        final TokenProvider tokenProvider = this.cachedToken.get();
        Task task2;
        if (tokenProvider == null) {
            task2 = Tasks.forResult(null);
        } else {
            // DispatchAdapter kind 0 turns a TokenResult into its token. If the result carries an
            // error, it logs a warning and yields null.
            task2 = tokenProvider.requestToken().onSuccessTask(executor, new DispatchAdapter(this, 0));
        }
        // onSuccessTask runs only if both tasks succeed; a failure in either one fails the
        // returned task. ContextContinuation gets the original tasks so it can read each result.
        return Tasks.whenAll(task, task2).onSuccessTask(executor, new ContextContinuation(this, task, task2));
    }
}
