// Stand-in for the sing-box libbox gomobile core. It parses and checks configs for real and keeps
// the state of the one running service, which command clients talk to; it routes no traffic.
package io.nekohasekai.libbox;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.io.StringReader;

public final class Libbox {

    private static String locale = "";
    private static CoreService runningService;

    private Libbox() {
    }

    public static void setLocale(String locale) {
        Libbox.locale = locale;
    }

    /**
     * Throws when the config is not one JSON object, or has no outbound with a non-empty
     * server and a server_port in 1..65535.
     */
    public static void checkConfig(String config) throws Exception {
        // Only parses the JSON and looks for one server outbound, whereas sing-box's own check
        // decodes every option and accepts a config that has no outbounds at all.
        parseConfig(config);
    }

    /**
     * A service for a checked config; it runs from start() until close().
     */
    public static CoreService newService(String config) throws Exception {
        return new CoreService(parseConfig(config));
    }

    /**
     * Throws when no service runs.
     */
    public static CommandClient newStandaloneCommandClient() throws Exception {
        runningService();
        return new CommandClient();
    }

    static synchronized CoreService runningService() throws Exception {
        if (runningService == null) {
            throw new Exception("no service is running");
        }
        return runningService;
    }

    static synchronized void setRunning(CoreService service) throws Exception {
        if (runningService != null && runningService != service) {
            throw new Exception("another service is already running");
        }
        runningService = service;
    }

    static synchronized void clearRunning(CoreService service) {
        if (runningService == service) {
            runningService = null;
        }
    }

    static JsonObject parseConfig(String config) throws Exception {
        JsonElement root;
        try {
            // A reader that is not lenient refuses unquoted words, such as a placeholder left
            // unreplaced.
            JsonReader reader = new JsonReader(new StringReader(config));
            root = new Gson().getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new IOException("more text follows the JSON value");
            }
        } catch (IOException | RuntimeException e) {
            throw new Exception("invalid config: not valid JSON: " + e.getMessage(), e);
        }
        if (root == null || !root.isJsonObject()) {
            throw new Exception("invalid config: not a JSON object");
        }
        JsonObject object = root.getAsJsonObject();
        JsonElement outbounds = object.get("outbounds");
        if (outbounds != null && outbounds.isJsonArray()) {
            for (JsonElement outbound : outbounds.getAsJsonArray()) {
                if (isServerOutbound(outbound)) {
                    return object;
                }
            }
        }
        throw new Exception("invalid config: no outbound with a non-empty server and a server_port in 1..65535");
    }

    private static boolean isServerOutbound(JsonElement outbound) {
        if (!outbound.isJsonObject()) {
            return false;
        }
        JsonElement server = outbound.getAsJsonObject().get("server");
        JsonElement port = outbound.getAsJsonObject().get("server_port");
        if (server == null || !server.isJsonPrimitive() || !server.getAsJsonPrimitive().isString()
                || server.getAsString().isEmpty()) {
            return false;
        }
        if (port == null || !port.isJsonPrimitive() || !port.getAsJsonPrimitive().isNumber()) {
            return false;
        }
        double value = port.getAsDouble();
        return value == Math.rint(value) && value >= 1 && value <= 65535;
    }

    /**
     * True when some inbound has platform.http_proxy.enabled set to true.
     */
    static boolean hasSystemProxy(JsonObject config) {
        JsonElement inbounds = config.get("inbounds");
        if (inbounds == null || !inbounds.isJsonArray()) {
            return false;
        }
        for (JsonElement inbound : inbounds.getAsJsonArray()) {
            JsonElement enabled = child(child(child(inbound, "platform"), "http_proxy"), "enabled");
            if (enabled != null && enabled.isJsonPrimitive() && enabled.getAsJsonPrimitive().isBoolean()
                    && enabled.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static JsonElement child(JsonElement element, String name) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        return element.getAsJsonObject().get(name);
    }
}
