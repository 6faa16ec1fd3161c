/*
 * Builds a FunctionsInitializer from the shared ShareUtils parameters. The context and both
 * executors come from the holders' instance fields, while the name and context source are fetched
 * anew from their providers on every build call.
 */
package app.backend;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DatabaseBuilder implements Registry.Builder {
    public final ShareUtils params;

    @Override
    public final FunctionsInitializer build() {
        ShareUtils shareUtils = this.params;
        return new FunctionsInitializer((Context) shareUtils.contextHolder.instance, (String) shareUtils.nameProvider.get(), (ContextSource) shareUtils.contextSourceProvider.get(), (Executor) shareUtils.executorHolder.instance, (Executor) shareUtils.secondExecutorHolder.instance);
    }

    public DatabaseBuilder(ShareUtils params) {
        this.params = params;
    }
}
