package json

/**
 * The JSON key a model field is written and read under. The models go through Gson, so this is
 * Gson's own annotation under the name the models use.
 */
typealias JsonKey = com.google.gson.annotations.SerializedName
