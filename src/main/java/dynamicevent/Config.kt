package dynamicevent

/**
 * Every field has a default, so Config() builds; secretKey is passed to ApiClient for signing.
 */
data class Config2(
  val secretKey: String = "YOUR_SECRET_KEY",
  val appName: String = "ins3lite",
  val appVersionName: String = "7.2.1.4"
) {
  /** What Java callers build with `new Config2(0)`: every field at its default (the int is the defaults mask). */
  constructor(@Suppress("UNUSED_PARAMETER") mask: Int) : this()
}
