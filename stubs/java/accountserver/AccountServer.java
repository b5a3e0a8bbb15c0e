// Stand-in for the app's account server: a small HTTP server on this machine that serves every
// ApiService path. It issues users and tokens, checks them, prints email codes to its log and
// serves gateways, locations and products from data.json beside this class. It routes nothing:
// no traffic is ever sent to the gateways it lists.
package accountserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class AccountServer {
    /** The status the app treats as an expired session. */
    private static final int SESSION_EXPIRED = -8;
    private static final int REFUSED = -1;
    private static final Set<String> PATHS = Set.of("register.json", "userInfo.json", "sign.json",
            "locations.json", "acquireTrojan.json", "setConnectStat.json", "listProduct.json",
            "sendEmailCode", "bindEmail");
    private static final Set<String> CONNECT_FIELDS = Set.of("geo", "gateway", "version", "state", "errorState");
    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    private static final class User {
        String username;
        final String token;
        final long vipEndSeconds;
        final Map<String, String> connectStat = new LinkedHashMap<>();

        User(String username, String token, long vipEndSeconds) {
            this.username = username;
            this.token = token;
            this.vipEndSeconds = vipEndSeconds;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    // Both maps are only touched inside synchronized methods.
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final ExecutorService executor;
    private final HttpServer server;

    private AccountServer(int port) throws IOException {
        try (InputStream in = Objects.requireNonNull(AccountServer.class.getResourceAsStream("data.json"),
                "accountserver/data.json is not on the class path")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "account-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static AccountServer start(int port) {
        try {
            return new AccountServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The code waiting for this email, as printed to the log; null when none is waiting. */
    public synchronized String lastCodeFor(String email) {
        return codes.get(email);
    }

    public static void main(String[] args) {
        AccountServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("http://localhost:" + server.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith("/api/") ? path.substring("/api/".length()) : "";
            if (!PATHS.contains(name)) {
                send(exchange, 404, "not found");
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "POST only");
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(exchange, 200, gson.toJson(answer(name, parseForm(body))));
            }
        } catch (RuntimeException e) {
            log("failed on " + exchange.getRequestURI() + ": " + e);
            send(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject answer(String name, Map<String, String> form) {
        if (name.equals("register.json")) {
            return ok(userJson(register()));
        }
        User user = users.get(form.get("username"));
        if (user == null || !user.token.equals(form.get("token"))) {
            return envelope(SESSION_EXPIRED, "session expired, please log in again", JsonNull.INSTANCE);
        }
        switch (name) {
            case "userInfo.json":
            case "sign.json":
                return ok(userJson(user));
            case "locations.json":
                return ok(locations(user));
            case "acquireTrojan.json":
                return ok(trojan(user));
            case "setConnectStat.json":
                form.forEach((key, value) -> {
                    if (CONNECT_FIELDS.contains(key)) user.connectStat.put(key, value);
                });
                log("connect state of " + user.username + ": " + user.connectStat);
                return ok(trojan(user));
            case "listProduct.json":
                return ok(data.get("products"));
            case "sendEmailCode":
                return sendEmailCode(form.get("email"));
            default:
                return bindEmail(user, form.get("email"), form.get("code"));
        }
    }

    private User register() {
        String username;
        do {
            username = "user" + (100000 + random.nextInt(900000));
        } while (users.containsKey(username));
        byte[] token = new byte[16];
        random.nextBytes(token);
        long vipEnd = Instant.now().getEpochSecond() + data.get("vipSeconds").getAsLong();
        User user = new User(username, HexFormat.of().formatHex(token), vipEnd);
        users.put(username, user);
        log("registered " + username);
        return user;
    }

    private JsonObject sendEmailCode(String email) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            return envelope(REFUSED, "invalid email", JsonNull.INSTANCE);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, code);
        log("email code for " + email + ": " + code);
        JsonObject sent = new JsonObject();
        sent.addProperty("success", true);
        return ok(sent);
    }

    private JsonObject bindEmail(User user, String email, String code) {
        if (code == null || email == null || !code.equals(codes.get(email))) {
            return envelope(REFUSED, "invalid code", JsonNull.INSTANCE);
        }
        User holder = users.get(email);
        if (holder != null && holder != user) {
            return envelope(REFUSED, "email is bound to another account", JsonNull.INSTANCE);
        }
        codes.remove(email);
        users.remove(user.username);
        log("bound " + user.username + " to " + email);
        user.username = email;
        users.put(email, user);
        return ok(userJson(user));
    }

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("username", user.username);
        json.addProperty("token", user.token);
        json.addProperty("vipEndTimeStr", TIME.format(Instant.ofEpochSecond(user.vipEndSeconds)));
        json.addProperty("vipTimeLeft", Math.max(0, user.vipEndSeconds - Instant.now().getEpochSecond()));
        return json;
    }

    private JsonObject locations(User user) {
        JsonArray locations = new JsonArray();
        for (JsonElement locationGateway : data.getAsJsonArray("locationGateways")) {
            locations.add(locationGateway.getAsJsonObject().get("location"));
        }
        JsonObject json = new JsonObject();
        json.add("user", userJson(user));
        json.add("locations", locations);
        json.add("products", data.get("products"));
        json.add("version", data.get("version"));
        return json;
    }

    /** The acquireTrojan shape; the default list holds every gateway marked byDefault. */
    private JsonObject trojan(User user) {
        JsonArray defaults = new JsonArray();
        for (JsonElement locationGateway : data.getAsJsonArray("locationGateways")) {
            for (JsonElement gateway : locationGateway.getAsJsonObject().getAsJsonArray("gateways")) {
                if (gateway.getAsJsonObject().get("byDefault").getAsBoolean()) defaults.add(gateway);
            }
        }
        JsonObject json = new JsonObject();
        json.add("user", userJson(user));
        json.add("locationGateways", data.get("locationGateways"));
        json.add("geo", data.get("geo"));
        json.add("defaultGatewayList", defaults);
        return json;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(0, "success", data);
    }

    private static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("msg", msg);
        json.add("data", data);
        return json;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String type = code == 200 ? "application/json" : "text/plain";
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void log(String message) {
        System.out.println("[account-stand-in] " + message);
    }
}
