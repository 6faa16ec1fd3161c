/*
 * Lists question and answer entries chosen by the "from_key" extra that Launcher puts into the
 * intent. onCreate reads that source, inflates the layout, logs qa_enter2, fills a QaAdapter from
 * QABean.getQAList and binds the back and contact-us controls with a 500 ms debounce, while finish
 * logs qa_finish2 with the same source.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import selnevia.instagram.video.downloader.photo.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import app.adapter2.QaAdapter
import app.binding.FrameRecyclerBaseBinding
import app.core.EventTracker
import app.dispatch5.ActionClickListener as ClickAction
import app.immersive.BaseImmersiveActivity
import selnevia.instagram.video.downloader.photo.data.QABean
import app.click.ClickDebouncer

class QAActivity : BaseImmersiveActivity() {

    lateinit var binding: FrameRecyclerBaseBinding

    /**
     * Null when the screen is opened without the extra; both events then log "from" with a null
     * value.
     */
    var fromSource: String? = null

    override fun finish() {
        super.finish()
        EventTracker.logEvent("qa_finish2", bundleOf("from" to fromSource))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before logging and building the list, since both use it.
        fromSource = intent?.getStringExtra("from_key")
        binding = (DataBindingUtil.setContentView(this, R.layout.frame_recycler_base) as FrameRecyclerBaseBinding)
        init(navigationBar = binding.relativeLayout)
        EventTracker.logEvent("qa_enter2", bundleOf("from" to fromSource))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val qaAdapter = QaAdapter(this)
        binding.recyclerView.adapter = qaAdapter
        qaAdapter.submitList(QABean.getQAList(this, fromSource))
        // Back goes through finish, so the exit event is logged as well.
        ClickDebouncer.timelyClick(500, { finish() }, binding.ivBack)

        ClickDebouncer.timelyClick(500, ClickAction(this, 8), binding.tvContactUs)
    }

    companion object {
        /** Read by the contact-us click as a static (a companion read); it stays 0. */
        const val requestCode = 0
    }

    object Launcher {

        fun start(context: Context, from: String?) {
            with(Intent(context, QAActivity::class.java)) {
                putExtra("from_key", from)
                context.startActivity(this)
            }
        }
    }
}
