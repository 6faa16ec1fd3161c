/*
 * Runs one login under the client's shared mutex, saves the uid on the client and passes a
 * non-null uid to the callback.
 */
package account

import com.synerix.android.atlasvaccount.model.ThirdPartyModel
import kotlinx.coroutines.CoroutineScope

internal class SyncLoginStatusAction(
    private val client: AccountClient,
    private val action: suspend () -> ThirdPartyModel?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = client.lazyMutex.value
        // Serializes concurrent login syncs.
        mutex.lock()
        try {
            val country = client.context.getResources().getConfiguration().getLocales().get(0).country
            client.uid = client.login(action, country)
            client.uid?.let {
                client.callback.invoke(it)
            }
        } finally {
            // Unlocked in finally so a throwing login or callback does not leave the mutex held.
            mutex.unlock()
        }
    }
}
