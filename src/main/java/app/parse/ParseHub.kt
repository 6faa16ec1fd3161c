package app.parse

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.db.media.MediaInfo
import app.download.task.DownloadTasks
import app.selection.SelectionStore
import app.title.TitleResolver
import app.core.WebViewUtils
import app.ins.model.InsProfileStore
import app.instagram.fetch.InsApiConfig
import app.soldedex.ParseErrorEvent
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.ump.ins.parse.ParseWorker
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.app.App
import purchase.PurchaseHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared state of link parsing: the status stream the main screen observes, the parsed posts by
 * link, the link's origin, and the entry that starts a parse.
 */
object ParseHub {

    /**
     * A link with its parse stage. Posted from any thread; observers get it on the main thread.
     */
    @JvmField
    val parseResults: MutableLiveData<Pair<String, DownloadTypeEnum>> = MutableLiveData()

    /**
     * Parsed posts by link, filled when a parse succeeds and read when the result is shown.
     */
    @JvmField
    val postCache: ConcurrentHashMap<String, InsPostData> = ConcurrentHashMap()

    /**
     * User info found with a post, by link. Null values are kept, so this is a plain map.
     */
    @JvmField
    val userCache: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(HashMap())

    /**
     * Where a link came from, as the download "from" code (0 shared, 2 copied, 3 typed in).
     */
    @JvmField
    val taskIds: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    /**
     * True once a dialog should drop its no-login channel; ParseDialog observes it.
     */
    @JvmField
    val boolChannel: BoolChannel = BoolChannel()

    @JvmField
    var initialized: Boolean = false

    @JvmField
    var enabled: Boolean = true

    @JvmField
    var channel: Boolean = false

    /**
     * Receives the parse progress (0 to 1), its stage and the link's source type; the main
     * controller sets it.
     */
    @JvmField
    var downloadHandler: ((Float, ParseAdStatus, SourceType) -> Any?)? = null

    /** The ad pacing of the parse in progress, set by ParseTask. */
    @JvmField
    var parseCallback: ParseAdController? = null

    /**
     * The screen's listener for parse outcomes that are not posted to parseResults. It is the one
     * listener the parse jobs hand to the detect (ParseWorker.listener), so it is kept there.
     */
    @JvmStatic
    var callback: ParseEvents.Listener?
        get() = ParseWorker.listener
        set(value) {
            ParseWorker.listener = value
        }

    /**
     * Called before any parse. The first call hands the application to the parse settings and
     * puts the app's settings (ParseSettings) in place of the base ones.
     */
    @JvmStatic
    fun init() {
        if (!initialized) {
            initialized = true
            if (InsApiConfig.appContext == null) {
                InsApiConfig.appContext = App.instance
            }
            if (InsApiConfig.instance !is ParseSettings) {
                InsApiConfig.instance = ParseSettings()
            }
        }
    }

    /**
     * Called before a parse that does not go through ParseTask.
     */
    @JvmStatic
    fun prepare() {
        init()
    }

