package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/** The analytics parameters of one event: a single [key] with its [value]. */
fun eventBundle(key: String, value: String?): Bundle = bundleOf(key to value)
