package story.status

/**
 * Outcome of the story login started at launch: StoryLoginHelper.changeStatus records it.
 */
enum class StoryStatus {
    SUCCESS,
    FAIL
}
