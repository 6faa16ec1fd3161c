/*
 * Retrofit callback that discards the response and any failure, leaving the call's result unused.
 */
package app.parse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoOpCallbackThree : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
    }

    override fun onFailure(call: Call<Void>, thrown: Throwable) {
    }
}
