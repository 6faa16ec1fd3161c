package app.instagram

/** Whether this is any instagram.com link (InstagramUrlUtils.isAnyInstagramUrl). */
fun String.isAnyInstagramUrl(): Boolean = InstagramUrlUtils.isAnyInstagramUrl(this)

/** Whether this is a picuki.com link (InstagramUrlUtils.isPicukiUrl). */
fun String.isPicukiUrl(): Boolean = InstagramUrlUtils.isPicukiUrl(this)
