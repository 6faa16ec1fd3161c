package api

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import ump.parse.ServerOverride
import java.lang.reflect.Type

/**
 * Posts the app's report and feedback forms (a form body to the form's full address) and hands the answer
 * on as its text.
 */
interface FormPoster {

    @POST
    fun postForm(@Url url: String, @Body body: RequestBody): Call<Any?>

    /** The form answer as plain text: the forms answer with a page nobody reads. */
    class TextConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            if (type == Any::class.java) Converter<ResponseBody, Any?> { it.use { body -> body.string() } } else null
    }

    companion object {
        /** The forms live on docs.google.com; each call names its form's full address. */
        const val BASE_URL = "https://docs.google.com/"

        /** A setting: the base url of a local form server that takes the posts instead, when set. */
        const val SERVER_PROPERTY = "app.forms.server"

        @JvmStatic
        fun create(): FormPoster = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor(ServerOverride(SERVER_PROPERTY)).build())
            .addConverterFactory(TextConverterFactory())
            .build()
            .create(FormPoster::class.java)
    }
}
