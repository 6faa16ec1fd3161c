/*
 * Builds the member center's statistics rows from four counters kept as strings in CommonPrefs and
 * publishes them to the view model's memberData flow. Each call rebuilds the whole list from the
 * current stored values.
 */
package app.member.ui

import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean
import app.util.CommonPrefs

class MemberCenterLoadDataCoroutine(
    private val viewModel: MemberCenterViewModel
) {
    fun load() {
        val data = buildList<MemberDataBean> {
            // A missing App instance, or a null or empty stored value, becomes "0"; e.g. an unset
            // block_ad_times row shows 0. The other three counters follow the same rule.
            val blockTimes = App.instance?.let { CommonPrefs.getString(it, "block_ad_times") }
                .takeUnless { it.isNullOrEmpty() } ?: "0"
            val watchTimes = App.instance?.let { CommonPrefs.getString(it, "played_time") }
                .takeUnless { it.isNullOrEmpty() } ?: "0"
            val noLoginDownloads =
                App.instance?.let { CommonPrefs.getString(it, "no_login_downloaded_times") }
                    .takeUnless { it.isNullOrEmpty() } ?: "0"
            val bulkDownloads = App.instance?.let { CommonPrefs.getString(it, "bulk_download_times") }
                .takeUnless { it.isNullOrEmpty() } ?: "0"
            // Rows go in fixed order: block_ad_times, played_time, no_login_downloaded_times,
            // bulk_download_times. Each has its own icon, button drawable and title, and all share
            // sc_v_st.
            add(
                MemberDataBean(
                    R.drawable.p_v_ad,
                    R.drawable.p_btn,
                    R.string.sc_v_ad,
                    blockTimes,
                    R.string.sc_v_st
                )
            )
            add(
                MemberDataBean(
                    R.drawable.p_v_wa,
                    R.drawable.p_btn1,
                    R.string.sc_v_wa,
                    watchTimes,
                    R.string.sc_v_st
                )
            )
            add(
                MemberDataBean(
                    R.drawable.p_v_dw,
                    R.drawable.p_btn2,
                    R.string.sc_v_dw,
                    noLoginDownloads,
                    R.string.sc_v_st
                )
            )

            add(
                MemberDataBean(
                    R.drawable.p_v_fb,
                    R.drawable.p_btn3,
                    R.string.sc_v_fb,
                    bulkDownloads,
                    R.string.sc_v_st
                )
            )
        }

        // Replaces the flow's value at once; MutableStateFlow compares by equality, so an equal
        // list emits nothing new.
        viewModel.memberData.value = data
    }
}
