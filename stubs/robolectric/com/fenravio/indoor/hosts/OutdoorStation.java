// Stand-in for an outdoor station: the door panel (call button, camera, door relays) that indoor units
// talk to over the LAN. A run starts it beside the app on its own loopback address (127.0.0.2 by default;
// the app binds 127.0.0.1 through -Dindoor.bind.address), since both sides use the same fixed ports.
// It speaks the intercom protocol for real, through the project's DesUtils stand-in (the wire format):
//   UDP 23333 (out) / 23334 (in)  discovery: any datagram to the unit's 23333; the unit answers its user
//                                 info, DES-hex, to this station's 23334.
//   TCP 23335 (both ways)         one DES-hex ChatRecords line {"Type","Content","SendTime"} per connection;
//                                 a line whose Type is one of this station's relay ids and Content "1"
//                                 opens that relay.
//   UDP 23335 (in)                the unit's DES-hex reply 4515 to a message it could not decode.
//   TCP 23336 (both ways)         WebRTC signalling: one plain Gson Model {"Type",sessionDescription,
//                                 iceCandidate} per connection (1 call offer, 2 answer, 3 candidate, 4 hang-up);
//                                 its own offer and answer are followed by its host candidate.
//   HTTP 8080 (in)                POST /user/verifyfrontdesk (front-desk registration by PIN),
//                                 POST /user/serialnumberfrontdesk (unregister), POST /door/uploadvoice.
// Everything it receives is logged (System.out) and kept in received(); the await* methods wait for it.
package com.fenravio.indoor.hosts;

