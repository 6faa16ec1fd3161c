package dynamicevent

import com.synerix.android.dynamicevent.model.Data

/**
 * Loads the dynamic event data for a user through the given [client].
 *
 * @param appUid The app user id sent with the request.
 * @param onSuccess A callback function to be called with the [Data] object of
 * the result, if there is one.
 */
internal suspend fun loadDynamicEventJob(
    client: DynamicEventClient,
    appUid: String,
    onSuccess: ((Data?) -> Unit)?
) {
    // onSuccess runs only with non-null data; sendRequest logs failures instead of throwing them.
    client.sendRequest(appUid, onSuccess)
}
