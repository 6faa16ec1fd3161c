/*
 * Retrofit callback that ignores both the response and any failure, for calls whose outcome is
 * unused.
 */
package app.parse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoOpCallbackOne : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
    }

    override fun onFailure(call: Call<Void>, thrown: Throwable) {
    }
}
