package ui.gesture

import app.dispatch.ViewConfig
import unit.Density

/**
 * 手势处理的接收者作用域。
 *
 * 实现 [Density]，并提供 [ViewConfig]。
 */
interface PointerInputScope : Density {

    /** 当前的视图配置。 */
    fun getViewConfiguration(): ViewConfig

    /**
     * 在 [PointerScope] 中运行 [block] 并返回其结果。
     */
    suspend fun <R> withPointerScope(block: suspend PointerScope.() -> R): R
}
