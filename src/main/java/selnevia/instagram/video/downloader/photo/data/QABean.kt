package selnevia.instagram.video.downloader.photo.data

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import selnevia.instagram.video.downloader.photo.R

/**
 * One question of the help screen: [key] names it in the click event, [qaTitle] is the title of
 * the section it opens (null inside a section), [titleStr] the question and [contentList] the
 * lines of its answer (at most eight are shown).
 */
data class QABean(
    val key: String,
    val qaTitle: CharSequence?,
    val titleStr: CharSequence,
    val contentList: List<CharSequence>?,
) {
    companion object {
        /** The address users write to when their question is not answered. */
        private const val CONTACT_EMAIL = "support@feedback.example"

        /**
         * The questions of the help screen, in the order shown. [from] is where the screen was
         * opened from; every source gets the same list.
         */
        @JvmStatic
        fun getQAList(context: Context, from: String?): List<QABean> {
            fun s(res: Int): CharSequence = context.getString(res)
            return listOf(
                QABean("how_to_download", s(R.string.qa_section_download), s(R.string.qa_how_to_download_q),
                    listOf(s(R.string.qa_how_to_download_a1), s(R.string.qa_how_to_download_a2), s(R.string.qa_how_to_download_a3))),
                QABean("download_failed", null, s(R.string.qa_failed_q),
                    listOf(s(R.string.qa_failed_a1), s(R.string.qa_failed_a2))),
                QABean("save_location", null, s(R.string.qa_location_q),
                    listOf(s(R.string.qa_location_a1), s(R.string.qa_location_a2))),
                QABean("private_account", s(R.string.qa_section_account), s(R.string.qa_private_q),
                    listOf(s(R.string.qa_private_a1), s(R.string.qa_private_a2))),
                QABean("story", null, s(R.string.qa_story_q), listOf(s(R.string.qa_story_a1))),
                QABean("contact", s(R.string.qa_section_other), s(R.string.qa_contact_q),
                    listOf(replaceEmail(context.getString(R.string.qa_contact_a1, CONTACT_EMAIL), CONTACT_EMAIL))),
            )
        }

        /** [text] with [email] made a link that opens a mail to it. */
        @JvmStatic
        fun replaceEmail(text: String, email: String): CharSequence {
            val start = text.indexOf(email)
            if (start < 0) return text
            return SpannableString(text).apply {
                setSpan(`QABean$Companion$replaceEmail$clickableSpan$1`(email), start, start + email.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
