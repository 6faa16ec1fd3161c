/*
 * Reads and writes the system clipboard and remembers in lastCopiedText the last link read or text
 * copied; read and write failures are printed, not thrown.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    var lastCopiedText: String? = null

    fun getClipboardText(context: Context?): CharSequence? {
        if (context == null) {
            return null
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Any exception while reading is printed and null is returned; the return inside exits the
        // whole method with the first item's text.
        runCatching {
            if (clipboard.hasPrimaryClip()) {
                val primaryClip = clipboard.primaryClip
                return primaryClip?.getItemAt(0)?.text
            }
        }.onFailure {
            it.printStackTrace()
        }
        return null
    }

    /**
     * 对剪贴板内容 (flags 含 0x2 时) 或传入的文本进行解析,
     * 结果非空时记录为最后复制内容 lastCopiedText
     */
    fun readClipboard(context: Context?, flags: Int, copiedText: String?): String? {
        // Bit 0x2 picks the source: flags 3 reads the clipboard, flags 1 uses copiedText.
        val str = if (flags and 0x2 != 0) {
            getClipboardText(context)?.toString()
        } else {
            copiedText
        }

        // Only a non-empty extracted URL replaces lastCopiedText, so a failed parse keeps the
        // earlier value.
        val target = LinkPatterns.extractUrl(str)
        if (!target.isNullOrEmpty()) {
            lastCopiedText = target
        }
        return target
    }

    /**
     * 复制文本到 剪贴板
     */
    @JvmStatic
    fun copyToClipboard(context: Context, label: String?, text: String, prev: Boolean) {
        runCatching {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
            // With prev false the clip is written but lastCopiedText is left unchanged.
            if (prev) {
                lastCopiedText = text
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
