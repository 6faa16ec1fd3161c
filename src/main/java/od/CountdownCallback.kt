package od

/** What a countdown calls when its time is up. */
interface CountdownCallback {
    fun onFinish()
}
