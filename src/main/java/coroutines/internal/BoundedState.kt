/*
 * Channel state that stores the fixed capacity given to its constructor.
 */
package coroutines.internal

internal class BoundedState(capacity: Int) : ChannelState() {
	public val capacity: Int = capacity
}
