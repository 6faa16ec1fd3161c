package app.adbase

/** The house-ad card under the name this package's callers use. */
typealias BaseActionDialog = app.dialog.action.BaseActionDialog
