/*
 * Turns each raw pointer event into a map of per-pointer ListUtils states, each carrying both
 * current values and the previous uptime, position and pressed flag. Those previous values come
 * from cache, which outlives each call and keeps only pointers that were down in the last event
 * they appeared in. buildState both reads and rewrites the cache, so calls must follow the order
 * of the events. TouchDispatcher clears the cache in its dispose.
 */
package ui.gesture

import app.dispatch.PositionMapper
import collection.LongKeyMap
import input.RawPointerEvent

/**
 * 将 [RawPointerEvent] 中的指针数据转换为 [ListUtils] 状态，
 * 并按指针 id 缓存仍处于按下状态的指针的上一次数据。
 */
internal class PointerStateBuilder {

    /**
     * 上一次事件中按下的指针的缓存条目。
     */
    class CacheEntry(
        /** 上一次事件的时间。 */
        val uptime: Long,
        /** 上一次事件的屏幕坐标。 */
        val screenPosition: Long,
        /** 上一次事件时是否按下。 */
        val down: Boolean
    )

    /** pointer id -> [CacheEntry] 缓存。 */
    val cache = LongKeyMap<CacheEntry>(null)

    /**
     * 将事件中的指针数据转换为状态。
     *
     * - 有缓存条目的指针：上一次的时间、坐标（屏幕坐标经 [PositionMapper.screenToLocal] 转换）
     *   与按下状态取自缓存。
     * - 无缓存条目的指针：上一次的时间与坐标取自本次数据，上一次按下状态为 false。
     * - 本次仍按下的指针写入缓存，否则从缓存移除。
     *
     * @param event 带有原始指针数据的事件。
     * @param source 将屏幕坐标转换为本地坐标的映射器。
     * @return 构建出的 [BuildResult]。
     */
    fun buildState(event: RawPointerEvent, source: PositionMapper): BuildResult {
        val events = event.pointers
        val statelist = LongKeyMap<ListUtils>(events.size)
        for (data in events) {
            val cached = cache.get(data.id)
            val x: Long
            val y: Long
            val c: Boolean
            if (cached != null) {
                c = cached.down
                // The cached position is in screen coordinates, so it is mapped through the
                // current source, placing the previous position in the same local frame as the
                // current one.
                y = source.screenToLocal(cached.screenPosition)
                x = cached.uptime
            } else {
                // A pointer with no cache entry reports no movement: its previous uptime and
                // position equal the current ones and previous pressed is false, so a new pressed
                // pointer reads as a fresh press.
                c = false
                y = data.position
                x = data.uptime
            }
            statelist.put(
                data.id, ListUtils(
                    data.id, data.uptime, data.position,
                    data.down, data.pressure, x, y, c,
                    data.type, data.historical, data.scrollDelta, data.originalPosition
                )
            )
            // Storing screenPosition lets the next call remap it. Removing released pointers means
            // a later press with the same id again starts with previous pressed false.
            if (data.down) {
                cache.put(data.id, CacheEntry(data.uptime, data.screenPosition, data.down))
            } else {
                cache.remove(data.id)
            }
        }
        return BuildResult(statelist, event)
    }
}
