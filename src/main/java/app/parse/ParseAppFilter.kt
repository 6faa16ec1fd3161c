package app.parse

import androidx.collection.ArrayMap
import app.actions.ConfigValueSupplier
import app.actions.DefaultValueSupplier
import com.synerix.android.appcontext.AppContextHolder
import com.blankj.utilcode.util.AppUtils

/**
 * Reports which of a set of known apps are installed: packageMap maps short codes to package
 * names, and installedApps runs filterInstalledApps on it to keep the codes whose package is
 * present and isn't this app. The lazies build their maps once, on first access, but the installed
 * list is recomputed on every read.
 */
object ParseAppFilter {

    val appPackagesLazy = lazy(ConfigProvider(0))
    val packageMapLazy = lazy(DefaultValueSupplier(1))
    val aliasMapLazy = lazy(ConfigValueSupplier(1))

    private val packageMap: ArrayMap<String, String>
        get() = packageMapLazy.value as ArrayMap<String, String>

    @get:JvmName("installedAppList")
    val installedApps: ArrayList<String>
        get() = ParseAppFilter.filterInstalledApps(packageMap)

    /** The same as installedApps, in the call form the parse reports use. */
    fun getInstalledApps(): ArrayList<String> = installedApps

    /**
     * Each entry costs a package lookup; one that throws is dropped, and the app's own package
     * never counts, so {X→installed, Y→own package} gives [X].
     */
    fun filterInstalledApps(map: ArrayMap<String, String>): ArrayList<String> {
        val result = ArrayList<String>()
        val entries: Set<Map.Entry<String, String>> = map.entries
        val iter = entries.iterator()
        while (iter.hasNext()) {
            val entry = iter.next()
            try {
                if (AppUtils.isAppInstalled(entry.value)) {
                    if (entry.value != AppContextHolder.appContext.packageName) {
                        val first = entry.key
                        result.add(first)
                    }
                }
            } catch (th: Throwable) {
                // an entry that cannot be checked is skipped
            }
        }

        return result
    }
}
