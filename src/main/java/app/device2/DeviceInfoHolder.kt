/*
 * Exposes the SDK version, read from VersionSource anew on every access rather than stored.
 */
package app.device2

import app.viewtree.VersionSource

object DeviceInfoHolder {
    val sdkVersion: Int
        get() = VersionSource.version()
}
