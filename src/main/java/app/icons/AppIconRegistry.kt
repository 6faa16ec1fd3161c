/*
 * Holds one fixed map from package-name strings to integer resource ids. Because it is built with
 * linkedMapOf, iterating over it follows the order listed here. Looking up a package that is not
 * listed returns null.
 */
package app.icons

object AppIconRegistry {
    /**
     * key = packageName, value = resource id
     */
    val appIcons = linkedMapOf<String, Int>(
        "video.editor.videomaker.effects.fx" to 2131755019,

        "video.downloader.videodownloader.tube" to 2131755016,

        "twittervideodownloader.twitter.videoindir.savegif.twdown" to 2131755022,

        "com.internet.speedtest.check.wifi.meter" to 2131755020,


        "facebook.video.downloader.savefrom.fb.saver.fast" to 2131755017,

        "tiktok.video.downloader.nowatermark.tiktokdownload" to 2131755021,


        "vidma.video.editor.videomaker" to 2131755023,

        "free.video.downloader.converter.music" to 2131755015,


        "co.quanyong.pinkbird" to 2131755018,
    )
}
