package upgradetask

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** End of the update info request (kind 1: the main screen's check): only logged. */
class UpgradeCompleteListener<T>(private val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        Log.w("AppUpgrade", "checkAppUpgrade: OnComplete ($kind) success=${task.isSuccessful}")
    }
}
