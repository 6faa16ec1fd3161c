/*
 * Collects the encoders a JsonDataEncoder uses: a map of object encoders, which write a whole JSON
 * object for a class, and a map of value encoders, which write a single value. String, Boolean and
 * Date start as value encoders, and registerEncoder moves a class into the object map. A class
 * with no entry in either map ends at the shared fallback, which throws.
 */
package app.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonDataEncoderBuilder implements EncoderConfig {
    public static final MapEntryEncoder defaultFallbackEncoder;
    public static final DateEncoder dateEncoder = new DateEncoder();
    public static final StringEncoder stringEncoder = new StringEncoder();
    public static final BooleanEncoder booleanEncoder = new BooleanEncoder();

    public final HashMap encoders;

    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    /**
     * Starts false, so null fields are written as JSON null rather than left out.
     */
    public boolean ignoreNullValues;

    static {
        MapEntryEncoder fallback;
        fallback = new MapEntryEncoder(0);
        defaultFallbackEncoder = fallback;
    }

    public JsonDataEncoderBuilder() {
        HashMap hashMap = new HashMap();
        this.encoders = hashMap;
        this.valueEncoders = new HashMap();
        this.fallbackEncoder = defaultFallbackEncoder;
        this.ignoreNullValues = false;
        StringEncoder stringEncoder2 = stringEncoder;
        this.valueEncoders.put(String.class, stringEncoder2);
        // Each put is paired with a remove from the other map, so a class is in at most one of the
        // two maps.
        this.encoders.remove(String.class);
        BooleanEncoder booleanEncoder2 = booleanEncoder;
        this.valueEncoders.put(Boolean.class, booleanEncoder2);
        this.encoders.remove(Boolean.class);
        DateEncoder dateEncoder2 = dateEncoder;
        this.valueEncoders.put(Date.class, dateEncoder2);
        this.encoders.remove(Date.class);
    }

    @Override
    @NonNull
    public final EncoderConfig registerEncoder(@NonNull Class cls, @NonNull ObjectEncoder objectEncoder) {
        this.encoders.put(cls, objectEncoder);
        // Removing the value encoder lets a registered object encoder replace a built-in one, for
        // example the Date encoder.
        this.valueEncoders.remove(cls);
        return this;
    }

    public static final class DateEncoder implements ValueEncoder {
        public static final SimpleDateFormat isoDateFormat;

        static {
            Locale locale = Locale.US;
            // Milliseconds and a literal Z, with the zone pinned to UTC, so the trailing Z is
            // correct whatever the device time zone is; Locale.US keeps the digits ASCII.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
            isoDateFormat = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(@NonNull Object obj, @NonNull Object obj2) throws IOException {
            ((ValueEncoderContext) obj2).add(isoDateFormat.format((Date) obj));
        }
    }
}
