/*
 * An immutable holder that groups the app config, a bridge, and providers for the session and ad
 * services so they travel as one value. SingleEventTimeline reads its session provider.
 */
package app.di;

import app.bridge.Bridge;

import androidx.annotation.NonNull;

import app.ads.AdService;

import app.core.AppConfig;

import app.inject.ServiceProvider;
import app.session.SessionService;

public final class DependencyBundle {
    public final AppConfig config;
    public final Bridge bridge;
    public final ServiceProvider<SessionService> sessionProvider;
    public final ServiceProvider<AdService> adProvider;

    public DependencyBundle(@NonNull ServiceProvider sessionProvider, @NonNull ServiceProvider adProvider, @NonNull Bridge bridge, @NonNull AppConfig config) {
        this.config = config;
        this.bridge = bridge;
        this.sessionProvider = sessionProvider;
        this.adProvider = adProvider;
    }
}
