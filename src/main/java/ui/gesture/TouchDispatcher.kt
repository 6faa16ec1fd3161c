/*
 * Runs one pointer event through three stages. stateBuilder turns it into per-pointer states,
 * engine.hitTest collects hit paths for the chosen pointers and sink records them, and then sink
 * dispatches the changes. The dispatching flag makes dispatch and dispose return early when called
 * during a dispatch. pendingEvents is one reused buffer that is cleared after each pointer's hit
 * path is added. dispose clears the builder's pointer cache and disposes every node held in
 * sink.tracker.children.
 */
package ui.gesture

import app.dispatch.PositionMapper
import app.reports.EventBuffer
import app.reports.TouchEngine
import geometry.OffsetUtils
import input.RawPointerEvent
import pointer.PreviewCallback

/**
 * 触摸事件分发协调器。
 *
 * 编排 [PointerStateBuilder] → [TouchEngine] 命中测试 → [TouchSink] 管线，
 * 管理重入守卫并负责释放命中路径中的节点。
 *
 * @param engine 执行命中测试的引擎。
 */
internal class TouchDispatcher(private val engine: TouchEngine) {

    /** [dispatch] 的重入保护。 */
    private var dispatching = false

    /** 接收命中结果并分发状态的目标。 */
    private val sink = TouchSink(engine.host.coordinates)

    /** 指针状态构建器。 */
    private val stateBuilder = PointerStateBuilder()

    /** 命中测试结果缓冲区。 */
    private val pendingEvents = EventBuffer()

    /**
     * 分发一个指针事件。
     *
     * @param event 带有原始指针数据的事件。
     * @param positionMapper 将屏幕坐标转换为本地坐标的映射器。
     * @param hasPointerPreview 传给 [TouchSink.dispatchChanges] 的标志。
     * @return 位 1：[TouchSink.dispatchChanges] 返回 true；位 2：存在已消费且位置有变化的指针。
     *   正在分发中时返回 0。
     */
    fun dispatch(
        event: RawPointerEvent,
        positionMapper: PositionMapper,
        hasPointerPreview: Boolean
    ): Int {
        if (dispatching) return 0
        val events = pendingEvents
        dispatching = true
        try {
            val buildResult = stateBuilder.buildState(event, positionMapper)
            val y = buildResult.states
            // fastMode stays true only if no pointer is pressed now or was pressed before, as with
            // hover moves; then every pointer is hit-tested, otherwise only pointers that just
            // changed to down.
            var fastMode = true
            for (i in 0 until y.size()) {
                val pointerState = y.valueAt(i)
                if (pointerState.pressed || pointerState.previousPressed) {
                    fastMode = false
                    break
                }
            }
            for (i in 0 until y.size()) {
                val pointerState = y.valueAt(i)
                if (!fastMode && !ShareUtils.changedToDown(pointerState)) continue
                val isTouch = PreviewCallback.isSameType(pointerState.type, 1)
                val pos = pointerState.position
                // Hits are collected into the shared buffer, which has to be empty before each
                // call; it is cleared below after use.
                engine.hitTest(pos, events, isTouch, true)
                // A pointer that hits nothing adds no hit path and leaves the buffer empty for the
                // next pointer.
                if (events.isEmpty()) continue
                sink.addHitPath(events, ShareUtils.changedToDown(pointerState), pointerState.id)
                events.clear()
            }
            // Detached nodes are pruned after all new hit paths are added and before changes are
            // dispatched.
            sink.tracker.removeDetached()

            var rv = 0
            if (sink.dispatchChanges(buildResult, hasPointerPreview)) {
                rv = 1
            }
            // Bit 2 is checked only when buildResult is not marked last; for example,
            // dispatchChanges returning true plus one consumed, moved pointer gives 1 or 2 = 3.
            if (!buildResult.isLast) {
                for (i in 0 until y.size()) {
                    val pointerState = y.valueAt(i)
                    if (!OffsetUtils.isEqual(ShareUtils.positionChange(pointerState, true), 0L) &&
                        pointerState.isConsumed()
                    ) {
                        rv = rv or 2
                        break
                    }
                }
            }
            return rv
        } finally {
            // Reset in finally so that an exception from hit testing or dispatch does not leave
            // every later call returning 0.
            dispatching = false
        }
    }

    /**
     * 清空指针缓存并释放命中路径中的节点。
     *
     * 重入安全——如果正在 [dispatch] 中会忽略。
     */
    fun dispose() {
        if (dispatching) return
        stateBuilder.cache.clear()
        val tracker = sink.tracker
        val set = tracker.children
        // Each child is cast to HitNode and disposed before the set is cleared, so afterwards the
        // tracker holds no nodes.
        for (i in 0 until set.size) {
            (set.content[i] as HitNode).dispose()
        }
        tracker.children.clear()
    }
}
