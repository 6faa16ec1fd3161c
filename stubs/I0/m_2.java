// Stand-in for an obfuscated Compose UI internal (package I0, semantics configuration helpers; not the real library): a reads
// a property, or null when the configuration does not hold it.
package I0;

public final class m_2 {
    private m_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(l_2 config, y_2<T> key) {
        return (T) config.props.get(key);
    }
}
