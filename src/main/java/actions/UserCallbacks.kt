package actions

import selnevia.instagram.video.downloader.photo.personal.PersonalActivity

/**
 * Small callbacks of the personal (profile) page; [kind] picks what [invoke] does with [owner]:
 * 3: the chosen items of a user page changed (PersonalActivity): the header follows the selection.
 * 4: the log line of a tab being built (PersonalActivity.TabHolder).
 * The result type follows the place it is handed to (a () -> Unit listener, a log message).
 */
class UserCallbacks<R>(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : () -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = when (kind) {
        3 -> {
            (owner as PersonalActivity).updateHeader()
            Unit
        }
        4 -> "PersonalActivityTT:: TabHolder: insUpUser: " + (owner as PersonalActivity.TabHolder).insUpUser
        else -> Unit
    } as R
}
