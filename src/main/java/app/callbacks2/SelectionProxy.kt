package app.callbacks2

import animation.AnimationValues
import animation.FiniteVectorSpec
import animation.FloatSpring
import animation.FloatVectorSpec
import app.actions.IndexedSpringAnimations
import checks.ProvidesChecks
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import dragselect.SelectionReceiver
import provider.Provider
import support.ServiceModule
import support.UniformSpringAnimations

/**
 * 多用途回调：拖动多选、依赖提供、Gson 构造器与弹簧动画规格，按 target 的实际类型工作。
 */
class SelectionProxy(
    val target: Any,
) : SelectionReceiver, Provider<Any>, ObjectConstructor<Any>, FiniteVectorSpec<AnimationValues> {

    /**
     * The no-argument form wraps an empty ArrayList, so every method that casts target to a
     * specific type throws ClassCastException.
     */
    constructor() : this(ArrayList<Any>())

    // 有阈值时每个分量各用一个弹簧，否则所有分量共用同一个
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationValues?) : this(
        FloatVectorSpec<AnimationValues>(
            if (visibilityThreshold != null) {
                IndexedSpringAnimations().apply {
                    // A threshold with 3 values gives springs for indexes 0, 1 and 2, and each
                    // spring uses that index's threshold value.
                    springs = (0 until visibilityThreshold.valueCount()).map {
                        FloatSpring(dampingRatio, stiffness, visibilityThreshold.valueAt(it))
                    }
                }
            } else {
                UniformSpringAnimations(dampingRatio, stiffness)
            }
        )
    )

    override fun isInfinite(): Boolean {
        // The cast throws unless target is a FloatVectorSpec; for one, the spec is always finite.
        target as FloatVectorSpec<*>
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun durationNanos(
        initialValue: AnimationValues,
        targetValue: AnimationValues,
        initialVelocity: AnimationValues,
    ): Long = (target as FloatVectorSpec<AnimationValues>).durationNanos(initialValue, targetValue, initialVelocity)

    override fun isIndexSelectable(index: Int): Boolean {
        val adapter = (target as PersonalPageHolder).adapter
        // 取出该位置对应的数据，再在已绑定的 ViewHolder 里找到绑定它的那一行；
        // 只有可选、未完成、未运行的条目才能被选中
        val item = adapter.items?.takeIf { it.size > index }?.get(index) ?: return false
        // The item must match a bound holder by equality. If equal items repeat, the first bound
        // match wins. An out-of-range index, a null list or no bound holder returns false.
        val holder = adapter.boundHolders.firstOrNull { it.item == item } ?: return false
        val d = holder.item
        return d != null
            && adapter.selectable
            && !d.isCompleted()
            && !d.isRunning()
    }

    @Suppress("UNCHECKED_CAST")
    override fun endVelocity(
        initialValue: AnimationValues,
        targetValue: AnimationValues,
        initialVelocity: AnimationValues,
    ): AnimationValues = (target as FloatVectorSpec<AnimationValues>).endVelocity(initialValue, targetValue, initialVelocity)

    /**
     * Pull-to-refresh is enabled again once a drag selection ends.
     */
    override fun onSelectionFinished() {
        (target as PersonalPageHolder).binding.refreshLayout.isEnabled = true
    }

    override fun get(): Any {
        val service = (target as ServiceModule).service
        ProvidesChecks.checkNotNull(service)
        return service
    }

    override fun isSelected(index: Int): Boolean {
        val adapter = (target as PersonalPageHolder).adapter
        val items = adapter.items?.takeIf { it.size > index } ?: return false
        // Membership is by equality, so an equal item at another index also counts as selected.
        return adapter.selectedItems.contains(items[index])
    }

    /**
     * This always throws, with target as the message. A non-String target throws
     * ClassCastException instead.
     */
    override fun construct(): Any = throw JsonIOException(target as String)

    @Suppress("UNCHECKED_CAST")
    override fun valueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationValues,
        targetValue: AnimationValues,
        initialVelocity: AnimationValues,
    ): AnimationValues =
        (target as FloatVectorSpec<AnimationValues>).valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun setSelected(index: Int, selected: Boolean) {
        val adapter = (target as PersonalPageHolder).adapter
        // 把选中状态同步到绑定该条目的 ViewHolder
        val item = adapter.items?.takeIf { it.size > index }?.get(index) ?: return
        // If no bound holder shows the item, the call does nothing and selectedItems is untouched.
        val holder = adapter.boundHolders.firstOrNull { it.item == item } ?: return
        holder.setChecked(selected)
    }

    @Suppress("UNCHECKED_CAST")
    override fun velocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationValues,
        targetValue: AnimationValues,
        initialVelocity: AnimationValues,
    ): AnimationValues =
        (target as FloatVectorSpec<AnimationValues>).velocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
}
