/*
 * Holds two process-wide concurrent maps from string keys to a single post node or a node list.
 */
package app.ins.parser

import com.synerix.android.ump.ins.data.InsPostDataNode
import java.util.concurrent.ConcurrentHashMap

object InsCache {
    val postCache = ConcurrentHashMap<String, InsPostDataNode>()
    val timelineCache = ConcurrentHashMap<String, ArrayList<InsPostDataNode>>()
}
