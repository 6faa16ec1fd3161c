package app.timeline.task

/**
 * The preview's saved-collection detail (mark 5) is saved into its timeline entry the same way as
 * a liked post's: [SavePostTask] takes the fetched post and fills the entry in the background.
 */
typealias SaveTimelineTask = SavePostTask
