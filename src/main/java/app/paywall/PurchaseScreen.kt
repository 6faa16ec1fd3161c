/*
 * Draws the VIP paywall in Compose: PurchaseScreen applies the app theme and hands the fixed
 * benefit list to showPurchaseScreen, which layers the scrolling content, the close button and a
 * loading overlay in one Box. The content reads two flows of VipViewModel: recommendedSku decides
 * what the continue button buys, and skuPackageBeans feeds the product cards, whose taps write an
 * index back into selectedIndex. Purchase progress comes from PurchaseHelper.loadingState, so the
 * overlay follows it without the screen tracking it. Purchasing, restoring and closing leave the
 * screen only through the lambdas the caller passes.
 */
package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.purchase.VipViewModel
import app.theme2.DownloaderTheme
import billing.sku.SkuPackageBean
import purchase.PurchaseHelper
import selnevia.instagram.video.downloader.photo.R

/** The benefits the paywall lists, as string resources. */
val paywallBenefits: List<Int> = listOf(
    R.string.b_paywall_benefit_no_ads,
    R.string.b_paywall_benefit_batch,
    R.string.b_paywall_benefit_no_login,
)

/**
 * Background of the whole paywall; the accent below marks the continue button, selected card
 * borders, discount and best-value labels and the progress indicator.
 */
private val PaywallBackground = Color(0xFF14101E)
private val PaywallAccent = Color(0xFFFF5A36)

/**
 * The VIP paywall: header, benefits, the products to choose from, the purchase button, restore and legal links, the
 * close button and a progress indicator while a purchase is processed.
 *
 * @param onEvent logs an event name
 * @param onSubscribe starts the purchase of a product id
 * @param onRestore restores earlier purchases
 * @param onClose closes the screen; true lets the retention offer show first
 * @param onSubscribeFrom starts the purchase of a product id from a sub-source (e.g. "retain")
 */
@Composable
fun PurchaseScreen(
    viewModel: VipViewModel,
    onEvent: (String) -> Unit,
    onSubscribe: (String) -> Unit,
    onRestore: () -> Unit,
    onClose: (Boolean) -> Unit,
    onSubscribeFrom: (String, String) -> Unit,
    onPrivacy: () -> Unit,
    onTerms: () -> Unit,
    isSplash: Boolean,
) {
    DownloaderTheme {
        // Both entry points share this call: the extra benefit list is empty here, so the rows
        // shown are exactly paywallBenefits.
        showPurchaseScreen(
            viewModel, onEvent, onSubscribe, onRestore, onClose, onSubscribeFrom, paywallBenefits, emptyList(), isSplash
        )
    }
}

/**
 * The paywall with its parts; [benefits] are string resources, [extraBenefits] follow them.
 */
@Composable
fun showPurchaseScreen(
    viewModel: VipViewModel,
    onEvent: (String) -> Unit,
    onSubscribe: (String) -> Unit,
    onRestore: () -> Unit,
    onClose: (Boolean) -> Unit,
    onSubscribeFrom: (String, String) -> Unit,
    benefits: List<Int>,
    extraBenefits: List<Int>,
    isSplash: Boolean,
) {
    // True while a purchase is being processed; this value alone decides whether the overlay is
    // drawn.
    val loading by PurchaseHelper.loadingState.collectAsState()
    // Box children stack in call order: content first, then the close button over it, then the
    // overlay over both. Moving the overlay earlier would let taps reach the buttons during a
    // purchase.
    Box(modifier = Modifier.fillMaxSize().background(PaywallBackground)) {
        // benefits + extraBenefits builds a new list with the extras after the base ones, e.g.
        // three paywall benefits plus an empty list gives three rows.
        showPurchaseContent(
            Modifier.fillMaxSize(),
            viewModel,
            onSubscribe,
            onRestore,
            { onClose(!isSplash) },
            benefits + extraBenefits,
        )
        // The close button always passes true, so the caller may show its retention offer first
        // whatever isSplash is.
        showCloseButton { onClose(true) }
        showLoadingIndicator(loading)
    }
}

/** The scrolling content of the paywall. */
@Composable
fun showPurchaseContent(
    modifier: Modifier,
    viewModel: VipViewModel,
    onSubscribe: (String) -> Unit,
    onRestore: () -> Unit,
    onDismiss: () -> Unit,
    benefits: List<Int>,
) {
    // The product the continue button buys; while it is null the button is disabled.
    val selected by viewModel.recommendedSku.collectAsState()
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showHeader(R.string.b_paywall_title)
        Spacer(modifier = Modifier.height(16.dp))
        showBenefitsGradient(Modifier.fillMaxWidth(), benefits)
        Spacer(modifier = Modifier.height(16.dp))
        // indexOf looks the tapped bean up in the list's current value; if the bean is no longer
        // in that list it returns -1, and that -1 is written as is.
        showProductList(viewModel) { bean -> viewModel.selectedIndex.value = viewModel.skuPackageBeans.value.indexOf(bean) }
        Spacer(modifier = Modifier.height(16.dp))
        // A local copy lets the enabled check and the click use the same value, since a delegated
        // property cannot be smart-cast.
        val product = selected
        // Modifier order matters here: the horizontal padding is a margin outside the rounded
        // background, while the vertical padding after clickable lies inside it, so the whole
        // drawn button is tappable.
        Box(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .background(PaywallAccent, RoundedCornerShape(24.dp))
                .clickable(enabled = product != null) { product?.let { onSubscribe(it.productId) } }
                .padding(vertical = 14.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.b_paywall_continue),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Restore is an underlined text whose tap goes straight to onRestore, with no loading or
        // selection check.
        Text(
            text = stringResource(R.string.b_paywall_restore),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 13.sp,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable(onClick = onRestore),
        )
        Spacer(modifier = Modifier.height(12.dp))
        showLegalLinks()
    }
}

