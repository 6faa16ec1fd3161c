package app.callbacks2

import com.google.android.material.tabs.TabLayout

/** Log line of a tab change; kind 1: the highlight tab that was selected ([value] is the TabLayout.Tab). */
class RunAnim(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any = when (kind) {
        1 -> "onTabSelected: position: ${(value as? TabLayout.Tab)?.position}"
        else -> "RunAnim $kind: $value"
    }
}
