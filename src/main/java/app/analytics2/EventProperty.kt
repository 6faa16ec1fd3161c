/*
 * Holds the per-device fields sent with analytics events and gives them value semantics. Two
 * instances are equal when all six constructor fields match. hashCode and toString also include
 * fixed app values that are not stored as fields.
 */
package app.analytics2

class EventProperty(
    val country : String,
    val resettableDeviceId : String,
    val limitedAdTracking : Boolean,
    val osVersion : Int,
    val deviceModel : String,
    val userDefaultLanguage : String
) {
    
    /**
     * Compares each stored field in turn and returns false at the first mismatch. The fixed app
     * values need no comparison because every instance shares them.
     */
    override fun equals(other : Any?): Boolean {
        if (this === other) return true
        if (other !is EventProperty) return false
        
        if (country != other.country) return false
        if (resettableDeviceId != other.resettableDeviceId) return false
        if (limitedAdTracking != other.limitedAdTracking) return false
        if (osVersion != other.osVersion) return false
        if (deviceModel != other.deviceModel) return false
        if (userDefaultLanguage != other.userDefaultLanguage) return false
        
        return true
    }
    
    /**
     * Uses the usual multiply-by-31 chain, so equal objects hash alike. 70078 is the same value
     * toString prints as appVersionMajor. osVersion is added directly because it is already an
     * Int.
     */
    override fun hashCode(): Int {
        // The fixed appId, appName and appVersion values are folded into these constants.
        var result = (country.hashCode() + 1100796841) * 31 - 1362369148
        result = 31 * result + 70078
        result = 31 * result + resettableDeviceId.hashCode()
        result = 31 * result + limitedAdTracking.hashCode()
        result = 31 * result + osVersion
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + userDefaultLanguage.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "EventProperty(" +
            "appId=instagram.video.downloader.story.saver.ig.insaver, " +
            "appName=ins3lite, " +
            "country=$country, " +
            "appVersion=7.2.1.4, " +
            "appVersionMajor=70078, " +
            "resettableDeviceId=$resettableDeviceId, " +
            "limitedAdTracking=$limitedAdTracking, " +
            "osVersion=$osVersion, " +
            "deviceModel=$deviceModel, " +
            "userDefaultLanguage=$userDefaultLanguage)"
    }
}
