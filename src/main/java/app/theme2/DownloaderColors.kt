/*
 * Fixed colour constants for one theme, each written as 0xAARRGGBB, so the top byte is alpha; for
 * example, divider's 0x26 is 38 of 255, about 15 percent opaque. dialogSubText pairs with the
 * scheme's dialogSubTextColor, and several scheme fields have no constant here.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

object DownloaderColors {

    /**
     * 基础色 (品牌色)
     */
    val primary: Color = Color(0xFF807E80)

    /**
     * 背景
     */
    val activityBg: Color = Color(0xFFF6F7F7)
    val homeActivityBg: Color = Color(0xFFEBE8EB)
    val dialogBackground: Color = Color(0xFFE0102F)

    /**
     * 背景 / 卡片
     */
    val cardBg: Color = Color(0xFF807E80)
    val divider: Color = Color(0x261A1A1A)

    /**
     * 背景 / 文本
     */
    val mainText: Color = Color(0xFFCCCACC)
    val dialogMainText: Color = Color(0xFF19191A)
    val dialogSubText: Color = Color(0xFF939399)

    /**
     * Tab
     */
    val tabBg: Color = Color(0xFF666666)
    val tabSelectedBg: Color = Color(0xFFF6F7F7)
    val unselectedTabText: Color = Color(0x14000000)

    /**
     * 文本输入框
     */
    val textFieldPlaceHolder: Color = Color(0xFFF5F3F5)

    /*Dialog*/
    val dialogCancelButton: Color = Color(0xFF807E80)
    val buttonBorder: Color = Color(0xFFDEDCDE)


}
