package ad.provider

/**
 * The ad network that served an ad, resolved from the mediation adapter of its response.
 * Its [name] is reported as the ad source.
 */
enum class AdInstance {
    Admob,
    AppLovin,
    Pangle,
    Mintegral,
    Vungle,
    Smaato,
    Verve,
    Meta,
    Unknown;

    companion object {
        /**
         * The network of a mediation adapter class name, e.g.
         * "com.google.ads.mediation.pangle.PangleMediationAdapter" gives [Pangle]; a custom adapter
         * of the app names its network in its package ("...custom.admob.smaato...").
         */
        @JvmStatic
        fun fromAdapterClassName(className: String?): AdInstance {
            val name = className?.lowercase() ?: return Unknown
            return when {
                name.contains("admob") && !name.contains("custom") -> Admob
                name.contains("applovin") -> AppLovin
                name.contains("pangle") -> Pangle
                name.contains("mintegral") || name.contains("mbridge") -> Mintegral
                name.contains("vungle") || name.contains("liftoff") -> Vungle
                name.contains("smaato") -> Smaato
                name.contains("verve") || name.contains("pubnative") || name.contains("hybid") -> Verve
                name.contains("facebook") || name.contains("meta") -> Meta
                name.contains("admob") -> Admob
                else -> Unknown
            }
        }
    }
}
