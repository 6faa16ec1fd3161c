package app.compat.measurement

import ad.provider.AdInstance
import admobext.resolveAdapter
import admobext.toAdErrorInfo
import app.instagram.LinkType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.ResponseInfo
import java.util.Locale

/** Small helpers the build merged into one class: link type names and ad result records. */
object ShareTextHelper {

    /** The name events report for a link type: "post", "reel", "story" ... */
    @JvmStatic
    fun typeName(type: LinkType): String = type.name.lowercase(Locale.US)

    /** The network that served the ad of [responseInfo]. */
    @JvmStatic
    fun createAdInfo(responseInfo: ResponseInfo?): AdInstance = responseInfo.resolveAdapter()

    @JvmStatic
    fun toAdErrorInfo(error: AdError): adcore.AdError = error.toAdErrorInfo()
}
