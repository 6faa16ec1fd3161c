/*
 * Function that labels a spider config as its name followed by its weight in parentheses.
 */
package app.parser

import com.synerix.android.ump.pridatix.SpiderConfig

internal val ChainConfigLabel: (SpiderConfig) -> String = { "${it.name}(${it.weight})" }
