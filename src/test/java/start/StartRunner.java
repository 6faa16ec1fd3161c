package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import example.purchase.LocalPurchaseServer;
import host.media.LocalMediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import localserver.forms.LocalFormServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowToast;
import server.instagram.LocalInstagramServer;
import ump.parse.ServerOverride;

/**
 * Starts the app the way a user does and drives it (README "Start"; run by tools/start.sh, not by the normal test run:
 * its name matches none of surefire's test patterns).
 *
 * <p>The activity with the MAIN/LAUNCHER filter of the merged manifest is started with the launcher's intent; every
 * activity the app then starts is built and resumed in turn. The steps come one a line from the file that the system
 * property {@code start.file} names (or from {@code start.steps}, one a line):
 * <pre>
 *   tap:TEXT          tap the view that shows TEXT (or has it as content description)
 *   tap:#NAME         tap the view with the id R.id.NAME
 *   type:TEXT         type TEXT into the focused field (else the first field on screen)
 *   type:#NAME=TEXT   type TEXT into the field R.id.NAME
 *   copy:TEXT         put TEXT on the clipboard (copy steps before all others: before the app starts)
 *   remote:KEY=VALUE  remote config answers VALUE for KEY besides the app's defaults (before the app starts, like copy)
 *   intent:SPEC       another app sends the intent SPEC (see below) to this app, e.g. a share
 *   back              press back
 *   home              leave the app (the launcher's home) and come back to it after 2 s: the top activity stops and
 *                     restarts, and the process lifecycle (the app's stop and start) goes with it; its window
 *                     loses the focus and gets it back (the home screen reads a link copied meanwhile)
 *   wait N            let N seconds pass (clock and main looper; background threads get the same real time)
 *   shot:NAME         print the screen and write target/start/NAME.png
 *   page:URL          the top activity's WebView goes to URL, as on a tap on a link in its page (its WebViewClient first)
 * </pre>
 * After the last step the screen is printed and written to target/start/end.png. {@code start.activity} starts another
 * activity class instead of the launcher's; {@code start.application} replaces the manifest's Application class;
 * {@code start.qualifiers} sets the device (Robolectric's qualifiers, e.g. w360dp-h640dp-xhdpi; else 320x470 mdpi);
 * {@code start.intent} starts with the intent SPEC: words apart by spaces, {@code action:A} (SEND, VIEW or a full
 * name), {@code data:URI}, {@code type:MIME}, {@code to:CLASS} and string extras {@code KEY=VALUE}; without
 * {@code to:} or start.activity the manifest's filters choose the activity. {@code start.loginCookie} logs in as a
 * user would in the login page: each new WebView that loads an instagram.com page gets the next session cookie of
 * it (cookies apart by " | ", the last one repeats) on that page's url, and the page finishes (its client's
 * onPageFinished), as the browser does after the user logged in; Robolectric's WebView loads nothing itself.
 *
 * <p>Before the app starts, the local servers of stubs/ start and the app is pointed at them as the tests do (the
 * Instagram stand-in with the posts of {@link LocalInstagramServer#POSTS}, the form server, the purchase backend),
 * and the host's media store stand-in is registered; they stop after the last step. Compose screens are read and
 * tapped through their semantics: their texts print as the views' do.
 * The windows are drawn with the graphics mode that {@code robolectric.graphicsMode} names (tools/start.sh: NATIVE).
 */
@RunWith(StartRunner.Runner.class)
public class StartRunner {

  /** Takes the Application class from {@code start.application} and the device from {@code start.qualifiers}. */
  public static class Runner extends RobolectricTestRunner {
    public Runner(Class<?> testClass) throws InitializationError {
      super(testClass, defaultInjector().bind(GlobalConfigProvider.class, Runner::config).build());
    }

    @SuppressWarnings("unchecked")
    private static Config config() {
      Config.Builder config = new Config.Builder().setQualifiers(System.getProperty("start.qualifiers", ""));
      // The pages and scripts of the app's WebViews print; the host's media extractor reads the tracks of the files the app hands it;
      // the host's WebView icon database is an empty one, as a device's is before any page was shown.
      config.setShadows(PrintingWebView.class, host.media.FileMediaExtractor.class, host.webkit.EmptyWebIconDatabase.class);
      String name = System.getProperty("start.application", "");
      if (name.isEmpty()) return config.build();
      try {
        return config.setApplication((Class<? extends Application>) Class.forName(name)).build();
      } catch (ClassNotFoundException e) {
        throw new IllegalArgumentException("start.application: no class " + name, e);
      }
    }
  }

  private static final File OUT = new File("target/start");

  /** The activities the app has open, the top one last. */
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  private int toastsSeen;
  /** The WebViews given a login cookie (start.loginCookie), with the page they finished. */
  private final HashMap<WebView, String> loggedIn = new HashMap<>();

