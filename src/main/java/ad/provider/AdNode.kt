package ad.provider

/**
 * An ad handed out by a provider, under the name the app-open flow uses; it is [Ad].
 */
typealias AdNode = Ad
