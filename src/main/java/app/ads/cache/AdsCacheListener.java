package app.ads.cache;

/**
 * Told whether an ad unit's queue has an ad ready; the queues only log it, so nothing is required.
 */
public interface AdsCacheListener extends AdsCacheDefaults.Listener {
}