  @Test
  public void start() throws Exception {
    try (LocalInstagramServer instagram = new LocalInstagramServer();
        LocalFormServer forms = new LocalFormServer();
        LocalPurchaseServer purchase = LocalPurchaseServer.start()) {
      instagram.addAll(new File(System.getProperty("start.posts", LocalInstagramServer.POSTS)));
      System.setProperty(ServerOverride.PROPERTY, instagram.baseUrl());
      System.setProperty(LocalFormServer.SERVER_PROPERTY, forms.getBaseUrl());
      System.out.println("servers: instagram " + instagram.baseUrl() + ", forms " + forms.getBaseUrl()
          + ", purchase " + System.getProperty(LocalPurchaseServer.PROPERTY));
      for (LocalInstagramServer.Post post : instagram.posts()) {
        System.out.println("  post https://www.instagram.com/" + (post.video ? "reel/" : "p/") + post.shortcode + "/ ("
            + post.username + ", " + (post.video ? "video" : "photo") + (post.isPrivate ? ", private" : "") + ")");
      }
      LocalMediaStore store = Robolectric.setupContentProvider(LocalMediaStore.class, "media");
      // The manifest's androidx.startup provider, as the device creates it (the process lifecycle: the app's start and stop).
      Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
      // The device has room (Robolectric's data partition reports no free space, which the app warns of).
      org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
      // A phone's device: it has live wallpapers, and its media player plays the files the app saved.
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
      playSavedMedia(store);
      startApp();
      System.out.println("media store: " + (store.saved().isEmpty() ? "nothing saved" : ""));
      for (String saved : store.saved()) System.out.println("  " + saved);
    }
  }

  /** Remote config values that remote: steps set, kept over the app's defaults. */
  private final java.util.Map<String, Object> remoteValues = new java.util.HashMap<>();

