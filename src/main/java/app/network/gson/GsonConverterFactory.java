/*
 * Retrofit converter factory that hands every request and response type to Gson. For each Type it
 * looks up Gson's TypeAdapter and wraps it in GsonRequestBodyConverter for outgoing bodies or
 * GsonResponseBodyConverter for incoming ones. Both share the one Gson instance.
 */
package app.network.gson;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Annotations and the Retrofit instance are ignored, so this factory accepts every type.
        // Retrofit uses the first factory that returns a converter, so factories added after it
        // are not reached.
        TypeToken<?> typeToken = TypeToken.get(type);
        return new GsonRequestBodyConverter(gson, gson.getAdapter(typeToken));
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        return new GsonResponseBodyConverter(gson, gson.getAdapter(typeToken));
    }
}
