package app.decode

/** Image formats that carry EXIF orientation worth reading. */
object SupportedMimeTypes {
    @JvmField
    val exif: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
