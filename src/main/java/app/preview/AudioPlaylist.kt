package app.preview

/** The preview pages of audio tasks, opened at one of them (a PreviewListSource). */
typealias AudioPlaylist = PreviewListSource
