/*
 * Channel state whose isClosed is always false, and subclasses cannot override it.
 */
package coroutines.internal

internal open class UnboundedState : ChannelState() {
	public final override val isClosed: Boolean get() = false
}
