/*
 * Parses a Retrofit ResponseBody into the adapter's type. It reads the body's character stream
 * with a Gson JsonReader and requires that nothing follows the parsed value.
 */
package app.network.gson;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Reader;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        Reader reader = responseBody.charStream();
        com.google.gson.stream.JsonReader jsonReader = new com.google.gson.stream.JsonReader(reader);
        // LEGACY_STRICT is Gson's backward-compatible mode. It rejects most malformed JSON but
        // keeps the few tolerances older strict parsing allowed.
        jsonReader.setStrictness(Strictness.LEGACY_STRICT);
        try {
            Object obj = adapter.read(jsonReader);
            // After the value, the next token must be END_DOCUMENT. Trailing content, such as the
            // second object in "{}{}", makes the call throw JsonIOException.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.END_DOCUMENT) {
                return obj;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            responseBody.close();
        }
    }
}
