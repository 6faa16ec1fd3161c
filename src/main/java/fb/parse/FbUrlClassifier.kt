package fb.parse

import java.util.regex.Pattern

/**
 * FB URL分类器
 *
 */

class FbUrlClassifier {
    fun classify(url: String): String =
        when {
            url matchesRegex "https?://((www|m)\\.)?facebook.com/watch/.*"
                    || url matchesRegex "https?://(fb\\.)?watch/.*" -> "watch"
            url matchesRegex "https?://(fb\\.)?gg/.*" -> "games" // 游戏
            url matchesRegex "https?://((www|m)\\.)?facebook.com/.*/videos/.*" -> "video" // 视频
            url matchesRegex "https?://((www|m)\\.)?facebook.com/.*/posts/.*" -> "posts" // 帖子
            url matchesRegex "https?://((www|m)\\.)?facebook.com/stories/.*" -> "stories" // 动态
            url matchesRegex "https?://((www|m)\\.)?facebook.com/story.php\\?story_fbid=.*" -> "story" // 故事
            url matchesRegex "https?://((www|m)\\.)?facebook.com/reel/.*" -> "reel" // 小视频
            url matchesRegex "https?://((www|m)\\.)?facebook.com/groups/.*" -> "groups" // 群组
            url matchesRegex "https?://((www|m)\\.)?facebook.com/events/.*" -> "events" // 活动
            url matchesRegex "https?://((www|m)\\.)?facebook.com/profile.php\\?id=.*" -> "profile" // 个人信息
            // login.php?next= gives "login", while login/?next= on the next line gives "ipban".
            url matchesRegex "https?://((www|m)\\.)?facebook.com/login.php\\?next=.*" -> "login" // 登录
            url matchesRegex "https?://((www|m)\\.)?facebook.com/login/\\?next=.*" -> "ipban" // IP封禁
            else -> "other"
        }

    // 整串匹配给定的正则
    private infix fun String.matchesRegex(regex: String): Boolean =
        Pattern.compile(regex).matcher(this).matches()
}
