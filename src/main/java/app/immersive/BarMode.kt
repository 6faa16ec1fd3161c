package app.immersive

/** How a screen shows the system bars (see BaseImmersiveActivity.applyBarStyle). */
enum class BarMode {
    /** Both bars shown, the status bar see-through over the content. */
    TRANSPARENT,

    /** The status bar hidden. */
    STATUS,

    /** Status and navigation bars hidden. */
    FULL,

    /** Every bar hidden. */
    HIDE_ALL,
}
