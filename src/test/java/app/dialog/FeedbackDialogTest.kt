/*
 * Checks the feedback path end to end against a local form server: the drawer row opens
 * FeedbackDialog, its submit button posts the two inputs, and the dialog then closes. The server's
 * base URL goes into a system property before the home screen starts. The property is cleared in
 * finally, so later tests do not post to a closed server.
 */
package app.dialog

import android.os.Looper
import localserver.forms.LocalFormServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import selnevia.instagram.video.downloader.photo.R
import start.HomeDrawer

@RunWith(RobolectricTestRunner::class)
class FeedbackDialogTest {

    /** The drawer's Feedback row opens the form; submitting posts the description and contact, then closes it. */
    @Test
    fun feedbackIsPostedToTheForm() {
        LocalFormServer().use { server ->
            System.setProperty(LocalFormServer.SERVER_PROPERTY, server.baseUrl)
            try {
                val main = HomeDrawer.startHome()
                HomeDrawer.tapRow(main, R.string.menu_feedback)
                val dialog = ShadowDialog.getLatestDialog() as FeedbackDialog
                assertTrue(dialog.isShowing)
                dialog.binding.descInput.setText("Stories do not load")
                dialog.binding.contactInput.setText("me@mail.example")
                dialog.binding.tvSubmit.performClick()

                // The test waits on the server for the post; if takePost returns null, the !!
                // fails the test here.
                val post = server.takePost(20)!!
                assertTrue(post.path.endsWith("/formResponse"))
                assertEquals("Stories do not load", post.fields["entry.861685392"])
                assertEquals("me@mail.example", post.fields["entry.1849706667"])
                // The dialog may close only later, so the main looper is drained up to 50 times,
                // 100 ms apart (about 5 seconds), until the dialog is no longer showing.
                for (i in 0 until 50) {
                    shadowOf(Looper.getMainLooper()).idle()
                    if (!dialog.isShowing) break
                    Thread.sleep(100)
                }
                assertFalse(dialog.isShowing)
            } finally {
                System.clearProperty(LocalFormServer.SERVER_PROPERTY)
            }
        }
    }
}
