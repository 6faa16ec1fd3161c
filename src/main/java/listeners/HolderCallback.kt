package listeners

import android.app.Activity
import holder.ActivityHolder

/**
 * Hands a helper the activity it works for; [kind] tells the owner's type
 * (2: PersonalActivity, whose notification-permission helper is built with it).
 */
class HolderCallback(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : ActivityHolder {

    override fun getActivity(): Activity = owner as Activity
}
