package app.settings;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide switches the screens read. state: whether downloads may be started again; FALSE turns that off
 * (the restart shows the download_disabled_toast), null or TRUE allows it.
 */
public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public final MutableLiveData<Boolean> state = new MutableLiveData<>();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }
}
