package workstate

/** Where a purchase restore stands: started, done, or failed. */
enum class WorkLoadingState {
    START,
    SUCCESS,
    FAILURE,
}
