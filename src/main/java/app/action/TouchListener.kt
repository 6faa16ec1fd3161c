package app.action

/**
 * What the personal-page pagers call when the chosen items change (the chooseChangedListener that
 * TimelineAdapter and PersonalPageHolder take as () -> Unit).
 */
typealias TouchListener = () -> Unit
