/*
 * Pairs the builder that produces FunctionsInitializer instances with a map that starts empty.
 */
package app.backend;

import java.util.HashMap;

public final class Registry {
    public final Builder builder;
    public final HashMap cache = new HashMap();

    public interface Builder {
        FunctionsInitializer build();
    }

    public Registry(Builder builder) {
        this.builder = builder;
    }
}
