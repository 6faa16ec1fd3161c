/*
 * Streams values as JSON onto an Android JsonWriter and serves as the context that encoders call
 * back into, both for named fields and for single values. writeValue dispatches on the runtime
 * type and recurses through arrays, collections and maps. Any other object goes to an encoder
 * looked up by exact class, first in the object map, then in the value map, then to enum handling,
 * and last to the fallback. writeField writes a field name and its value under the null policy,
 * and the add methods route either to writeField or straight to the writer.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.encoding.Encoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    public final MapEntryEncoder fallbackEncoder;
    public final boolean ignoreNullValues;
    public final HashMap objectEncoders;
    public final JsonWriter writer;
    public final boolean active;
    public final HashMap valueEncoders;

    public JsonValueWriter(@NonNull Writer writer, @NonNull HashMap hashMap, @NonNull HashMap hashMap2, MapEntryEncoder mapEntryEncoder, boolean z) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = mapEntryEncoder;
        this.ignoreNullValues = z;
    }

    @Override
    @NonNull
    public final ValueEncoderContext add(@Nullable String str) throws IOException {
        checkOpen();
        // JsonWriter writes a null string as the JSON null literal.
        this.writer.value(str);
        return this;
    }

    @Override
    @NonNull
    public final ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object obj) throws IOException {
        String str = fieldDescriptor.getName();
        // Object fields go through writeField, so ignoreNullValues applies; the primitive add
        // overloads below always write both the name and the value.
        writeField(obj, str);
        return this;
    }

    @Override
    @NonNull
    public final ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, long j10) throws IOException {
        String str = fieldDescriptor.getName();
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(j10);
        return this;
    }

    @Override
    @NonNull
    public final ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, int i4) throws IOException {
        String str = fieldDescriptor.getName();
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(i4);
        return this;
    }

    @Override
    @NonNull
    public final ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, double d10) throws IOException {
        String str = fieldDescriptor.getName();
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(d10);
        return this;
    }

    @Override
    @NonNull
    public final ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        String str = fieldDescriptor.getName();
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(z);
        return this;
    }

    @Override
    @NonNull
    public final ValueEncoderContext add(boolean z) throws IOException {
        checkOpen();
        this.writer.value(z);
        return this;
    }

    @NonNull
    public final JsonValueWriter writeValue(@Nullable Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // Order matters: null and Number are tested first, so boxed numbers never reach the
        // encoder maps, and byte arrays are tested before other arrays.
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                checkOpen();
                // A byte[] becomes one Base64 string, not an array; flag 2 is Base64.NO_WRAP, so
                // no line breaks are inserted.
                jsonWriter.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int i4 : (int[]) obj) {
                    jsonWriter.value(i4);
                }
            } else if (obj instanceof long[]) {
                for (long j10 : (long[]) obj) {
                    checkOpen();
                    jsonWriter.value(j10);
                }
            } else if (obj instanceof double[]) {
                for (double d10 : (double[]) obj) {
                    jsonWriter.value(d10);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean z : (boolean[]) obj) {
                    jsonWriter.value(z);
                }
            } else if (obj instanceof Number[]) {
                for (Number number : (Number[]) obj) {
                    writeValue(number);
                }
            } else {
                for (Object obj2 : (Object[]) obj) {
                    writeValue(obj2);
                }
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Collection) {
            jsonWriter.beginArray();
            for (Object obj3 : (Collection) obj) {
                writeValue(obj3);
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Map) {
            jsonWriter.beginObject();
            // Only String keys are accepted, and the cast in the call below is what checks this:
            // an Integer key 5 raises ClassCastException, which is rethrown as an
            // EncodingException naming 5 and its class.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    writeField(entry.getValue(), (String) key);
                } catch (ClassCastException e10) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e10);
                }
            }
            jsonWriter.endObject();
            return this;
        } else {
            // Lookup is by exact runtime class, so a subclass of a registered type does not match;
            // output from an object encoder is wrapped in braces, while a value encoder writes a
            // bare value.
            Encoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
            Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                // Enums that implement NumberedEnum are written as their number, and all other
                // enums as their constant name.
                if (obj instanceof NumberedEnum) {
                    int number2 = ((NumberedEnum) obj).getNumber();
                    checkOpen();
                    jsonWriter.value(number2);
                } else {
                    String name = ((Enum) obj).name();
                    checkOpen();
                    jsonWriter.value(name);
                }
                return this;
            }
            // With the builder's default fallback, encode throws an EncodingException naming the
            // class, so an unknown type never returns normally from here.
            jsonWriter.beginObject();
            this.fallbackEncoder.encode(obj, this);
            throw null;
        }
    }

    @NonNull
    public final JsonValueWriter writeField(@Nullable Object obj, @NonNull String str) throws IOException {
        // With ignoreNullValues a null field is skipped entirely, name included; otherwise it is
        // written as the name followed by null, so field "x" gives "x":null.
        if (this.ignoreNullValues) {
            if (obj != null) {
                checkOpen();
                this.writer.name(str);
                writeValue(obj);
            }
            return this;
        }
        checkOpen();
        this.writer.name(str);
        if (obj == null) {
            this.writer.nullValue();
            return this;
        }
        // A non-null value goes to writeValue after the name, so nested objects and arrays land
        // under this key.
        return writeValue(obj);
    }

    public final void checkOpen() throws IOException {
        // Guards each write; an inactive context throws IllegalStateException instead of writing.
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
