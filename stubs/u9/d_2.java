// Stand-in for an obfuscated Firebase components internal (package u9; not the real SDK): builds one component from
// the container.
package u9;

public interface d_2 {
    Object c(q_2 container);
}
