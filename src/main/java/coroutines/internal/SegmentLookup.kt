package coroutines.internal

import symbols.Symbol

internal object SegmentLookup {
	@JvmField
	val CLOSED: Symbol = Symbol("CLOSED", 4)

	@Suppress("UNCHECKED_CAST")
	fun <S : Segment<S>> findSegment(start: S, id: Long, createNewSegment: (id: Long, prev: S?) -> S): Any {
		var current = start
		while (current.id < id || current.isRemoved) {
			val next = LinkedNode.NEXT.get(current)
			if (next === CLOSED) return CLOSED
			if (next != null) { // the next segment already exists
				current = next as S
				continue
			}
			// add a new segment & continue
			val newTail = createNewSegment(current.id + 1, current)
			if (LinkedNode.NEXT.compareAndSet(current, null, newTail)) {
				// successfully added new segment
				if (current.isRemoved) current.unlink()
				current = newTail
			} else {
				// Someone else had added a new segment. Note that it can be closed already, so we'll re-read next again
			}
		}
		return current
	}
}
