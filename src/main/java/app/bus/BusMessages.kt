package app.bus

/** Messages posted to the app's event log when stored data changes, each logged by its name. */
enum class BusMessages : () -> Any? {
    REFRESH_HISTORY,
    SYNC_DATA;

    override fun invoke(): Any? = name
}
