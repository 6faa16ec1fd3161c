/*
 * Lazily formats a log line reporting a total weight.
 */
package app.pridatix

internal class TotalWeightLogMessage(private val weight: Int) : () -> Any {
    override fun invoke() = "totalWeight >>> $weight"
}
