/*
 * Declares a semaphore segment type that can also be released.
 */
package app.util.sync

class CountingPermit(idx: Int, pNum: Int) : SemaphoreSegmentBase(idx, pNum), Releasable
