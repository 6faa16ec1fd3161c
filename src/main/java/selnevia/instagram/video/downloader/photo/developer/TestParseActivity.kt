/*
 * Developer screen that counts parse items and shows status, total, successes, failures, cached
 * items, average time and failure ratio. onCreate fills the list. Start submits one 100 ms
 * sleeping task per item to a five-thread pool and sets isParsing. Pause only clears the flag, and
 * Clear empties the list. Every action then calls refreshStats. The list is only changed on the UI
 * thread.
 */
package selnevia.instagram.video.downloader.photo.developer

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import app.immersive.BaseImmersiveActivity
import databinding.ActivityTestParseBinding
import instagram.video.downloader.story.saver.ig.insaver.R
import selnevia.instagram.video.downloader.photo.app.App
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TestParseActivity : BaseImmersiveActivity() {
    companion object {
        const val DEFAULT_STATE = 0
    }


    private lateinit var binding: ActivityTestParseBinding

    /**
     * Five threads are shared by all Start clicks; shutdownNow in onDestroy interrupts tasks that
     * are still sleeping.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(5)
    private val items = mutableListOf<ParseItem>()
    /**
     * Only decides the status text shown by refreshStats.
     */
    var isParsing = false

    /**
     * binding is lateinit, so calling this before onCreate sets the content view throws
     * UninitializedPropertyAccessException.
     */
    fun getBinding(): ActivityTestParseBinding = binding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_parse)
        // The 201 items (1 plus 200) are built off the UI thread. They are then added and stats
        // refreshed back on the UI thread.
        App.ioExecutor.execute {
            val urls = ArrayList<ParseItem>()
            urls.add(ParseItem("https://www.instagram.com/reel/ExampleReel/"))
            repeat(200){
               urls.add(ParseItem("https://www.instagram.com/reel/ExampleReel/"))
            }
            // items is an unsynchronized list and views belong to the main thread, so both are
            // touched only here.
            runOnUiThread {
                items.addAll(urls)
                refreshStats()
            }
        }

        // A gone button ignores clicks; each accepted click submits a whole new round of tasks.
        binding.btnStart.setOnClickListener { v ->
            if (v.isGone) return@setOnClickListener
            // 模拟并发解析
            items.forEach { item ->
                executor.submit {
                    // 模拟数据请求
                    Thread.sleep(100)
                }
            }
            isParsing = true
            refreshStats()
        }

        // Tasks already submitted keep running; only the flag changes.
        binding.btnPause.setOnClickListener {
            isParsing = false
            refreshStats()
        }
        binding.btnClear.setOnClickListener {
            // isParsing is left as it was, so the status text does not change.
            items.clear()
            refreshStats()
        }
    }

    override fun onDestroy() {
        executor.shutdownNow()
        super.onDestroy()
    }

    private fun refreshStats() {
        binding.tvStatus.text = if (isParsing) "解析中" else "暂停中"
        binding.tvTotal.text = "${items.size}"
        var success = 0
        var totalMills = 0L
        var failed = 0
        var cached = 0
        items.forEach { t ->
            if (t.success) {
                success++
            }
            if (t.failed) {
                failed++
            }
            if (t.cached) {
                cached++
            }
            totalMills += t.durationMs
        }
        binding.tvSuccess.text = "${success.toString()}"
        binding.tvFailed.text = "${failed.toString()}"
        binding.tvCached.text = "${cached.toString()}"

        // Whole milliseconds per success are computed before dividing by 1000f, e.g. 2501 ms over
        // 2 successes gives 1250, shown as 1.25s. Zero successes gives 0.
        val timeSpan = (if (success == 0) 0f else totalMills / success / 1000f)
        binding.tvAvgTime.text = "$timeSpan" + "s"
        // The ratio divides failures by successes, not by the total, e.g. 3 failed and 6 succeeded
        // gives 0.5.
        binding.tvFailRate.text = "${if (success != 0) failed * 1f / success else 0f}"
    }

    /**
     * All flags start false and durationMs starts at 0, so a new item adds only to the total.
     */
    private inner class ParseItem(val url: String) {
        var durationMs: Long = 0L
        var success: Boolean = false
        var failed: Boolean = false
        var cached: Boolean = false
    }
}
