/*
 * Checks consecutive p_2 entries. For each adjacent pair it takes the absolute differences of the
 * c_2.d and c_2.e values of their e().a(), combines them through w0_2.d into a c_2, and folds all
 * of these with c_2.h. It returns true when there are fewer than two entries, and otherwise
 * whether c_2.e of the folded value is less than its c_2.d.
 */
package app.geometry

import Ae.w0_2
import I0.p_2
import i0.c_2
import kotlin.math.abs

object PointSpacing {
    @JvmStatic
    fun hasOverlappingPositions(spacing: ArrayList<p_2>): Boolean {
        // A list shorter than two yields null here, which leads to the true result below.
        val positionDiffs = (if (spacing.size >= 2) spacing else null)?.let { nonEmpty ->
            val diffs = ArrayList<c_2>()
            val iterator = nonEmpty.iterator()
            if (iterator.hasNext()) {
                var previous = iterator.next()
                while (iterator.hasNext()) {
                    val current = iterator.next()
                    val dx = abs(c_2.d(previous.e().a()) - c_2.d(current.e().a()))
                    val dy = abs(c_2.e(previous.e().a()) - c_2.e(current.e().a()))
                    diffs.add(c_2(w0_2.d(dx, dy)))
                    previous = current
                }
            }
            diffs
        }

        // n entries give n-1 differences, so with two or more entries this list is never empty.
        // For example, three entries give two values, which are folded once.
        val minimumSpacing = positionDiffs
            ?.let { nonEmpty ->
                (if (nonEmpty.size == 1) {
                    nonEmpty.first()
                } else {
                    if (nonEmpty.isEmpty()) {
                        throw UnsupportedOperationException("Empty collection can't be reduced.")
                    }
                    var accumulator = nonEmpty.first()
                    val lastIndex = nonEmpty.lastIndex
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            accumulator = c_2(c_2.h(accumulator.a, nonEmpty[index].a))
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    accumulator
                }).a
            }

        if (minimumSpacing == null) {
            return true
        }

        return c_2.e(minimumSpacing) < c_2.d(minimumSpacing)
    }
}
