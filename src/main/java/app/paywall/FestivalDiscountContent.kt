/*
 * Lays out the festival discount offer as one centered column. From top to bottom it holds the
 * output of showCloseButton, the title, an optional showPromptCard, showBenefits, the confirm
 * ActionButton and an optional product id line. Every user action goes back to the caller through
 * onDismiss or onConfirm, and the composable keeps no state of its own.
 */
package app.paywall

import selnevia.instagram.video.downloader.photo.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import billing.sku.SkuPackageBean
import ui.ActionButton

@Composable
fun FestivalDiscountContent(
    onDismiss: () -> Unit,
    packageBean: SkuPackageBean,
    levels: List<Int>,
    onConfirm: () -> Unit,
    showFooter: Boolean,
) {
    // padding is applied before background, so the gradient card is inset 16dp from each side
    // rather than filling the full width.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(
                Brush.verticalGradient(listOf(Color(0xFFF9F0FF), Color.White)),
                RoundedCornerShape(24.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showCloseButton(onDismiss)

        Text(
            text = stringResource(id = R.string.k_festival_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .wrapContentSize(Alignment.Center),
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(21.dp))

        // The prompt card and its 24dp spacer appear when discountDesc has non-blank text or
        // hasDiscount is true. A null or blank description with hasDiscount false skips both, so
        // the title's 21dp spacer leads straight into the benefits.
        if (!packageBean.discountDesc.isNullOrBlank() || packageBean.hasDiscount) {
            showPromptCard(
                skuPackageBean = packageBean,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center),
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        showBenefits(benefits = levels, skuPackageBean = packageBean)

        Spacer(modifier = Modifier.height(24.dp))

        // onConfirm is wrapped in a new lambda, so a click calls whichever onConfirm this
        // recomposition received.
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(id = R.string.festival_discount_confirm),
            backgroundColor = colorResource(id = R.color.festival_discount_button),
            textColor = Color.White,
            onClick = { onConfirm() },
        )
        // The product line and its 8dp gap are shown only when showFooter is false. When it is
        // true, the button is followed directly by the closing 24dp spacer.
        if (!showFooter) {
            Spacer(modifier = Modifier.height(8.dp))
            // productId is passed as the format argument of the art_festival_product string.
            Text(
                text = stringResource(
                    id = R.string.art_festival_product,
                    packageBean.productId,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .wrapContentSize(Alignment.Center),
                color = Color(0xFF807E80),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
