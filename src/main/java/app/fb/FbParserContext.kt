package app.fb

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * What the FB parsers run in: the application (for the spider scripts' engine).
 */
object FbParserContext {

    val app: Application
        get() = Utils.getApp()
}
