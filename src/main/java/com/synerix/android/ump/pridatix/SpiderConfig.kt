/*
 * Describes one spider: its name, script text, weight, timeout in seconds and the type it
 * supports. Gson also accepts the "website" and "spiderJs" keys for the name and the script. The
 * companion builds an entry from a script bundled in the app assets.
 */
package com.synerix.android.ump.pridatix

import android.app.Application

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.BufferedReader
import java.io.InputStreamReader

@Keep
data class SpiderConfig(
    @SerializedName("name", alternate = ["website"])
    val name: String = "",
    @SerializedName("js", alternate = ["spiderJs"])
    var js: String = "",
    var weight: Int = 1,
    var timeout: Int = 10,
    var supportType: String = "all"
) {

    /**
     * Converts seconds to milliseconds, so the default timeout of 10 gives 10000.
     */
    fun getTimeoutInMs() = 1000L * timeout

    /** The same as getTimeoutInMs(). */
    @get:JvmName("timeoutInMsValue")
    val timeoutInMs: Long
        get() = getTimeoutInMs()

    /** The same as isValid(). */
    @get:JvmName("validValue")
    val isValid: Boolean
        get() = isValid()

    fun isSupport(supportType: String): Boolean {
        // A config whose supportType is "all" matches every requested type.
        return this.supportType == supportType || this.supportType == "all"
    }

    fun isValid(): Boolean {
        return name.isNotEmpty() && js.isNotEmpty()
    }

    companion object SpiderConfigLoader {
        fun load(context: Application, assetsJsPath: String, spiderName: String): SpiderConfig {
            // Reads the whole asset as UTF-8 text, and use closes the reader; a missing asset
            // makes assets.open throw IOException.
            val js = BufferedReader(InputStreamReader(context.assets.open(assetsJsPath), Charsets.UTF_8), 8192).use { reader ->
                reader.readText()
            }
            return SpiderConfig(spiderName, js)
        }
    }
}
