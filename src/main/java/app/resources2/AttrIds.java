/*
 * Holds four attribute id arrays as static constants. shapeAttrs names its entries through R.attr
 * cdv_ constants, while the other three hold integer literals in ascending order, and toolbarAttrs
 * and sheetAttrs share many of them. When an array is passed to obtainStyledAttributes, each value
 * in the returned TypedArray is read at the attribute's position in that array, so reordering or
 * inserting an entry shifts every later index for code that reads them.
 */
package app.resources2;

import selnevia.instagram.video.downloader.photo.R;

/**
 * Attribute id arrays of styleables.
 */
public final class AttrIds {
    public static final int[] shapeAttrs = {R.attr.cdv_autoStart, R.attr.cdv_bgColor, R.attr.cdv_digitSpacing, R.attr.cdv_cornerRadius, R.attr.cdv_semicolonColor, R.attr.cdv_semicolonSpacing,
            R.attr.cdv_textColor, R.attr.cdv_textSize, R.attr.cdv_digitWidth, R.attr.cdv_remainingSeconds};
    public static final int[] textAttrs = {2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969995,
            2130970013, 2130970015};
    public static final int[] toolbarAttrs = {2130968621, 2130968622, 2130968683, 2130968731, 2130968732, 2130968771,
            2130968969, 2130969636, 2130969637, 2130969685, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707,
            2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130970046,
            2130970078, 2130970104};
    public static final int[] sheetAttrs = {2130968621, 2130968622, 2130968683, 2130968700, 2130968731, 2130968732,
            2130968771, 2130968969, 2130969025, 2130969225, 2130969226, 2130969302, 2130969636, 2130969637, 2130969638,
            2130969685, 2130969686, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969750, 2130969755,
            2130969756, 2130969757, 2130969758, 2130969760, 2130969909, 2130970046, 2130970078, 2130970104, 2130970111,
            2130970112};
}
