package adconfig

import ad.provider.AdConfig

/**
 * The ad units the platform serves, keyed by unit id; read once, when the platform is made.
 */
class AdConfigs(val adUnits: Lazy<Map<String, AdConfig>>)
