package host.webkit;

import android.content.ContentResolver;
import android.webkit.WebIconDatabase;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's WebView icon database, which Robolectric lacks (it has no WebView provider, so the platform's
 * getInstance throws): an empty one, whose calls do nothing.
 */
@Implements(WebIconDatabase.class)
public class EmptyWebIconDatabase {
  private static final WebIconDatabase EMPTY = new WebIconDatabase() {
    @Override
    public void open(String path) {}

    @Override
    public void close() {}

    @Override
    public void removeAllIcons() {}

    @Override
    public void requestIconForPageUrl(String url, WebIconDatabase.IconListener listener) {}

    @Override
    public void bulkRequestIconForPageUrl(ContentResolver cr, String where, WebIconDatabase.IconListener listener) {}

    @Override
    public void retainIconForPageUrl(String url) {}

    @Override
    public void releaseIconForPageUrl(String url) {}
  };

  @Implementation
  protected static WebIconDatabase getInstance() {
    return EMPTY;
  }
}
