/*
 * Declares a suspending resume call and a matching cancel callback.
 */
package app.util.sync

interface Receiver {
   suspend fun resumeWith(value: Any?): Any?

   fun cancel(value: Any?)
}
