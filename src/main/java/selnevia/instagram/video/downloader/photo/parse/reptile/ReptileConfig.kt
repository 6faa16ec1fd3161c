/*
 * Holds the per-source scraping configurations and chooses the order in which to try them.
 * loadConfigs fills two shared lists, one for stories and one for reels and posts, from a JSON
 * string, keeping only entries marked open. selectConfigs then draws from a given list with random
 * picks weighted by priority. Depending on the isInOrder flag read from the same JSON, it either
 * orders the whole list or returns a single entry. All of this state lives in the companion
 * object, so selection returns nothing until a load has filled the list.
 */
package selnevia.instagram.video.downloader.photo.parse.reptile

import androidx.annotation.Keep

import org.json.JSONObject

@Keep
data class ReptileConfig(
    val name: String,
    val priority: Float,
    val maxTimeout: Long,
    val minTimeout: Long,
) {
    companion object {
        const val REPTILE_QUANEZA = "quaneza"
        const val REPTILE_SAVEFREE = "savefree"
        const val REPTILE_SSSINSTAGRAM = "sssinstagram"
        const val REPTILE_SSYOUTUBE = "ssyoutube"
        const val REPTILE_MSAFE = "msafe"
        const val REPTILE_FASTDL = "fastdl"
        const val REPTILE_ZAGTECHNOLOGY = "zagtechnology"
        const val REPTILE_FREEVIDEO = "freevideo"

        var parseByRewardOnce = false
        private const val REWARD_TIMES_KEY = "reward_times_key"
        @JvmField
        var storyConfigList = arrayListOf<ReptileConfig>()
        @JvmField
        var reelPostConfigList = arrayListOf<ReptileConfig>()
        private var isInOrder = true
        private var freeTimesDay = 2

        // Parses the config JSON only while both lists are still empty; parse errors are swallowed
        fun loadConfigs(reptileConfig: String) {
            ReptileParserHelper.getLogger().d { reptileConfig }
            if (reptileConfig.isNotEmpty()) {
                // Either list being non-empty makes later loads no-ops. If parsing fails partway,
                // whatever was added before the error stays and blocks any retry.
                if (storyConfigList.isNotEmpty() || reelPostConfigList.isNotEmpty()) return
                runCatching {
                    val jsonObject = JSONObject(reptileConfig)
                    // optBoolean yields false when the key is absent, so a loaded JSON without
                    // "isInOrder" switches selection to single picks even though the field starts
                    // as true.
                    isInOrder = jsonObject.optBoolean("isInOrder")
                    // optInt yields 0 when "freeTimesDay" is missing, which replaces the initial
                    // value of 2.
                    freeTimesDay = jsonObject.optInt("freeTimesDay")

                    jsonObject.optJSONArray("story_list")?.run {
                        for (i in 0 until length()) {
                            val config = optJSONObject(i)
                            // Entries whose "isOpen" is missing or false are skipped entirely.
                            if (config.optBoolean("isOpen")) {
                                val storyConfig =
                                    ReptileConfig(
                                        config.optString("name"),
                                        config.optInt("priority", 1).toFloat(),
                                        config.optLong("maxTimeout", 30000L),
                                        config.optLong("minTimeout", 10000L),
                                    )
                                storyConfigList.add(storyConfig)
                            }
                        }
                    }
                    jsonObject.optJSONArray("reelpost_list")?.run {
                        for (i in 0 until length()) {
                            val config = optJSONObject(i)
                            if (config.optBoolean("isOpen")) {
                                val postConfig =
                                    ReptileConfig(
                                        config.optString("name"),
                                        config.optInt("priority", 1).toFloat(),
                                        config.optLong("maxTimeout", 30000L),
                                        config.optLong("minTimeout", 10000L),
                                    )
                                reelPostConfigList.add(postConfig)
                            }
                        }
                    }

                    ReptileParserHelper.getLogger().d { "reptile config loaded" }
                }
            }
        }

        // Picks one config at random, weighted by priority
        fun pickWeightedConfig(configs: ArrayList<ReptileConfig>): ReptileConfig? {
            if (configs.isEmpty()) return null

            var totalWeight = 0.0f
            for (config in configs) {
                totalWeight += config.priority
            }
            // The draw falls in [0, totalWeight) because Math.random() is below 1.
            val randomValue = Math.random().toFloat() * totalWeight

            var cumulativeWeight = 0.0f

            for (config in configs) {
                // The ranges are closed, so a value exactly on a boundary goes to the earlier
                // config. Example: with priorities 1 and 3, the total is 4. A random value of 2.0
                // misses 0..1, then hits 1..4, so the second config is chosen. If every priority
                // is 0, the draw is 0 and the first config is returned.
                if (randomValue in cumulativeWeight..cumulativeWeight + config.priority) {
                    return config
                }
                cumulativeWeight += config.priority
            }
            return null
        }

        fun selectConfigs(list: ArrayList<ReptileConfig>): ArrayList<ReptileConfig> {
            val result = arrayListOf<ReptileConfig>()

            // 如果是按顺序排列，则一次性返回一组
            if (isInOrder) {
                // Each round removes the winner, so higher-priority entries tend to come earlier
                // while every entry still appears once.
                val mutableConfigs = ArrayList(list) // 创建副本以防修改原始列表
                while (mutableConfigs.isNotEmpty()) {
                    val selected = pickWeightedConfig(mutableConfigs) ?: break // 防御性判断
                    result.add(selected)
                    // remove drops the first entry equal by data-class fields, so identical
                    // duplicates are each picked in turn.
                    mutableConfigs.remove(selected)
                }
            } else {
                // 随机选择一个
                val selected = pickWeightedConfig(list)
                if (selected != null) {
                    result.add(selected)
                }
            }

            return result
        }
    }
}
