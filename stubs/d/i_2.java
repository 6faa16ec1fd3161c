// Stand-in for an obfuscated androidx.activity internal (package d; not the real library): d_2 runs work once the
// first frame is drawn; b holds the work still waiting.
package d;

public final class i_2 {
    private i_2() {
    }

    public static class d_2 {
        public Runnable b;

        public void execute(Runnable work) {
            b = work;
        }
    }
}
