package callbacks

import loader.AdLoaderFactory

/** Makes a value on first use, one maker per [kind]. */
class LoaderInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The loader factory of the AppLovin ad provider.
        19 -> AdLoaderFactory()
        else -> null
    }
}
