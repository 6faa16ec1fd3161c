/*
 * Inflates item_qa and resolves each of its views once, when the holder is built. It is a plain
 * holder with no data binding or rebind. Each lookup is forced non-null, so a layout that lacks
 * one of these ids fails at construction rather than at later use.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import selnevia.instagram.video.downloader.photo.R

/**
 * The views of one Q&A row (layout item_qa), looked up once when the row is inflated.
 */
class ItemQaBinding private constructor(val root: View) {
    /**
     * Each !! throws NullPointerException right away if the id is missing, so a bad layout fails
     * at inflate time.
     */
    val tvType: TextView = root.findViewById<TextView>(R.id.tv_type)!!
    val clTitle: View = root.findViewById<View>(R.id.cl_title)!!
    val tvTitle: TextView = root.findViewById<TextView>(R.id.tv_title)!!
    val icon: ImageView = root.findViewById<ImageView>(R.id.icon)!!
    val divider: View = root.findViewById<View>(R.id.divider)!!
    val tvOption1: TextView = root.findViewById<TextView>(R.id.tv_option1)!!
    val tvOption2: TextView = root.findViewById<TextView>(R.id.tv_option2)!!
    val tvOption3: TextView = root.findViewById<TextView>(R.id.tv_option3)!!
    val tvOption4: TextView = root.findViewById<TextView>(R.id.tv_option4)!!
    val tvOption5: TextView = root.findViewById<TextView>(R.id.tv_option5)!!
    val tvOption6: TextView = root.findViewById<TextView>(R.id.tv_option6)!!
    val tvOption7: TextView = root.findViewById<TextView>(R.id.tv_option7)!!
    val tvOption8: TextView = root.findViewById<TextView>(R.id.tv_option8)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemQaBinding {
            // The view is inflated with the parent but not attached, so the parent's layout params
            // apply to its root while the add is left for the next line.
            val root = inflater.inflate(R.layout.item_qa, parent, false)
            // The view is added only when attaching was asked for. With a null parent it stays
            // unattached even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return ItemQaBinding(root)
        }
    }
}
