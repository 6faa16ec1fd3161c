/*
 * Provides a no-owner marker and a factory for unlocked lock states.
 */
package app.util.sync

import app.symbol.Symbol

@JvmField
val NO_OWNER: Symbol = Symbol("NO_OWNER", 4)

fun createUnlocked(): LockState = LockState(false)
