package ads

/**
 * The shape of a banner slot: a standard adaptive banner, or a medium rectangle (MREC) whose
 * height is capped by the slot.
 */
enum class AdType {
    BANNER,
    MREC,
}
