package app.personal.page

import selnevia.instagram.video.downloader.photo.personal.PersonalActivity

/** Drives the pages of a profile screen. */
interface PersonalPageController {
    val activity: PersonalActivity
}
