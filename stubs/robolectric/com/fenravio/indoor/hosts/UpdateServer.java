// Stand-in for the update file server: the web server that holds the app's update JSON
// (update_json_url, {"apkUrl","apkVersion","updateInfo"}), the APK it names and firmware packages.
// A run starts it beside the app on an ephemeral port of 127.0.0.1 and points the app's settings at
// url(path). It answers GET and HEAD for the files put on it, with Content-Length and byte ranges
// ("Range: bytes=N-" or "bytes=N-M" -> 206 with Content-Range; a range starting at or past the end
// -> 416), 404 for anything else. Every request is kept in requests() (method, path, Range, status).
// serve(...) is the same file answer for other stand-ins (StarControlCloud serves firmware with it).
package com.fenravio.indoor.hosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateServer implements Closeable {

    /** One request the server answered. range is the Range header as sent, or null. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String range;
        public final int status;

        Request(String method, String path, String range, int status) {
            this.method = method;
            this.path = path;
            this.range = range;
            this.status = status;
        }

        @Override
        public String toString() {
            return method + " " + path + (range != null ? " [" + range + "]" : "") + " -> " + status;
        }
    }

    private static final class Entry {
        final byte[] data;
        final String type;

        Entry(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "UpdateServer");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Entry> files = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    /** Starts on an ephemeral port of 127.0.0.1. */
    public UpdateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        System.out.println("UpdateServer: listening on " + url(""));
    }

    /** http://127.0.0.1:port + path. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Serves data at path; returns its URL. */
    public String put(String path, byte[] data, String type) {
        files.put(path, new Entry(data, type));
        return url(path);
    }

    /** Serves the file's bytes at path; returns its URL. */
    public String put(String path, Path file) throws IOException {
        return put(path, Files.readAllBytes(file), "application/octet-stream");
    }

    /** Serves a JSON document at path; returns its URL. */
    public String putJson(String path, String json) {
        return put(path, json.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Entry entry = files.get(path);
        String range = exchange.getRequestHeaders().getFirst("Range");
        int status;
        if (entry == null) {
            status = 404;
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        } else {
            status = serve(exchange, entry.data, entry.type);
        }
        requests.add(new Request(exchange.getRequestMethod(), path, range, status));
        System.out.println("UpdateServer: " + requests.get(requests.size() - 1));
    }

    /**
     * Answers a GET or HEAD for data with its length, honouring a "bytes=N-" / "bytes=N-M" Range;
     * returns the status sent.
     */
    public static int serve(HttpExchange exchange, byte[] data, String type) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                exchange.sendResponseHeaders(405, -1);
                return 405;
            }
            long length = data.length;
            long start = 0;
            long end = length - 1;
            int status = 200;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.trim().startsWith("bytes=")) {
                String spec = range.trim().substring("bytes=".length());
                int dash = spec.indexOf('-');
                try {
                    start = Long.parseLong(spec.substring(0, dash).trim());
                    String last = spec.substring(dash + 1).trim();
                    if (!last.isEmpty()) {
                        end = Math.min(Long.parseLong(last), length - 1);
                    }
                } catch (RuntimeException e) {
                    exchange.sendResponseHeaders(400, -1);
                    return 400;
                }
                if (start >= length || start > end) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                    exchange.sendResponseHeaders(416, -1);
                    return 416;
                }
                status = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
            }
            long count = end - start + 1;
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            if ("HEAD".equals(method)) {
                exchange.getResponseHeaders().set("Content-Length", Long.toString(count));
                exchange.sendResponseHeaders(status, -1);
                return status;
            }
            exchange.sendResponseHeaders(status, count);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data, (int) start, (int) count);
            }
            return status;
        } finally {
            exchange.close();
        }
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }
}
