package app.parse

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import selnevia.instagram.video.downloader.photo.compose.MemberColorScheme

/** Builds member colour schemes for Java callers, which cannot make Compose colours themselves. */
object MemberColorSchemes {

    /** A horizontal gradient of packed colour values (Color.value, as CoroutineScopes.toColorLong gives them). */
    @JvmStatic
    fun horizontalGradient(colors: LongArray): Brush = Brush.horizontalGradient(colors.map { Color(it.toULong()) })

    /** A scheme from a card background and packed colour values (see [horizontalGradient]). */
    @JvmStatic
    fun create(
        cardBackground: Brush,
        checkboxColor: Long,
        buttonBgColor: Long,
        arrowIcon: Int,
        iconTintColor: Long,
        skuSelectedColor: Long,
        skuSelectedCheckbox: Int,
        continueButtonColor: Long,
    ): MemberColorScheme = MemberColorScheme(
        cardBackground,
        Color(checkboxColor.toULong()),
        Color(buttonBgColor.toULong()),
        arrowIcon,
        Color(iconTintColor.toULong()),
        Color(skuSelectedColor.toULong()),
        skuSelectedCheckbox,
        Color(continueButtonColor.toULong()),
    )
}
