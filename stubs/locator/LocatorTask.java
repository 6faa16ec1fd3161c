// Stand-in for ByteDance CodeLocator (not the real tool): the step that fills a record for the tool
// (the app names this class locator.LocatorTask); the stand-in has nothing to inspect and leaves
// the record as it is.
package locator;

import android.content.Context;

import com.bytedance.tools.codelocator.model.l_2;

public class LocatorTask {
    private int runs;

    /** Fills the record from the app's state. */
    public void process(Context context, l_2 record) {
        runs++;
    }

    public int getRuns() { return runs; }
}
