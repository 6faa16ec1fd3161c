/*
 * Composition locals for the member screens. Their default factories run only when a composable
 * reads a local with no provider above it.
 */
package app.member.ui

import app.parse.MiscThunk
import app.parse.StartupThunk
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import selnevia.instagram.video.downloader.photo.compose.MemberColorScheme

object MemberCompositionLocals {
    val memberStateLocal = compositionLocalOf<MemberCenterViewModel>(structuralEqualityPolicy()) {
        StartupThunk(14).invoke() as MemberCenterViewModel
    }

    val colorSchemeLocal = compositionLocalOf<MemberColorScheme>(structuralEqualityPolicy()) {
        MiscThunk(18).invoke() as MemberColorScheme
    }
}
