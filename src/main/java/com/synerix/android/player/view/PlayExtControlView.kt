/*
 * Lays mute, orientation and controller-toggle buttons over a PlayerView. When iv_controller turns
 * the PlayerView's controller off, the other two buttons are hidden and this layout becomes
 * clickable. After that, a tap anywhere shows iv_controller again, and a ControlHandler message
 * hides it after 4000 ms unless the controller has been turned back on. The handler reaches the
 * view only through a WeakReference, so a pending message does not hold it. playerView and
 * activity are set from outside; while they are null, the matching buttons do nothing.
 */
package com.synerix.android.player.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

import java.lang.ref.WeakReference

class PlayExtControlView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnClickListener {
    var playerView: PlayerView? = null
    var activity: Activity? = null
    var myHandler: ControlHandler? = null

    companion object {
        const val initialState = 0
    }

    private val viewCache = LinkedHashMap<Int, View>()

    init {
        val layoutRes = R.layout.pd_play_ext_control_view
        inflate(context, layoutRes, this)
        findCachedView(R.id.iv_mute)!!.setOnClickListener(this)
        findCachedView(R.id.iv_change_screen)!!.setOnClickListener(this)
        findCachedView(R.id.iv_controller)!!.setOnClickListener(this)
        setOnClickListener {
            // Comparing with false means a null playerView does nothing. Removing before
            // re-posting restarts the 4000 ms countdown on each tap instead of queuing another
            // message.
            if (false == playerView?.getUseController()) {
                findCachedView(R.id.iv_controller)?.visibility = View.VISIBLE
                myHandler?.removeMessages(initialState)
                myHandler?.sendEmptyMessageDelayed(initialState, 4000)
            }
        }
        myHandler = ControlHandler().apply {
            viewRef = WeakReference(this@PlayExtControlView)
        }
        isClickable = false
    }

    /**
     * 根据resId获取缓存
     */
    fun findCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            findViewById<View>(resId) ?: return null
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_mute -> {
                val player = playerView?.player
                // Only a SimpleExoPlayer is handled, and any other player leaves the button as it
                // is. A value of 0f read into audioVolume leads to f0(1f) and pd_ic_sound_off. Any
                // other value leads to f0(0f) and pd_ic_sound_on.
                if (player is SimpleExoPlayer) {
                    player.b()
                    val exoPlayerImpl = player.b
                    exoPlayerImpl.B0()
                    val audioVolume = exoPlayerImpl.b0
                    if (audioVolume == 0f) {
                        player.f0(1f)
                        (findCachedView(R.id.iv_mute) as ImageView).setImageResource(R.drawable.pd_ic_sound_off)
                    } else {
                        player.f0(0f)
                        (findCachedView(R.id.iv_mute) as ImageView).setImageResource(R.drawable.pd_ic_sound_on)
                    }
                }
            }
            R.id.iv_change_screen -> {
                // The choice is made from the current configuration, not from the requested
                // orientation. A landscape screen asks for portrait, and any other orientation,
                // undefined included, asks for landscape.
                activity?.requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            R.id.iv_controller -> {
                // A null playerView counts as controller off, so this branch runs, although its
                // playerView calls then do nothing.
                if (!(playerView?.getUseController() ?: false)) {
                    (findCachedView(R.id.iv_change_screen) as ImageView).visibility = View.VISIBLE
                    (findCachedView(R.id.iv_mute) as ImageView).visibility = View.VISIBLE
                    (findCachedView(R.id.iv_controller) as ImageView).setImageResource(R.drawable.pd_ic_hide_controller)
                    playerView?.setUseController(true)
                    playerView?.let { it.f(it.e()) }
                    // Clickable only while the controller is hidden. The listener then absorbs
                    // taps meant for the views beneath and shows iv_controller again.
                    isClickable = false
                } else {
                    (findCachedView(R.id.iv_change_screen) as ImageView).visibility = View.INVISIBLE
                    (findCachedView(R.id.iv_mute) as ImageView).visibility = View.INVISIBLE
                    (findCachedView(R.id.iv_controller) as ImageView).setImageResource(R.drawable.pd_ic_show_controller)
                    playerView?.setUseController(false)
                    playerView?.j?.c()
                    visibility = View.VISIBLE
                    isClickable = true
                    // Earlier messages are not cleared here. When the first message fires, the
                    // handler removes any others still queued.
                    myHandler?.sendEmptyMessageDelayed(initialState, 4000)
                }
            }
        }
    }

    class ControlHandler : Handler() {
        var viewRef: WeakReference<PlayExtControlView>? = null
        override fun handleMessage(msg: Message) {
            // iv_controller is hidden only if the controller is still off. If the view has been
            // collected, or the controller was turned on in the meantime, nothing changes.
            if (msg.what == initialState) {
                removeMessages(initialState)
                viewRef?.get()?.let {
                    if (false == it.playerView?.getUseController()) {
                        (it.findCachedView(R.id.iv_controller) as ImageView).visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
