/*
 * Fluent registry that binds a Java type to an encoder and returns the concrete builder for
 * chaining.
 */
package app.builder;

import androidx.annotation.NonNull;

import app.encoding.Encoder;

public interface ConfigBuilder<T extends ConfigBuilder<T>> {
    @NonNull <U> T registerType(@NonNull Class<U> type, @NonNull Encoder<? super U> codec);
}
