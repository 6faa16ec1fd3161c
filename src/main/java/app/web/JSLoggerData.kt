package app.web

import com.google.gson.annotations.SerializedName

/** One console line a web page reports through InsJsBridge.log: message, line, name, source, level. */
data class JSLoggerData(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("ln") val ln: Int = 0,
    @SerializedName("nm") val nm: String? = null,
    @SerializedName("src") val src: String? = null,
    @SerializedName("lvl") val lvl: String? = null
)
