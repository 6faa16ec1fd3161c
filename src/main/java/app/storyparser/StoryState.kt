package app.storyparser

/** Where a StoryUrlTask's lookup stands, from the backend's status (0 parsing, 1 success, 2 fail). */
enum class StoryState {
    PARSING,
    SUCCESS,
    FAIL,
    UNKNOWN
}
