/*
 * Applies one of eight fixed operations to the argument of accept, selected by an integer given at
 * construction, with no other captured state. The operations close the browser or step back in it,
 * complete a consumer with Whatever.INSTANCE, and forward registries, parse errors and player
 * views to static helpers.
 */
package app.dispatch7;

import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class NavigationConsumer implements Consumer {


    public final int action;

    public NavigationConsumer(int action) {
        this.action = action;
    }

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0: {
                ((BrowserView)object).closeBrowser();
                break;
            }

            case 1: {
                // Steps back through the browser model's field e. If that field is null,
                // requireNonNull throws instead of doing nothing.
                Objects.requireNonNull(((a_2) object).b.e).goBack();
                break;
            }

            case 2: {
                SmaatoSdkRepository.j((Consumer)object);
                break;
            }

            case 3: {
                VideoModuleInterface.D((DiRegistry)object);
                break;
            }

            case 4: {
                ((Consumer)object).accept(Whatever.INSTANCE);
                break;
            }

            case 5: {
                CompanionParser.a((ParseError)object);
                break;
            }

            case 6: {
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView)object);
                break;
            }

            // Reached for action 7 and every value outside 0 to 6.
            default: {
                ((VastElementPresenter)object).onContentStartedToLoad();
            }
        }
    }
}
