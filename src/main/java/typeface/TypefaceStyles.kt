package typeface

/** Font style values: 0 is normal, 1 italic. */
object TypefaceStyles {
    const val NORMAL = 0
    const val ITALIC = 1

    @JvmStatic
    fun isSame(style: Int, other: Int): Boolean = style == other
}
