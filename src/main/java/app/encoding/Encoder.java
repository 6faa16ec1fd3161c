/*
 * Declares one operation that writes a value into a context and may throw IOException.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface Encoder<TValue, TContext> {
   void encode(@NonNull TValue value, @NonNull TContext context) throws IOException;
}
