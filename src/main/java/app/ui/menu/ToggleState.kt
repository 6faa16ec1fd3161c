package app.ui.menu

/** The switch of a drawer menu entry: none, on or off. */
enum class ToggleState {
    NO_USE,
    CHECKED,
    UNCHECKED,
}
