/*
 * Builds the VIP observer log text from the given flag when invoked.
 */
package app.adview

class VipObserverLogger(private val isVip: Boolean) : () -> Any? {
    override fun invoke(): Any? = "vipObserver: it: $isVip"
}
