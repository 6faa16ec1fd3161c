package server.instagram;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in server (not Instagram): a small local HTTP server for tests and tools/start.sh that
 * answers the requests of the app's link parse with the posts it holds, in the shapes the app's
 * own parsers read, and serves their media bytes.
 * <ul>
 * <li>{@code GET /p/<code>/...}, {@code /reel/<code>/...}, {@code /tv/<code>/...} (the no-login
 * parse's page request, InsRequestBuilder): the embed page that InsPostParser3 reads, a
 * {@code new ServerJS());s.handle(<payload>);} script whose payload's "require" list holds a
 * "PolarisEmbedSimple" entry with a "contextJSON" string {@code {"context":{"media":{...}}}};
 * a private post's page carries no media; an unknown code answers 404.</li>
 * <li>{@code GET /media/<name>}: the media bytes of a post (the node urls the page names point
 * here).</li>
 * </ul>
 * The app reaches it through the system property ump.parse.ServerOverride.PROPERTY (its OkHttp
 * client sends every request here); the media urls name this server directly. The posts come from
 * {@link #add} or from a folder ({@link #addAll}: one {@code .properties} file a post, beside its
 * media file; tools/start.sh serves {@link #POSTS}).
 */
public final class LocalInstagramServer implements AutoCloseable {

    /** A post the server holds. */
    public static final class Post {
        public final String shortcode;
        public final String username;
        public final String caption;
        public final boolean video;
        public final boolean isPrivate;
        public final byte[] media;

        public Post(String shortcode, String username, String caption, boolean video, boolean isPrivate, byte[] media) {
            this.shortcode = shortcode;
            this.username = username;
            this.caption = caption;
            this.video = video;
            this.isPrivate = isPrivate;
            this.media = media;
        }

        public String mediaName() {
            return shortcode + (video ? ".mp4" : ".jpg");
        }
    }

    /** The folder of the posts that the start serves. */
    public static final String POSTS = "stubs/server/instagram/posts";

    private static final Pattern POST_PATH = Pattern.compile("^/(?:p|reel|reels|tv)/([^/?]+)/?.*");

    private final Map<String, Post> posts = new ConcurrentHashMap<>();
    private final HttpServer server;

    public LocalInstagramServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server's address, e.g. http://127.0.0.1:40123. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** Adds [post] to the posts the server answers for. */
    public Post add(Post post) {
        posts.put(post.shortcode, post);
        return post;
    }

    /**
     * Adds the posts of [folder]: each {@code .properties} file names a post's shortcode, user, caption, type
     * (photo or video), whether it is private, and its media file in the same folder.
     */
    public void addAll(File folder) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".properties"));
        if (files == null) {
            throw new IOException("no posts folder " + folder);
        }
        for (File file : files) {
            Properties post = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                post.load(in);
            }
            add(new Post(post.getProperty("shortcode"), post.getProperty("user"), post.getProperty("caption", ""),
                    "video".equals(post.getProperty("type")), Boolean.parseBoolean(post.getProperty("private")),
                    Files.readAllBytes(new File(folder, post.getProperty("media")).toPath())));
        }
    }

    /** The posts the server holds. */
    public Iterable<Post> posts() {
        return posts.values();
    }

    /** The url of a post's media on this server. */
    public String mediaUrl(Post post) {
        return baseUrl() + "/media/" + post.mediaName();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                String name = path.substring("/media/".length());
                for (Post post : posts.values()) {
                    if (post.mediaName().equals(name)) {
                        send(exchange, 200, post.video ? "video/mp4" : "image/jpeg", post.media);
                        return;
                    }
                }
                send(exchange, 404, "text/plain", "no such media".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Matcher matcher = POST_PATH.matcher(path);
            Post post = matcher.matches() ? posts.get(matcher.group(1)) : null;
            if (post == null) {
                send(exchange, 404, "text/html", "<html><body>Page not found</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "text/html; charset=utf-8", embedPage(post).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The embed page of [post]: the ServerJS payload on one line, as InsPostParser3 matches it. */
    private String embedPage(Post post) {
        JsonArray require = new JsonArray();
        JsonArray sideArray = new JsonArray();
        if (!post.isPrivate) {
            JsonObject owner = new JsonObject();
            owner.addProperty("id", Integer.toString(Math.abs(post.username.hashCode())));
            owner.addProperty("username", post.username);
            owner.addProperty("full_name", post.username);
            owner.addProperty("profile_pic_url", baseUrl() + "/media/avatar.jpg");
            JsonObject captionNode = new JsonObject();
            captionNode.addProperty("text", post.caption);
            JsonObject captionEdge = new JsonObject();
            captionEdge.add("node", captionNode);
            JsonArray captionEdges = new JsonArray();
            captionEdges.add(captionEdge);
            JsonObject caption = new JsonObject();
            caption.add("edges", captionEdges);
            JsonObject media = new JsonObject();
            media.addProperty("id", Long.toString(mediaId(post.shortcode)));
            media.addProperty("shortcode", post.shortcode);
            media.addProperty("is_video", post.video);
            media.addProperty("display_url", post.video ? baseUrl() + "/media/" + post.shortcode + "_cover.jpg" : mediaUrl(post));
            if (post.video) {
                media.addProperty("video_url", mediaUrl(post));
            }
            media.addProperty("taken_at_timestamp", 1700000000L);
            media.add("edge_media_to_caption", caption);
            media.add("owner", owner);
            JsonObject context = new JsonObject();
            context.add("media", media);
            JsonObject contextJson = new JsonObject();
            contextJson.add("context", context);
            JsonObject side = new JsonObject();
            side.addProperty("contextJSON", contextJson.toString());
            sideArray.add(side);
        }
        JsonArray entry = new JsonArray();
        entry.add("PolarisEmbedSimple");
        entry.add("init");
        entry.add(new JsonArray());
        entry.add(sideArray);
        require.add(entry);
        JsonObject payload = new JsonObject();
        payload.add("require", require);
        return "<!DOCTYPE html><html><head><title>Embed</title></head><body>\n"
                + "<div class=\"Embed\" data-media-type=\"" + (post.video ? "GraphVideo" : "GraphImage") + "\"></div>\n"
                + "<script>requireLazy([\"ServerJS\"],function(ServerJS){var s=(new ServerJS());s.handle("
                + payload + ");requireLazy([],function(){});});</script>\n</body></html>";
    }

    /** The numeric id a shortcode stands for (its characters read as base-64 digits). */
    private static long mediaId(String shortcode) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        long id = 0;
        for (char c : shortcode.toCharArray()) {
            id = id * 64 + alphabet.indexOf(c);
        }
        return id;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
