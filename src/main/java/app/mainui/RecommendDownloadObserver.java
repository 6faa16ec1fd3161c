/*
 * Observer that counts recommend-download triggers in shared preferences and posts each count to
 * the event bus.
 */
package app.mainui;

import app.events.RecommendEvent;

import app.util.CommonPrefs;
import selnevia.instagram.video.downloader.photo.app.App;
import events.EventBus;

import java.util.Observable;
import java.util.Observer;

public final class RecommendDownloadObserver implements Observer {
    @Override
    public final void update(Observable observable, Object obj) {
        App app = App.instance;
        // With no App instance nothing is posted or saved.
        if (app != null) {
            // A missing key reads as zero; the event carries the count from before this call and
            // the stored value becomes that count plus one, so a stored 2 posts 2 and saves 3.
            int intOrZero = CommonPrefs.getIntOrZero(app, "recommend_download_times");
            EventBus.instance.post(new RecommendEvent(intOrZero, 0));
            CommonPrefs.putInt2("recommend_download_times", app, false, intOrZero + 1);
        }
    }
}
