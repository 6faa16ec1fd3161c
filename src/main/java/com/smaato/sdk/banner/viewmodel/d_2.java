/*
 * Binds two objects plus an index, and forwards both with each accepted argument to one static
 * helper. This lets a call site capture two values where the single-target classes capture one.
 * Indices 0 to 2 return from inside the switch. Every other index falls through to the
 * RegistryXmlParser call, which treats both bound values as Strings.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.HashMap;

// Consumer with two bound arguments whose behaviour is selected by the case index.
public final class d_2 implements Consumer {

    public final int a;
    public final Object b;
    /**
     * Meaning depends on the case: a Consumer for index 0, a RichMediaAdContentView.Callback for
     * 1, a Verification for 2 and a String for the fall-through.
     */
    public final Object c;

    /**
     * Unlike the other classes here, the index is the first parameter, followed by the two targets
     * in the order they are forwarded.
     */
    public d_2(int caseIndex, Object target, Object secondTarget) {
        this.a = caseIndex;
        this.b = target;
        this.c = secondTarget;
    }

    @Override
    public final void accept(Object object) {
        switch (this.a) {
            case 0: {
                Boolean value = (Boolean)object;
                BannerViewModel.l((BannerViewModel)this.b, (Consumer)this.c, value);
                return;
            }
            case 1: {
                Whatever whatever = (Whatever)object;
                RichMediaAdContentView.i((RichMediaAdContentView)this.b, (RichMediaAdContentView.Callback)this.c, whatever);
                return;
            }
            case 2: {
                JavaScriptResource resource = (JavaScriptResource)object;
                // The bound HashMap and Verification are forwarded first, with the incoming
                // resource last.
                VerificationResourceMapper.a((HashMap)this.b, (Verification)this.c, resource);
                return;
            }
        }
        // Reached for any index other than 0, 1 or 2. Both bound values must be Strings, or the
        // casts throw.
        Consumer consumer = (Consumer)object;
        String param = (String)this.b;
        RegistryXmlParser.c(param, (String)this.c, consumer);
    }
}
