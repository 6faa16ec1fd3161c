package selnevia.instagram.video.downloader.photo.main

import com.synerix.android.ump.ins.data.InsUserProfile

// UserTimelineLoader reads the seen profiles through Java-style accessors.

internal fun InsUserProfile.getMediaType(): String? = mediaType

internal fun InsUserProfile.getUserName(): String? = userName
