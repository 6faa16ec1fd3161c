/*
 * Carries an app provider, hub, logger, settings and a lazy provider as final fields, set once in
 * the constructor.
 */
package app.backend;

import components.InstanceHolder;

public final class ComponentHolder {
    public final InstanceHolder appProvider;
    public final InstanceHolder hub;
    public final InstanceHolder logger;
    public final MetadataSettings settings;
    public final Ld.a_2<E9.a_2> lazyProvider;

    /**
     * The parameter order differs from the field order: logger and hub come last.
     */
    public ComponentHolder(InstanceHolder appProvider, MetadataSettings settings, Ld.a_2 lazyProvider, InstanceHolder logger, InstanceHolder hub) {
        this.appProvider = appProvider;
        this.settings = settings;
        this.lazyProvider = lazyProvider;
        this.logger = logger;
        this.hub = hub;
    }
}
