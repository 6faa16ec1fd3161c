package startup

import android.app.Application

/** The application object of the main process, set first thing in its onCreate. */
object AppHolder {
    @JvmStatic
    lateinit var application: Application
}
