package app.decode

/** The EXIF orientation of an image as a mirror flag and a clockwise rotation in degrees. */
class Orientation(val isFlipped: Boolean, val rotationDegrees: Int) {
    companion object {
        @JvmField
        val NONE = Orientation(false, 0)
    }
}
