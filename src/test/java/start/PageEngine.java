package start;

import android.webkit.JavascriptInterface;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.htmlunit.BrowserVersion;
import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.WebConnection;
import org.htmlunit.WebRequest;
import org.htmlunit.WebResponse;
import org.htmlunit.WebResponseData;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.util.NameValuePair;
import ump.parse.ServerOverride;

/**
 * The page engine of the start's WebView (a stand-in for the device's renderer, which Robolectric lacks): HtmlUnit
 * loads each instagram.com page that an app's WebView loads from the local Instagram stand-in (the server that
 * {@link ServerOverride#PROPERTY} names, as the parse client reaches it), with the WebView's cookies (the app's
 * CookieManager); the pictures of the page come the same way, so the engine knows their real size. The scripts the app
 * has the page run run on that page, and the page reaches the JavaScript interfaces that the app added to the WebView
 * (their {@link JavascriptInterface} methods, arguments and results passed by value, as a WebView passes them).
 */
final class PageEngine {

  private final Map<String, Object> interfaces;
  private final WebClient client = new WebClient(BrowserVersion.CHROME);
  private HtmlPage page;

  /** An engine whose pages reach [interfaces] (by name; the WebView adds to and removes from it). */
  PageEngine(Map<String, Object> interfaces) {
    this.interfaces = interfaces;
    client.getOptions().setCssEnabled(false);
    client.getOptions().setThrowExceptionOnFailingStatusCode(false);
    client.getOptions().setThrowExceptionOnScriptError(false);
    client.getOptions().setPrintContentOnFailingStatusCode(false);
    client.setWebConnection(new StandInConnection());
    client.setPromptHandler((from, call, unused) -> call(call));
    // The stand-in's page holds the parse's embed script, which needs scripts it doesn't serve: no error print.
    client.setJavaScriptErrorListener(new org.htmlunit.javascript.SilentJavaScriptErrorListener());
    client.setIncorrectnessListener((message, origin) -> {});
  }

  /**
   * Loads [url] when it is an instagram.com page and the stand-in runs; returns what it answered ("200 Embed"), or
   * null for a page the engine doesn't load (the WebView then holds no page).
   */
  String load(String url) {
    page = null;
    String server = System.getProperty(ServerOverride.PROPERTY);
    if (server == null || !url.matches("https?://([^/]*\\.)?instagram\\.com([/?#].*)?")) return null;
    try {
      Page loaded = client.getPage(url);
      if (loaded instanceof HtmlPage) page = (HtmlPage) loaded;
      return loaded.getWebResponse().getStatusCode() + (page == null ? "" : " " + page.getTitleText());
    } catch (IOException e) {
      return "failed: " + e;
    }
  }

  /** Runs [script] on the page (the interfaces bound first); its result as JSON, or null when no page is open. */
  String run(String script) {
    if (page == null) return null;
    StringBuilder bind = new StringBuilder("window.__bridge=function(o,m,a){var r=prompt(JSON.stringify({o:o,m:m,"
        + "a:Array.prototype.slice.call(a)}));return r==null?undefined:JSON.parse(r)};");
    for (Map.Entry<String, Object> holder : interfaces.entrySet()) {
      bind.append("window['").append(holder.getKey()).append("']={");
      for (Method m : holder.getValue().getClass().getMethods()) {
        if (!m.isAnnotationPresent(JavascriptInterface.class)) continue;
        bind.append(m.getName()).append(":function(){return __bridge('").append(holder.getKey()).append("','")
            .append(m.getName()).append("',arguments)},");
      }
      bind.append("};");
    }
    page.executeJavaScript(bind.toString());
    Object result = page.executeJavaScript(script).getJavaScriptResult();
    if (result instanceof CharSequence) return new Gson().toJson(result.toString());
    return result instanceof Number || result instanceof Boolean ? new Gson().toJson(result) : "null";
  }

  /** A call of the page to an interface ({"o": name, "m": method, "a": arguments}): its result as JSON. */
  private String call(String call) {
    com.google.gson.JsonObject json = JsonParser.parseString(call).getAsJsonObject();
    Object holder = interfaces.get(json.get("o").getAsString());
    JsonArray args = json.getAsJsonArray("a");
    String shown = args.toString();
    System.out.println("-> the page calls " + json.get("o").getAsString() + "." + json.get("m").getAsString() + "("
        + (shown.length() > 160 ? shown.substring(1, 160) + "..." : shown.substring(1, shown.length() - 1)) + ")");
    for (Method m : holder == null ? new Method[0] : holder.getClass().getMethods()) {
      if (!m.getName().equals(json.get("m").getAsString()) || !m.isAnnotationPresent(JavascriptInterface.class)
          || m.getParameterCount() != args.size()) continue;
      Object[] values = new Object[args.size()];
      for (int i = 0; i < values.length; i++) values[i] = value(args.get(i), m.getParameterTypes()[i]);
      try {
        return new Gson().toJson(m.invoke(holder, values));
      } catch (IllegalAccessException | InvocationTargetException e) {
        System.out.println("-> " + m.getName() + " threw " + (e.getCause() == null ? e : e.getCause()));
        return "null";
      }
    }
    return "null";
  }

  /** A JavaScript value as the Java type a parameter takes. */
  private static Object value(JsonElement arg, Class<?> type) {
    if (arg.isJsonNull()) return type == int.class || type == long.class ? 0 : type == boolean.class ? false : null;
    if (type == int.class || type == Integer.class) return arg.getAsInt();
    if (type == long.class || type == Long.class) return arg.getAsLong();
    if (type == boolean.class || type == Boolean.class) return arg.getAsBoolean();
    if (type == double.class || type == Double.class) return arg.getAsDouble();
    return arg.isJsonPrimitive() ? arg.getAsString() : arg.toString();
  }

  /**
   * The engine's network: an instagram.com request goes to the stand-in (its host in X-Original-Host, as the parse
   * client's), any other to its own address; each carries the cookies that the app's CookieManager holds for it.
   */
  private static final class StandInConnection implements WebConnection {
    @Override
    public WebResponse getResponse(WebRequest request) throws IOException {
      URL url = request.getUrl();
      boolean standIn = url.getHost().equals("instagram.com") || url.getHost().endsWith(".instagram.com");
      URL to = standIn ? new URL(System.getProperty(ServerOverride.PROPERTY) + url.getFile()) : url;
      HttpURLConnection connection = (HttpURLConnection) to.openConnection();
      connection.setInstanceFollowRedirects(false);
      for (Map.Entry<String, String> header : request.getAdditionalHeaders().entrySet()) {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }
      if (standIn) connection.setRequestProperty("X-Original-Host", url.getHost());
      String cookie = android.webkit.CookieManager.getInstance().getCookie(url.toString());
      if (cookie != null) connection.setRequestProperty("Cookie", cookie);
      int code = connection.getResponseCode();
      byte[] body;
      try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
        body = in == null ? new byte[0] : in.readAllBytes();
      }
      List<NameValuePair> headers = new ArrayList<>();
      for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
        if (header.getKey() == null) continue;
        for (String value : header.getValue()) headers.add(new NameValuePair(header.getKey(), value));
      }
      return new WebResponse(new WebResponseData(body, code, connection.getResponseMessage(), headers), request, 0);
    }

    @Override
    public void close() {}
  }
}
