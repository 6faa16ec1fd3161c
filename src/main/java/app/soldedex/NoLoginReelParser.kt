package app.soldedex

/**
 * The no-login reel and post parse: the same class as RenameClick.
 */
typealias NoLoginReelParser = RenameClick
