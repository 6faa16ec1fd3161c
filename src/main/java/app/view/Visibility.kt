@file:JvmName("Visibility")

package app.view

import app.click.ClickDebouncer

/** VISIBLE for true, GONE for false (see [ClickDebouncer.toVisibility]). */
fun Boolean.toVisibility(): Int = ClickDebouncer.toVisibility(this)
