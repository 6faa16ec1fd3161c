package wallpaper

/** The log line telling whether live wallpapers are supported on this device. */
class WallpaperSupportMessage(
    @JvmField val hasSystemFeature: Boolean,
    @JvmField val isWallpaperSupported: Boolean,
) : () -> Any? {
    override fun invoke(): Any =
        "LiveWallpaper:: isSupported: hasSystemFeature: $hasSystemFeature, isWallpaperSupported: $isWallpaperSupported"
}
