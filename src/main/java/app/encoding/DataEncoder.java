package app.encoding;

import java.io.IOException;
import java.io.OutputStream;

/** Writes a value to a stream in an encoded form. */
public interface DataEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
