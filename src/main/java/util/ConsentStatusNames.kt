package util

import com.google.android.ump.ConsentInformation

/**
 * The name of a UMP consent status as the analytics events report it.
 */
fun getConsentStatusName(status: Int): String = when (status) {
    ConsentInformation.ConsentStatus.NOT_REQUIRED -> "NOT_REQUIRED"
    ConsentInformation.ConsentStatus.REQUIRED -> "REQUIRED"
    ConsentInformation.ConsentStatus.OBTAINED -> "OBTAINED"
    else -> "UNKNOWN"
}
