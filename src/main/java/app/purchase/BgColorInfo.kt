/*
 * Pairs a list of color ints with an optional direction string.
 */
package app.purchase

data class BgColorInfo(
    val colorList: List<Int>,
    val direction: String?
)
