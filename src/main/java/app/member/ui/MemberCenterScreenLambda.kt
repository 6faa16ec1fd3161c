/*
 * Compose entry for the member center. It provides the activity's view model and a color scheme
 * through MemberCompositionLocals. It then draws MemberCenterScreen with three callbacks built
 * from the activity and fixed numbers.
 */
package app.member.ui

import app.parse.ActionTask
import app.parse.DispatchThunk
import app.parse2.TaggedSupplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import selnevia.instagram.video.downloader.photo.compose.MemberColorScheme
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity

class MemberCenterScreenLambda(private val activity: MemberCenterActivity) {
    @Composable
    operator fun invoke() {
        // memberDataLazy.value is forced on first composition and cast to MemberColorScheme; the
        // cast throws if the lazy yields another type.
        CompositionLocalProvider(
            MemberCompositionLocals.memberStateLocal provides activity.viewModel,
            MemberCompositionLocals.colorSchemeLocal provides (MemberStatusUtils.memberDataLazy.value as MemberColorScheme)
        ) {
            MemberCenterScreen(
                TaggedSupplier(activity, 12),
                ActionTask(activity, 15),
                DispatchThunk(activity, 14)
            )
        }
    }
}
