package selnevia.instagram.video.downloader.photo.view.activity

/**
 * The app's base activity under the name the screens cast their host to: it is
 * app.immersive.BaseImmersiveActivity, which MainActivity and the other screens extend.
 */
typealias BaseCompatActivity = app.immersive.BaseImmersiveActivity
