// Stand-in for an obfuscated Firebase components internal (package u9; not the real SDK): the container components are
// built from; get gives the component of a type.
package u9;

public interface q_2 {
    <T> T get(Class<T> type);
}
