/*
 * A zero-argument function whose result depends on kind. Kinds 0 and 2, and any other value, build
 * diagnostic message strings from the two arguments. Kind 1 builds a File in the app's files
 * directory, named from the group name. Each branch casts the arguments to the types it expects,
 * so a mismatch throws ClassCastException on invoke.
 */
package app.ads2

import android.content.Context
import org.json.JSONObject
import java.io.File
import kotlin.jvm.internal.Lambda

class AdLogSupplier(private val kind: Int, private val first: Any?, private val second: Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "FamilyAd adParse: app: " + (first as String) + " is install, to remove, data: " + (second as JSONObject)
        1 -> {
            val context = first as Context
            val groupName = second as String
            File(context.applicationContext.filesDir, ".preferences_pb$groupName" + "datastore/")
        }
        2 -> "SoldeDex:: parseStoryHighlight: highlightId=" + (first as String) +
            ", highlightMediaId=" + (second as String)
        else -> {
            val adList = first as List<*>
            val spiderChainAdList = second as List<*>
            "getSpiderChain error>>> getSpiderChain return empty[" + adList.size + ", " +
                spiderChainAdList.size + "]"
        }
    }
}