  /** The app's remote config defaults (res/xml/remote_config_defaults.xml: entry, key, value). */
  private static java.util.Map<String, Object> appRemoteDefaults() {
    java.util.Map<String, Object> values = new java.util.HashMap<>();
    try (android.content.res.XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources()
        .getXml(selnevia.instagram.video.downloader.photo.R.xml.remote_config_defaults)) {
      String tag = null, key = null;
      for (int event = parser.getEventType(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == org.xmlpull.v1.XmlPullParser.START_TAG) tag = parser.getName();
        else if (event == org.xmlpull.v1.XmlPullParser.END_TAG) tag = null;
        else if (event == org.xmlpull.v1.XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText();
        else if (event == org.xmlpull.v1.XmlPullParser.TEXT && "value".equals(tag) && key != null) values.put(key, parser.getText());
      }
    } catch (Exception e) {
      throw new IllegalStateException("remote config defaults: " + e, e);
    }
    return values;
  }

  private void startApp() throws Exception {
    OUT.mkdirs();
    List<String> steps = readSteps();
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = launchIntent(app);
    // Links copied before the app starts, as in another app.
    while (!steps.isEmpty() && (steps.get(0).startsWith("copy:") || steps.get(0).startsWith("remote:"))) {
      System.out.println("> " + steps.get(0));
      run(steps.remove(0));
    }
    System.out.println("start: " + launch.getComponent().flattenToShortString());
    open(launch);
    settle();
    for (String step : steps) {
      if (stack.isEmpty()) {
        System.out.println("the app has closed; steps left from: " + step);
        break;
      }
      System.out.println("> " + step);
      try {
        run(step);
        settle();
      } catch (IllegalStateException | IllegalArgumentException e) {
        System.out.println("step failed: " + e.getMessage());
        shot("end");
        throw new AssertionError("step failed: " + step + ": " + e.getMessage());
      }
    }
    shot("end");
  }

  private static List<String> readSteps() throws IOException {
    String file = System.getProperty("start.file", "");
    String text = file.isEmpty()
        ? System.getProperty("start.steps", "")
        : new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
    List<String> steps = new ArrayList<>();
    for (String line : text.split("\n")) {
      if (!line.trim().isEmpty() && !line.trim().startsWith("//")) steps.add(line.trim());
    }
    return steps;
  }

  /**
   * The intent a launcher sends: MAIN/LAUNCHER to the activity whose filter takes it (or start.activity); with
   * start.intent, that intent (an action in it replaces MAIN/LAUNCHER).
   */
  private static Intent launchIntent(Application app) {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    intentOf(System.getProperty("start.intent", ""), intent);
    String name = System.getProperty("start.activity", "");
    if (intent.getComponent() != null) return intent;
    if (name.isEmpty()) {
      List<ResolveInfo> found = app.getPackageManager()
          .queryIntentActivities(new Intent(intent).setPackage(app.getPackageName()), 0);
      if (found.isEmpty()) throw new IllegalStateException("no activity of the manifest takes " + intent);
      name = found.get(0).activityInfo.name;
    }
    return intent.setComponent(new ComponentName(app.getPackageName(), name));
  }

  /** Sets on [intent] what SPEC says (class comment: action:, data:, type:, to:, KEY=VALUE extras). */
  private static Intent intentOf(String spec, Intent intent) {
    String data = null;
    String type = null;
    for (String word : spec.trim().split("\\s+")) {
      int colon = word.indexOf(':');
      int equals = word.indexOf('=');
      if (word.isEmpty()) continue;
      if (equals > 0 && (colon < 0 || equals < colon)) {
        intent.putExtra(word.substring(0, equals), word.substring(equals + 1));
      } else if (word.startsWith("action:")) {
        String action = word.substring("action:".length());
        intent.setAction(action.contains(".") ? action : "android.intent.action." + action);
        intent.removeCategory(Intent.CATEGORY_LAUNCHER);
      } else if (word.startsWith("data:")) {
        data = word.substring("data:".length());
      } else if (word.startsWith("type:")) {
        type = word.substring("type:".length());
      } else if (word.startsWith("to:")) {
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication().getPackageName(), word.substring(3)));
      } else {
        throw new IllegalArgumentException("intent: not action:, data:, type:, to: or KEY=VALUE: " + word);
      }
    }
    if (data != null || type != null) intent.setDataAndType(data == null ? null : Uri.parse(data), type);
    return intent;
  }

  // ---- activities ----

  private Activity top() {
    return stack.get(stack.size() - 1).get();
  }

  /** Builds and resumes the activity an intent names, the way the system would on startActivity. */
  @SuppressWarnings("unchecked")
  private void open(Intent intent) {
    Class<? extends Activity> type;
    try {
      type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(intent.getComponent().getClassName()
          + " is not in the build (README: files that stay out); start another with --activity", e);
    }
    int launchMode = launchMode(intent.getComponent());
    boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
        || launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      while (!stack.isEmpty()) close(stack.size() - 1);
    }
    boolean singleTop = launchMode != ActivityInfo.LAUNCH_MULTIPLE
        || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
    int replaced = -1;
    boolean topStopped = false;
    for (int i = stack.size() - 1; i >= 0; i--) {
      if (stack.get(i).get().getClass() != type) continue;
      boolean atTop = i == stack.size() - 1;
      if (!clearTop && !(atTop && singleTop)) break;
      while (stack.size() > i + 1) close(stack.size() - 1);
      if (!singleTop) {
        replaced = i; // a standard activity under CLEAR_TOP: a new one takes its place
        topStopped = !atTop;
        break;
      }
      ActivityController<? extends Activity> existing = stack.get(i);
      if (atTop) {
        existing.pause().newIntent(intent).resume();
      } else {
        existing.restart().newIntent(intent).resume().windowFocusChanged(true);
      }
      System.out.println("-> " + type.getName() + " (new intent)");
      return;
    }
    if (!stack.isEmpty() && !topStopped) {
      stack.get(stack.size() - 1).pause().stop();
    }
    stack.add(Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true));
    System.out.println("-> " + type.getName());
    if (replaced >= 0) close(replaced);
  }

  private static int launchMode(ComponentName component) {
    try {
      return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
    } catch (PackageManager.NameNotFoundException e) {
      return ActivityInfo.LAUNCH_MULTIPLE;
    }
  }

  private void close(int index) {
    ActivityController<? extends Activity> c = stack.remove(index);
    if (index == stack.size()) c.pause().stop(); // the others were stopped when covered
    c.destroy();
  }

  /** Runs the main looper and follows the activities the app started or finished, until nothing changes. */
  private void settle() {
    Application app = RuntimeEnvironment.getApplication();
    for (boolean changed = true; changed && !stack.isEmpty(); ) {
      shadowOf(Looper.getMainLooper()).idle();
      changed = login();
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
        if (next.getComponent() == null) {
          ResolveInfo r = app.getPackageManager().resolveActivity(next, 0);
          if (r == null || !app.getPackageName().equals(r.activityInfo.packageName)) {
            System.out.println("-> outside the app: " + next);
            liveWallpaper(next);
            continue;
          }
          next.setComponent(new ComponentName(r.activityInfo.packageName, r.activityInfo.name));
        }
        open(next);
      }
      for (int i = stack.size() - 1; i >= 0; i--) {
        if (!stack.get(i).get().isFinishing()) continue;
        boolean wasTop = i == stack.size() - 1;
        System.out.println("<- " + stack.get(i).get().getClass().getName() + " finished");
        close(i);
        if (wasTop && !stack.isEmpty()) {
          stack.get(stack.size() - 1).restart().resume().windowFocusChanged(true);
        }
        changed = true;
      }
    }
    if (ShadowToast.shownToastCount() > toastsSeen) {
      toastsSeen = ShadowToast.shownToastCount();
      String text = ShadowToast.getTextOfLatestToast();
      // A toast with a view of its own (the app's toast view) shows the texts of that view.
      View view = text == null ? ShadowToast.getLatestToast().getView() : null;
      if (view != null) {
        StringBuilder texts = new StringBuilder();
        appendTexts(view, texts);
        text = texts.toString();
      }
      System.out.println("toast: " + text);
    }
  }

  /**
   * The host's media player plays each file of the media store (Robolectric's plays only media a test registered): a
   * store entry's uri plays as its file, for the file's length (its MP4 header), and prints.
   */
  private static void playSavedMedia(LocalMediaStore store) {
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
      for (java.util.Map.Entry<Uri, String> entry : store.entries().entrySet()) {
        if (!org.robolectric.shadows.util.DataSource.toDataSource(entry.getKey().toString()).equals(source)) continue;
        int ms = host.media.FileMediaExtractor.durationMs(LocalMediaStore.Companion.fileOf(RuntimeEnvironment.getApplication(), entry.getKey()));
        System.out.println("-> media player: " + entry.getKey() + " (" + entry.getValue() + ", " + ms + " ms)");
        return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(ms, 0);
      }
      return null;
    });
  }

  private boolean wallpaperSet;

  /**
   * The system's part of the live wallpaper that the app asks for (the live-wallpaper intent naming a service of the
   * app), once, as a device does after the user confirms its preview: the service is created with its engine
   * (onCreateEngine; the engine's onCreate, onSurfaceCreated, onVisibilityChanged(true)), then the app gets the
   * preview's result (RESULT_OK). Prints what the app stored for the service and what the engine's player plays.
   */
  private void liveWallpaper(Intent next) {
    Application app = RuntimeEnvironment.getApplication();
    ComponentName component = next.getParcelableExtra(android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
    if (wallpaperSet || !android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(next.getAction())
        || component == null || !app.getPackageName().equals(component.getPackageName())) return;
    wallpaperSet = true;
    try {
      String stored = new String(Files.readAllBytes(new File(app.getFilesDir(), "video_live_wallpaper_file_path").toPath()), StandardCharsets.UTF_8);
      System.out.println("-> live wallpaper: the app stored " + stored + " for " + component.getShortClassName());
      @SuppressWarnings("unchecked")
      Class<? extends android.service.wallpaper.WallpaperService> type =
          (Class<? extends android.service.wallpaper.WallpaperService>) Class.forName(component.getClassName());
      android.service.wallpaper.WallpaperService service = Robolectric.buildService(type).create().get();
      android.service.wallpaper.WallpaperService.Engine engine = service.onCreateEngine();
      engine.onCreate(engine.getSurfaceHolder());
      engine.onSurfaceCreated(engine.getSurfaceHolder());
      engine.onVisibilityChanged(true);
      java.lang.reflect.Field field = engine.getClass().getDeclaredField("mediaPlayer");
      field.setAccessible(true);
      android.media.MediaPlayer player = (android.media.MediaPlayer) field.get(engine);
      System.out.println("-> live wallpaper engine " + engine.getClass().getSimpleName() + ": " + (player == null
          ? "no player" : (player.isPlaying() ? "plays " : "does not play ") + stored + " ("
              + shadowOf(player).getState() + (player.isLooping() ? ", looping" : "") + ")"));
      try {
        shadowOf(top()).receiveResult(next, Activity.RESULT_OK, null);
        System.out.println("-> the preview's result to " + top().getClass().getSimpleName() + ": RESULT_OK");
      } catch (RuntimeException e) {
        System.out.println("-> the preview's result: " + e.getMessage());
      }
      shadowOf(Looper.getMainLooper()).idle();
      // Back in the app, the app covers the wallpaper: its engine is hidden (and Robolectric's player, looping at the
      // end of a video, would post its completion again and again without end).
      engine.onVisibilityChanged(false);
      player = (android.media.MediaPlayer) field.get(engine);
      System.out.println("-> live wallpaper engine hidden behind the app: " + (player == null ? "no player"
          : shadowOf(player).getState() + " " + stored));
    } catch (ReflectiveOperationException | IOException e) {
      System.out.println("-> live wallpaper: " + e);
    }
  }

  /** Gives each new WebView on an instagram.com page the next login cookie of start.loginCookie and finishes it. */
  private boolean login() {
    String[] cookies = System.getProperty("start.loginCookie", "").split("\\s*\\|\\s*");
    List<View> views = new ArrayList<>();
    for (View root : WindowManagerGlobal.getInstance().getWindowViews()) collectAll(root, views);
    for (View v : views) {
      String url = v instanceof WebView ? shadowOf((WebView) v).getLastLoadedUrl() : null;
      if (cookies[0].isEmpty() || url == null || !url.contains("instagram.com") || loggedIn.containsKey(v)) continue;
      String cookie = cookies[Math.min(loggedIn.size(), cookies.length - 1)];
      loggedIn.put((WebView) v, url);
      for (String part : cookie.split(";")) CookieManager.getInstance().setCookie(url, part.trim());
      System.out.println("-> login page " + url + " finishes with the cookie " + cookie);
      shadowOf((WebView) v).getWebViewClient().onPageFinished((WebView) v, url);
      return true;
    }
    return false;
  }

  /**
   * The app's WebViews as the start sees them: each page one loads prints ("-> web page URL"), and each script the app
   * has a page run ("-> page script NAME", the asset it is, else its first 60 characters). Robolectric's WebView loads
   * nothing and runs no script: an instagram.com page is loaded from the Instagram stand-in by the start's page engine
   * ({@link PageEngine}, with the WebView's cookies), the scripts run on it (a javascript: url too), and the page calls
   * the JavaScript interfaces that the app added to the WebView ("-> the page calls NAME.METHOD(ARGS)"). Other pages
   * load nothing.
   */
  @org.robolectric.annotation.Implements(WebView.class)
  public static class PrintingWebView extends org.robolectric.shadows.ShadowWebView {
    private final java.util.Map<String, Object> interfaces = new java.util.LinkedHashMap<>();
    private PageEngine engine;

    @Override
    @org.robolectric.annotation.Implementation
    protected void loadUrl(String url, java.util.Map<String, String> headers) {
      if (url.startsWith("javascript:")) {
        evaluateJavascript(url.substring("javascript:".length()), null);
        return;
      }
      System.out.println("-> web page " + url);
      super.loadUrl(url, headers);
      show(url);
    }

    @Override
    @org.robolectric.annotation.Implementation
    protected void reload() {
      System.out.println("-> web page " + getLastLoadedUrl() + " (reload)");
      super.reload();
      if (getLastLoadedUrl() != null) show(getLastLoadedUrl());
    }

    /** Loads [url] in the page engine and prints what the stand-in answered. */
    private void show(String url) {
      try {
        if (engine == null) engine = new PageEngine(interfaces);
        String answer = engine.load(url);
        if (answer != null) System.out.println("-> the Instagram stand-in answers the page: " + answer);
      } catch (RuntimeException | LinkageError e) {
        System.out.println("-> the page engine failed: " + e);
      }
    }

    @Override
    @org.robolectric.annotation.Implementation
    protected void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
      System.out.println("-> page script " + scriptName(script));
      super.evaluateJavascript(script, callback);
      String result = engine == null ? null : engine.run(script);
      if (result != null && callback != null) new android.os.Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(result));
    }

    @Override
    @org.robolectric.annotation.Implementation
    protected void addJavascriptInterface(Object object, String name) {
      super.addJavascriptInterface(object, name);
      interfaces.put(name, object);
    }

    @Override
    @org.robolectric.annotation.Implementation
    protected void removeJavascriptInterface(String name) {
      super.removeJavascriptInterface(name);
      interfaces.remove(name);
    }
  }

  /** The app's asset (under js/) that [script] is, else its first 60 characters. */
  private static String scriptName(String script) {
    android.content.res.AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
    try {
      for (String name : assets.list("js")) {
        try (java.io.InputStream in = assets.open("js/" + name)) {
          if (script.equals(new String(in.readAllBytes()))) return "js/" + name;
        }
      }
    } catch (IOException e) {
      // no scripts among the assets
    }
    return script.length() <= 60 ? script : script.substring(0, 60) + "...";
  }

  /**
   * page:URL moves the top activity's WebView to URL as a tap on a link in its page does: the app's WebViewClient is
   * asked first (shouldOverrideUrlLoading) and may take the link; else the WebView loads it.
   */
  private void page(String url) {
    List<View> views = new ArrayList<>();
    collectAll(top().getWindow().getDecorView(), views);
    for (View v : views) {
      if (!(v instanceof WebView)) continue;
      android.webkit.WebViewClient client = shadowOf((WebView) v).getWebViewClient();
      android.webkit.WebResourceRequest link = new android.webkit.WebResourceRequest() {
        @Override public Uri getUrl() { return Uri.parse(url); }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return true; }
        @Override public String getMethod() { return "GET"; }
        @Override public java.util.Map<String, String> getRequestHeaders() { return new HashMap<>(); }
      };
      if (client != null && client.shouldOverrideUrlLoading((WebView) v, link)) {
        System.out.println("-> the app's WebViewClient takes the link");
      } else {
        ((WebView) v).loadUrl(url);
      }
      return;
    }
    throw new IllegalStateException("no WebView in " + top().getClass().getName());
  }

  private static void collectAll(View v, List<View> out) {
    out.add(v);
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), out);
  }

  // ---- steps ----

  private void run(String step) throws IOException {
    String verb = step.split("[: ]", 2)[0].toLowerCase(Locale.ROOT);
    String arg = step.length() > verb.length() ? step.substring(verb.length() + 1) : "";
    switch (verb) {
      case "tap":
        if (arg.startsWith("#") && arg.contains("@")) {
          // #NAME@F taps the view F of its width from its left edge (a rating bar's fifth star: @0.9).
          Spot spot = find(arg.substring(0, arg.indexOf('@')));
          float dx = (Float.parseFloat(arg.substring(arg.indexOf('@') + 1)) - 0.5f) * spot.view.getWidth();
          tap(spot.root, spot.x + dx, spot.y);
          break;
        }
        if (arg.equals("notification")) {
          tapNotification();
          break;
        }
        tap(inView(find(arg), arg));
        break;
      case "intent":
        Intent sent = intentOf(arg, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        System.out.println("-> intent " + sent + (sent.getExtras() == null ? "" : " " + sent.getExtras()));
        RuntimeEnvironment.getApplication().startActivity(sent);
        break;
      case "type":
        type(arg);
        break;
      case "remote":
        remoteValues.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        java.util.Map<String, Object> values = appRemoteDefaults();
        values.putAll(remoteValues);
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        break;
      case "copy":
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
            .setPrimaryClip(ClipData.newPlainText("", arg));
        break;
      case "back":
        View root = roots().get(roots().size() - 1);
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        break;
      case "home":
        // As on a device: the window loses focus as the activity leaves and gains it after it resumes.
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.windowFocusChanged(false).pause().stop();
        run("wait 2");
        top.restart().resume().windowFocusChanged(true);
        break;
      case "push":
        push(arg);
        break;
      case "wait":
        long millis = Math.round(Double.parseDouble(arg.trim()) * 1000);
        for (long left = millis; left > 0; left -= 100) {
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
          try {
            Thread.sleep(Math.min(100, left));
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
          }
          settle();
          frame();
        }
        break;
      case "shot":
        shot(arg.trim());
        break;
      case "page":
        page(arg.trim());
        break;
      default:
        throw new IllegalArgumentException("unknown step: " + step + " (tap, type, copy, remote, intent, push, back, home, wait, shot, page)");
    }
  }

  /**
   * push:KEY=VALUE ... hands a message to the app's messaging service (the manifest's MESSAGING_EVENT service), as the
   * device's messaging service does: its data, with title= and body= as its notification part. Prints what it posts.
   */
  private void push(String arg) {
    Application app = RuntimeEnvironment.getApplication();
    android.os.Bundle message = new android.os.Bundle();
    message.putString("from", "/topics/all");
    for (String pair : arg.trim().split("\\s+(?=[A-Za-z_][\\w.]*=)")) {
      String key = pair.substring(0, pair.indexOf('='));
      String value = pair.substring(pair.indexOf('=') + 1);
      message.putString(key.equals("title") || key.equals("body") ? "gcm.notification." + key : key, value);
    }
    List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
        new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
    if (found.isEmpty()) throw new IllegalStateException("no service of the manifest takes MESSAGING_EVENT");
    notifications();
    try {
      Class<? extends android.app.Service> type = Class.forName(found.get(0).serviceInfo.name).asSubclass(android.app.Service.class);
      ((com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(type).create().get())
          .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(message));
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    shadowOf(Looper.getMainLooper()).idle();
    int before = posted.size();
    List<android.app.Notification> all = notifications();
    if (all.size() == before) System.out.println("-> no notification posted");
    for (android.app.Notification n : all.subList(before, all.size())) {
      System.out.println("-> notification \"" + n.extras.getCharSequence("android.title") + "\": "
          + n.extras.getCharSequence("android.text"));
    }
  }

  /** The notifications the app has posted, oldest first (the manager's own list keeps no order). */
  private final List<android.app.Notification> posted = new ArrayList<>();

  private List<android.app.Notification> notifications() {
    android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
    for (android.app.Notification n : shadowOf(manager).getAllNotifications()) {
      if (!posted.contains(n)) posted.add(n);
    }
    return posted;
  }

  /**
   * tap:notification sends the newest notification's content intent, as the system does on a tap, and does the shade's
   * part: pulled down, it takes the top window's focus; the tap closes it, and the activity that ends on top gains it.
   */
  private void tapNotification() {
    List<android.app.Notification> all = notifications();
    if (all.isEmpty() || all.get(all.size() - 1).contentIntent == null) throw new IllegalStateException("no notification to tap");
    stack.get(stack.size() - 1).windowFocusChanged(false);
    try {
      all.get(all.size() - 1).contentIntent.send();
    } catch (android.app.PendingIntent.CanceledException e) {
      throw new IllegalStateException(e);
    }
    settle();
    if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().hasWindowFocus()) {
      stack.get(stack.size() - 1).windowFocusChanged(true);
    }
  }

  /** A finger down and up on the middle of the spot, through its window. */
  private void tap(Spot spot) {
    tap(spot.root, spot.x, spot.y);
  }

  private void tap(View root, float x, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
    root.dispatchTouchEvent(down);
    root.dispatchTouchEvent(up);
    down.recycle();
    up.recycle();
  }

  private void type(String arg) {
    TextView field;
    if (arg.startsWith("#") && arg.contains("=")) {
      field = (TextView) find(arg.substring(0, arg.indexOf('='))).view;
      arg = arg.substring(arg.indexOf('=') + 1);
    } else {
      View focused = roots().get(roots().size() - 1).findFocus();
      field = focused instanceof EditText ? (EditText) focused : firstField();
    }
    field.requestFocus();
    field.setText(arg);
    if (field instanceof EditText) ((EditText) field).setSelection(arg.length());
  }

  private EditText firstField() {
    for (View v : shown()) {
      if (v instanceof EditText) return (EditText) v;
    }
    throw new IllegalStateException("no text field on screen");
  }

  /** A place on screen to tap: the middle of a view, or of a Compose node's text (view is then its host). */
  private static final class Spot {
    final View view;
    final View root;
    final float x;
    final float y;
    final String text;
    final SemanticsNode node;

    Spot(View view, String text) {
      int[] at = new int[2];
      view.getLocationInWindow(at);
      this.view = view;
      this.root = view.getRootView();
      this.x = at[0] + view.getWidth() / 2f;
      this.y = at[1] + view.getHeight() / 2f;
      this.text = text;
      this.node = null;
    }

    Spot(View host, SemanticsNode node, String text) {
      float[] middle = composetest.SemanticsKt.middleInWindow(node);
      this.view = host;
      this.root = host.getRootView();
      this.x = middle[0];
      this.y = middle[1];
      this.text = text;
      this.node = node;
    }
  }

  /** A Compose node outside its window is first scrolled into view by the list that holds it, as a user drags it. */
  private Spot inView(Spot spot, String what) {
    if (spot.node == null || (spot.y >= 0 && spot.y <= spot.root.getHeight())) return spot;
    for (SemanticsNode n = spot.node.getParent(); n != null; n = n.getParent()) {
      androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function2<Float, Float, Boolean>> scroll =
          n.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getScrollBy(), () -> null);
      if (scroll != null && scroll.getAction() != null) {
        scroll.getAction().invoke(0f, spot.y - spot.root.getHeight() / 2f);
        settle();
        frame();
        return find(what);
      }
    }
    return spot;
  }

  /** The view with the id #NAME, else the shown view or Compose node whose text is TEXT (ignoring case), else one that contains it. */
  private Spot find(String what) {
    List<Spot> spots = shownSpots();
    if (what.startsWith("#")) {
      for (Spot s : spots) {
        if (s.view.getId() != View.NO_ID && what.substring(1).equals(idName(s.view))) return s;
      }
      throw new IllegalStateException("no view on screen with the id " + what);
    }
    Spot contains = null;
    for (Spot s : spots) {
      if (s.text == null) continue;
      if (s.text.trim().equalsIgnoreCase(what)) return s;
      if (contains == null && s.text.toLowerCase(Locale.ROOT).contains(what.toLowerCase(Locale.ROOT))) contains = s;
    }
    if (contains != null) return contains;
    // A Compose node of the top window that its list holds out of view (inView scrolls to it).
    List<View> shown = shown();
    for (View v : shown) {
      if (!(v instanceof RootForTest)) continue;
      for (Spot s : composeTexts(v, true)) {
        if (s.text.trim().equalsIgnoreCase(what)) return s;
      }
    }
    throw new IllegalStateException("nothing on screen shows \"" + what + "\"");
  }

  // ---- the screen ----

  /** The windows on screen: the top activity's, then dialogs and popups over it (the activities under it are hidden). */
  private List<View> roots() {
    List<View> hidden = new ArrayList<>();
    for (int i = 0; i < stack.size() - 1; i++) hidden.add(stack.get(i).get().getWindow().getDecorView());
    List<View> roots = new ArrayList<>();
    for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
      if (v.isShown() && v.getWidth() > 0 && !hidden.contains(v)) roots.add(v);
    }
    // In the window manager's order: the activity's window under the dialogs and popups over it (a dialog that
    // opened while the activity resumed was added before the activity's own window).
    roots.sort(java.util.Comparator.comparingInt(v -> v.getLayoutParams() instanceof WindowManager.LayoutParams
        ? ((WindowManager.LayoutParams) v.getLayoutParams()).type : 0));
    return roots;
  }

  /** The views the user sees in the top window (the one that takes taps and keys), in drawing order. */
  private List<View> shown() {
    List<View> roots = roots();
    return roots.isEmpty() ? new ArrayList<>() : shown(roots.get(roots.size() - 1));
  }

  /** What the user sees in the top window: each view, and in a Compose view each node that shows text. */
  private List<Spot> shownSpots() {
    List<Spot> spots = new ArrayList<>();
    for (View v : shown()) {
      spots.add(new Spot(v, textOf(v)));
      if (v instanceof RootForTest) spots.addAll(composeTexts(v));
    }
    return spots;
  }

  /** The nodes of a Compose view that show text or have a content description, with their texts. */
  private static List<Spot> composeTexts(View host) {
    return composeTexts(host, false);
  }

  /** The same, with [outOfView] also the nodes that lie outside the window. */
  private static List<Spot> composeTexts(View host, boolean outOfView) {
    List<Spot> out = new ArrayList<>();
    for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) host).getSemanticsOwner(), false, true)) {
      androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
      if (!outOfView && (bounds.getWidth() <= 0 || bounds.getHeight() <= 0)) continue;
      StringBuilder text = new StringBuilder();
      List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
      List<String> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
      for (AnnotatedString t : texts == null ? new ArrayList<AnnotatedString>() : texts) text.append(text.length() > 0 ? " " : "").append(t.getText());
      for (String d : described == null ? new ArrayList<String>() : described) text.append(text.length() > 0 ? " " : "").append(d);
      if (text.length() > 0) out.add(new Spot(host, node, text.toString()));
    }
    return out;
  }

  private static List<View> shown(View root) {
    List<View> out = new ArrayList<>();
    collect(root, out);
    return out;
  }

  private static void collect(View v, List<View> out) {
    if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0 || v.getAlpha() == 0) return;
    out.add(v);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  /** The texts of [v] and the views in it, in order (a view not laid out, like a toast's, included). */
  private static void appendTexts(View v, StringBuilder out) {
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      out.append(out.length() > 0 ? " " : "").append(((TextView) v).getText());
    } else if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) appendTexts(((ViewGroup) v).getChildAt(i), out);
    }
  }

  private static String textOf(View v) {
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
    return v.getContentDescription() == null ? null : v.getContentDescription().toString();
  }

  private static String idName(View v) {
    if ((v.getId() >>> 24) == 0) return null; // an id made at run time (no package): no resource name to ask for
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  /**
   * Draws each window once, as the screen does every frame: views that move by scrolling on draw (a drawer that
   * opens or closes) take their next step.
   */
  private void frame() {
    for (View root : roots()) {
      if (root.getWidth() <= 0 || root.getHeight() <= 0) continue;
      root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }
  }

  /** Prints the top activity and the texts on screen, and writes the windows as target/start/NAME.png. */
  private void shot(String name) throws IOException {
    if (stack.isEmpty()) {
      System.out.println("== " + name + ": the app has closed");
      return;
    }
    System.out.println("== " + name + ": " + top().getClass().getName());
    List<View> roots = roots();
    for (View root : roots) {
      if (root != top().getWindow().getDecorView()) System.out.println("  -- a window over it:");
      for (View v : shown(root)) {
        String text = textOf(v);
        String id = v.getId() == View.NO_ID ? null : idName(v);
        if (v instanceof EditText) {
          CharSequence shows = ((EditText) v).getText().length() > 0 ? ((EditText) v).getText()
              : ((EditText) v).getHint() == null ? "" : "(" + ((EditText) v).getHint() + ")";
          System.out.println("  [field" + (id == null ? "" : " #" + id) + "] " + shows);
        } else if (text != null) {
          System.out.println("  " + text.replace('\n', ' ') + (id == null ? "" : "  #" + id));
        }
        if (v instanceof RootForTest) {
          for (Spot s : composeTexts(v)) System.out.println("  " + s.text.replace('\n', ' ') + "  (compose)");
        }
      }
    }
    DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.BLACK);
    for (View root : roots) {
      WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
      if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
        canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
      }
      int[] at = new int[2];
      root.getLocationOnScreen(at);
      if (at[0] == 0 && at[1] == 0 && (root.getWidth() < dm.widthPixels || root.getHeight() < dm.heightPixels)) {
        // Where the window manager would place a smaller window (a dialog, a popup).
        Rect frame = new Rect();
        Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(),
            new Rect(0, 0, dm.widthPixels, dm.heightPixels), lp.x, lp.y, frame);
        at = new int[] {frame.left, frame.top};
      }
      if ((lp.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) {
        // The window manager keeps a window inside the screen (a drop-down menu at the screen's edge moves in).
        at[0] = Math.max(0, Math.min(at[0], dm.widthPixels - root.getWidth()));
        at[1] = Math.max(0, Math.min(at[1], dm.heightPixels - root.getHeight()));
      }
      canvas.save();
      canvas.translate(at[0], at[1]);
      root.draw(canvas);
      canvas.restore();
    }
    File png = new File(OUT, name + ".png");
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("  png: " + png.getPath());
  }
}
