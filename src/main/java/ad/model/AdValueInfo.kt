/*
 * Holds an ad's reported value with its currency code and precision type.
 */
package ad.model

data class AdValueInfo(
    val currencyCode: String,
    val value: Double,
    val precisionType: String
)
