/*
 * Builds the account list for the personal page: the requested user first, then each other
 * collected profile that is neither a Facebook one nor this user, each resolved through
 * TimelineRepository.
 */
package selnevia.instagram.video.downloader.photo.main

import app.downloads.MediaDownloader
import personalpage.LoadFactory
import app.timeline.task.TimelineRepository
import app.timeline.model.InsUpUser

class UserTimelineLoader(
    val userName: String,
    val userId: String,
    val profileUrl: String
) : LoadFactory() {

    override fun loadItems(): ArrayList<InsUpUser?> {
        var list = arrayListOf<InsUpUser?>()
        // If the requested user cannot be resolved, the list stays empty and no other accounts are
        // added.
        TimelineRepository.getUpUser(userName, userId, profileUrl)
            ?.let {
                list.add(it)
                // Also add the other known accounts, skipping Facebook ones and this user
                MediaDownloader.collectUserProfiles().forEach {
                    if (it.getMediaType() != "facebook") {
                        if (it.getUserName() != userName) {
                            TimelineRepository.getUpUserFromProfile(it)?.let {
                                list.add(it)
                            }
                        }
                    }
                }
            }
        return list
    }
}
