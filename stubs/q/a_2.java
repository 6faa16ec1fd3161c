// Stand-in for an obfuscated library internal (package q, library not identified; not the real library): a function
// of one value.
package q;

public interface a_2 {
    Object apply(Object value);
}
