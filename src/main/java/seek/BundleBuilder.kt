package seek

import android.os.Bundle

/**
 * Builds a bundle of string values from alternating keys and values.
 */
object BundleBuilder {
    @JvmStatic
    fun of(vararg keysAndValues: String?): Bundle {
        val bundle = Bundle()
        for (i in 0 until keysAndValues.size - 1 step 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1])
        }
        return bundle
    }
}
