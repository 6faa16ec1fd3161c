/*
 * Turns the integer constants of Play's in-app update API into their constant names, for readable
 * logs. A value with no case here comes back as its decimal digits.
 */
package app.compat.measurement

import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** Names of the Play update values, for logs and analytics parameters. */
object AppUpgradeLabels {

    /**
     * A code with no case here prints as its number; for example, 7 becomes "7".
     */
    @JvmStatic
    fun updateAvailabilityLabel(availability: Int): String = when (availability) {
        UpdateAvailability.UNKNOWN -> "UNKNOWN"
        UpdateAvailability.UPDATE_NOT_AVAILABLE -> "UPDATE_NOT_AVAILABLE"
        UpdateAvailability.UPDATE_AVAILABLE -> "UPDATE_AVAILABLE"
        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS"
        else -> availability.toString()
    }

    @JvmStatic
    fun typeLabel(type: Int): String = when (type) {
        AppUpdateType.FLEXIBLE -> "FLEXIBLE"
        AppUpdateType.IMMEDIATE -> "IMMEDIATE"
        else -> type.toString()
    }
}
