// Stand-in for the app's server API -- NOT the real server. A small local replacement that answers
// from the JSON files in stubs/data/, for the Robolectric tests (in-process) and the start command.
// It answers the calls that the app's services and login screens make, in the shapes they read.
package com.ixtadex.nvkc.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in HTTP server for the app's API (not the real server).
 *
 * <p>Data, read once at construction from {@code dataDir}:
 * <ul>
 *   <li>{@code organization.json}: Domains, HiddenDomains, Disclaimer, Groups (Id, Name, Public), Users
 *       (Id, Email, Activated, Disabled, Groups).</li>
 *   <li>{@code group-<id>.json} for each group: one object per data set (Provision, Vial, Contact, Information,
 *       News, Malfunction, Telephone, Area), each holding its Version and its lists in the shape GetAll answers.
 *       Image/Url values written as {@code files/<name>} are made absolute against this server's base URL.</li>
 *   <li>{@code files/}: served as {@code GET /files/<name>}.</li>
 * </ul>
 * Users added by {@code User/Add} live in memory only; a new instance starts from the files again.
 */
public class ApiStubServer {

    public static final int DEFAULT_PORT = 8089;
    /** The e-mail the app sends for a public (not logged-in) user. */
    public static final String PUBLIC_USER = "Patiënt";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Data sets answered by Api/v2/<Kind>/GetAll?groupId=..; all but Telephone also have GetVersion. */
    private static final Set<String> DATA_KINDS =
            Set.of("Provision", "Vial", "Contact", "Information", "News", "Malfunction", "Telephone");

    private final Path dataDir;
    private final List<String> domains = new ArrayList<>();
    private final List<String> hiddenDomains = new ArrayList<>();
    private final String disclaimer;
    private final Map<String, JsonObject> groups = new LinkedHashMap<>();     // group id -> {Id, Name, Public}
    private final Map<String, JsonObject> groupData = new HashMap<>();        // group id -> its data sets
    private final Map<String, JsonObject> users = new LinkedHashMap<>();      // lower-case e-mail -> user; guarded by itself
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private HttpServer server;
    private ExecutorService executor;
    private volatile int port = -1;

    /** Loads organization.json and group-&lt;id&gt;.json from dataDir; throws UncheckedIOException if they can't be read. */
    public ApiStubServer(Path dataDir) {
        this.dataDir = dataDir;
        JsonObject org = readJson(dataDir.resolve("organization.json"));
        org.getAsJsonArray("Domains").forEach(d -> domains.add(d.getAsString()));
        if (org.has("HiddenDomains")) {
            org.getAsJsonArray("HiddenDomains").forEach(d -> hiddenDomains.add(d.getAsString()));
        }
        disclaimer = org.get("Disclaimer").getAsString();
        for (JsonElement g : org.getAsJsonArray("Groups")) {
            String id = g.getAsJsonObject().get("Id").getAsString();
            groups.put(id, g.getAsJsonObject());
            groupData.put(id, readJson(dataDir.resolve("group-" + id + ".json")));
        }
        for (JsonElement u : org.getAsJsonArray("Users")) {
            JsonObject user = u.getAsJsonObject();
            users.put(key(user.get("Email").getAsString()), user);
        }
    }

