/*
 * Starts the online version check. run installs an InstanceIdProvider as VersionController's
 * listener, then launches FetchOnlineVersionTask on GlobalScope. The task is therefore tied to no
 * lifecycle, and run returns before it finishes. InstanceIdProvider reads the Firebase instance id
 * on each call.
 */
package app.util

import android.app.Application
import app.version.FetchOnlineVersionTask
import app.version.VersionController
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FetchOnlineVersionJob {

    fun run(application: Application, localVersion: String) {
        val context = application.applicationContext
        val instanceIdProvider = InstanceIdProvider()
        val versionCallback = VersionCallback()
        VersionController.listener = instanceIdProvider
        GlobalScope.launch(
            block = { FetchOnlineVersionTask(
                localVersion,
                context,
                versionCallback
            ).run() }
        )
    }

    class InstanceIdProvider {
        fun getInstanceId(): String {
            return FirebaseInstanceId.getInstance().id
        }
    }

    class VersionCallback
}
