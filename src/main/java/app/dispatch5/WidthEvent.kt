package app.dispatch5

/** The debug message telling how the claim dialog sized its "hours remaining" label. */
class WidthEvent(
    @JvmField val detailTextWidth: Int,
    @JvmField val maxWidth: Int,
    @JvmField val minWidth: Int,
    @JvmField val targetWidth: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        "WelfareTT:: claimDialog: detailTextWidth: $detailTextWidth, maxWidth: $maxWidth, minWidth: $minWidth, targetWidth: $targetWidth"
}
