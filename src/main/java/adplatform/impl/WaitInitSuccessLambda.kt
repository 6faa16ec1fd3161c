/*
 * Inverts the given flag: true when success is false, otherwise false.
 */
package adplatform.impl

internal class WaitInitSuccessLambda : suspend (Boolean) -> Boolean {
    override suspend fun invoke(success: Boolean): Boolean {
        return success.not()
    }
}
