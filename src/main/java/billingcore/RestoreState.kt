package billingcore

/** The steps of restoring earlier purchases. */
enum class RestoreState {
    /** The restore started. */
    START,

    /** The store is not connected yet; the restore did not start. */
    WAIT_FOR_CONNECT,

    /** An earlier purchase was found and the user is VIP again. */
    RESTORED,

    /** No earlier purchase was found. */
    NOT_FOUND,

    /** The restore failed. */
    FAILED,
}
