// Stand-in for an obfuscated library internal (package B6, string helpers; not the real library): d starts a
// message from its three parts.
package B6;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder d(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
