package app.parse

/**
 * What kind of link a parse is for, set by ParseTask and read by the progress listener (a
 * Facebook link, or an Instagram post, reel or story).
 */
enum class SourceType {
    UNKNOWN,
    FB,
    INS_POST,
    INS_REEL,
    INS_STORY
}
