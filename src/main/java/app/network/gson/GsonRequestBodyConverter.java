package app.network.gson;

import Je.E_2;
import Je.w_2;

import We.g_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import rf.f_2;

public final class GsonRequestBodyConverter<T> implements f_2 {

    /**
     * Bodies are always labelled as UTF-8 JSON, matching the charset of the writer below.
     */
    public static final w_2 MEDIA_TYPE = w_2.a_2.a("application/json; charset=UTF-8");

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;

    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        We.f_2 buffer = new We.f_2();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                new g_2(buffer), UTF_8);
        xa.c_2 jsonWriter = gson.newJsonWriter(outputStreamWriter);
        adapter.write(jsonWriter, (T) value);
        // Closing the JSON writer flushes the UTF-8 writer into the buffer; reading the buffer
        // earlier could miss characters still held by the writer.
        jsonWriter.close();
        return E_2.create(MEDIA_TYPE,
                buffer.l(buffer.b));
    }
}
