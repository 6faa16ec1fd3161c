package app.ins.model

import com.synerix.android.ump.ins.data.InsUserProfile

/** One highlight reel of a profile page: its id, cover picture, title and owner. */
class InsHighlightReel {
    var id: String? = null
    var coverUrl: String? = null
    var title: String? = null
    var profile: InsUserProfile? = null

    override fun toString(): String = "InsHighlightReel(id=$id, title=$title)"
}
