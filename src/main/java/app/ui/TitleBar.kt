/*
 * Draws a full-width title bar 48.dp high: a clickable logo and an optional title in a row, with a
 * thin divider along the bottom. The caller's modifier goes to both the row and the divider. The
 * outer box always uses its own full-width, fixed-height modifier.
 */
package app.ui

import selnevia.instagram.video.downloader.photo.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val TitleHeight = 48.dp

@Composable
fun TitleBar(
    modifier: Modifier = Modifier,
    title: String,
    onTitleIconClick: ()->Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth().height(TitleHeight)
    ){
        TitleRow(modifier, title, onTitleIconClick)

        // align is available only in the Box scope. It pins the 0.5.dp divider to the bottom edge,
        // drawn over the row.
        Divider(
            modifier = modifier.align(Alignment.BottomCenter),
            thickness = 0.5.dp
        )
    }
}

@Composable
fun TitleRow(
    modifier: Modifier,
    title: String,
    onTitleIconClick: ()->Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // clickable comes before padding, so the touch area includes the padding: 24 + 2×16 =
        // 56.dp wide and 24 + 2×12 = 48.dp tall, which matches TitleHeight.
        Image(
            painter = painterResource(R.drawable.mic_ic_logo_en_dark),
            contentDescription = null,
            modifier = Modifier
                .clickable { onTitleIconClick() }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .size(24.dp)
        )

        // With an empty title, only the logo is shown.
        if (title.length > 0) {
            Text(text = title, fontSize = 17.sp, fontWeight = FontWeight.Medium)
        }
    }
}
