// Stand-in for an obfuscated Compose UI internal (package K0, a piece of text; not the real library).
package K0;

public final class b_2 {
    public final String text;

    public b_2(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
