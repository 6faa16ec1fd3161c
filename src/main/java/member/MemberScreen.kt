package member

import androidx.compose.runtime.Composable
import app.member.ui.MemberCenterLoadDataCoroutine
import app.member.ui.MemberCenterScreenLambda
import app.member.ui.MemberCenterViewModel
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity

/** The member centre of [context], with its view model and colour scheme provided. */
@Composable
fun MemberCenterScreen(context: MemberCenterActivity) {
    MemberCenterScreenLambda(context).invoke()
}

/** Loads the member centre's statistics cards into [viewModel]. */
fun loadMemberCenterSkus(viewModel: MemberCenterViewModel) {
    MemberCenterLoadDataCoroutine(viewModel).load()
}
