package app.core

/** How the app classes this device's users, for the device log line. */
object DeviceUsers {

    /** The device classes: low-end or high-end hardware. */
    enum class Classify { LOW_END, HIGH_END }
}
