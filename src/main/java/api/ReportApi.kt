package api

import okhttp3.RequestBody
import retrofit2.Call

/** Sends the parse-failure report form (the link that failed and the device facts). */
object ReportApi {

    /** The form service, built on first use. */
    @JvmField
    val lazyService: Lazy<Service> = lazy { Service(FormPoster.create()) }

    @JvmStatic
    fun service(): Service = lazyService.value

    class Service(private val poster: FormPoster) {
        /** Posts [body] to the form at [url]. */
        fun submitForm(url: String, body: RequestBody): Call<Any?> = poster.postForm(url, body)
    }
}
