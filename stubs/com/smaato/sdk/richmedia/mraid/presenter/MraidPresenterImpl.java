// Stand-in for the Smaato SDK (not the real SDK): the MRAID presenter; keeps the ad view it presents.
package com.smaato.sdk.richmedia.mraid.presenter;

import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public class MraidPresenterImpl {
    private RichMediaAdContentView view;

    public static void i(MraidPresenterImpl presenter, RichMediaAdContentView view) {
        presenter.view = view;
    }

    public RichMediaAdContentView getView() { return view; }
}
