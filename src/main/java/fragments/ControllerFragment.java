package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** A fragment whose page is driven by a controller.PageController built from its params. */
public class ControllerFragment extends Fragment {
    /** The page's parameters, as the fragment was opened with. */
    public Bundle params;
}