    /** Starts listening on the loopback address (127.0.0.1) at the given port (0 picks a free one). */
    public synchronized void start(int port) {
        if (server != null) {
            throw new IllegalStateException("already started on port " + this.port);
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 32);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind port " + port, e);
        }
        AtomicInteger n = new AtomicInteger();
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stub-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
    }

    /** Stops the server at once; start() may be called again afterwards. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** The port actually bound (useful after start(0)), or -1 before start. */
    public int port() {
        return port;
    }

    /** http://localhost:&lt;port&gt;/ */
    public String baseUrl() {
        return "http://localhost:" + port + "/";
    }

    /** Raw path and query (as sent, still URL-encoded) of every request received, in order, e.g.
     *  "/Api/v2/Group/GetAll?email=Pati%C3%ABnt". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    // ---------------------------------------------------------------------------------------------

    private record Reply(int status, JsonElement body) { }

    private void handle(HttpExchange ex) {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String rawQuery = utf8(ex.getRequestURI().getRawQuery());
            requests.add(rawQuery == null ? rawPath : rawPath + "?" + rawQuery);
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "application/json; charset=utf-8", json(error("Method not allowed")));
                return;
            }
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Reply reply = route(path, parseQuery(rawQuery));
            send(ex, reply.status(), "application/json; charset=utf-8", json(reply.body()));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", json(error("Stub server error: " + e)));
            } catch (IOException ignored) {
                // headers were already sent; nothing more to do
            }
        } finally {
            ex.close();
        }
    }

    private Reply route(String path, Map<String, String> q) {
        switch (path) {
            case "/Api/v2/User/Check":
                return ok(userResponse(findUser(q.get("email"))));
            case "/Api/v2/User/Add":
                return ok(addUser(q.get("email")));
            case "/Api/v2/Organization/GetDomains": {
                JsonObject o = new JsonObject();
                o.add("Domains", GSON.toJsonTree(domains));
                return ok(o);
            }
            case "/Api/v2/Organization/GetDisclaimer": {
                JsonObject o = new JsonObject();
                o.addProperty("Disclaimer", disclaimer);
                return ok(o);
            }
            case "/Api/v2/Group/GetAll": {
                List<String> ids = groupIdsOf(q.get("email"));
                if (ids == null) {
                    return new Reply(404, error("Unknown user"));
                }
                JsonArray list = new JsonArray();
                for (String id : ids) {
                    JsonObject g = new JsonObject();
                    g.add("Id", groups.get(id).get("Id"));
                    g.add("Name", groups.get(id).get("Name"));
                    list.add(g);
                }
                JsonObject o = new JsonObject();
                o.add("Groups", list);
                return ok(o);
            }
            case "/Api/v2/Area/GetAll": {
                List<String> ids = groupIdsOf(q.get("email"));
                if (ids == null) {
                    return new Reply(404, error("Unknown user"));
                }
                JsonArray list = new JsonArray();
                for (String id : ids) {
                    list.addAll(groupData.get(id).getAsJsonObject("Area").getAsJsonArray("Areas"));
                }
                JsonObject o = new JsonObject();
                o.add("Areas", list);
                return ok(o);
            }
            default:
                break;
        }
        // Api/v2/<Kind>/GetVersion?groupId=g and Api/v2/<Kind>/GetAll?groupId=g (Telephone: GetAll only)
        String[] parts = path.split("/");
        if (parts.length == 5 && parts[0].isEmpty() && parts[1].equals("Api") && parts[2].equals("v2")
                && DATA_KINDS.contains(parts[3])) {
            String kind = parts[3];
            boolean getAll = parts[4].equals("GetAll");
            boolean getVersion = parts[4].equals("GetVersion") && !kind.equals("Telephone");
            if (getAll || getVersion) {
                String groupId = q.get("groupId");
                JsonObject data = groupId == null ? null : groupData.get(groupId);
                if (data == null) {
                    return ok(error("Unknown group"));
                }
                JsonObject set = data.getAsJsonObject(kind);
                if (set == null) {
                    throw new IllegalStateException("group-" + groupId + ".json has no " + kind + " data set");
                }
                if (getVersion) {
                    JsonObject o = new JsonObject();
                    o.add("Version", set.get("Version"));
                    return ok(o);
                }
                return ok(withAbsoluteUrls(set, null));
            }
        }
        return new Reply(404, error("Not found: " + path));
    }

    /** Groups a user sees: the user's own list, or the public groups for the public user and for users without one.
     *  Null when the e-mail is unknown. */
    private List<String> groupIdsOf(String email) {
        if (PUBLIC_USER.equalsIgnoreCase(trim(email))) {
            return publicGroupIds();
        }
        JsonObject user = findUser(email);
        if (user == null) {
            return null;
        }
        JsonElement own = user.get("Groups");
        if (own == null || own.isJsonNull()) {
            return publicGroupIds();
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement id : own.getAsJsonArray()) {
            if (groups.containsKey(id.getAsString())) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    private List<String> publicGroupIds() {
        List<String> ids = new ArrayList<>();
        groups.forEach((id, g) -> {
            if (g.has("Public") && g.get("Public").getAsBoolean()) {
                ids.add(id);
            }
        });
        return ids;
    }

    private JsonObject findUser(String email) {
        if (email == null) {
            return null;
        }
        synchronized (users) {
            return users.get(key(email));
        }
    }

    private JsonObject addUser(String email) {
        synchronized (users) {
            JsonObject known = findUser(email);
            if (known != null) {
                return userResponse(known);
            }
            String address = trim(email);
            int at = address.lastIndexOf('@');
            String domain = at > 0 ? address.substring(at + 1).toLowerCase(Locale.ROOT) : "";
            boolean knownDomain = domains.stream().anyMatch(domain::equalsIgnoreCase)
                    || hiddenDomains.stream().anyMatch(domain::equalsIgnoreCase);
            if (!knownDomain) {
                JsonObject o = new JsonObject();
                o.add("User", JsonNull.INSTANCE);
                o.addProperty("Error", true);
                o.addProperty("ErrorMessage", "Unknown domain");
                return o;
            }
            int next = users.size() + 1;
            while (idTaken("u" + next)) {
                next++;
            }
            JsonObject user = new JsonObject();
            user.addProperty("Id", "u" + next);
            user.addProperty("Email", address);
            user.addProperty("Activated", false);
            user.addProperty("Disabled", false);
            users.put(key(address), user);     // no "Groups": sees the public groups
            return userResponse(user);
        }
    }

    private boolean idTaken(String id) {
        return users.values().stream().anyMatch(u -> u.get("Id").getAsString().equals(id));
    }

    private static JsonObject userResponse(JsonObject user) {
        JsonObject o = new JsonObject();
        if (user == null) {
            o.add("User", JsonNull.INSTANCE);
        } else {
            JsonObject u = new JsonObject();
            for (String k : new String[] {"Id", "Email", "Activated", "Disabled"}) {
                u.add(k, user.get(k));
            }
            o.add("User", u);
        }
        return o;
    }

    /** Copy of the tree in which Image and Url values of the form "files/x" become "http://localhost:port/files/x". */
    private JsonElement withAbsoluteUrls(JsonElement e, String key) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), withAbsoluteUrls(entry.getValue(), entry.getKey()));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(withAbsoluteUrls(item, key));
            }
            return copy;
        }
        if (("Image".equals(key) || "Url".equals(key)) && e.isJsonPrimitive()
                && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(baseUrl() + e.getAsString());
        }
        return e;   // primitives and null are immutable
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path file = dataDir.resolve("files").resolve(name).normalize();
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")
                || !Files.isRegularFile(file)) {
            send(ex, 404, "application/json; charset=utf-8", json(error("Not found: files/" + name)));
            return;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".pdf") ? "application/pdf"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);   // sets Content-Length
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Error", true);
        o.addProperty("ErrorMessage", message);
        return o;
    }

    private static byte[] json(JsonElement e) {
        return GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    /** Query parameters, names case-insensitive, values URL-decoded as UTF-8; the first of repeated names wins. */
    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.putIfAbsent(name, value);
        }
        return params;
    }

    /** The HTTP server reads the request line as ISO-8859-1; a client that sends UTF-8 bytes unencoded (not
     *  %-escaped) gets them back here as such, and they are turned back into the characters meant. */
    private static String utf8(String raw) {
        if (raw == null || raw.chars().allMatch(c -> c < 0x80) || raw.chars().anyMatch(c -> c > 0xFF)) {
            return raw;
        }
        return new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;   // malformed %-escape: take it as it is
        }
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String key(String email) {
        return trim(email).toLowerCase(Locale.ROOT);
    }

    private static JsonObject readJson(Path file) {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file, e);
        }
    }

    /** Runs the stand-in on port 8089 (or args[0]) with data from stubs/data (relative to the working directory),
     *  until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ApiStubServer stub = new ApiStubServer(Paths.get("stubs", "data"));
        stub.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("API stand-in (not the real server) listening on " + stub.baseUrl()
                + " with data from " + Paths.get("stubs", "data").toAbsolutePath());
        new CountDownLatch(1).await();
    }
}
