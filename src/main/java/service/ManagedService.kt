package service

/** A service that reports whether it can be used and can be shut down. */
interface ManagedService {
    fun isAvailable(): Boolean

    fun shutdown()
}
