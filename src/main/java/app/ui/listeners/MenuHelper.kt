package app.ui.listeners

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.BaseDialogFragment
import events.EventBus
import selnevia.instagram.video.downloader.photo.R

/**
 * The preview's playback speed menu (a bottom dialog). It opens with speed marked; a pick is kept
 * as selection, marked, handed to valueCallback, and the menu closes 200 ms later.
 * media is the preview item the menu was opened for.
 */
class MenuHelper(
    val activity: Activity?,
    val media: Any?,
    val speed: Float,
    @JvmField
    val valueCallback: (Float?) -> Unit
) : BaseDialogFragment() {

    /** The last pick, null until one is made. */
    @JvmField
    var selection: SelectionEvent? = null

    private val adapter by lazy { MenuItemAdapter(menuItems) { onSelected(it) } }

    constructor() : this(null, null, 1f, {})

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_speed_menu, container, false)
        val list: RecyclerView = ViewCompat.requireViewById(view, R.id.rv_speed_menu)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        refresh()
        return view
    }

    private fun onSelected(event: SelectionEvent) {
        EventBus.post { "MenuHelper select: $event" }
        selection = event
        refresh()
        valueCallback.invoke(event.value)
        Handler(Looper.getMainLooper()).postDelayed({ dismissSafely() }, 200L)
    }

    /** Marks the picked speed, or the one the menu opened with. */
    fun refresh() {
        adapter.selectedSpeed = selection?.value ?: speed
        adapter.notifyDataSetChanged()
    }

    companion object {
        /** The speeds offered, slowest first. */
        @JvmField
        val menuItems: ArrayList<MenuItem> = arrayListOf(
            MenuItem(0.5f, R.drawable.ic_speed_0_5, "0.5x"),
            MenuItem(0.75f, R.drawable.ic_speed_0_75, "0.75x"),
            MenuItem(1.0f, R.drawable.ic_speed_1_0, "1.0x"),
            MenuItem(1.25f, R.drawable.ic_speed_1_25, "1.25x"),
            MenuItem(1.5f, R.drawable.ic_speed_1_5, "1.5x"),
            MenuItem(2.0f, R.drawable.ic_speed_2_0, "2.0x"),
        )

        @JvmStatic
        fun getSpeedOptions(): List<MenuItem> = menuItems
    }
}
