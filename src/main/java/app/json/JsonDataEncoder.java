/*
 * Turns one object into a JSON string by running a new JsonValueWriter over a StringWriter, using
 * the builder's encoder maps, fallback and null policy. The maps are passed by reference and
 * config is read on each call, so classes registered on the builder later also affect later toJson
 * calls.
 */
package app.json;

import com.google.firebase.encoders.DataEncoder;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.StringWriter;

public final class JsonDataEncoder implements DataEncoder {
    public final JsonDataEncoderBuilder config;

    public JsonDataEncoder(JsonDataEncoderBuilder config) {
        this.config = config;
    }

    public final String toJson(@NonNull Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonDataEncoderBuilder jsonDataEncoderBuilder = this.config;
            JsonValueWriter jsonValueWriter = new JsonValueWriter(stringWriter, jsonDataEncoderBuilder.encoders, jsonDataEncoderBuilder.valueEncoders, jsonDataEncoderBuilder.fallbackEncoder, jsonDataEncoderBuilder.ignoreNullValues);
            jsonValueWriter.writeValue(obj);
            jsonValueWriter.checkOpen();
            // Flushing pushes JsonWriter's buffered text into the StringWriter; if an IOException
            // is caught, whatever was written up to that point becomes the result.
            jsonValueWriter.writer.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }
}
