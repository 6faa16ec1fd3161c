package rotary

/**
 * An event representing a rotary scroll, with the time and the input device id of the event.
 */
class RotaryScrollEvent(
    /**
     * The scroll value corresponding to vertical scrolls.
     */
    val verticalScrollPixels: Float,
    /**
     * The scroll value corresponding to horizontal scrolls.
     */
    val horizontalScrollPixels: Float,
    /**
     * The id of the input device that the rotary input originated from.
     */
    val deviceId: Int,
    /**
     * The time of the rotary event in milliseconds.
     */
    val uptimeMillis: Long
) {
    /**
     * All four fields must match. The order of the comparisons does not affect the result.
     */
    override fun equals(other: Any?): Boolean {
        return other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.deviceId == deviceId
    }

    /**
     * Fields are folded in with a multiplier of 31, so order matters: swapping the vertical and
     * horizontal values generally gives a different hash.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    /**
     * uptimeMillis is printed before deviceId, which is not the constructor order.
     */
    override fun toString(): String {
        return "RotaryScrollEvent(" +
            "verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis," +
            "deviceId=$deviceId" +
            ")"
    }
}
