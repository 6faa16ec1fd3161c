/*
 * Holds one ad placement's display interval and its ad entries, and picks which entries to show
 * next. While the ad cache is off it returns the whole list; otherwise it returns one entry per
 * call, rotating through the list.
 */
package app.ads6

import ads2.AdCacheManager

/**
 * 广告
 */
class FamilyAd(
    /**
     * 广告间隔时长
     */
    val interval: Int,
    /**
     * 广告位
     */
    val adPlacement: String,
    val adInfoList: ArrayList<FamilyAdInfo>
) {
    var curIndex = -1

    fun nextAdInfos(): ArrayList<FamilyAdInfo> {
        if (!AdCacheManager.enabled) return adInfoList
        return ArrayList<FamilyAdInfo>().also {
            val curInfo = when (adInfoList.size) {
                0 -> null
                1 -> adInfoList[0]
                else -> {
                    // curIndex starts at -1, so three entries give 0, 1, 2, 0 on successive calls;
                    // an empty list gives an empty result and a single entry never moves curIndex.
                    if (++curIndex == adInfoList.size) {
                        curIndex = 0
                    }
                    adInfoList[curIndex]
                }
            }
            curInfo?.let { _ -> it += curInfo }
        }
    }

    override fun toString(): String {
        return "FamilyAd(adPlacement='$adPlacement', interval=$interval, adInfoList=$adInfoList, curIndex=$curIndex)"
    }
}
