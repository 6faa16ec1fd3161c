/*
 * Captures the Map<String, FrequencyStrategy.AdCoolingBean> type for Gson deserialization.
 */
package app.util

import com.google.gson.reflect.TypeToken

import selnevia.instagram.video.downloader.photo.advert.utils.FrequencyStrategy

class AdCoolingTypeToken : TypeToken<Map<String, FrequencyStrategy.AdCoolingBean>>() {
}
