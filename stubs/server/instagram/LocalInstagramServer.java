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
 * answers the requests of the app's link parse, profile pages and login with the posts, users,
 * stories, highlights and audio it holds, in the shapes the app's own parsers read, and serves
 * their media bytes.
 * <ul>
 * <li>{@code GET /p/<code>/...}, {@code /reel/<code>/...}, {@code /tv/<code>/...} (the no-login
 * parse's page request, InsRequestBuilder): the embed page that InsPostParser3 reads, a
 * {@code new ServerJS());s.handle(<payload>);} script whose payload's "require" list holds a
 * "PolarisEmbedSimple" entry with a "contextJSON" string {@code {"context":{"media":{...}}}};
 * a private post's page carries no media; an unknown code answers 404. The same page shows what the in-app browser's
 * script reads: a header with the author's picture and a link with their name, {@code og:description} (the caption)
 * and an article with the post's items as img and video elements (a private post's only to a request whose cookie
 * has a sessionid, as a logged-in follower sees it).</li>
 * <li>{@code GET /api/v1/users/web_profile_info/?username=U} (ProfileTimelineParser,
 * InsUserIdParser): {@code {"data":{"user":{id, username, ..., "edge_owner_to_timeline_media":
 * {"edges":[{"node":{...}}]}}}}}, a private user's without posts.</li>
 * <li>{@code GET /api/v1/feed/user/<name>/username} (logged in, UserFeedParser and InsPostParser):
 * {@code {"items":[{"code", "media_type", "image_versions2", "video_versions", "owner"}]}}; a
 * next page ({@code /feed/user/<id>/}) is empty.</li>
 * <li>{@code GET /api/v1/media/<media id>/info/} (the logged-in parse, SoldeDex and ReelPostCallback), to a cookie
 * with a sessionid: {@code {"items":[item]}}, the item of the post whose shortcode gives that id (as in the feed, with
 * "user" and "caption"; a private post's too); without one, 404.</li>
 * <li>{@code GET /graphql/query/?query_hash=...&variables={"user_id":...}} (HighlightListLoader,
 * HighlightReelsParser): the user's highlights, {@code {"data":{"user":{"edge_highlight_reels":
 * {"edges":[{"node":{id, title, cover_media_cropped_thumbnail, owner}}]}}}}}; with
 * {@code "highlight_reel_ids"} (HighlightDetailLoader), those highlights' items ({@link #highlightItems}).</li>
 * <li>{@code GET /api/v1/feed/reels_media/?reel_ids=<user id>|highlight:<id>} (StoryInfoParser):
 * {@code {"reels_media":[{"user", "cover_media", "items":[{id, pk, media_type, image_versions2,
 * video_versions}]}]}}: a user's stories, or a highlight's.</li>
 * <li>{@code POST /api/graphql/} (AccountManager, InsUserProfileParser): the profile of the user
 * whose id the cookie's ds_user_id names.</li>
 * <li>{@code GET .../audio/<id>/} (the audio parse's page, GetVisitParser): a page with a
 * {@code "csrf_token"}; {@code POST /api/v1/clips/music/} (AudioMetadataParser): {@code
 * {"metadata":{"music_info":{"music_asset_info":{...}, "music_consumption_info":{"ig_artist"}}}}}.</li>
 * <li>A request meant for facebook.com (header X-Original-Host) for {@code /<author>/videos/<id>/} or
 * {@code ?v=<id>} (the Facebook client parse, SharePageParser): the video's page.</li>
 * <li>{@code GET /media/<name>}: the media bytes of a post, story, audio or Facebook video (the urls the answers
 * name point here); {@code /media/avatar/<user>.jpg} a user's picture; {@code <video>_cover.jpg} a video's cover.</li>
 * </ul>
 * The app reaches it through the system property ump.parse.ServerOverride.PROPERTY (its OkHttp
 * client sends every request here); the media urls name this server directly. The posts come from
 * {@link #add} or from a folder ({@link #addAll}: one {@code .properties} file a post, user, story
 * or audio, beside its media file; tools/start.sh serves {@link #POSTS}). A user that no file names
 * but a post does gets an id made from its name.
 * A post of several items carries them in each answer that names it: {@code edge_sidecar_to_children} in the
 * embed page and the web profile, {@code media_type} 8 and {@code carousel_media} in the feed.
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

    /** A user the server holds (its posts, stories and highlights are the ones naming it). */
    public static final class User {
        public final String username;
        public final String id;
        public final String fullName;
        public final boolean isPrivate;
        public final byte[] avatar;

        public User(String username, String id, String fullName, boolean isPrivate, byte[] avatar) {
            this.username = username;
            this.id = id;
            this.fullName = fullName;
            this.isPrivate = isPrivate;
            this.avatar = avatar;
        }
    }

    /** A story of a user; with a highlight id, an item of that highlight (named highlightTitle). */
    public static final class Story {
        public final String id;
        public final String username;
        public final boolean video;
        public final String highlight;
        public final String highlightTitle;
        public final byte[] media;

        public Story(String id, String username, boolean video, String highlight, String highlightTitle, byte[] media) {
            this.id = id;
            this.username = username;
            this.video = video;
            this.highlight = highlight;
            this.highlightTitle = highlightTitle;
            this.media = media;
        }

        public String mediaName() {
            return id + (video ? ".mp4" : ".jpg");
        }
    }

    /** An audio (a sound of the reels) by a user. */
    public static final class Audio {
        public final String id;
        public final String title;
        public final String username;
        public final byte[] media;

        public Audio(String id, String title, String username, byte[] media) {
            this.id = id;
            this.title = title;
            this.username = username;
            this.media = media;
        }

        public String mediaName() {
            return id + ".m4a";
        }
    }

    /** A Facebook video (the parse client's Facebook pages come here too): its page is /<author>/videos/<id>/. */
    public static final class FacebookVideo {
        public final String id;
        public final String author;
        public final String caption;
        public final byte[] media;

        public FacebookVideo(String id, String author, String caption, byte[] media) {
            this.id = id;
            this.author = author;
            this.caption = caption;
            this.media = media;
        }

        public String mediaName() {
            return "fb" + id + ".mp4";
        }
    }

    /** The folder of the posts that the start serves. */
    public static final String POSTS = "stubs/server/instagram/posts";

    private static final Pattern POST_PATH = Pattern.compile("^/(?:p|reel|reels|tv)/([^/?]+)/?.*");

    private static final Pattern AUDIO_PATH = Pattern.compile("^/(?:.*/)?audio/([^/?]+)/?.*");
    private static final Pattern MEDIA_INFO_PATH = Pattern.compile("^/api/v1/media/(-?\\d+)/info/?");
    private static final Pattern FEED_PATH = Pattern.compile("^/api/v1/feed/user/([^/]+)/(username)?.*");

    private final Map<String, Post> posts = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Story> stories = new ConcurrentHashMap<>();
    private final Map<String, Audio> audios = new ConcurrentHashMap<>();
    private final Map<String, FacebookVideo> facebook = new ConcurrentHashMap<>();
    /** The like counts of the posts by shortcode (a post file's {@code likes}; 0 when it names none). */
    public final Map<String, Long> likes = new ConcurrentHashMap<>();
    /** The items of a post of several (its shortcode to them), each a Post named shortcode_1, _2, ... */
    private final Map<String, java.util.List<Post>> items = new ConcurrentHashMap<>();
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

    /** Adds [post] as a post of several [children] (photos and videos; the post's own media is the first's). */
    public Post add(Post post, java.util.List<Post> children) {
        items.put(post.shortcode, children);
        return add(post);
    }

    /** Adds [user] (its id and name, in place of the ones a post would give it). */
    public User add(User user) {
        users.put(user.username, user);
        return user;
    }

    /** Adds [story] to its user's stories (or to its highlight). */
    public Story add(Story story) {
        stories.put(story.id, story);
        return story;
    }

    /** Adds a Facebook [video]. */
    public FacebookVideo add(FacebookVideo video) {
        facebook.put(video.id, video);
        return video;
    }

    /** Adds [audio]. */
    public Audio add(Audio audio) {
        audios.put(audio.id, audio);
        return audio;
    }

    /**
     * Adds the posts of [folder]: each {@code .properties} file names, by its {@code kind}, a post (no kind:
     * shortcode, user, caption, type photo or video, private or not, likes, its media file in the same folder, or several
     * apart by commas for a post of several items, each a photo or, ending .mp4, a video), a
     * user ({@code kind=user}: user, id, full_name, private, avatar file), a story ({@code kind=story}: id,
     * user, type, media, and for a highlight's item highlight and highlight_title) or an audio
     * ({@code kind=audio}: id, title, user, media) or a Facebook video ({@code kind=facebook}: id, user, caption,
     * media).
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
            String kind = post.getProperty("kind", "post");
            String[] names = post.getProperty("media", "").split(",");
            byte[] media = post.getProperty("media") == null ? null
                    : Files.readAllBytes(new File(folder, names[0].trim()).toPath());
            if (kind.equals("user")) {
                add(new User(post.getProperty("user"), post.getProperty("id"), post.getProperty("full_name", ""),
                        Boolean.parseBoolean(post.getProperty("private")), post.getProperty("avatar") == null ? null
                        : Files.readAllBytes(new File(folder, post.getProperty("avatar")).toPath())));
            } else if (kind.equals("story")) {
                add(new Story(post.getProperty("id"), post.getProperty("user"), "video".equals(post.getProperty("type")),
                        post.getProperty("highlight"), post.getProperty("highlight_title", ""), media));
            } else if (kind.equals("facebook")) {
                add(new FacebookVideo(post.getProperty("id"), post.getProperty("user"), post.getProperty("caption", ""), media));
            } else if (kind.equals("audio")) {
                add(new Audio(post.getProperty("id"), post.getProperty("title", ""), post.getProperty("user"), media));
            } else if (names.length > 1) {
                java.util.List<Post> children = new java.util.ArrayList<>();
                for (String name : names) {
                    children.add(new Post(post.getProperty("shortcode") + "_" + (children.size() + 1), post.getProperty("user"),
                            "", name.trim().endsWith(".mp4"), false, Files.readAllBytes(new File(folder, name.trim()).toPath())));
                }
                add(new Post(post.getProperty("shortcode"), post.getProperty("user"), post.getProperty("caption", ""),
                        children.get(0).video, Boolean.parseBoolean(post.getProperty("private")), media), children);
            } else {
                add(new Post(post.getProperty("shortcode"), post.getProperty("user"), post.getProperty("caption", ""),
                        "video".equals(post.getProperty("type")), Boolean.parseBoolean(post.getProperty("private")), media));
            }
            if (kind.equals("post")) likes.put(post.getProperty("shortcode"), Long.parseLong(post.getProperty("likes", "0")));
        }
    }

    /** The users, stories and audio the server holds (besides the posts). */
    public Iterable<User> users() {
        Map<String, User> all = new java.util.TreeMap<>();
        for (Post post : posts.values()) all.put(post.username, user(post.username));
        for (Story story : stories.values()) all.put(story.username, user(story.username));
        all.putAll(users);
        return all.values();
    }

    public Iterable<Story> stories() {
        return stories.values();
    }

    public Iterable<Audio> audios() {
        return audios.values();
    }

    public Iterable<FacebookVideo> facebookVideos() {
        return facebook.values();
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
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/media/")) {
                byte[] media = media(path.substring("/media/".length()));
                if (media != null) {
                    send(exchange, 200, path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".m4a") ? "audio/mp4" : "image/jpeg", media);
                } else {
                    send(exchange, 404, "text/plain", "no such media".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("X-Original-Host"));
            if (host.endsWith("facebook.com")) {
                Matcher video = Pattern.compile("/videos/(?:[^/]*/)?(\\d+)").matcher(path + "/videos/" + query.get("v"));
                FacebookVideo found = video.find() ? facebook.get(video.group(1)) : null;
                byte[] page = (found == null ? "<html><body>This content isn't available</body></html>" : facebookPage(found))
                        .getBytes(StandardCharsets.UTF_8);
                send(exchange, found == null ? 404 : 200, "text/html; charset=utf-8", page);
                return;
            }
            JsonObject json = null;
            Matcher feed = FEED_PATH.matcher(path);
            Matcher audio = AUDIO_PATH.matcher(path);
            Matcher mediaInfo = MEDIA_INFO_PATH.matcher(path);
            if (path.startsWith("/api/v1/users/web_profile_info")) {
                User user = known(query.get("username"));
                json = user == null ? null : data("user", profile(user));
            } else if (feed.matches()) {
                User user = feed.group(2) == null ? null : known(feed.group(1));
                json = user == null && feed.group(2) != null ? null : feed(user);
            } else if (path.startsWith("/graphql/query")) {
                JsonObject variables = com.google.gson.JsonParser.parseString(query.getOrDefault("variables", "{}")).getAsJsonObject();
                User user = variables.has("user_id") ? byId(variables.get("user_id").getAsString()) : null;
                json = user == null ? null : data("user", highlights(user));
                if (variables.has("highlight_reel_ids")) json = highlightItems(variables.getAsJsonArray("highlight_reel_ids"));
            } else if (path.startsWith("/api/v1/feed/reels_media")) {
                json = reels(query.getOrDefault("reel_ids", ""));
            } else if (path.startsWith("/api/graphql")) {
                Matcher id = Pattern.compile("ds_user_id=([^;]*)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
                User user = id.find() ? byId(id.group(1)) : null;
                json = user == null ? null : data("user", profile(user));
            } else if (mediaInfo.matches() && String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")).contains("sessionid=")) {
                json = mediaInfo(mediaInfo.group(1));
            } else if (path.startsWith("/api/v1/clips/music")) {
                json = music(audios.get(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("audio_cluster_id")));
            } else if (audio.matches() && audios.containsKey(audio.group(1))) {
                send(exchange, 200, "text/html; charset=utf-8", ("<html><body><script type=\"application/json\">"
                        + "{\"config\":{\"csrf_token\":\"localcsrf\"}}</script></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            } else {
                Matcher matcher = POST_PATH.matcher(path);
                Post post = matcher.matches() ? posts.get(matcher.group(1)) : null;
                if (post != null) {
                    send(exchange, 200, "text/html; charset=utf-8", embedPage(post, String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")).contains("sessionid="))
                            .getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            if (json == null) {
                send(exchange, 404, "text/html", "<html><body>Page not found</body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** The bytes a media name stands for (a post's, a story's, an audio's, a video's cover or a user's picture), or null. */
    private byte[] media(String name) {
        for (Post post : posts.values()) {
            if (post.mediaName().equals(name)) return post.media;
        }
        for (java.util.List<Post> children : items.values()) {
            for (Post child : children) if (child.mediaName().equals(name)) return child.media;
        }
        for (Story story : stories.values()) {
            if (story.mediaName().equals(name)) return story.media;
        }
        for (Audio audio : audios.values()) {
            if (audio.mediaName().equals(name)) return audio.media;
        }
        for (FacebookVideo video : facebook.values()) {
            if (video.mediaName().equals(name)) return video.media;
        }
        if (name.endsWith("_cover.jpg") && media(name.replace("_cover.jpg", ".mp4")) != null) return cover();
        if (name.startsWith("avatar/")) {
            User user = users.get(name.substring("avatar/".length()).replace(".jpg", ""));
            return user == null ? null : user.avatar;
        }
        return null;
    }

    /** The user of [name]: the one added, else one made from a post or story naming it. */
    private User user(String name) {
        User user = users.get(name);
        return user != null ? user : new User(name, Integer.toString(Math.abs(name.hashCode())), name, false, null);
    }

    /** The user of [name] if the server holds it (added, or named by a post or story), else null. */
    private User known(String name) {
        for (User user : users()) {
            if (user.username.equals(name)) return user;
        }
        return null;
    }

    private User byId(String id) {
        for (User user : users()) {
            if (user.id.equals(id)) return user;
        }
        return null;
    }

    private static JsonObject data(String key, JsonObject value) {
        JsonObject inner = new JsonObject();
        inner.add(key, value);
        JsonObject data = new JsonObject();
        data.add("data", inner);
        return data;
    }

    private JsonObject owner(User user) {
        JsonObject owner = new JsonObject();
        owner.addProperty("id", user.id);
        owner.addProperty("pk", user.id);
        owner.addProperty("username", user.username);
        owner.addProperty("full_name", user.fullName);
        owner.addProperty("is_private", user.isPrivate);
        owner.addProperty("profile_pic_url", baseUrl() + "/media/avatar/" + user.username + ".jpg");
        owner.addProperty("profile_pic_url_hd", baseUrl() + "/media/avatar/" + user.username + ".jpg");
        return owner;
    }

    /** A user's web profile: the owner fields and, unless private, the first page of its posts. */
    private JsonObject profile(User user) {
        JsonObject profile = owner(user);
        JsonArray edges = new JsonArray();
        for (Post post : posts.values()) {
            if (!post.username.equals(user.username) || user.isPrivate || post.isPrivate) continue;
            JsonObject node = new JsonObject();
            node.addProperty("id", Long.toString(mediaId(post.shortcode)));
            node.addProperty("shortcode", post.shortcode);
            node.addProperty("is_video", post.video);
            node.addProperty("display_url", displayUrl(post));
            if (post.video) node.addProperty("video_url", mediaUrl(post));
            if (items.containsKey(post.shortcode)) node.add("edge_sidecar_to_children", sidecar(post));
            node.addProperty("taken_at_timestamp", 1700000000L);
            JsonObject liked = new JsonObject();
            liked.addProperty("count", likes.getOrDefault(post.shortcode, 0L));
            node.add("edge_liked_by", liked);
            JsonObject edge = new JsonObject();
            edge.add("node", node);
            edges.add(edge);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("has_next_page", false);
        JsonObject timeline = new JsonObject();
        timeline.addProperty("count", edges.size());
        timeline.add("page_info", pageInfo);
        timeline.add("edges", edges);
        profile.add("edge_owner_to_timeline_media", timeline);
        return profile;
    }

    /** A logged-in feed page of [user]'s posts (a later page, user null: no items). */
    private JsonObject feed(User user) {
        JsonArray items = new JsonArray();
        for (Post post : posts.values()) {
            if (user == null || !post.username.equals(user.username)) continue;
            items.add(feedItem(post));
        }
        JsonObject feed = new JsonObject();
        feed.add("items", items);
        feed.addProperty("more_available", false);
        return feed;
    }

    /** [post] as the logged-in feed gives it: its item (several: a carousel), code and owner. */
    private JsonObject feedItem(Post post) {
        JsonObject item = item(Long.toString(mediaId(post.shortcode)), post.video, displayUrl(post), mediaUrl(post));
        item.addProperty("code", post.shortcode);
        if (this.items.containsKey(post.shortcode)) carousel(item, post);
        item.addProperty("taken_at", 1700000000L);
        item.addProperty("like_count", likes.getOrDefault(post.shortcode, 0L));
        item.add("owner", owner(user(post.username)));
        return item;
    }

    /** The logged-in media info of the post whose media id is [id] ({@code {"items":[item]}}), or null. */
    private JsonObject mediaInfo(String id) {
        for (Post post : posts.values()) {
            if (!Long.toString(mediaId(post.shortcode)).equals(id)) continue;
            JsonArray items = new JsonArray();
            JsonObject item = feedItem(post);
            item.add("user", owner(user(post.username)));
            JsonObject caption = new JsonObject();
            caption.addProperty("text", post.caption);
            item.add("caption", caption);
            items.add(item);
            JsonObject info = new JsonObject();
            info.add("items", items);
            return info;
        }
        return null;
    }

    /** An item as the feeds and reels give it: media_type 1 (photo) or 2 (video) and its versions. */
    private static JsonObject item(String id, boolean video, String displayUrl, String videoUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("pk", id);
        item.addProperty("media_type", video ? 2 : 1);
        JsonObject candidate = new JsonObject();
        candidate.addProperty("url", displayUrl);
        JsonArray candidates = new JsonArray();
        candidates.add(candidate);
        JsonObject versions = new JsonObject();
        versions.add("candidates", candidates);
        item.add("image_versions2", versions);
        if (video) {
            JsonObject version = new JsonObject();
            version.addProperty("url", videoUrl);
            JsonArray videoVersions = new JsonArray();
            videoVersions.add(version);
            item.add("video_versions", videoVersions);
        }
        return item;
    }

    /** [user]'s highlights: one node a highlight id of its stories, its first item the cover. */
    private JsonObject highlights(User user) {
        Map<String, JsonObject> nodes = new java.util.TreeMap<>();
        for (Story story : stories.values()) {
            if (!story.username.equals(user.username) || story.highlight == null || nodes.containsKey(story.highlight)) continue;
            JsonObject node = new JsonObject();
            node.addProperty("id", story.highlight);
            node.addProperty("title", story.highlightTitle);
            JsonObject cover = new JsonObject();
            cover.addProperty("url", baseUrl() + "/media/" + story.id + ".jpg");
            node.add("cover_media_cropped_thumbnail", cover);
            node.add("owner", owner(user));
            nodes.put(story.highlight, node);
        }
        JsonArray edges = new JsonArray();
        for (JsonObject node : nodes.values()) {
            JsonObject edge = new JsonObject();
            edge.add("node", node);
            edges.add(edge);
        }
        JsonObject reels = new JsonObject();
        reels.add("edges", edges);
        JsonObject result = new JsonObject();
        result.add("edge_highlight_reels", reels);
        return result;
    }

    /** The reel of [reelId]: a user id gives the user's stories, "highlight:ID" a highlight's items. */
    private JsonObject reels(String reelId) {
        boolean highlight = reelId.startsWith("highlight:");
        String id = highlight ? reelId.substring("highlight:".length()) : reelId;
        JsonArray items = new JsonArray();
        User user = highlight ? null : byId(id);
        for (Story story : new java.util.TreeMap<>(stories).values()) {
            boolean of = highlight ? id.equals(story.highlight) : user != null && story.highlight == null && story.username.equals(user.username);
            if (!of) continue;
            if (user == null) user = user(story.username);
            items.add(item(story.id, story.video, baseUrl() + "/media/" + (story.video ? story.id + "_cover.jpg" : story.mediaName()),
                    baseUrl() + "/media/" + story.mediaName()));
        }
        JsonArray reels = new JsonArray();
        if (user != null && items.size() > 0) {
            JsonObject reel = new JsonObject();
            reel.addProperty("id", reelId);
            reel.add("user", owner(user));
            JsonObject cover = new JsonObject();
            cover.addProperty("media_id", items.get(0).getAsJsonObject().get("id").getAsString());
            reel.add("cover_media", cover);
            reel.add("items", items);
            reels.add(reel);
        }
        JsonObject result = new JsonObject();
        result.add("reels_media", reels);
        return result;
    }

    /**
     * The highlights of [ids] as the highlight query answers them (HighlightDetailLoader, HighlightJsonParser):
     * {@code {"data":{"reels_media":[{id, items:[{id, is_video, display_url, video_resources:[{src}]}]}]}}}.
     */
    private JsonObject highlightItems(JsonArray ids) {
        JsonArray reels = new JsonArray();
        for (com.google.gson.JsonElement id : ids) {
            JsonArray items = new JsonArray();
            for (Story story : new java.util.TreeMap<>(stories).values()) {
                if (!id.getAsString().equals(story.highlight)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", story.id);
                item.addProperty("is_video", story.video);
                item.addProperty("display_url", baseUrl() + "/media/" + (story.video ? story.id + "_cover.jpg" : story.mediaName()));
                JsonObject resource = new JsonObject();
                resource.addProperty("src", baseUrl() + "/media/" + story.mediaName());
                JsonArray resources = new JsonArray();
                resources.add(resource);
                if (story.video) item.add("video_resources", resources);
                items.add(item);
            }
            JsonObject reel = new JsonObject();
            reel.addProperty("id", "highlight:" + id.getAsString());
            reel.add("items", items);
            reels.add(reel);
        }
        JsonObject result = new JsonObject();
        result.add("reels_media", reels);
        JsonObject data = new JsonObject();
        data.add("data", result);
        return data;
    }

    /**
     * A Facebook video's page as SharePageParser reads it: a {@code data-sjs} JSON script (on one line) with
     * {@code "define"} and {@code "result":{"data":{"video":{__typename Video, id, browser_native_sd_url, owner,
     * message}}}}.
     */
    private String facebookPage(FacebookVideo video) {
        JsonObject picture = new JsonObject();
        picture.addProperty("uri", baseUrl() + "/media/avatar/" + video.author + ".jpg");
        JsonObject owner = new JsonObject();
        owner.addProperty("__typename", "User");
        owner.addProperty("id", Integer.toString(Math.abs(video.author.hashCode())));
        owner.addProperty("name", video.author);
        owner.add("profile_picture", picture);
        JsonObject message = new JsonObject();
        message.addProperty("text", video.caption);
        JsonObject node = new JsonObject();
        node.addProperty("__typename", "Video");
        node.addProperty("id", video.id);
        node.addProperty("browser_native_sd_url", baseUrl() + "/media/" + video.mediaName());
        node.addProperty("playable_duration_in_ms", 5000);
        node.add("owner", owner);
        node.add("message", message);
        JsonObject result = data("video", node);
        JsonObject script = new JsonObject();
        script.add("define", new JsonArray());
        script.add("result", result);
        return "<!DOCTYPE html><html><head><title>Facebook</title></head><body>\n"
                + "<script type=\"application/json\" data-sjs>" + script + "</script>\n</body></html>";
    }

    /** The clips music answer of [audio] (null: none). */
    private JsonObject music(Audio audio) {
        if (audio == null) return null;
        JsonObject asset = new JsonObject();
        asset.addProperty("id", audio.id);
        asset.addProperty("audio_cluster_id", audio.id);
        asset.addProperty("title", audio.title);
        asset.addProperty("display_artist", audio.username);
        asset.addProperty("progressive_download_url", baseUrl() + "/media/" + audio.mediaName());
        asset.addProperty("cover_artwork_uri", baseUrl() + "/media/avatar/" + audio.username + ".jpg");
        User artist = user(audio.username);
        JsonObject igArtist = owner(artist);
        igArtist.addProperty("pk_id", artist.id);
        JsonObject consumption = new JsonObject();
        consumption.add("ig_artist", igArtist);
        JsonObject musicInfo = new JsonObject();
        musicInfo.add("music_asset_info", asset);
        musicInfo.add("music_consumption_info", consumption);
        JsonObject metadata = new JsonObject();
        metadata.add("music_info", musicInfo);
        JsonObject result = new JsonObject();
        result.add("metadata", metadata);
        return result;
    }

    /** A video's cover (its display_url): a plain picture, as the server holds no frame of the video. */
    private static byte[] cover() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(0x4A7FB5));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private String displayUrl(Post post) {
        return post.video ? baseUrl() + "/media/" + post.shortcode + "_cover.jpg" : mediaUrl(post);
    }

    /** The parameters of a query or form body (url-decoded). */
    private static Map<String, String> query(String raw) {
        Map<String, String> params = new java.util.HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The embed page of [post]: the ServerJS payload on one line, as InsPostParser3 matches it. */
    private String embedPage(Post post, boolean loggedIn) {
        JsonArray require = new JsonArray();
        JsonArray sideArray = new JsonArray();
        if (!post.isPrivate) {
            JsonObject owner = owner(user(post.username));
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
            media.addProperty("display_url", displayUrl(post));
            if (post.video) {
                media.addProperty("video_url", mediaUrl(post));
            }
            media.addProperty("taken_at_timestamp", 1700000000L);
            if (items.containsKey(post.shortcode)) media.add("edge_sidecar_to_children", sidecar(post));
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
        StringBuilder article = new StringBuilder();
        for (Post item : !post.isPrivate || loggedIn ? items.getOrDefault(post.shortcode, java.util.List.of(post)) : java.util.List.<Post>of()) {
            article.append(item.video ? "<video src=\"" + mediaUrl(item) + "\" poster=\"" + displayUrl(item) + "\"></video>"
                    : "<img src=\"" + mediaUrl(item) + "\" alt=\"\">").append('\n');
        }
        return "<!DOCTYPE html><html><head><title>Embed</title>\n<meta property=\"og:description\" content=\""
                + escape(post.caption) + "\"></head><body>\n"
                + "<header><img src=\"" + baseUrl() + "/media/avatar/" + post.username + ".jpg\" alt=\"\"><a href=\"/"
                + post.username + "/\">" + post.username + "</a></header>\n<article>\n" + article + "</article>\n"
                + "<div class=\"Embed\" data-media-type=\"" + (post.video ? "GraphVideo" : "GraphImage") + "\"></div>\n"
                + "<script>requireLazy([\"ServerJS\"],function(ServerJS){var s=(new ServerJS());s.handle("
                + payload + ");requireLazy([],function(){});});</script>\n</body></html>";
    }

    /** [text] as HTML text (&, <, > and quotes). */
    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The items of a post of several as the web pages give them: {@code {"edges":[{"node":{id, is_video, display_url, video_url}}]}}. */
    private JsonObject sidecar(Post post) {
        JsonArray edges = new JsonArray();
        for (Post child : items.get(post.shortcode)) {
            JsonObject node = new JsonObject();
            node.addProperty("id", Long.toString(mediaId(child.shortcode)));
            node.addProperty("is_video", child.video);
            node.addProperty("display_url", displayUrl(child));
            if (child.video) node.addProperty("video_url", mediaUrl(child));
            JsonObject edge = new JsonObject();
            edge.add("node", node);
            edges.add(edge);
        }
        JsonObject sidecar = new JsonObject();
        sidecar.add("edges", edges);
        return sidecar;
    }

    /** Makes a feed [item] a post of several as the feeds give it: media_type 8 and its carousel_media items. */
    private void carousel(JsonObject item, Post post) {
        JsonArray carousel = new JsonArray();
        for (Post child : items.get(post.shortcode)) {
            carousel.add(item(Long.toString(mediaId(child.shortcode)), child.video, displayUrl(child), mediaUrl(child)));
        }
        item.addProperty("media_type", 8);
        item.add("carousel_media", carousel);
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
        if ("HEAD".equals(exchange.getRequestMethod())) {
            // A HEAD answer tells the length that a GET sends (the downloader asks it first), as a CDN does.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
