package app.serial;

import app.encoding.DataEncoder;
import app.payload.ReportPayload;

import java.nio.charset.StandardCharsets;

/** The encoders of reports: encoder writes a ReportPayload as its JSON text in UTF-8 (any other value as its text). */
public final class Serializers {
    public static final DataEncoder encoder = (value, out) -> {
        String text = value instanceof ReportPayload ? ((ReportPayload) value).toJson() : String.valueOf(value);
        out.write(text.getBytes(StandardCharsets.UTF_8));
    };

    private Serializers() {
    }
}
