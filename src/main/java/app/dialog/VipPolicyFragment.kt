/*
 * Fills three policy text lines. Each formatted resource string gets accent-colored spans over its
 * quoted keywords, located by indexOf in the formatted text. The binding is inflated in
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
import app.binding.BaseTextBinding
import app.core.ViewUtils2

class VipPolicyFragment : Fragment() {

    lateinit var binding: BaseTextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseTextBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The quotes make indexOf match the inserted argument. The quoted keyword must appear in
        // the formatted text, or setSpan gets a start of -1.
        val unsubscribeStr = "${'"'}${ViewUtils2.getStringSafe(context, R.string.vip_keyword_cancel_anytime)}${'"'}"
        val adStr = "${'"'}${ViewUtils2.getStringSafe(context, R.string.app_display_name)}${'"'}"
        val firstText = ViewUtils2.getFormattedString(context, R.string.vip_policy_first, unsubscribeStr, adStr)
        val firstString = SpannableString(firstText).apply {
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                firstText.indexOf(unsubscribeStr),
                firstText.indexOf(unsubscribeStr) + unsubscribeStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A second span instance, so the first range is kept.
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                firstText.indexOf(adStr),
                firstText.indexOf(adStr) + adStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.firstText.text = firstString

        val cashaccountStr = "${'"'}${ViewUtils2.getStringSafe(context, R.string.vip_keyword_hd)}${'"'}"
        val adStr1 = "${'"'}${ViewUtils2.getStringSafe(context, R.string.app_display_name)}${'"'}"
        // Only the keyword is passed here; adStr1 is used for the third line.
        val secondText = ViewUtils2.getFormattedString(context, R.string.vip_policy_second, cashaccountStr)
        val secondString = SpannableString(secondText).apply {
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                secondText.indexOf(cashaccountStr),
                secondText.indexOf(cashaccountStr) + cashaccountStr.length,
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
