/*
 * Colors and icons for the member center and the VIP guide, each kept in Compose state.
 * Composables that read a property recompose when it changes. The starting values come from the
 * constructor, and only code in the same module can reassign them through the internal setters.
 */
package selnevia.instagram.video.downloader.photo.compose

import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Keep
class MemberColorScheme(
    memberCenterCardBg: Brush,
    memberCenterCheckboxColor: Color,
    memberCenterButtonBgColor: Color,
    memberCenterArrowIcon: Int,
    vipGuidIconTintColor: Color,
    vipGuidSkuSelectedColor: Color,
    vipGuidSkuSelectedCheckbox: Int,
    vipGuidContinueButtonColor: Color,
) {
    /**
     * This value is a Brush rather than a Color, so it can hold a gradient as well as a solid
     * fill.
     */
    var memberCenterCardBg by mutableStateOf(memberCenterCardBg)
        internal set

    var vipGuidContinueButtonColor by mutableStateOf(vipGuidContinueButtonColor)
        internal set

    var vipGuidSkuSelectedColor by mutableStateOf(vipGuidSkuSelectedColor)
        internal set

    var vipGuidIconTintColor by mutableStateOf(vipGuidIconTintColor)
        internal set

    /**
     * The two Int values, this one and vipGuidSkuSelectedCheckbox, are stored as given, with no
     * check on their range.
     */
    var memberCenterArrowIcon by mutableStateOf(memberCenterArrowIcon)
        internal set

    var memberCenterCheckboxColor by mutableStateOf(memberCenterCheckboxColor)
        internal set

    var vipGuidSkuSelectedCheckbox by mutableStateOf(vipGuidSkuSelectedCheckbox)
        internal set

    var memberCenterButtonBgColor by mutableStateOf(memberCenterButtonBgColor)
        internal set
}
