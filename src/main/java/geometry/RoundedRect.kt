package geometry

/** A rectangle with a radius at each corner, each packed as [CornerValues] packs them. */
class RoundedRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftRadius: Long = 0L,
    val topRightRadius: Long = 0L,
    val bottomRightRadius: Long = 0L,
    val bottomLeftRadius: Long = 0L
)
