package app.immersive

/**
 * The activity a page of the main screen lives in: the app's immersive base activity, which also
 * keeps the destroy listeners of the work started for it.
 */
typealias HostActivity = BaseImmersiveActivity
