/*
 * Shows a purchase banner in one of two layouts: a plain guide with price and title, or a limited
 * festival offer styled from PurchaseConfig.festivalLimitConfig. setSkuInfo picks the layout for a
 * SKU, then fills text, colors, gradients, a background image, and either a date range or a
 * CountDownView countdown. setPremiumClickListener tells the caller which layout was tapped
 * through a source tag. All styling reads the shared festival config when setSkuInfo runs, so that
 * config must be ready first.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import billing.isMonthlySku
import billing.isWeeklySku
import billing.isYearlySku
import clicks.clickNoRepeat
import com.bumptech.glide.Glide
import databinding.BannerPurchaseBinding
import app.purchase.BgColorInfo
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import app.compat.measurement.ConfigProvider
import billing.sku.SkuInfo
import app.util.AppUtils

class BannerPurchaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) :
    FrameLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Inflated and attached to this FrameLayout at construction, so every child view exists before
     * any setter is called.
     */
    private val binding = BannerPurchaseBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each container reports its own tag, so one callback can tell the festival banner from the
     * regular guide.
     */
    fun setPremiumClickListener(onSafeClick: ((String) -> Unit)) {
        binding.clLimitVipGuideInfo.clickNoRepeat {
            onSafeClick("festival_limit")
        }
        binding.clVipGuideInfo.clickNoRepeat {
            onSafeClick("banner_guide_vip")
        }
    }

    @SuppressLint("SetTextI18n")
    fun setSkuInfo(skuInfo: SkuInfo) {
        // The festival layout is used only when this SKU is the festival product and the festival
        // is going. A null config fails both checks and falls back to the plain layout.
        val isLimitFestival =
            skuInfo.productId == PurchaseConfig.festivalLimitConfig?.productId
        val priceInfoBean = ConfigProvider.buildPriceInfo(skuInfo)
        if (!isLimitFestival
            || (PurchaseConfig.festivalLimitConfig?.isFestivalGoing == true).not()
        ) {
            // For example, priceInfo "$4.99" and title "Week" give "$4.99/Week".
            binding.tvPriceDetail.text = skuInfo.priceInfo + "/" + skuInfo.getTitle()
            binding.clVipGuideInfo.isVisible = true
            binding.clLimitVipGuideInfo.isVisible = false
            return
        }
        // With more than a day left, the static start-to-end text shows and the countdown hides.
        // Otherwise the countdown is shown only for a positive remainingTime, and its visibility
        // is left as it was when remainingTime is missing or zero.
        if (PurchaseConfig.festivalLimitConfig?.isMoreThanOneDay == true) {
            PurchaseConfig.festivalLimitConfig?.timeFromStartToEnd?.let {
                binding.tvTime.text = it
                binding.tvTime.isVisible = true
                val timingTextColor =
                    PurchaseConfig.festivalLimitConfig?.bannerUiConfig?.timingTextColor
                binding.tvTime.setTextColor(
                    runCatching {
                        // Spaces are stripped before parsing. A blank value, or a string
                        // parseColor rejects, falls back to white through runCatching.
                        if (!timingTextColor.isNullOrBlank()) {
                            Color.parseColor(timingTextColor.replace(" ", ""))
                        } else {
                            Color.WHITE
                        }
                    }.getOrDefault(Color.WHITE)
                )
            }
            binding.countDownView.isVisible = false
        } else {
            binding.tvTime.isVisible = false
            //倒计时
            PurchaseConfig.festivalLimitConfig?.remainingTime?.takeIf { it > 0 }
                ?.let { time ->
                    binding.countDownView.isVisible = true
                    // Passed as the view's seconds count, truncated to Int.
                    binding.countDownView.setCountDownTime(time.toInt())
                    binding.countDownView.setTextColor(
                        AppUtils.parseColor(
                            Color.WHITE,
                            PurchaseConfig.festivalLimitConfig?.bannerUiConfig?.timingTextColor
                        )
                    )
                    binding.countDownView.setSemicolonColor(
                        AppUtils.parseColor(
                            Color.WHITE,
                            PurchaseConfig.festivalLimitConfig?.bannerUiConfig?.timingTextColor
                        )
                    )
                    PurchaseConfig.festivalLimitConfig?.bannerUiConfig?.timingBackgroundColorListForNA?.let { colorList ->
                        binding.countDownView.setBgColorInfo(
                            BgColorInfo(
                                colorList,
                                PurchaseConfig.festivalLimitConfig?.bannerUiConfig?.timingBackgroundColorDirection
                            )
                        )
                    }
                    // startTimer does nothing while the view's timer is already running, so a
                    // repeat call starts no second timer. The new time still replaces the
                    // remaining seconds.
                    binding.countDownView.startTimer()
                }
        }
        //背景图
        PurchaseConfig.festivalLimitConfig?.bannerUiConfig?.backgroundImage?.let { imageUrl ->
            //加载图片
            Glide.with(context)
                .load(imageUrl)
                .centerInside()
                .into(binding.ivBackground)
        }
        //标题
        binding.tvTitle.text = "${
            context.getString(
                R.string.sku_desc_discount_test_active, priceInfoBean.discountDesc
            )
        } "
        //标题 渐变色
        PurchaseConfig.festivalLimitConfig?.bannerUiConfig?.discountColorListForNA?.let { colorList ->
            val targetShader = LinearGradient(
                0f,
                0f,
                binding.tvTitle.paint.textSize * binding.tvTitle.text.length,
                0f,
                colorList.toIntArray(),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
            // The gradient spans textSize times the character count as a rough text width. The
            // two-entry positions array means discountColorListForNA must hold exactly two colors,
            // because LinearGradient needs matching lengths.
            binding.tvTitle.paint.shader = targetShader
        }
        //中间背景色渐变
        PurchaseConfig.festivalLimitConfig?.bannerUiConfig?.bgColorListForNA?.let { colorList ->
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colorList.toIntArray()
            )
            // Left-to-right gradient across every configured color of the middle strip.
            binding.bgView.background = drawable
        }
        //折扣
        val discountText =
            when {
                // Checked in the order week, month, year, and the first match picks the string. A
                // SKU that matches none hides tvDiscount.
                isWeeklySku(priceInfoBean.skuInfo.details) -> {
                    R.string.text_year_week_discount_active
                }

                isMonthlySku(priceInfoBean.skuInfo.details) -> {
                    R.string.text_year_month_discount_active
                }

                isYearlySku(priceInfoBean.skuInfo.details) -> {
                    R.string.text_year_discount_active
                }

                else -> {
                    null
                }
            }
        discountText?.let {
            binding.tvDiscount.isVisible = true
            binding.tvDiscount.text =
                context.getString(it, priceInfoBean.firstPeriodPrice)
        } ?: let {
            binding.tvDiscount.isVisible = false
        }
        //折扣字体颜色
        val priceTextColor = PurchaseConfig.festivalLimitConfig?.bannerUiConfig?.priceTextColor
        // Uses the same parsing rule as the timing color: blank or unparsable means white.
        binding.tvDiscount.setTextColor(
            runCatching {
                if (!priceTextColor.isNullOrBlank()) {
                    Color.parseColor(priceTextColor.replace(" ", ""))
                } else {
                    Color.WHITE
                }
            }.getOrDefault(Color.WHITE)
        )
        // The auto-renew price is shown struck through next to the discounted first-period price.
        binding.tvOriginalPrice.text = priceInfoBean.autoRenewPrice
        binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //设置中划线

        // Reached only on the festival path, so the limited container replaces the plain one.
        binding.clLimitVipGuideInfo.isVisible = true
        binding.clVipGuideInfo.isVisible = false
    }

}
