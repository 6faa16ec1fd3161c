package app.advert

/** The debug line logged when an app to open has no launch intent. */
class AdvertTask(private val packageName: String) : () -> Any? {
    override fun invoke(): Any? = "openApp: no launch intent for package: $packageName"
}
