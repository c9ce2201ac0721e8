// Stand-in for the Star Control cloud: the server that registers indoor units (a sign-in service keyed on
// the device serial), tells them their licence, offers firmware, hears their action notices and commands
// them over MQTT. A run starts it beside the app on an ephemeral port of 127.0.0.1 and sets the app's
// base_ip to baseUrl() (IntentJumpUtils.setBaseIP, or typed as the host of a custom server). It is given
// the PIN and the login (user name, password) that register a unit, and may be given a firmware file.
// Routes (plain HTTP, under /prod-iot-new-api/api/star/), answers are {"code":..,"msg":..}:
//   POST connectDeviceWithPin    JSON {pinContent,isStaros,serialNumber}: 200 when the PIN matches and the
//                                serial is not registered yet (it then is), 204 when it already is, 400
//                                for a wrong PIN or no serial.
//   POST connectDeviceWithAdmin  JSON {userName,password,serialNumber}: the same with the login.
//   GET  disconnectDevice?serialNumber=   200 and the serial is no longer registered; 404 when it was not.
//   GET  getDeviceLicenseStatus?serialNumber=   always refuses (403): no unit holds a licence here.
//   GET  queryDeviceFirmware?serialNumber=&firmwareVersion=   200 with content {size,starosPath,uploadLog,
//                                version,md5} of the given firmware file when its version is newer than
//                                firmwareVersion, else 404.
//   POST actionNotice            form userId, info (the action's JSON): 200.
//   GET/HEAD starosPath          the firmware file itself, with byte ranges (UpdateServer.serve).
// Every request is kept in requests() (route and parameters). command(registerId, json) sends a command to
// a unit through the AWS IoT stand-in (topic aws/star/things/<registerId>); actionProgress() is what units
// published on aws/star/events/actionProgress since this cloud started.
package com.fenravio.indoor.hosts;

