/*
 * Holds the type, amount, placement and source of an earned ad reward.
 */
package ad.model

data class AdEarnedReward(
    /**
     * 奖励类型
     */
    val type: String,
    /**
     * 奖励数量
     */
    val amount: Int,
    /**
     * 广告位置标识
     */
    val placement: String,
    val adSource: String
)
