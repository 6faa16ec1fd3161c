/*
 * Provides two ways to register a LibraryVersionInfo component. One wraps a fixed name and
 * version. The other derives the value from a Context that the component container supplies, using
 * a ContextNameProvider.
 */
package library.version;

import app.backend.EventPruner;
import app.components.Component;
import app.components.Dependency;
import app.factory.ValueFactory;

import android.content.Context;

public final class LibraryVersionComponents {

    public interface ContextNameProvider<T> {
        String resolveName(Context context);
    }

    public static Component<?> create(String str, String str2) {
        // The LibraryVersion is built at registration, so a null version fails here rather than at
        // lookup.
        LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        Component.Builder e = Component.builder(LibraryVersionInfo.class);
        e.type = 1;
        e.factory = new ValueFactory(libraryVersion, 10);
        return e.build();
    }

    public static Component<?> fromContext(String str, ContextNameProvider<Context> contextNameProvider) {
        Component.Builder e = Component.builder(LibraryVersionInfo.class);
        e.type = 1;
        // Declaring Context as required tells the container to supply one before the factory runs.
        e.add(Dependency.required(Context.class));
        e.factory = new EventPruner(1, str, contextNameProvider);
        return e.build();
    }
}
