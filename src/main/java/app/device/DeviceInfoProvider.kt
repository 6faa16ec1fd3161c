/*
 * Builds the analytics EventProperty for this device from the first locale of the app's
 * configuration (its country and language tag), the pair returned by getDeviceId, the SDK level
 * and the model.
 */
package app.device

import android.content.Context
import android.os.Build
import app.analytics2.EventProperty
import app.ins.parser.AppHelpers
import java.util.Locale

class DeviceInfoProvider(appHelpers: AppHelpers, appContext: Context) {

    val config = appHelpers

    val context: Context

    /**
     * Computed on the first buildDeviceInfo call and then reused for every later call.
     */
    val localeInfo: Lazy<Pair<String, Boolean>> = lazy { config.getDeviceId() }

    init {
        this.context = appContext
    }

    fun buildDeviceInfo(): EventProperty {
        val deviceCountryCode: Locale = context.resources.configuration.locales.get(0)
        val country: String = deviceCountryCode.country
        val deviceId: Pair<String, Boolean> = localeInfo.value
        return EventProperty(country, deviceId.first, deviceId.second, Build.VERSION.SDK_INT, Build.MODEL, deviceCountryCode.toLanguageTag())
    }
}
