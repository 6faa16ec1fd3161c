package dynamicevent

/**
 * Every field has a default, so Config() builds; secretKey is passed to ApiClient for signing.
 */
data class Config(
  val secretKey: String = "YOUR_SECRET_KEY",
  val appName: String = "ins3lite",
  val appVersionName: String = "7.2.1.4"
)
