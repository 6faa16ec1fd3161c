/*
 * FbParser sorts URLs into kinds by their path and runs a post URL through a parser chain that is
 * built lazily. The first read of parserChainLazy runs ParserChainBuilder. The builder reads the
 * ordered tag list from ParserConfig.instance, finds each tag among ClientParser, FbdSpiderParser
 * and ServerParser, and links each parser to its successor. Creating the FbdSpiderParser forces
 * spiderLazy, which loads the spider configs. parsePost2 hands the chain head a fresh input and a
 * Bundle of extras, then reads "parser_chain_tags" back from that Bundle for logging and
 * analytics. Both lazies run once, so changes to ParserConfig after first use never reach the
 * chain.
 */
package parser

import androidx.core.os.bundleOf
import app.fb.parse.FBParseResult
import app.pridatix.BaseParser
import app.pridatix.ParseChainLogMessage
import app.pridatix.SpiderJsExecutor
import app.log.ParseLogAction
import events.EventBus
import app.parser.ClientParser
import app.parser.FbdSpiderParser
import app.parser.ServerParser
import app.result.ParseResult2
import com.synerix.android.ump.pridatix.SpiderRegistry
import org.json.JSONArray

object FbParser {

    /**
     * Uses Kotlin's default synchronized lazy, so the registry is built once even if several
     * threads ask for it at the same time.
     */
    val spiderLazy = lazy(SpiderInitializer())
    val parserChainLazy = lazy(ParserChainBuilder())

    /**
     * Sets the "FbdParser" tag on the shared dispatcher again on every call, before returning it.
     */
    fun logger() =
        EventBus.dispatcher.also { it.tag("FbdParser") }

    /** The same as logger(). */
    val logger
        get() = logger()

    /**
     * Each test is a case-insensitive substring match, and the tests run in order with the first
     * hit winning. For example, ".../reel/1/video/2" gives "Reel" because "/reel/" is tested
     * before "/video/". A null URL gives "Empty" and an unmatched URL gives "other".
     */
    fun classifyUrl(url: String?): String {
        if (url == null) return "Empty"
        return if (url.contains("/r/", true) || url.contains("/reel/", true)) "Reel"
        else if (url.contains("/p/", true)
            || url.contains("/photo/", true)
            || url.contains("/photos/", true)
            || url.contains("/photo.php?", true)
        ) "Photo"
        else if (url.contains("/v/", true)
            || url.contains("/video/", true)
            || url.contains("/videos/", true)
            || url.contains("/video.php?", true)
        ) "Video"
        else if (url.contains("/fb.gg/", true) || url.contains("/gaming/", true)) "Game"
        else if (url.contains("/groups/", true)) "Group"
        else if (url.contains("/watch/", true) || url.contains("/fb.watch/", true)) "Watch"
        else if (url.contains("/posts/", true)) "Posts"
        else if (url.contains("/stories/", true) || url.contains("/story.php?", true)) "Story"
        else if (url.contains("/login/", true)) "ipBan"
        else if (url.contains("/login.php?", true)) "Login"
        else if (url.contains("/profile.php?", true)) "Profile"
        else if (url.contains("/help/", true)) "Help"
        else if (url.contains("/events/", true)) "Events"
        else "other"
    }

    class SpiderInitializer : () -> SpiderRegistry {
        override fun invoke(): SpiderRegistry {
            return SpiderRegistry().apply {
                val customSpiders = ParserConfig.instance.getSpiderConfigs()
                if (customSpiders.isNotEmpty()) {
                    // The registry's starting entries are replaced only when custom configs exist,
                    // so an empty list leaves them as they are.
                    map.clear()
                    customSpiders.forEach { map[it.name] = it }
                }

                parserChainConfig = ParserConfig.instance.getParserChainConfig()
            }
        }
    }

    class ParserChainBuilder : () -> BaseParser<FBParseResult> {
        override fun invoke(): BaseParser<FBParseResult> {
            // If parsing the JSON throws, the result is an empty list, and an empty list falls
            // back to the two-name default below.
            var parserList = ParserConfig.instance.getParserChainJson().let {
                try {
                    val parser = JSONArray(it)
                    List(parser.length()) { parser.getString(it) }
                } catch (e: Exception) {
                    emptyList()
                }
            }.takeIf { it.isNotEmpty() }
                ?: listOf("ClientParser", "ServerParser")

            // "spider" is removed only outside debug mode when the list is not fixed; the default
            // isParserListFixed() is true, so it stays.
            if (ParserConfig.instance.isDebugMode().not() &&
                ParserConfig.instance.isParserListFixed().not()
            ) {
                parserList = parserList.filterNot(SpiderNameFilter)
            }

            parserList = parserList.toList()

            val parserMap = listOf<BaseParser<FBParseResult>>(
                ClientParser("client", null),
                FbdSpiderParser(spiderLazy.value),
                ServerParser("server", null)
            ).associateBy { it.tag }

            // Link every parser to the one after it in the configured order
            val parserChain = parserList.map { parserMap[it] }
            // A tag with no matching parser maps to null, so the parser before it gets next =
            // null. For ["client", "x", "server"], the chain stops after client.
            parserChain.forEachIndexed { index, parser ->
                if (index < parserChain.size - 1 && parser != null) {
                    parser.next = parserChain[index + 1]
                }
            }

            // Throws both for an empty list and for a first tag that names no parser.
            val brokenChain = parserChain.firstOrNull()
                ?: throw IllegalArgumentException("Parser list is empty")

            SpiderJsExecutor.instance.getLogger().log(ParseChainLogMessage(brokenChain, parserList))
            return brokenChain
        }
    }

    /** The same as parsePost2. */
    suspend fun parsePost(url: String, extraTag: String?): ParseResult2<FBParseResult> = parsePost2(url, extraTag)

    suspend fun parsePost2(
        url: String,
        extraTag: String?,
    ): ParseResult2<FBParseResult> {
        val timeStamp = System.currentTimeMillis()

        // The same Bundle goes to every parser in the chain, which is how "parser_chain_tags" can
        // be read back after handle returns.
        val extras = bundleOf(
            "parser_extra_data_tag" to extraTag,
            "parser_is_login" to false,
            "parser_from" to "",
            "parser_start_time" to timeStamp
        )
        val input = ParseResult2<FBParseResult>(url, -1, "", null)
        val parser = parserChainLazy.value
        val result = parser.handle(input, extras, false)

        // Joins the tags in order, for example ["client", "server"] becomes "client->server". A
        // missing key gives "".
        val chainTags = extras.getStringArrayList("parser_chain_tags")?.joinToString("->") ?: ""

        logger().log(
            ParseLogAction(
                1,
                result,
                chainTags
            )
        )

        ParserConfig.Analytics.logParse("FBDParser", url, chainTags)

        return result
    }

}
