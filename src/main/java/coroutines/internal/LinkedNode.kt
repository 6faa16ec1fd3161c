package coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Node of a concurrent doubly linked list. The `next` pointer may hold [SegmentLookup.CLOSED].
 */
public abstract class LinkedNode<N : LinkedNode<N>>(prev: Segment<*>?) {
	@Volatile
	private var `_next$volatile`: Any? = null

	@Volatile
	private var `_prev$volatile`: Any? = prev

	public abstract val isRemoved: Boolean

	/** The next node, or `null` for the tail or a closed list. */
	@Suppress("UNCHECKED_CAST")
	public val next: N?
		get() {
			val value = NEXT.get(this)
			if (value === SegmentLookup.CLOSED) return null
			return value as N?
		}

	fun clearPrev() { PREV.set(this, null) }

	/**
	 * Removes this node from the linked list. The tail is never removed.
	 */
	public fun unlink() {
		if (next == null) return // tail
		while (true) {
			// closest non-removed node on the left
			var left = PREV.get(this) as LinkedNode<*>?
			while (left != null && left.isRemoved) left = PREV.get(left) as LinkedNode<*>?
			// closest non-removed node on the right, or the tail
			var right: LinkedNode<*> = next!!
			// Stops at the tail even when removed, since the tail is never unlinked.
			while (right.isRemoved) right = right.next ?: break
			// link right back to left, unless right has no prev pointer
			while (true) {
				val rightPrev = PREV.get(right)
				// CAS loop: a null prev stays null, so a prev cleared by clearPrev is never
				// restored.
				if (PREV.compareAndSet(right, rightPrev, if (rightPrev == null) null else left)) break
			}
			// Left's next skips every removed node between left and right.
			if (left != null) NEXT.set(left, right)
			// retry while a neighbour got removed concurrently
			if (right.isRemoved && right.next != null || left != null && left.isRemoved) continue
			return
		}
	}

	companion object {
		/**
		 * Field names must match the compiled names of the volatile properties above, or
		 * newUpdater throws.
		 */
		@JvmField
		val NEXT: AtomicReferenceFieldUpdater<LinkedNode<*>, Any> =
			AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_next\$volatile")

		@JvmField
		val PREV: AtomicReferenceFieldUpdater<LinkedNode<*>, Any> =
			AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_prev\$volatile")
	}
}
