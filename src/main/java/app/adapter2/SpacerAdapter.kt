/*
 * Provides one blank full-width row whose height can be changed after the row is created.
 */
package app.adapter2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpacerAdapter : RecyclerView.Adapter<SpacerAdapter.SpacerViewHolder>() {

    class SpacerViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    var baseHeight: Int = 0
    var height: Int = 0
    var spacerView: View? = null

    /**
     * Sets height to baseHeight plus heightDiff, e.g. 30 + 1080 = 1110 px, and applies it to the
     * spacer view if one exists; before that, onCreateViewHolder picks up the stored height.
     */
    fun updateHeight(heightDiff: Int) {
        // 逻辑: height = 基础高度 + 传入的高度差
        val newHeight = baseHeight + heightDiff
        height = newHeight
        
        val view = spacerView
        if (view != null) {
            val params = view.layoutParams as ViewGroup.LayoutParams
            params.height = height
            view.layoutParams = params
        }
    }

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: SpacerViewHolder, position: Int) {
        // 什么都不做
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpacerViewHolder {
        // 创建一个简单的 View 作为占位符
        val view = View(parent.context)
        // Only the most recently created view is kept, so updateHeight resizes that one.
        spacerView = view

        // 设置 LayoutParams: MATCH_PARENT, 高度为当前保存的 height 属性
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height 
        )
        view.layoutParams = params

        return SpacerViewHolder(view)
    }
}
