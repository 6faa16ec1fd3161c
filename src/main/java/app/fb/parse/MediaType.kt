package app.fb.parse

/**
 * Kind of one parsed media item (MediaData) or media set (MediaSet). FBParseResult counts only
 * PHOTO and VIDEO when it names the post type.
 */
enum class MediaType {
    PHOTO,
    VIDEO,
    AUDIO,
    OTHER
}
