/*
 * Returns the result of the supplier's collectSet call, typed as Any?.
 */
package referer.info

import app.feedback.FeedbackCallback

internal suspend fun refererInfo(
    supplier: FeedbackCallback
): Any? {
    return supplier.collectSet()
}
