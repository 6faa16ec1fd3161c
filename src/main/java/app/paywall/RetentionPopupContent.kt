/*
 * Lays out the body of the exit retention dialog from one SkuPackageBean. In order, it shows a
 * close icon, title, discount badge, optional struck-through original price, a period price line,
 * an optional price tip, the continue button and a renewal note. Each optional row depends only on
 * nulls in the bean or on which SkuPeriods check matches. Every callback passes straight through
 * from ExitRetentionPopup. Nothing here dismisses the dialog; closing is left to the callbacks.
 */
package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.AppUtils
import billing.SkuPeriods
import app.common.compose.PaywallButton
import billing.sku.SkuPackageBean
import selnevia.instagram.video.downloader.photo.R

@Composable
internal fun RetentionPopupContent(
    onClickCancel: () -> Unit,
    packageBean: SkuPackageBean,
    onClickConfirm: () -> Unit,
) {
    // Padding comes before background, so a 16 dp transparent margin surrounds the rounded
    // gradient card on each side. This matters because the dialog is created with platform default
    // width turned off.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(
                brush = Brush.verticalGradient(listOf(Color(0xFFF9F0FF), Color.White)),
                shape = RoundedCornerShape(24.dp)
            )
    ) {
        Column {
            CloseButton(onClickCancel)
            Spacer(Modifier.height(16.dp))
            // The title is centered both by wrapContentSize and by textAlign, so wrapped lines
            // stay centered too.
            Text(
                text = stringResource(R.string.retention_popup_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .wrapContentSize(Alignment.Center),
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            // A null discountDesc becomes an empty badge, though ExitRetentionPopup returns
            // earlier when it is null or blank.
            DiscountLabel(
                modifier = Modifier.wrapContentSize(Alignment.Center),
                text = packageBean.discountDesc.orEmpty()
            )
            Spacer(Modifier.height(16.dp))
            // The original price row and its 8 dp gap appear only when originalPrice is non-null;
            // an empty string still renders an empty struck line.
            if (packageBean.originalPrice != null) {
                //划线原价
                Text(
                    text = packageBean.originalPrice,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.Center),
                    color = Color(0xFF808080),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.LineThrough
                )
                Spacer(Modifier.height(8.dp))
            }

            val skuDetails = packageBean.skuInfo.details
            // Checks run in order weekly, monthly, yearly, so the first match wins. A SKU that
            // matches none gives null, and the period line is skipped.
            val period = when {
                SkuPeriods.isWeeklySku(skuDetails) -> {
                    R.string.retention_popup_weekly_period
                }

                SkuPeriods.isMonthlySku(skuDetails) -> {
                    R.string.retention_popup_monthly_period
                }

                SkuPeriods.isYearlySku(skuDetails) -> {
                    R.string.retention_popup_yearly_period
                }

                else -> null
            }

            if (period != null) {
                Text(
                    text = stringResource(period, packageBean.price),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .wrapContentSize(Alignment.Center),
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // This 4 dp gap stays even when the period line is skipped.
            Spacer(Modifier.height(4.dp))
            val priceTip = packageBean.priceTip
            // Only a non-null tip adds this row; the local copy lets the null check apply to the
            // format argument.
            if (priceTip != null) {
                Text(
                    text = stringResource(R.string.retention_popup_price_tip, priceTip),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.Center),
                    color = Color(0xFF808080),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            Spacer(Modifier.height(13.dp))
            // The button label comes from resources and its color from
            // R.color.retention_popup_button; a tap only forwards to onClickConfirm.
            PaywallButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                stringResource(R.string.retention_popup_continue),
                null,
                colorResource(R.color.retention_popup_button),
                Color.Transparent,
                null,
                Color.White,
                0f,
                Color.Transparent,
                null,
                Color.Transparent,
                false
            ) {
                onClickConfirm()
            }
            Spacer(Modifier.height(8.dp))
            // Always shown, even when no period matched, with renewalPrice filled into the renewal
            // string.
            Text(
                text = stringResource(R.string.retention_popup_renewal, packageBean.renewalPrice),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .wrapContentSize(Alignment.Center),
                color = Color(0xFF808080),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}
