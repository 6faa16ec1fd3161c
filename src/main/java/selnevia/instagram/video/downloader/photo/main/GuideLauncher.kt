package selnevia.instagram.video.downloader.photo.main

import android.content.Context
import app.dialog.GuideFragment
import com.android.billingclient.api.L_2

/**
 * `L_2.s(activity)`: the guide (help) dialog for [activity]. Declared here as an extension rather
 * than in L_2 itself, so that L_2 (already in the build) does not wait for the dialog's classes.
 */
fun L_2.Companion.s(activity: Context): GuideFragment = GuideFragment(activity)
