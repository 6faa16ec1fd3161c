package app.download.listener

import coil.size.Size
import kotlin.coroutines.Continuation

/** Who waits for a resolved image size: the continuation of the suspended size request. */
typealias CollectListener = Continuation<Size>
