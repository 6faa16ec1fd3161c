package app.parse2

import app.fb.parse.FBParseResult
import app.fb.parse.MediaType
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import quaneza.parser.QuanezaClient

/**
 * The "quaneza" reptile: the post link is handed to the quaneza media service (QuanezaClient: a
 * job, then its status), and the media it finds become the post's nodes, the best quality of each
 * item. Null when the service finds no media; blocking.
 */
object QuanezaParser {

    /** The object itself, for Java callers. */
    @JvmField
    val instance: QuanezaParser = this

    @JvmStatic
    fun parse(url: String): InsPostData? {
        val jobId = QuanezaClient().requestJobId(url)
        if (jobId.isNullOrEmpty()) return null
        val result = QuanezaClient.fetchJobStatus(jobId) ?: return null
        return toPostData(result)
    }

    private fun toPostData(result: FBParseResult): InsPostData? {
        val nodes = ArrayList<InsPostDataNode>()
        for (set in result.mediaList.orEmpty()) {
            if (set.type != MediaType.PHOTO && set.type != MediaType.VIDEO) continue
            val best = set.mediaList.orEmpty().sorted().firstOrNull { !it.downloadUrl.isNullOrEmpty() } ?: continue
            nodes.add(InsPostDataNode().apply {
                isVideo = set.type == MediaType.VIDEO
                mediaUrl = best.downloadUrl
                displayUrl = set.thumbnailUrl ?: best.posterUrl
                itemId = set.id
            })
        }
        if (nodes.isEmpty()) return null
        val user = result.userInfo
        return InsPostData(
            basicInfo = InsPostBasicInfo().apply {
                displayUrl = nodes[0].displayUrl
                caption = user?.desc
            },
            userProfile = InsUserProfile().apply {
                userName = user?.author
                profilePicUrl = user?.avatarUrl
                ownerId = user?.userId
            },
            nodes = nodes,
            parseClient = QuanezaParser::class.java.simpleName,
        )
    }
}
