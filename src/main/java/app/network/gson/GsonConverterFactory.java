package app.network.gson;

import Je.G_2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import rf.f_2;
import rf.w_2;

/**
 * Both directions use the same Gson, so adapters and settings match between request and response
 * bodies.
 */
public final class GsonConverterFactory extends f_2.a_2 {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final f_2 a(Type type) {
        TypeToken<?> typeToken = TypeToken.get(type);
        return new GsonRequestBodyConverter(gson, gson.getAdapter(typeToken));
    }

    @Override
    public final f_2<G_2, ?> b(Type type, Annotation[] annotationArr, w_2 retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        return new GsonResponseBodyConverter(gson, gson.getAdapter(typeToken));
    }
}
