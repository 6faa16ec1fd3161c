/*
 * Carries one ad's display data (id, icon and banner image, link, text fields, sort order and a
 * replaceIcon flag) for use inside FamilyAd lists.
 */
package app.ads6

/**
 * 广告内容
 */
class FamilyAdInfo(
        @JvmField
        val adId: String,
        /**
         * icon 图片URL
         */
        val icon: String,
        val url: String,
        val type: String,
        @JvmField
        val name: String,
        @JvmField
        val desc: String,
        @JvmField
        val cta: String,
        /**
         * 横图
         */
        val image: String,

        val replaceIcon: Boolean,

        val sort: Int,
) {
    /**
     * Prints every field for logging; name, desc, cta and image appear without quotes.
     */
    override fun toString(): String {
        return "FamilyAdInfo(adId='$adId', icon='$icon', url='$url', type='$type', name=$name, desc=$desc, cta=$cta, image=$image, replaceIcon=$replaceIcon, sort=$sort)"
    }
}
