/*
 * Lets a component register its encoders on any ConfigBuilder passed to configure.
 */
package app.builder;

import androidx.annotation.NonNull;

public interface Configurable {
    void configure(@NonNull ConfigBuilder<?> builder);
}
