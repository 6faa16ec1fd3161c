/*
 * Fills three reward text lines. Each formatted resource string gets accent-colored spans over its
 * quoted keywords, located again by indexOf after formatting. The binding is inflated in
 * onCreateView and written in onViewCreated. The third view reuses the no-ads benefit string.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.BaseTripleTextBinding
import app.core.ViewUtils2

class VipRewardFragment : Fragment() {

    lateinit var binding: BaseTripleTextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseTripleTextBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val skipStr = "${'"'}${ViewUtils2.getStringSafe(context, R.string.vip_keyword_cancel_anytime)}${'"'}"
        val addStr = "${'"'}${ViewUtils2.getStringSafe(context, R.string.app_display_name)}${'"'}"
        // Both quoted arguments must appear in the formatted text, or setSpan gets a start of -1.
        // Only the first occurrence of each is colored.
        val firstText = ViewUtils2.getFormattedString(context, R.string.vip_reward_first, skipStr, addStr)
        val firstString = SpannableString(firstText).apply {
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                firstText.indexOf(skipStr),
                firstText.indexOf(skipStr) + skipStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A separate span instance, so the range before it is kept.
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                firstText.indexOf(addStr),
                firstText.indexOf(addStr) + addStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.firstText.text = firstString

        val hdStr = "${'"'}${ViewUtils2.getStringSafe(context, R.string.vip_keyword_hd)}${'"'}"
        // Quoted app name for the third line, built like addStr.
        val adStr1 = "${'"'}${ViewUtils2.getStringSafe(context, R.string.app_display_name)}${'"'}"
        // Only the keyword is passed here, so this line has one colored range.
        val secondText = ViewUtils2.getFormattedString(context, R.string.vip_reward_second, hdStr)
        val secondString = SpannableString(secondText).apply {
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                secondText.indexOf(hdStr),
                secondText.indexOf(hdStr) + hdStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.secondText.text = secondString

        val fourthText = ViewUtils2.getFormattedString(context, R.string.vip_benefit_no_ads, adStr1)
        // Builds the text and assigns it in one step, with the span over the quoted app name.
        binding.thirdText.text = SpannableString(fourthText).apply {
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                fourthText.indexOf(adStr1),
                fourthText.indexOf(adStr1) + adStr1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
