/*
 * Builds a user-agent string of "name/version" entries separated by spaces. A base part is fixed
 * at construction. Each call then appends whatever the VersionRegistry currently holds, reading it
 * under a lock on its registeredVersions set.
 */
package library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UserAgentProvider implements UserAgentSource {
    public final VersionRegistry versionRegistry;
    public final String userAgentBase;

    public UserAgentProvider(Set<LibraryVersionInfo> set, VersionRegistry versionRegistry) {
        // The base is formatted once. Later changes to the passed set do not affect it.
        this.userAgentBase = formatLibraries(set);
        this.versionRegistry = versionRegistry;
    }

    @Override
    public final String getUserAgent() {
        VersionRegistry registry = this.versionRegistry;
        Set<LibraryVersionInfo> registered;
        synchronized (registry.registeredVersions) {
            registered = Collections.unmodifiableSet(registry.registeredVersions);
        }
        // An empty registry returns the base alone, without a trailing space.
        if (registered.isEmpty()) {
            return this.userAgentBase;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.userAgentBase);
        stringBuilder.append(' ');
        Set<LibraryVersionInfo> current;
        synchronized (registry.registeredVersions) {
            // The registry is copied under the lock, so formatting iterates a private snapshot.
            // Concurrent registrations cannot break that iteration. For example, base "core/1.0"
            // with registry {x/2} gives "core/1.0 x/2".
            current = new LinkedHashSet<LibraryVersionInfo>(registry.registeredVersions);
        }
        stringBuilder.append(formatLibraries(current));
        return stringBuilder.toString();
    }

    /**
     * This keeps the set's iteration order. For example, {a/1, b/2} gives "a/1 b/2", and an empty
     * set gives an empty string.
     */
    public static String formatLibraries(Set<LibraryVersionInfo> set) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersionInfo libraryVersionInfo = (LibraryVersionInfo) it.next();
            stringBuilder.append(libraryVersionInfo.getLibraryName());
            stringBuilder.append('/');
            stringBuilder.append(libraryVersionInfo.getVersion());
            // A space is added only between entries, never after the last one.
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }
}
