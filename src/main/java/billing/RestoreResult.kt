package billing

/** The outcome of a purchase restore, told as a loading state (start, success, failure). */
typealias RestoreResult = workstate.WorkLoadingState
