package parser

import com.synerix.android.ump.ins.data.InsPostDataNode
import java.util.concurrent.ConcurrentHashMap

/**
 * Media already known by link, answered without a request: single nodes, and the node lists of
 * timeline posts.
 */
object PostCacheParser {
    val postCache: ConcurrentHashMap<String, InsPostDataNode> = ConcurrentHashMap()
    val timelineCache: ConcurrentHashMap<String, ArrayList<InsPostDataNode>> = ConcurrentHashMap()
}
