/*
 * Shows four VIP benefit lines. Each is a formatted resource string with quoted keywords drawn in
 * the accent color. Each keyword is wrapped in double quotes and passed as a format argument.
 * indexOf then finds it again in the formatted text, and a ForegroundColorSpan covers it, quotes
 * included. The binding is created in onCreateView and filled in onViewCreated, so that order is
 * required.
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
import app.binding.QuadTextFlatBinding
import app.core.ViewUtils2

class VipBenefitsFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: QuadTextFlatBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuadTextFlatBinding.inflate(inflater, container, false).apply {
            // Ties the binding's observers to the view's lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each span needs the quoted keyword inside the formatted text. indexOf returns -1 when it
        // is absent, and setSpan rejects a negative start. For example, a 4-character quoted
        // keyword first found at 12 is colored from 12 to 16.
        val hdStr = "${'"'}${ViewUtils2.getStringSafe(context, R.string.vip_keyword_hd)}${'"'}"
        val firstText = ViewUtils2.getFormattedString(context, R.string.vip_benefit_hd, hdStr)
        val firstString = SpannableString(firstText).apply {
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                firstText.indexOf(hdStr),
                firstText.indexOf(hdStr) + hdStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.firstText.text = firstString

        val skipStr = "${'"'}${ViewUtils2.getStringSafe(context, R.string.vip_keyword_cancel_anytime)}${'"'}"
        val adStr = "${'"'}${ViewUtils2.getStringSafe(context, R.string.app_display_name)}${'"'}"
        // Two arguments, and each gets its own colored range.
        val secondText = ViewUtils2.getFormattedString(context, R.string.vip_benefit_cancel_anytime, skipStr, adStr)
        val secondString = SpannableString(secondText).apply {
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                secondText.indexOf(skipStr),
                secondText.indexOf(skipStr) + skipStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A new span instance per range, since setting the same span object again would move
            // it rather than add a second range.
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                secondText.indexOf(adStr),
                secondText.indexOf(adStr) + adStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.secondText.text = secondString

        val atonceStr = "${'"'}${ViewUtils2.getStringSafe(context, R.string.vip_keyword_at_once)}${'"'}"
        // Built the same way as hdStr and adStr. Only the first occurrence of each quoted string
        // is colored.
        val hdStr2 = "${'"'}${ViewUtils2.getStringSafe(context, R.string.vip_keyword_hd)}${'"'}"
        val adStr1 = "${'"'}${ViewUtils2.getStringSafe(context, R.string.app_display_name)}${'"'}"
        val thirdText = ViewUtils2.getFormattedString(context, R.string.vip_benefit_batch, hdStr2, atonceStr)
        val thirdString = SpannableString(thirdText).apply {
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                thirdText.indexOf(hdStr2),
                thirdText.indexOf(hdStr2) + hdStr2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                thirdText.indexOf(atonceStr),
                thirdText.indexOf(atonceStr) + atonceStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.thirdText.text = thirdString

        // Only the quoted app name is colored in this line.
        val fourthText = ViewUtils2.getFormattedString(context, R.string.vip_benefit_no_ads, adStr1)
        val fourthString = SpannableString(fourthText).apply {
            setSpan(ForegroundColorSpan(ViewUtils2.getAccentColor()),
                fourthText.indexOf(adStr1),
                fourthText.indexOf(adStr1) + adStr1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.fourthText.text = fourthString
    }
}
