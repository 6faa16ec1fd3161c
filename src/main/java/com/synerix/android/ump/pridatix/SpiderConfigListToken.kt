/*
 * Captures List<SpiderConfig> as a full generic type so that Gson can deserialize a JSON array
 * into spider configs.
 */
package com.synerix.android.ump.pridatix

import com.google.gson.reflect.TypeToken

class SpiderConfigListToken : TypeToken<List<SpiderConfig>>()
