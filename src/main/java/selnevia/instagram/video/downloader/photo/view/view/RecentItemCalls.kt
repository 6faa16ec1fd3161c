package selnevia.instagram.video.downloader.photo.view.view

import app.db.media.MediaInfo

/** The picture a download shows before its file exists: the stored thumbnail of its media. */
val MediaInfo.displayUrl: String?
    get() = thumbnail

/** The media's kind ("video", "photo", "audio"): the stored media type. */
val MediaInfo.type: String?
    get() = mediaType

/**
 * The reward-ad unlock dialog for one feature ([app.reward.RewardAdManager.createDialog]):
 * [onUnlocked] runs once the user may use it; its result is not used.
 */
fun app.reward.RewardAdManager.createUnlockDialog(
    context: android.app.Activity,
    from: String,
    species: String,
    rewardAdType: String,
    message: CharSequence?,
    onUnlocked: () -> Any?
): app.dialog.BaseDialog = createDialog(context, from, species, rewardAdType, message) { onUnlocked() }
