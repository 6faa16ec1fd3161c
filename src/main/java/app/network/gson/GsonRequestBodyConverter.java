/*
 * Serializes one value into a JSON request body. The adapter writes through a Gson JsonWriter into
 * an okio Buffer as UTF-8, and the buffered bytes become a RequestBody.
 */
package app.network.gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Buffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter {

    /**
     * The charset in this media type matches the UTF_8 writer below, so the header and the bytes
     * agree.
     */
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;

    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                buffer.outputStream(), UTF_8);
        // newJsonWriter applies the Gson instance's own writer settings to the output.
        com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(outputStreamWriter);
        adapter.write(jsonWriter, (T) value);
        // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its pending
        // characters into the buffer; reading the buffer earlier could miss them.
        jsonWriter.close();
        // readByteString takes every byte written, so the whole body is held in memory before it
        // is sent.
        return RequestBody.create(MEDIA_TYPE,
                buffer.readByteString(buffer.size()));
    }
}
