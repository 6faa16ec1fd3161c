/*
 * Common contract for ads: a validity check and a show call for a named placement.
 */
package ad.provider

interface Ad {
    fun isValid(): Boolean

    fun show(placementName: String): Boolean
}
