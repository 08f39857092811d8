package com.torvelio.dailu.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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
import java.time.DateTimeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Working replacement for the shop backend the app calls at ApiService.BASE_URL, which can't be had
 * here. A real HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) answering every
 * ApiService endpoint from state kept in memory, loaded from seed.json beside this class. Every
 * answer is {code, msg, data}: "10001" on success, another code with a readable msg on failure.
 * Requests other than login, version info, SMS codes and password reset need the header
 * "Authorization: Bearer <token>" with a token that login issued. SMS codes go to an outbox (logged,
 * and read by tests); payment is a billing service that is not rebuilt, so send orders stay unpaid.
 *
 * Alone: mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt, then
 * java -cp target/test-classes:$(cat target/cp.txt) com.torvelio.dailu.backend.ShopBackend [port] [seed.json]
 * In tests: ShopBackend.start(0), then System.setProperty("dailu.api.url", backend.url()).
 */
public final class ShopBackend {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private final HttpServer server;
    private final ExecutorService pool;
    private final Shop shop;
    private final Path uploads;

    private ShopBackend(int port, JsonObject seed) throws IOException {
        uploads = Files.createTempDirectory("shop-backend-uploads");
        shop = new Shop(seed, uploads);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the backend on 127.0.0.1 with the seed from the class path; port 0 takes a free port. */
    public static ShopBackend start(int port) {
        try (Reader in = new InputStreamReader(ShopBackend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new ShopBackend(port, JsonParser.parseReader(in).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs it alone: args are the port (default 8080) and optionally a seed file path. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopBackend b;
        if (args.length > 1) {
            try (Reader in = Files.newBufferedReader(Paths.get(args[1]), StandardCharsets.UTF_8)) {
                b = new ShopBackend(port, JsonParser.parseReader(in).getAsJsonObject());
            }
        } else {
            b = start(port);
        }
        System.out.println("Shop backend listening on " + b.url() + " (uploads in " + b.uploads + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the seed state; issued tokens, SMS codes and the outbox are cleared too. */
    public synchronized void reset() {
        shop.reset();
    }

    /** The last SMS code sent to this number, or null. */
    public synchronized String lastSmsCode(String mobile) {
        List<String> codes = shop.smsOutbox.get(mobile);
        return codes == null || codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    /** A token for the account with this mobile, as login would issue it. */
    public synchronized String issueToken(String mobile) {
        return shop.issueToken(mobile);
    }

    /** Sets the version info that Business/Auth/getVersionInfo answers. */
    public synchronized void setVersion(int version, String releaseNotes, String appUri) {
        JsonObject v = shop.st.getAsJsonObject("version");
        v.addProperty("version", version);
        v.addProperty("release_notes", releaseNotes);
        v.addProperty("app_uri", appUri);
    }

    /** The live state (seed keys, plus send_orders and mails once recorded); read it under no other request. */
    public synchronized JsonObject state() {
        return shop.st;
    }

    /** The folder that keeps uploaded files; an answered path "/uploads/x/y.png" is x/y.png in it. */
    public Path uploadDir() {
        return uploads;
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> params = new HashMap<>();
            List<Shop.Upload> files = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Matcher m = BOUNDARY.matcher(type);
                if (m.find()) parseMultipart(body, m.group(1), params, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            Object data;
            synchronized (this) {
                data = shop.call(path, token, new Shop.Req(params, files));
            }
            answer.addProperty("code", Shop.OK);
            answer.addProperty("msg", "成功");
            answer.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        } catch (Shop.Fail f) {
            answer = envelope(f.code, f.getMessage());
        } catch (NumberFormatException | DateTimeException | ArithmeticException e) {
            answer = envelope(Shop.FAILED, "参数格式不正确");
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = envelope("50000", "服务器繁忙，请稍后再试");
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject envelope(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Splits multipart/form-data: parts with a filename are files, the others are fields. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<Shop.Upload> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0 && !all.startsWith("--", pos + delim.length())) {
            int start = all.indexOf("\r\n", pos) + 2, next = all.indexOf("\r\n" + delim, start);
            int headEnd = all.indexOf("\r\n\r\n", start);
            if (start < 2 || next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(all.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = all.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(head, "name"), filename = attribute(head, "filename");
            if (filename != null) files.add(new Shop.Upload(name, filename, content));
            else if (name != null) params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next + 2;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
