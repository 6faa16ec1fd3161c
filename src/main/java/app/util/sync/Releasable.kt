/*
 * Declares a single release operation for held resources.
 */
package app.util.sync

interface Releasable {
    fun release()
}
