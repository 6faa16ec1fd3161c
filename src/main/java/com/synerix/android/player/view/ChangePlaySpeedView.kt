/*
 * Shows five playback-speed options over a PlayerView. Tapping one sets the player's speed,
 * updates the highlight and the speed label, hides this overlay and tells the dismiss listener. A
 * tap on the overlay outside the options also hides it and notifies the listener. Child views are
 * found once and then kept in a map by id. playerView and onDismissListener are set from outside
 * and may stay null, in which case those steps are skipped.
 */
package com.synerix.android.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.ui.PlayerView

class ChangePlaySpeedView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), View.OnClickListener {
    var playerView: PlayerView? = null
    var onDismissListener: DismissListener? = null

    companion object {
        const val defaultSpeedIndex = 0
    }

    /**
     * Uses the same 0–4 order as the ll_speed_* views in onClick and selectSpeed, so index 2 gives
     * 1.5f and the label "1.5x".
     */
    private val speeds = floatArrayOf(0.5f, 1.0f, 1.5f, 2.0f, 3.0f)
    private val viewCache = LinkedHashMap<Int, View>()

    init {
        val layoutRes = R.layout.pd_play_speed_view
        inflate(context, layoutRes, this)
        // A background tap hides the overlay with GONE, while a chosen speed hides it with
        // INVISIBLE.
        setOnClickListener {
            visibility = View.GONE
            onDismissListener?.onDismiss()
        }
        findCachedView(R.id.ll_speed_0_5)!!.setOnClickListener(this)
        findCachedView(R.id.ll_speed_1)!!.setOnClickListener(this)
        findCachedView(R.id.ll_speed_1_5)!!.setOnClickListener(this)
        findCachedView(R.id.ll_speed_2)!!.setOnClickListener(this)
        findCachedView(R.id.ll_speed_3)!!.setOnClickListener(this)

        findCachedView(R.id.ll_speed_1)!!.isSelected = true
    }

    /**
     * 根据resId获取缓存
     */
    fun findCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            // The non-local return yields null and stores nothing, so an id that is not found is
            // searched for again on every call.
            findViewById<View>(resId) ?: return null
        }
    }


    /**
     * An index outside 0..4 clears every highlight and leaves the speed and label unchanged. It
     * still turns the controller back on, hides the overlay and calls the listener.
     */
    fun selectSpeed(index: Int) {
        findCachedView(R.id.ll_speed_0_5)!!.isSelected = index == 0
        findCachedView(R.id.ll_speed_1)!!.isSelected = index == 1
        findCachedView(R.id.ll_speed_1_5)!!.isSelected = index == 2
        findCachedView(R.id.ll_speed_2)!!.isSelected = index == 3
        findCachedView(R.id.ll_speed_3)!!.isSelected = index == 4
        val speed = speeds.getOrNull(index)
        if (speed != null) {
            playerView?.player?.setPlaybackParameters(PlaybackParameters(speed))
            (findCachedView(R.id.tv_speed) as TextView).text = "%.1fx".format(speed)
        }
        playerView?.setUseController(true)
        visibility = View.INVISIBLE
        onDismissListener?.onDismiss()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_speed_0_5 -> selectSpeed(0)
            R.id.ll_speed_1 -> selectSpeed(1)
            R.id.ll_speed_1_5 -> selectSpeed(2)
            R.id.ll_speed_2 -> selectSpeed(3)
            R.id.ll_speed_3 -> selectSpeed(4)

        }
    }

    interface DismissListener {
        fun onDismiss()
    }

}
