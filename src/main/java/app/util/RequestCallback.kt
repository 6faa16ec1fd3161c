/*
 * A Retrofit callback for requests with no body. It writes a debug log entry on failure or on
 * response and never reads the response status.
 */
package app.util

import app.callbacks2.LogMessageLambda
import events.EventBus as Logger
import app.parse2.TaggedSupplier
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCallback : Callback<Void?> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        Logger.debug(TaggedSupplier(t, 8))
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        Logger.debug(LogMessageLambda(response, 11))
    }
}
