package app.signing

import android.net.Uri

/**
 * What NetworkHelper signs for one request: the request [uri], its [host], the request [path], the
 * [signPath] that goes into the signature and how many hours the signature is valid
 * ([validHours]).
 */
class SignData(
    val uri: Uri,
    val host: String,
    val path: String,
    val signPath: String,
    val validHours: Int
)
