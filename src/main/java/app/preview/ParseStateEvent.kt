package app.preview

/** Log line of a preview page's post detail fetch: whether its media has arrived. */
class ParseStateEvent(private val hasData: Boolean, private val helper: ParseHelper) : () -> String {
    override fun invoke(): String =
        "ParseHelper updateLikeState: hasData=$hasData, mark=${helper.previewBean.mark}, hidden=${helper.media.hidden}"
}
