/*
 * Builds the exit retention dialog and two pieces it uses: a discount badge and a top-right close
 * icon. ExitRetentionPopup stays silent when disabled or when the package lacks discount text.
 * Otherwise it reports its view once and hosts RetentionPopupContent, which places CloseButton and
 * DiscountLabel. Back press and outside taps, when allowed by isFestival and isLimited, go to the
 * same onClickCancel as the close icon.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import billing.sku.SkuPackageBean
import selnevia.instagram.video.downloader.photo.R

@Composable
fun DiscountLabel(
    modifier: Modifier,
    text: String,
) {
    // Fixed at 328 by 204 dp; the background image fills it and the two centered lines draw on
    // top.
    Box(
        modifier = modifier.size(328.dp, 204.dp),
    ) {
        Image(
            painter = painterResource(id = R.mipmap.retention_pop_discount_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopEnd)
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The caller's discount text, shown at 60 sp above a fixed OFF line.
            Text(
                text = text,
                color = Color.White,
                fontSize = 60.sp,
                fontWeight = FontWeight.ExtraBold
            )
            Text(
                text = "OFF",
                color = Color.White,
                fontSize = 50.sp,
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExitRetentionPopup(
    enable: Boolean,
    onRetainShow: (String) -> Unit,
    //点击弹窗底部继续按钮
    onClickConfirm: () -> Unit,
    //点击弹窗的关闭按钮(X)时触发
    onClickCancel: () -> Unit,
    isFestival: Boolean,
    isLimited: Boolean,
    packageBean: SkuPackageBean
) {

    if (!enable) return

    // Unlike HolidayOffer, this path returns without calling onClickCancel.
    if (packageBean.discountDesc.isNullOrBlank()) {
        //当前优惠套餐无效时不显示弹窗
        return
    }

    //仅在首次显示时上报
    var isShow by remember { mutableStateOf(false) }
    // Setting the flag during composition makes later recompositions skip the report. The early
    // returns above drop this remembered state, so hiding and re-enabling the popup reports again.
    if (!isShow) {
        onRetainShow("exit_retention_popup_view")
        isShow = true
    }
    BasicAlertDialog(
        onDismissRequest = onClickCancel,
        properties = DialogProperties(
            dismissOnBackPress = isFestival,
            dismissOnClickOutside = isLimited,
            usePlatformDefaultWidth = false
        )
    ) {
        RetentionPopupContent(onClickCancel, packageBean, onClickConfirm)
    }
}

/**
 * clickable comes before padding, so the tap area is the 24 dp icon plus 12 dp on each side, 48 dp
 * square.
 */
@Composable
fun CloseButton(
    onClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(id = R.drawable.ic_retention_close),
            contentDescription = null,
            modifier = Modifier
                .clickable { onClick() }
                .padding(12.dp)
                .size(24.dp)
                .align(Alignment.TopEnd)
        )
    }
}
