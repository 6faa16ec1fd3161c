package provider

/** The AppLovin ad provider; its [loader] is made on first use. */
class AppLovinAdProvider {
    var loader: Lazy<Any?>? = null
}
