/*
 * Draws the member centre in Compose. MemberCenterScreen reads the member view model and colour
 * scheme from composition locals, shows one MemberInfoItem for each entry of the view model's
 * memberData, and passes its three taps to the caller's lambdas. The screen is one scrolling
 * column, so every card is composed at once rather than lazily. MemberInfoItem and VipFeatureItem
 * take only resource ids and strings from their beans and keep no state of their own.
 */
package app.member.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean
import selnevia.instagram.video.downloader.photo.member.model.VipFeatureBean

/**
 * The member centre: the VIP product and its expiry, the member's statistics cards and the actions.
 *
 * @param onBack closes the screen
 * @param onAction the screen's main action
 * @param onJoinGroup opens the members' group
 */
@Composable
fun MemberCenterScreen(onBack: () -> Any?, onAction: () -> Any?, onJoinGroup: () -> Any?) {
    // Both locals come from an enclosing provider; the screen takes no view model as a parameter.
    val viewModel = MemberCompositionLocals.memberStateLocal.current
    val colors = MemberCompositionLocals.colorSchemeLocal.current
    // collectAsState subscribes to the memberData StateFlow, so each emission recomposes the
    // screen with the new card list.
    val cards by viewModel.memberData.collectAsState()
    // This is called again on every recomposition, and a null result hides the expiry line below.
    val expires = MemberStatusUtils.getMemberExpires()
    // The background comes before verticalScroll so it fills the viewport, while the padding after
    // the scroll insets the scrolled content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF14101E))
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // clickable sits before padding, so the 8dp padding is part of the back arrow's tap
            // area.
            Text(
                text = "\u2190",
                color = Color.White,
                fontSize = 22.sp,
                modifier = Modifier.clickable { onBack() }.padding(8.dp),
            )
            Text(
                text = stringResource(R.string.b_member_title),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The whole product card is one tap target for onAction, padding included.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.memberCenterCardBg, RoundedCornerShape(16.dp))
                .clickable { onAction() }
                .padding(16.dp),
        ) {
            Text(
                text = stringResource(viewModel.productNameResId),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            if (expires != null) {
                // preValueInt is a format resource, filled with placeholderContent as its one
                // argument.
                Text(
                    text = stringResource(expires.preValueInt, expires.placeholderContent),
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 13.sp,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // spacedBy puts 10dp only between cards, so an empty list leaves just the surrounding
        // spacers.
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            cards.forEach { MemberInfoItem(it) }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.memberCenterButtonBgColor, RoundedCornerShape(24.dp))
                .clickable { onJoinGroup() }
                .padding(vertical = 14.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(R.string.b_member_join_group), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** One statistics card: its background and icon, the title, the value and its unit. */
@Composable
fun MemberInfoItem(bean: MemberDataBean) {
    Row(
        modifier = Modifier.fillMaxWidth().height(72.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn after the background image, so it sits centred on top of it.
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            Image(painter = painterResource(bean.bgRes), contentDescription = null, modifier = Modifier.size(48.dp))
            Image(painter = painterResource(bean.icon), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the title all the width that the icon and value leave, pushing the
        // value to the row's end.
        Text(
            text = stringResource(bean.title),
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier.weight(1f),
        )
        // A value that is not a whole number gives 0: "12" fills the unit format with 12, while
        // "1.5" or an empty string fills it with 0.
        Text(
            text = stringResource(bean.unit, bean.value.toIntOrNull() ?: 0),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/** One VIP feature: its icon and text. */
@Composable
fun VipFeatureItem(bean: VipFeatureBean) {
    // A plain row: a 20dp icon, an 8dp gap, then the text, with 4dp above and below.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 4.dp)) {
        Image(painter = painterResource(bean.icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(bean.textResId), color = Color.White, fontSize = 13.sp)
    }
}