import com.amazonaws.mobileconnectors.iot.LocalIotBroker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StarControlCloud implements Closeable {
    public static final String API = "/prod-iot-new-api/api/star/";
    public static final String COMMAND_TOPIC = "aws/star/things/";
    public static final String PROGRESS_TOPIC = "aws/star/events/actionProgress";
    private static final String FIRMWARE_DIR = "/storage/firmware/";

    /** One request: the route (last path part), its method and its parameters (query, form or JSON). */
    public static final class Request {
        public final String route;
        public final String method;
        public final Map<String, String> params;

        Request(String route, String method, Map<String, String> params) {
            this.route = route;
            this.method = method;
            this.params = params;
        }

        @Override
        public String toString() {
            return method + " " + route + " " + params;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "StarControlCloud");
        t.setDaemon(true);
        return t;
    });
    private final String pin;
    private final String userName;
    private final String password;
    /** Serials of the registered units; a run may add one (a unit registered before). */
    public final Set<String> registered = ConcurrentHashMap.newKeySet();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private volatile byte[] firmware;
    private volatile String firmwareVersion;
    private volatile String firmwareName;

    public StarControlCloud(String pin, String userName, String password) throws IOException {
        this.pin = pin;
        this.userName = userName;
        this.password = password;
        LocalIotBroker.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        System.out.println("StarControlCloud: listening on " + baseUrl());
    }

    /** The value for the app's base_ip: http://127.0.0.1:port. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Offers file as the firmware of the given version (a number, as the units' firmware versions). */
    public void firmware(Path file, String version) throws IOException {
        firmware = Files.readAllBytes(file);
        firmwareName = file.getFileName().toString();
        firmwareVersion = version;
    }

    /** The content the cloud gives for its firmware: size, starosPath (relative to base_ip), uploadLog, version, md5. */
    public JsonObject firmwareContent() {
        byte[] data = firmware;
        if (data == null) {
            throw new IllegalStateException("no firmware given");
        }
        JsonObject content = new JsonObject();
        content.addProperty("size", Integer.toString(data.length));
        content.addProperty("starosPath", FIRMWARE_DIR + firmwareName);
        content.addProperty("uploadLog", "firmware " + firmwareVersion);
        content.addProperty("version", firmwareVersion);
        content.addProperty("md5", md5(data));
        return content;
    }

    /** Sends a command to the unit with this register id; false when it does not listen. */
    public boolean command(String registerId, String json) {
        System.out.println("StarControlCloud: command to " + registerId + ": " + json);
        return LocalIotBroker.publishFromCloud(COMMAND_TOPIC + registerId, json);
    }

    /** The progress reports units published since this cloud started, oldest first. */
    public List<JsonObject> actionProgress() {
        List<JsonObject> out = new ArrayList<>();
        for (LocalIotBroker.Published p : LocalIotBroker.published()) {
            if (PROGRESS_TOPIC.equals(p.topic)) {
                out.add(JsonParser.parseString(p.message).getAsJsonObject());
            }
        }
        return out;
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests to route, oldest first. */
    public List<Request> requests(String route) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests) {
            if (r.route.equals(route)) {
                out.add(r);
            }
        }
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] data = firmware;
        if (data != null && path.equals(FIRMWARE_DIR + firmwareName)) {
            requests.add(new Request(path, exchange.getRequestMethod(),
                    single("Range", exchange.getRequestHeaders().getFirst("Range"))));
            UpdateServer.serve(exchange, data, "application/zip");
            return;
        }
        Map<String, String> params = params(exchange);
        String route = path.startsWith(API) ? path.substring(API.length()) : path;
        Request request = new Request(route, exchange.getRequestMethod(), params);
        requests.add(request);
        System.out.println("StarControlCloud: " + request);
        JsonObject answer = new JsonObject();
        String serial = params.getOrDefault("serialNumber", "").trim();
        switch (path.startsWith(API) ? route : "") {
            case "connectDeviceWithPin":
                register(answer, serial, pin.equals(params.get("pinContent")), "wrong PIN");
                break;
            case "connectDeviceWithAdmin":
                register(answer, serial,
                        userName.equals(params.get("userName")) && password.equals(params.get("password")),
                        "wrong user name or password");
                break;
            case "disconnectDevice":
                if (registered.remove(serial)) {
                    result(answer, 200, "disconnected");
                } else {
                    result(answer, 404, "device not registered");
                }
                break;
            case "getDeviceLicenseStatus":
                result(answer, 403, "no licence for this device");
                break;
            case "queryDeviceFirmware":
                if (data != null && !serial.isEmpty() && newer(firmwareVersion, params.get("firmwareVersion"))) {
                    result(answer, 200, "success");
                    answer.add("content", firmwareContent());
                } else {
                    result(answer, 404, "no newer firmware");
                }
                break;
            case "actionNotice":
                result(answer, 200, "success");
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    private void register(JsonObject answer, String serial, boolean signedIn, String refusal) {
        if (serial.isEmpty() || "unknown".equals(serial)) {
            result(answer, 400, "no serial number");
        } else if (!signedIn) {
            result(answer, 400, refusal);
        } else if (!registered.add(serial)) {
            result(answer, 204, "device already registered");
        } else {
            result(answer, 200, "success");
        }
    }

    private static void result(JsonObject answer, int code, String msg) {
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
    }

    /** Firmware versions are numbers (date and time digits); longer means newer at equal prefix. */
    private static boolean newer(String offered, String installed) {
        if (installed == null || installed.isEmpty() || "null".equals(installed)) {
            return true;
        }
        try {
            return new BigInteger(offered.trim()).compareTo(new BigInteger(installed.trim())) > 0;
        } catch (NumberFormatException e) {
            return offered.compareTo(installed) > 0;
        }
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json")) {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive()
                                ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } else {
                decodeForm(text, params);
            }
        }
        return params;
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> single(String key, String value) {
        Map<String, String> map = new LinkedHashMap<>();
        if (value != null) {
            map.put(key, value);
        }
        return map;
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }
}