import com.example.tallydemo.utils.DesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class OutdoorStation implements Closeable {
    public static final int DISCOVERY_PORT = 23333;
    public static final int DISCOVERY_ANSWER_PORT = 23334;
    public static final int CONTROL_PORT = 23335;
    public static final int SIGNAL_PORT = 23336;
    public static final int HTTP_PORT = 8080;
    /** The three DES keys of the control channel. */
    private static final String[] KEYS = {"videtrack", "audiotrack", "dudu"};

    /** One thing the station received: kind (see the constants), the sender's address, the text. */
    public static final class Received {
        public final String kind;
        public final String from;
        public final String text;

        Received(String kind, String from, String text) {
            this.kind = kind;
            this.from = from;
            this.text = text;
        }

        /** The text as a JSON object (control lines, HTTP bodies, signalling). */
        public JsonObject json() {
            return JsonParser.parseString(text).getAsJsonObject();
        }

        @Override
        public String toString() {
            return kind + " from " + from + ": " + text;
        }
    }

    /** A decoded discovery answer (UDP 23334): the unit's user info JSON. */
    public static final String DISCOVERY_ANSWER = "discovery-answer";
    /** A decoded TCP 23335 line: a ChatRecords JSON. */
    public static final String CONTROL = "control";
    /** A TCP 23335 line that did not decode (raw text). */
    public static final String CONTROL_UNDECODABLE = "control-undecodable";
    /** A control line that opened one of the relays: the text is the relay id. */
    public static final String RELAY_OPENED = "relay-opened";
    /** A decoded UDP 23335 datagram (the 4515 error reply): a ChatRecords JSON. */
    public static final String CONTROL_UDP = "control-udp";
    /** A TCP 23336 signalling message: a Model JSON. */
    public static final String SIGNAL = "signal";
    /** An HTTP request: kind is "http " + path, the text is the body (form and multipart fields as JSON). */
    public static final String HTTP = "http ";

    private final InetAddress address;
    private final InetAddress indoor;
    private final String pin;
    private final JsonObject userBane = new JsonObject();
    private final JsonArray relays = new JsonArray();
    /** Registered indoor units: their address → the user info they registered with. */
    private final Map<String, JsonObject> registered = new LinkedHashMap<>();
    /** Voice messages left with the station: fields plus "file" (its name) and "size" (bytes). */
    private final List<JsonObject> voiceMessages = new CopyOnWriteArrayList<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final List<Closeable> open = new ArrayList<>();
    private HttpServer http;
    private volatile boolean running;

    /**
     * A station at [address] (e.g. "127.0.0.2") for the indoor unit at [indoorAddress] (e.g. "127.0.0.1"),
     * taking front-desk registrations with [pin]. Its user info is an outdoor station's (type 1).
     */
    public OutdoorStation(String address, String indoorAddress, String pin) throws IOException {
        this.address = InetAddress.getByName(address);
        this.indoor = InetAddress.getByName(indoorAddress);
        this.pin = pin;
        userBane.addProperty("accountName", "Outdoor " + address);
        userBane.addProperty("accountNumber", "9001");
        userBane.addProperty("serialnumber", "OS-" + address);
        userBane.addProperty("adminpin", pin);
        userBane.addProperty("type", 1);
    }

    /**
     * Runs a station beside a started app: args [address [indoorAddress [pin]]] (defaults 127.0.0.2,
     * 127.0.0.1, 1234), relays 1 "Door 1" and 2 "Door 2". Commands on stdin, one a line: discover |
     * send TYPE CONTENT | raw TEXT | offer | answer | hangup | relays | log | quit.
     */
    public static void main(String[] args) throws Exception {
        OutdoorStation station = new OutdoorStation(args.length > 0 ? args[0] : "127.0.0.2",
                args.length > 1 ? args[1] : "127.0.0.1", args.length > 2 ? args[2] : "1234")
                .addRelay(1, "Door 1").addRelay(2, "Door 2").start();
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "discover": station.discover(); break;
                    case "send": station.send(Integer.parseInt(words[1]), words.length > 2 ? words[2] : ""); break;
                    case "raw": station.sendRaw(line.trim().substring(3).trim()); break;
                    case "offer": station.sendCallOffer(); break;
                    case "answer": station.sendAnswer(); break;
                    case "hangup": station.sendHangup(); break;
                    case "relays": station.pushRelays(); break;
                    case "log": station.received().forEach(System.out::println); break;
                    case "quit": station.close(); return;
                    case "": break;
                    default: System.out.println("commands: discover | send TYPE CONTENT | raw TEXT | offer | answer | hangup | relays | log | quit");
                }
            } catch (Exception e) {
                System.out.println(words[0] + " failed: " + e);
            }
        }
        station.close();
    }

    /** Adds a door relay (before or after start); its message is Type = id, Content "1". */
    public OutdoorStation addRelay(int id, String name) {
        JsonObject relay = new JsonObject();
        relay.addProperty("id", id);
        relay.addProperty("name", name);
        relay.addProperty("isrelay", true);
        relay.addProperty("ip", address.getHostAddress());
        relay.addProperty("accountName", userBane.get("accountName").getAsString());
        synchronized (relays) {
            relays.add(relay);
        }
        return this;
    }

    /** Opens the station's ports on its address. */
    public OutdoorStation start() throws IOException {
        running = true;
        ServerSocket control = new ServerSocket(CONTROL_PORT, 50, address);
        ServerSocket signal = new ServerSocket(SIGNAL_PORT, 50, address);
        DatagramSocket answers = new DatagramSocket(new InetSocketAddress(address, DISCOVERY_ANSWER_PORT));
        DatagramSocket errors = new DatagramSocket(new InetSocketAddress(address, CONTROL_PORT));
        open.add(control);
        open.add(signal);
        open.add(answers);
        open.add(errors);
        thread("control", () -> accept(control, this::readControl));
        thread("signal", () -> accept(signal, this::readSignal));
        thread("discovery-answers", () -> receive(answers, DISCOVERY_ANSWER));
        thread("control-udp", () -> receive(errors, CONTROL_UDP));
        http = HttpServer.create(new InetSocketAddress(address, HTTP_PORT), 0);
        http.createContext("/user/verifyfrontdesk", this::verifyFrontDesk);
        http.createContext("/user/serialnumberfrontdesk", this::unregister);
        http.createContext("/door/uploadvoice", this::uploadVoice);
        http.start();
        log("started on " + address.getHostAddress() + " for the indoor unit " + indoor.getHostAddress());
        return this;
    }

    @Override
    public void close() {
        running = false;
        if (http != null) {
            http.stop(0);
        }
        for (Closeable c : open) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
        open.clear();
        log("stopped");
    }

    // ---------------------------------------------------------------- requests to the indoor unit

    /** Sends a discovery datagram to the unit's 23333; its answer arrives as DISCOVERY_ANSWER. */
    public void discover() throws IOException {
        byte[] body = DesUtils.strEnc(userBane.toString(), KEYS[0], KEYS[1], KEYS[2]).getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket(new InetSocketAddress(address, 0))) {
            socket.send(new DatagramPacket(body, body.length, indoor, DISCOVERY_PORT));
        }
        log("sent discovery");
    }

    /** Sends one control message (call notice etc.): a DES-hex ChatRecords line to the unit's 23335. */
    public void send(int type, Object content) throws IOException {
        JsonObject chat = new JsonObject();
        chat.addProperty("Type", type);
        chat.add("Content", new Gson().toJsonTree(content));
        chat.addProperty("SendTime", String.valueOf(System.currentTimeMillis()));
        sendLine(DesUtils.strEnc(chat.toString(), KEYS[0], KEYS[1], KEYS[2]));
        log("sent control " + chat);
    }

    /** Sends text as it is to the unit's 23335 (e.g. a line that is not DES-hex). */
    public void sendRaw(String text) throws IOException {
        sendLine(text);
        log("sent raw control " + text);
    }

    /** Pushes this station's relay list to the unit's web server (POST /user/setAdminOpenRelay); returns the reply. */
    public String pushRelays() throws IOException {
        JsonObject body = new JsonObject();
        body.add("masg", masg());
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + indoor.getHostAddress() + ":" + HTTP_PORT
                + "/user/setAdminOpenRelay").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String reply;
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            reply = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        log("pushed relays, reply " + c.getResponseCode() + " " + reply);
        return reply;
    }

    /**
     * Calls the unit: a signalling offer (Model Type 1) to its 23336 whose SDP names this station as the
     * origin and carries its user info and relays ({"userBane","relaybean"}) on the i= line; audio and
     * video are sent one way (station → unit).
     */
    public void sendCallOffer() throws IOException {
        JsonObject info = new JsonObject();
        info.add("userBane", userBane);
        info.add("relaybean", relaysCopy());
        String sdp = "v=0\r\n"
                + "o=- " + System.currentTimeMillis() + " 2 IN IP4 " + address.getHostAddress() + "\r\n"
                + "s=-\r\n"
                + "i=" + info + "\r\n"
                + "t=0 0\r\n"
                + "a=group:BUNDLE 0 1\r\n"
                + section("audio", "0", "111 opus/48000/2", "sendonly")
                + section("video", "1", "96 VP8/90000", "sendonly");
        sendSignal(signal(1, "OFFER", sdp));
        sendCandidate();
    }

    /** Answers the last call offer the unit sent (Model Type 2), taking each offered section one way back. */
    public void sendAnswer() throws IOException {
        Received offer = lastSignal(1);
        if (offer == null) {
            throw new IllegalStateException("no call offer received");
        }
        String offerSdp = offer.json().getAsJsonObject("sessionDescription").get("description").getAsString();
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + System.currentTimeMillis() + " 2 IN IP4 "
                + address.getHostAddress() + "\r\ns=-\r\nt=0 0\r\n");
        int mid = 0;
        for (String line : offerSdp.split("\r?\n")) {
            if (line.startsWith("m=audio")) {
                sdp.append(section("audio", String.valueOf(mid++), "111 opus/48000/2", "sendrecv"));
            } else if (line.startsWith("m=video")) {
                sdp.append(section("video", String.valueOf(mid++), "96 VP8/90000", "sendrecv"));
            }
        }
        sendSignal(signal(2, "ANSWER", sdp.toString()));
        sendCandidate();
    }

    /** Its host candidate (Model Type 3), which a peer sends after its offer or answer. */
    public void sendCandidate() throws IOException {
        JsonObject candidate = new JsonObject();
        candidate.addProperty("sdpMid", "0");
        candidate.addProperty("sdpMLineIndex", 0);
        candidate.addProperty("sdp", "candidate:1 1 udp 2122260223 " + address.getHostAddress() + " 9 typ host");
        JsonObject model = new JsonObject();
        model.addProperty("Type", 3);
        model.add("iceCandidate", candidate);
        sendSignal(model.toString());
    }

    /** Ends the call (Model Type 4). */
    public void sendHangup() throws IOException {
        JsonObject model = new JsonObject();
        model.addProperty("Type", 4);
        sendSignal(model.toString());
    }

    /** Sends one signalling message (a Model JSON) as it is to the unit's 23336. */
    public void sendSignal(String json) throws IOException {
        try (Socket socket = connect(SIGNAL_PORT)) {
            socket.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            socket.getOutputStream().flush();
            socket.shutdownOutput();
        }
        log("sent signal " + json);
    }

    // ---------------------------------------------------------------- what the station knows

    public String address() {
        return address.getHostAddress();
    }

    /** Its user info JSON. */
    public JsonObject userBane() {
        return userBane.deepCopy();
    }

    public JsonArray relaysCopy() {
        synchronized (relays) {
            return relays.deepCopy();
        }
    }

    /** Registered indoor units: address → user info. */
    public synchronized Map<String, JsonObject> registered() {
        return new LinkedHashMap<>(registered);
    }

    public List<JsonObject> voiceMessages() {
        return new ArrayList<>(voiceMessages);
    }

    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** Waits up to timeoutMs for a received item of this kind that matches; null when none came. */
    public Received await(String kind, Predicate<Received> match, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            for (Received r : received) {
                if (r.kind.equals(kind) && match.test(r)) {
                    return r;
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    public Received await(String kind, long timeoutMs) throws InterruptedException {
        return await(kind, r -> true, timeoutMs);
    }

    /** Waits for a control message (TCP or UDP 23335) of this Type. */
    public Received awaitControl(int type, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            for (Received r : received) {
                if ((r.kind.equals(CONTROL) || r.kind.equals(CONTROL_UDP)) && r.json().get("Type").getAsInt() == type) {
                    return r;
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    // ---------------------------------------------------------------- listeners

    private void readControl(Socket socket) throws IOException {
        String line = readUntilNewline(socket.getInputStream()).trim();
        String from = socket.getInetAddress().getHostAddress();
        String text;
        try {
            text = DesUtils.strDec(line, KEYS[0], KEYS[1], KEYS[2]);
            JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            add(CONTROL_UNDECODABLE, from, line);
            return;
        }
        add(CONTROL, from, text);
        JsonObject chat = JsonParser.parseString(text).getAsJsonObject();
        int type = chat.get("Type").getAsInt();
        JsonElement content = chat.get("Content");
        for (JsonElement relay : relaysCopy()) {
            if (relay.getAsJsonObject().get("id").getAsInt() == type
                    && content != null && content.isJsonPrimitive() && "1".equals(content.getAsString())) {
                add(RELAY_OPENED, from, String.valueOf(type));
            }
        }
    }

    private void readSignal(Socket socket) throws IOException {
        String text = new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        add(SIGNAL, socket.getInetAddress().getHostAddress(), text);
    }

    private void receive(DatagramSocket socket, String kind) {
        byte[] buffer = new byte[8192];
        while (running) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            String raw = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            try {
                add(kind, packet.getAddress().getHostAddress(), DesUtils.strDec(raw, KEYS[0], KEYS[1], KEYS[2]));
            } catch (RuntimeException e) {
                log("undecodable datagram on " + socket.getLocalPort() + ": " + raw);
            }
        }
    }

    private interface Connection {
        void handle(Socket socket) throws IOException;
    }

    private void accept(ServerSocket server, Connection handler) {
        while (running) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                return;
            }
            thread("connection", () -> {
                try (Socket s = socket) {
                    s.setSoTimeout(10_000);
                    handler.handle(s);
                } catch (IOException e) {
                    log("connection from " + socket.getInetAddress() + " failed: " + e);
                }
            });
        }
    }

    // ---------------------------------------------------------------- HTTP 8080

    private void verifyFrontDesk(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        add(HTTP + exchange.getRequestURI().getPath(), exchange.getRemoteAddress().getAddress().getHostAddress(), body);
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonObject reply = new JsonObject();
        if (request.has("pin") && pin.equals(request.get("pin").getAsString())) {
            JsonElement ip = request.get("ip");
            String unit = ip != null && ip.isJsonPrimitive() ? ip.getAsString()
                    : exchange.getRemoteAddress().getAddress().getHostAddress();
            synchronized (this) {
                registered.put(unit.replace("/", ""), request.getAsJsonObject("user"));
            }
            reply.addProperty("code", 200);
            reply.add("masg", masg());
        } else {
            reply.addProperty("code", 201);
        }
        respond(exchange, reply);
    }

    private void unregister(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        add(HTTP + exchange.getRequestURI().getPath(), exchange.getRemoteAddress().getAddress().getHostAddress(),
                new Gson().toJson(form));
        boolean removed;
        synchronized (this) {
            removed = registered.values().removeIf(user -> user != null && user.has("serialnumber")
                    && !user.get("serialnumber").isJsonNull()
                    && user.get("serialnumber").getAsString().equals(form.get("serialnumber")));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", removed ? 200 : 201);
        reply.addProperty("masg", removed ? "success" : "not registered");
        respond(exchange, reply);
    }

    private void uploadVoice(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        JsonObject message = new JsonObject();
        int boundaryAt = type == null ? -1 : type.indexOf("boundary=");
        if (boundaryAt >= 0) {
            String boundary = "--" + type.substring(boundaryAt + 9).replace("\"", "").trim();
            // ISO-8859-1 keeps one char per byte, so the file part comes back byte for byte
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                if (headersEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headersEnd);
                String value = part.substring(headersEnd + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (name == null) {
                    continue;
                }
                if (fileName != null) {
                    message.addProperty("file", fileName);
                    message.addProperty("size", value.getBytes(StandardCharsets.ISO_8859_1).length);
                } else {
                    message.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
        add(HTTP + exchange.getRequestURI().getPath(), exchange.getRemoteAddress().getAddress().getHostAddress(),
                message.toString());
        voiceMessages.add(message);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", message.has("file") ? 200 : 201);
        reply.addProperty("masg", message.has("file") ? "success" : "no file");
        respond(exchange, reply);
    }

    // ---------------------------------------------------------------- helpers

    /** {"userBane","relay","ip"}: what registration answers and a relay push carries. */
    private JsonObject masg() {
        JsonObject masg = new JsonObject();
        masg.add("userBane", userBane());
        masg.add("relay", relaysCopy());
        masg.addProperty("ip", address.getHostAddress());
        return masg;
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String section(String kind, String mid, String rtpmap, String direction) {
        String payload = rtpmap.substring(0, rtpmap.indexOf(' '));
        return "m=" + kind + " 9 UDP/TLS/RTP/SAVPF " + payload + "\r\n"
                + "c=IN IP4 0.0.0.0\r\n"
                + "a=mid:" + mid + "\r\n"
                + "a=" + direction + "\r\n"
                + "a=msid:station station-" + kind + "\r\n"
                + "a=rtcp-mux\r\n"
                + "a=rtpmap:" + rtpmap + "\r\n";
    }

    private static String signal(int type, String sdpType, String sdp) {
        JsonObject description = new JsonObject();
        description.addProperty("type", sdpType);
        description.addProperty("description", sdp);
        JsonObject model = new JsonObject();
        model.addProperty("Type", type);
        model.add("sessionDescription", description);
        return model.toString();
    }

    private Received lastSignal(int type) {
        Received last = null;
        for (Received r : received) {
            if (r.kind.equals(SIGNAL)) {
                try {
                    if (r.json().get("Type").getAsInt() == type) {
                        last = r;
                    }
                } catch (RuntimeException ignored) {
                }
            }
        }
        return last;
    }

    private void sendLine(String text) throws IOException {
        try (Socket socket = connect(CONTROL_PORT)) {
            OutputStream out = socket.getOutputStream();
            out.write((text + " \n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    /** A connection to the unit's port from this station's address, so the unit sees who sends. */
    private Socket connect(int port) throws IOException {
        Socket socket = new Socket();
        socket.bind(new InetSocketAddress(address, 0));
        socket.connect(new InetSocketAddress(indoor, port), 5000);
        return socket;
    }

    private static String readUntilNewline(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            line.write(b);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static void respond(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void add(String kind, String from, String text) {
        Received r = new Received(kind, from, text);
        received.add(r);
        log("received " + r);
    }

    private void log(String text) {
        System.out.println("outdoor station " + address.getHostAddress() + ": " + text);
    }

    private void thread(String name, Runnable body) {
        Thread t = new Thread(body, "outdoor-station-" + name);
        t.setDaemon(true);
        t.start();
    }
}
