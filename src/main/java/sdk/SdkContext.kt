package sdk

import android.content.Context
import ext.ConfigParser

/** What the app hands its SDK side at start: the application context and the config reader. */
object SdkContext {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    var configParser: ConfigParser? = null
}
