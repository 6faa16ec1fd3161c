package util

/** The screen size helpers under the name the post-select dialog uses: [app.util.ScreenMetrics]. */
typealias ScreenInfo = app.util.ScreenMetrics
