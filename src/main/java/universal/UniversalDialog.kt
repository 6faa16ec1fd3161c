package universal

/** The remote promo dialog under the name the main screen uses. */
typealias UniversalDialog = promo.universal.UniversalDialog
