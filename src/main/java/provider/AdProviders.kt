package provider

/** The ad provider the app set at start; null until then. */
object AdProviders {
    @JvmStatic
    var provider: AppLovinAdProvider? = null
}
