package app.runtime

/**
 * The app's locks (the download wake lock): the same object as app.startup2.AppLaunchInitializer.
 */
typealias AppLocks = app.startup2.AppLaunchInitializer
