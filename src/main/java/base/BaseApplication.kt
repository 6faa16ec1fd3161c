package base

import android.app.Application
import com.synerix.android.appcontext.AppContextHolder

/**
 * Base of the app's Application class.
 */
open class BaseApplication : Application() {

    /**
     * Makes sure the app-context initializer of the manifest's InitializationProvider has run for this
     * application before the app's onCreate reads it (where the provider ran, this does nothing).
     */
    override fun onCreate() {
        super.onCreate()
        if (AppContextHolder.applicationContext !== applicationContext) AppContextHolder().create(this)
    }
}
