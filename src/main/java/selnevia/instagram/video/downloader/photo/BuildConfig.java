package selnevia.instagram.video.downloader.photo;

/**
 * The build constants of the app module, as the Android build would generate them; this build
 * makes the release variant.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
