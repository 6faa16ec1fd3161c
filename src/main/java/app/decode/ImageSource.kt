package app.decode

import okio.BufferedSource

/** The bytes of an image to decode, with what is known about where they come from. */
interface ImageSource {
    fun source(): BufferedSource

    /** For example a [DensityMetadata] for a resource drawn at a known density; null if nothing. */
    fun metadata(): Any? = null
}

/** An image whose pixels were drawn for a screen density (dpi). */
class DensityMetadata(val density: Int)
