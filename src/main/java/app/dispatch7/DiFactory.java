/*
 * Implements the DI ClassFactory contract for thirteen providers in one class, picking which
 * static provider builds the object from the index given at construction. Each get call passes the
 * DiConstructor straight to that provider and returns its result unchanged. Indexes 0 to 11 have
 * explicit cases. Every other value, including negatives, falls out of the switch to the final
 * provider.
 */
package app.dispatch7;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DiFactory implements ClassFactory {

    /**
     * Fixed at construction, so two DiFactory instances with the same index build through the same
     * provider.
     */
    public final int index;

    public DiFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Every case returns, so no break is needed. Control reaches the line after the switch
        // only when no case matched.
        switch (index) {
            case 0: {
                return DiBrowserLayer.f(diConstructor);
            }

            case 1: {
                return CoreModuleInterface.m(diConstructor);
            }

            case 2: {
                return CoreModuleInterface.n(diConstructor);
            }

            case 3: {
                return DiDns.b(diConstructor);
            }

            case 4: {
                return DiLocationAware.f(diConstructor);
            }

            case 5: {
                return VideoModuleInterface.p(diConstructor);
            }

            case 6: {
                return VideoModuleInterface.L(diConstructor);
            }

            case 7: {
                return DiAdQualityViolationReporterLayer.e(diConstructor);
            }

            case 8: {
                return RichMediaLightModuleInterface.t(diConstructor);
            }

            case 9: {
                return DiMacros.g(diConstructor);
            }

            case 10: {
                return DiMacros.r(diConstructor);
            }

            case 11: {
                return DiPlayerLayer.j(diConstructor);
            }
        }
        // The fallback for index 12 and for any number outside 0 to 11.
        return DiPlayerLayer.r(diConstructor);
    }
}
