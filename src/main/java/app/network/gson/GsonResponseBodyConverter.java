package app.network.gson;

import Je.G_2;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Reader;

import rf.f_2;

public final class GsonResponseBodyConverter<T> implements f_2 {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        G_2 responseBody = (G_2) value;
        Reader reader = responseBody.charStream();
        xa.a_2 jsonReader = new xa.a_2(reader);
        // Legacy-strict parsing is Gson's default mode for readers.
        jsonReader.b = Strictness.LEGACY_STRICT;
        try {
            Object obj = adapter.read(jsonReader);
            // Trailing content after the value is rejected, so "{} {}" fails instead of returning
            // the first object.
            if (jsonReader.W() == xa.b_2.END_DOCUMENT) {
                return obj;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            responseBody.close();
        }
    }
}
