/*
 * A lazily evaluated task whose kind selects the work. Kinds 0 and 2 build log strings, kind 1
 * chooses spider configs, and any other kind runs the Controller passed as data. Kind 1 keeps only
 * candidates that support "all" and copies each one's js from the settings map by name. It then
 * either returns them all or draws the requested number by weighted random choice without
 * replacement.
 */
package app.adview

import kotlin.collections.firstOrNull
import app.ads2.AdLogSupplier
import app.soldedex.ParseErrorEvent
import app.soldedex.RenameClick
import app.instagram.InstagramHelper
import app.pridatix.SpiderJsExecutor
import app.pridatix.TotalWeightLogMessage
import app.parser.FbdSpiderParser
import com.synerix.android.ump.pridatix.SpiderConfig
import control.Controller
import kotlin.random.Random

class FlipperInvokeTask(private val data: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The message embeds the list's string form, or null.
                val adInfoList = data as ArrayList<*>?
                "initViewFlipper: adInfoList.size: $adInfoList"
            }
            1 -> {
                val result = data as FbdSpiderParser
                val settings = result.settings
                val config = settings.b
                var template = if (config != null) {
                    val chooseNum = config.getChooseNum("all")
                    val candidates = config.candidates
                    val cSettingMap = settings.a
                    val registeredModels = cSettingMap.values.toList()
                    // With no candidates, it logs a warning with both lists and selects nothing.
                    if (candidates.isEmpty()) {
                        SpiderJsExecutor.getLogger()
                            .warn(AdLogSupplier(3, candidates, registeredModels))
                        emptyList<SpiderConfig>()
                    } else {
                        // A choose count of zero or below becomes 1.
                        val needChooseNum = chooseNum.takeIf { it > 0 } ?: 1
                        val filteredCandidates =
                            candidates.filter { it.isSupport("all") }
                        val validCandidateChoices = filteredCandidates.toMutableList()
                        validCandidateChoices.forEach {
                            val cSettingModel = cSettingMap[it.name] as SpiderConfig?
                            val fuckJs = cSettingModel?.js ?: ""
                            it.js = fuckJs
                        }
                        // Asking for at least as many as exist returns every filtered candidate in
                        // its original order.
                        if (needChooseNum >= validCandidateChoices.size) {
                            validCandidateChoices
                        } else {
                            val totalAvailable = validCandidateChoices.toMutableList()
                            val fetchedConfigs = ArrayList<SpiderConfig>()
                            var nowChoose = 0
                            // needChooseNum is below the starting size and each round removes one
                            // entry, so the pool never empties inside this loop.
                            while (nowChoose < needChooseNum) {
                                val totalWeight = totalAvailable.sumOf { it?.weight ?: 1 }
                                // Weighted random pick; entries without a config count as weight 1
                                val choice: SpiderConfig? =
                                    if (totalAvailable.isNotEmpty()) {
                                        SpiderJsExecutor.getLogger()
                                            .info(TotalWeightLogMessage(totalWeight))
                                        // maxOf keeps the bound positive. If all weights are 0,
                                        // the draw is 0, no entry matches and the first entry is
                                        // kept.
                                        var chooseValue =
                                            Random.nextInt(maxOf(totalWeight, 1))
                                        var weight = 0
                                        var choice1 =
                                            totalAvailable.firstOrNull() as SpiderConfig?
                                        for (config in totalAvailable) {
                                            weight += (config?.weight ?: 1)
                                            if (chooseValue < weight) {
                                                choice1 = config
                                                break
                                            }
                                        }
                                        choice1
                                    } else {
                                        null
                                    }
                                if (choice != null) {
                                    fetchedConfigs.add(choice)
                                    // Removing the pick keeps it from being drawn twice.
                                    totalAvailable.remove(choice)
                                }
                                ++nowChoose
                            }
                            SpiderJsExecutor.getLogger()
                                .info(ParseErrorEvent(fetchedConfigs, 3))
                            fetchedConfigs.toList()
                        }
                    }
                } else {
                    emptyList<SpiderConfig>()
                }
                template
            }
            2 -> {
                val response = (data as RenameClick).response
                // This return exits invoke directly with the message string.
                return "SoldeDex:: NativeNoLogin1 parse complete: ${
                    InstagramHelper.describeResponse(
                        response
                    )
                }"
            }
            else -> {
                val controller = (data as Controller)
                // The result of perform becomes the task's value.
                controller.perform()
            }
        }
    }
}
