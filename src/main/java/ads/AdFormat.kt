package ads

/**
 * The ad platform (mediation SDK) the app loads its ads through. Its [name] is reported as
 * "ad_platform". Only Admob is built in; with [Max] (AppLovin) and [TradPlus] the app has no
 * Admob unit ids.
 */
enum class AdFormat {
    Admob,
    Topon,
    Max,
    TradPlus,
}
