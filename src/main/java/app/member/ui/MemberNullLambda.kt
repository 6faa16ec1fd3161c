/*
 * Function object that ignores its argument and always returns null.
 */
package app.member.ui

object MemberNullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
