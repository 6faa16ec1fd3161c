package app.instagram

/**
 * The kinds of link the app tells apart. InstagramUrlUtils.getUrlType reports the lowercase name
 * ("post", "reel" ...), and the patterns of InstagramUrlUtils are keyed by it.
 */
enum class LinkType {
    POST,
    REEL,
    STORY,
    AUDIO,
    PICUKI,
    PROFILE,
    HOMEPAGE,
    OTHER
}
