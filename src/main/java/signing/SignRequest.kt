package signing

import android.net.Uri

/**
 * One request for [ApiClient.sign]: the request [uri], its [host] (null: the uri's host), the
 * request [path] and the [signPath] that goes into the signature.
 */
class SignRequest(
    val uri: Uri,
    val host: String?,
    val path: String,
    val signPath: String
)
