package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Intent
import android.os.Bundle
import app.callbacks2.ActionLambda2
import app.core.EventTracker
import app.immersive.BaseImmersiveActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

class ShareLandingActivity : BaseImmersiveActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.logEvent("go_view_share", null)
        // The same configuration goes onto whichever intent is launched.
        val configureIntent = ActionLambda2(this, 3)
        // Go straight to the main screen when it is already running, else through startup
        if (MainActivity.isActive) {
            val intent = Intent(this, MainActivity::class.java)
            configureIntent(intent)
            startActivity(intent)
        } else {
            val intent: Intent = Intent(this, StartupActivity::class.java)
            configureIntent(intent)
            startActivity(intent)
        }
        // Finishing right away keeps this landing screen out of the task.
        finish()
    }

    /** Read by Java callers as a static (decompiled companion read); it stays 0. */
    companion object {
        @JvmField
        var defaultExtra: Int = 0
    }
}
