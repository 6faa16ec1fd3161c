/*
 * Builds the visibility log text from both flags when invoked.
 */
package app.adview

class VisibilityLogger(private val isShow: Boolean, private val isVip: Boolean) : () -> Any? {
    override fun invoke(): Any? = "setAdVisibility: isShow: $isShow, isVip: $isVip"
}