/**
 * Centered title from a string resource, kept 24 dp from each side so that long titles wrap before
 * the screen edges.
 */
@Composable
fun showHeader(titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        color = Color.White,
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(horizontal = 24.dp),
    )
}

/** The benefits over a soft gradient. */
@Composable
fun showBenefitsGradient(modifier: Modifier, benefits: List<Int>) {
    // The first padding keeps the gradient 16 dp from the edges; the vertical padding, applied
    // after the background, sits inside it around the rows.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(
                Brush.verticalGradient(listOf(Color(0x33FF5A36), Color(0x00FF5A36))),
                RoundedCornerShape(16.dp),
            )
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // One row per resource id, in list order; an empty list leaves only the padded, empty
        // gradient.
        benefits.forEach { BenefitItem(it) }
    }
}

/** One benefit row: the benefit icon and its text. */
@Composable
fun BenefitItem(textRes: Int) {
    showHeaderIcon(textRes)
}

/** The loaded products as cards; [onSelect] is told of the card tapped. */
@Composable
fun showProductList(viewModel: VipViewModel, onSelect: (SkuPackageBean) -> Unit) {
    // Collected here, so the cards redraw whenever the view model publishes a new list value.
    val products by viewModel.skuPackageBeans.collectAsState()
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The selected look comes from each bean's own selected flag, not from selectedIndex: a
        // thicker accent border when selected, a thin faint one otherwise.
        products.forEach { bean ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = if (bean.selected) 2.dp else 1.dp,
                        color = if (bean.selected) PaywallAccent else Color.White.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(12.dp),
                    )
                    .clickable { onSelect(bean) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both children take weight 1f, so the name and the price split the row evenly,
                // e.g. 150 dp each in a 300 dp inner width.
                Column(modifier = Modifier.weight(1f)) {
                    // Falls back to the product id when the SKU info has no title.
                    Text(text = bean.skuInfo.getTitle() ?: bean.productId, color = Color.White, fontSize = 15.sp)
                    // The discount line needs both the discount flag and a description that is not
                    // null or blank.
                    if (bean.hasDiscount && !bean.discountDesc.isNullOrBlank()) {
                        Text(text = bean.discountDesc, color = PaywallAccent, fontSize = 12.sp)
                    }
                }
                Text(
                    text = bean.displayPriceWithTime,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/** Two products side by side; the second is marked as the best value. Tapping either calls [onClick]. */
@Composable
fun showProductCard(first: SkuPackageBean, second: SkuPackageBean, onClick: () -> Unit) {
    // The clickable sits on the whole row, so a tap on either card calls the same onClick, and the
    // row does not report which card was hit.
    Row(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // forEachIndexed numbers the pair 0 and 1, so each index == 1 check below picks out
        // second.
        listOf(first, second).forEachIndexed { index, bean ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, if (index == 1) PaywallAccent else Color.White, RoundedCornerShape(12.dp))
                    .padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (index == 1) {
                    Text(text = stringResource(R.string.b_paywall_best_value), color = PaywallAccent, fontSize = 11.sp)
                }
                Text(text = bean.displayPrice, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(text = bean.displayPriceWithTime, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
            }
        }
    }
}

/** A text line in the paywall's style. */
@Composable
fun showStyledText(modifier: Modifier, text: String) {
    Text(text = text, color = Color.White, fontSize = 13.sp, modifier = modifier)
}

/** The privacy policy and terms of use links. */
@Composable
fun showLegalLinks() {
    // Read from the composition; the click lambdas below capture it and open the fixed policy and
    // terms addresses through it.
    val uriHandler = LocalUriHandler.current
    Row(horizontalArrangement = Arrangement.Center, modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.b_paywall_privacy),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 12.sp,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable { uriHandler.openUri("https://docs.example/legal/privacy_policy.html") },
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.b_paywall_terms),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 12.sp,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable { uriHandler.openUri("https://docs.example/legal/terms_of_use.html") },
        )
    }
}

/** A progress indicator over the screen while [loading]. */
@Composable
fun showLoadingIndicator(loading: Boolean) {
    // When not loading, nothing is drawn and the screen stays fully interactive.
    if (loading) {
        // The empty clickable consumes taps on the dimmed layer, so nothing beneath it can be
        // pressed while a purchase is processed.
        Box(
            modifier = Modifier.fillMaxSize().background(Color(0x66000000)).clickable(enabled = true) {},
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = PaywallAccent)
        }
    }
}
