/*
 * Holds, for the whole process, the records of repeated links and the success counts at which a
 * parse is intercepted. Both load once, when the object is first used: the counts from remote
 * config and the records from stored JSON preferences, with two log suppliers posted to EventBus
 * along the way. The list is mutable and shared, and nothing here writes it back.
 */
package app.parse

import app.action.InfoLogSupplier
import events.EventBus
import app.util.CommonPrefs
import app.util.RemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import selnevia.instagram.video.downloader.photo.app.App
import org.json.JSONArray

object SameLinkStore {
    @JvmField
    val sameLinks: ArrayList<SameLinkRecord>
    var parseSuccessCounts: JSONArray? = null
        private set

    /** The same as sameLinks. */
    val records: ArrayList<SameLinkRecord>
        get() = sameLinks

    /** The same as parseSuccessCounts: the success counts at which a parse is intercepted. */
    val interceptCounts: JSONArray?
        get() = parseSuccessCounts

    init {
        val sameLinks = ArrayList<SameLinkRecord>()
        this.sameLinks = sameLinks

        val context = App.instance
        // Without an app instance nothing loads and parseSuccessCounts stays null.
        if (context != null) {
            try {
                // The counts are parsed first in the same try, so a remote value that isn't a JSON
                // array also skips the stored records.
                this.parseSuccessCounts = JSONArray(
                    RemoteConfig.getString("parse_success_count_intercept", "")
                )
                val prefJsonStore = CommonPrefs.getString2(context, "record_same_links", "")
                val token = object : TypeToken<List<SameLinkRecord>>() {}
                val listType = token.getType()
                val parsed = Gson().fromJson<List<SameLinkRecord>>(prefJsonStore, listType)
                val records = parsed as List<SameLinkRecord>?
                EventBus.post(SameLinkLogSupplier(prefJsonStore, 0))
                EventBus.post(InfoLogSupplier(records, 2))
                // A null parse result fails this cast, caught below like any other error.
                sameLinks.addAll(records as Collection<SameLinkRecord>)
            } catch (th: Throwable) {
                // unreadable stored records leave the list empty
            }
        }
    }

    class SameLinkRecord(
        val link: String,
        val position: Int,
    ) {
        /**
         * A new record counts its first occurrence as 1.
         */
        var count: Int = 1

        /** The success parse count at which the link was recorded (the same as position). */
        val parseCount: Int
            get() = position

        /** How often the link was intercepted (the same as count). */
        var times: Int
            get() = count
            set(value) {
                count = value
            }


        /**
         * Prints count before position, for example SameLinkRecord(link='x', count=1, position=3).
         */
        override fun toString(): String {
            val sb = StringBuilder().apply {
                this.append("SameLinkRecord(link='")
                this.append(this@SameLinkRecord.link)
                this.append("', count=")
                this.append(this@SameLinkRecord.count)
                this.append(", position=")
                this.append(this@SameLinkRecord.position)
                this.append(')')
            }
            return sb.toString()
        }
    }


}
