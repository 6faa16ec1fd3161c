package adcore

/**
 * The platform's ad units under the name the Admob platform takes them; it is [adconfig.AdConfigs].
 */
typealias AdDependencies = adconfig.AdConfigs
