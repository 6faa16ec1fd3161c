// Stand-in for an obfuscated ExoPlayer internal (package q8, a video surface renderer; not the real library): the
// texture it draws to (h), the surface made over it (i), and the listeners told of a new surface (a).
package q8;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 {
    public interface b_2 {
        void a(Surface surface);
    }

    public final CopyOnWriteArrayList<b_2> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture h;
    public Surface i;
}
