/*
 * Value factory that, on each get call, wraps whatever builder its holder's instance field holds
 * in a new Registry.
 */
package app.backend;

import app.inject.InstanceHolder;
import app.inject.ValueFactory;

public final class RegistryProvider implements ValueFactory {
    public final InstanceHolder sourceProvider;

    public RegistryProvider(InstanceHolder sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        return new Registry((Registry.Builder) this.sourceProvider.instance);
    }
}
