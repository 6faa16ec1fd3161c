/*
 * Holds a fixed list with only the default service factory; a failure while building it is
 * rethrown as ServiceConfigurationError.
 */
package coroutines.internal

import coroutines.ServiceFactory
import platform.DefaultServiceFactory
import java.util.ServiceConfigurationError

internal object ServiceLoaders {
	public val loaders: Collection<ServiceFactory> =
		try {
			listOf<ServiceFactory>(DefaultServiceFactory()).iterator()
		} catch (t: Throwable) {
			throw ServiceConfigurationError(t.message, t)
		}
			.asSequence()
			.toList()
}
