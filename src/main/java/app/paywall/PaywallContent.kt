/*
 * Builds the paywall's Compose pieces: benefit rows, a prompt card with arrows, an exit-retention
 * dialog and a close button. showRetentionDialog ties the others together. When it is shown, it
 * reports a view event once, then lays out showBenefits and, if asked, showPromptCard from the
 * same SkuPackageBean, then adds the confirm and back texts wired to the callbacks. showBenefits
 * calls showHeaderIcon for each benefit id and adds a plan-specific line for subscriptions. The
 * JvmName annotation names the generated class for Java callers.
 */
@file:JvmName("PaywallContent")

package app.paywall

import selnevia.instagram.video.downloader.photo.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import billing.sku.SkuPackageBean
import app.common.AppUtils
import billing.SkuPeriods
import app.text.annotatedStringResource
import app.ui.TintedIcon

/**
 * Draws one benefit row: a tinted icon, an 8dp gap, then white 13sp text built by
 * annotatedStringResource from textId, indented 24dp on the start side only.
 */
@Composable
fun showHeaderIcon(textId: Int) {
    Row(modifier = Modifier.padding(start = 24.dp), verticalAlignment = Alignment.CenterVertically) {
        TintedIcon(
            icon = painterResource(R.drawable.icon_paywall_benefit)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = annotatedStringResource(textId),
            style = TextStyle(
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.W400
            )
        )
    }
}

@Composable
fun showBenefits(benefits: List<Int>, skuPackageBean: SkuPackageBean) {
    // Destructuring takes the first component of skuInfo, called productId here, which is only
    // used to pick the period line below.
    val (productId) = skuPackageBean.skuInfo
    Column {
        benefits.run {
            // Each id gives a row and then a 6dp spacer, so a gap also follows the last row; an
            // empty list draws no rows.
            forEach { id ->
                showHeaderIcon(id)
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
        // The period checks run weekly, then monthly, then yearly, and the first match wins; an id
        // matching none leaves this null.
        var promptDesRes: Int? = null
        if (SkuPeriods.isWeeklySku(productId)) {
            promptDesRes = R.string.prompt_buy_weekly_benefit
        } else if (SkuPeriods.isMonthlySku(productId)) {
            promptDesRes = R.string.prompt_buy_monthly_benefit
        } else if (SkuPeriods.isYearlySku(productId)) {
            promptDesRes = R.string.prompt_buy_yearly_benefit
        }

        // The extra line shows only for a non-in-app product whose id matched a period, so an
        // in-app product with a weekly id gets no line.
        if (!skuPackageBean.isInApp && promptDesRes != null) {
            // Unlike the header rows, this row pads both sides by 24dp, so long prompt text wraps
            // short of the end edge.
            Row(modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                verticalAlignment = Alignment.CenterVertically) {
                TintedIcon(
                    icon = painterResource(R.drawable.icon_paywall_benefit)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // firstPeriodPrice and dayPrice fill the string's arguments in that order; a null
                // dayPrice is passed as an empty string.
                Text(
                    text = annotatedStringResource(promptDesRes, skuPackageBean.firstPeriodPrice, skuPackageBean.dayPrice?:""),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400
                    )
                )
            }
        }
    }
}

@Composable
fun showPromptCard(skuPackageBean: SkuPackageBean, modifier: Modifier) {
    // The top arrow, the text and the bottom arrow stack in a column, each centred.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(R.drawable.bg_paywall_prompt),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp, 36.dp)
        )
        // In-app products get renew_prompt_details with productId and autoRenewPrice, and others
        // get free_trial_tip with discountDesc or "". Width stays between 150 and 210dp with 12dp
        // side padding, and text past three lines ends in an ellipsis.
        Text(
            text = if (skuPackageBean.isInApp) annotatedStringResource(R.string.renew_prompt_details, skuPackageBean.productId, skuPackageBean.autoRenewPrice) else annotatedStringResource(R.string.free_trial_tip, skuPackageBean.discountDesc?:""),
            modifier = Modifier
                .widthIn(min = 150.dp, max = 210.dp)
                .padding(start = 0.dp+12.dp, end = 0.dp+12.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        // The same arrow image, turned upside down below the text
        Image(
            painter = painterResource(R.drawable.bg_paywall_prompt),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp, 36.dp)
                .graphicsLayer { rotationZ = 180f }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showRetentionDialog(showRetentionPopup: Boolean, onRetainShow: (eventName: String) -> Unit, onClickConfirm: () -> Unit, onClickCancel: () -> Unit, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, skuPackageBean: SkuPackageBean?, benefits: List<Int>, showPromptCard: Boolean) {
    // When hidden, nothing is composed and the remembered flag below is discarded, so a later show
    // reports the view event again.
    if (!showRetentionPopup) {
        return
    }
    // The remembered flag keeps recompositions from firing onRetainShow again while the dialog
    // stays shown; it is set during composition right after the call.
    var reported by remember { mutableStateOf(false) }
    if (!reported) {
        onRetainShow("exit_retention_popup_view")
        reported = true
    }
    // Back press and outside taps, when enabled, go to onClickCancel, the same as the back text;
    // usePlatformDefaultWidth = false lets the content set its own width.
    BasicAlertDialog(
        onDismissRequest = onClickCancel,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false,
        ),
    ) {
        Column {
            // With no package, the benefits and prompt card are skipped, and only the two action
            // texts remain.
            if (skuPackageBean != null) {
                showBenefits(benefits, skuPackageBean)
                if (showPromptCard) {
                    showPromptCard(skuPackageBean, modifier = Modifier)
                }
            }
            // Tapping the keep-discount text calls only onClickConfirm; the dialog itself does not
            // hide it, since visibility comes from showRetentionPopup.
            Text(
                text = stringResource(id = R.string.keep_discount),
                modifier = Modifier.clickable { onClickConfirm() }
            )
            Text(
                text = stringResource(id = R.string.btn_back_retention),
                modifier = Modifier.clickable { onClickCancel() }
            )
        }
    }
}

@Composable
fun showCloseButton(onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // clickable comes before padding, so the tap area is the art plus 2 × 12dp; the art shows its word.
        Box(modifier = Modifier.clickable(onClick = onClick).padding(12.dp).align(Alignment.TopEnd), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.btn_close_paywall),
            contentDescription = stringResource(R.string.k_close),
            modifier = Modifier
                .size(48.dp, 24.dp),
        )
            // Placed after the Image in the same Box, the label is drawn on top of the 48×24dp art
            // and centred over it.
            Text(text = stringResource(R.string.k_close), fontSize = 10.sp, color = Color.White)
        }
    }
}