    /**
     * Starts parsing a link and downloading what it finds, on the main thread (the parse's
     * progress animation needs it). The first argument is the caller's launch code, which the
     * parse itself does not read.
     */
    @JvmStatic
    fun startDownloadTask(type: Int, url: String, from: String?, extra: String?) {
        val task = ParseTask(url, from, extra, true)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke()
        } else {
            Handler(Looper.getMainLooper()).post { task.invoke() }
        }
    }

    /**
     * Short description of a parsed post for the log: its client and node count.
     */
    @JvmStatic
    fun resultLabel(post: InsPostData): String {
        return "client=" + post.parseClient + ", nodes=" + (post.nodes?.size ?: 0)
    }

    /**
     * The first [limit] hashtags of [text] joined by ",", or null when it has none.
     */
    @JvmStatic
    fun extractHashtags(limit: Int, text: String?): String? {
        if (text.isNullOrEmpty()) {
            return null
        }
        val tags = Regex("#([\\w\\p{L}]+)").findAll(text).map { it.groupValues[1] }.take(limit).toList()
        return if (tags.isEmpty()) null else tags.joinToString(",")
    }

    /**
     * Saves the chosen nodes of a parsed post: one download task with a link per node, its "from"
     * code taken from taskIds (2, copied, when the link is unknown). Posts DOWNLOAD_START.
     */
    @JvmStatic
    fun showSaveDialog(
        host: Context,
        url: String,
        post: InsPostData,
        from: Boolean,
        nodes: List<InsPostDataNode>
    ) {
        if (nodes.isEmpty()) {
            return
        }
        val links = ArrayList<LinkInfo>()
        nodes.forEach { node ->
            val type = if (node.isAudio) "audio" else if (node.isVideo) "video" else "photo"
            val builder = LinkInfo.Builder()
            builder.url = (if (node.isVideo || node.isAudio) node.mediaUrl else node.displayUrl)
                ?: node.mediaUrl ?: node.displayUrl ?: ""
            builder.source = url
            builder.type = type
            builder.displayUrl = node.displayUrl
            links.add(LinkInfo(builder))
        }
        val first = links[0]
        val user = post.userProfile
        val info = post.basicInfo
        val mediaInfo = MediaInfo(
            url,
            user?.userName,
            user?.fullName,
            user?.ownerId,
            user?.profilePicUrl,
            info?.caption,
            info?.displayUrl ?: nodes[0].displayUrl,
            info?.takenAtTimestampInSeconds ?: 0L,
            System.currentTimeMillis(),
            if (links.size == 1) first.type else "photo",
            0L,
            null,
            taskIds[url] ?: 2,
            null,
            null,
            info?.id
        )
        // As the app's other download entries do: the task is handed to the download manager
        // (marked started) and saved with its link rows, which the history lists.
        val task = DownloadTaskVO(mediaInfo, links)
        SelectionStore.select(task, true, TitleResolver.resolveTitle(task))
        DownloadTasks.saveTask(task, host)
        parseResults.postValue(Pair(url, DownloadTypeEnum.DOWNLOAD_START))
    }

    /**
     * What a parse outcome listener offers: whether it takes the result over itself, a link that
     * parsed to nothing, and stopping.
     */
    interface ParseCallback {
        var intercepted: Boolean

        fun onNoResult(url: String)

        fun stop() {
        }
    }

    /**
     * Parse settings that also carry a handler run when a parsed download completes.
     */
    open class ParseSettings : InsApiConfig() {
        @JvmField
        var parseHandler: ParseErrorEvent? = null

        /** Whether the in-app browser holds an Instagram login. */
        open fun isLoggedIn(): Boolean = WebViewUtils.isLoggedIn()

        /** The user agent parse requests send: the browser's iPhone agent unless the Android one is in use. */
        open fun getUserAgent(): String? = if (WebViewUtils.useAndroidUserAgent) null else WebViewUtils.iPhoneUserAgent

        /** The browser's Instagram cookies, empty when there are none. */
        override fun getCookieHeader(): String = WebViewUtils.getCookies() ?: ""

        /** The owner id of a profile seen before, or null. */
        open fun getCachedUserId(userName: String): String? = InsProfileStore.get(userName)?.ownerId

        /** A detect shorter than this is padded to it; 0 pads nothing. */
        open fun getMinParseDurationMs(): Long = 0L

        /** Links answered with a fixed picture instead of being parsed (link to picture url). */
        open fun getRewriteUrlMap(): Map<String, String> = emptyMap()

        /** Whether the parse server is asked when the device's own parsers find nothing. */
        open fun isServerParseEnabled(): Boolean = false

        /** Whether the user has bought VIP (reported to the parse server). */
        open fun isVip(): Boolean = PurchaseHelper.isVip()

        /** Runs [block] once the app can report; the base settings are always ready. */
        open fun runWhenReady(block: () -> Unit) {
            block()
        }
    }

    /**
     * Whether a success was taken over by the listener instead of being shown.
     */
    class InterceptResult(@JvmField val isSuccessIntercept: Boolean)

    /**
     * A boolean value with observers, called on the main thread.
     */
    class BoolChannel {
        private val handler = Handler(Looper.getMainLooper())
        private val observers = LinkedHashSet<Observer<in Boolean>>()

        @Volatile
        var value: Boolean = false
            private set

        fun addObserver(observer: Observer<in Boolean>) {
            handler.post { observers.add(observer) }
        }

        fun removeObserver(observer: Observer<in Boolean>) {
            handler.post { observers.remove(observer) }
        }

        fun post(newValue: Boolean) {
            value = newValue
            handler.post { observers.toList().forEach { it.onChanged(newValue) } }
        }
    }
}
