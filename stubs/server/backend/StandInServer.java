/*
 * Stands in for the app's back-end server, which cannot be had here. It answers every call of
 * retrofit.APIService over HTTPS on 127.0.0.1, computing each answer from what it holds: the
 * seed file (regions, readers, assignments, consumers, feeders, DTRs) plus the readers, surveys
 * and readings it has received since the last reset. Photos and received records are written to
 * its data folder. Only the JDK and Gson are used.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** The seed file's shape. Readers, assignments, consumers, feeders and DTRs are kept as key/value rows. */
    static final class Seed {
        List<Region> regions = new ArrayList<>();
        List<Map<String, String>> readers = new ArrayList<>();
        List<Map<String, String>> assignments = new ArrayList<>();
        List<Map<String, String>> consumers = new ArrayList<>();
        List<Map<String, String>> feeders = new ArrayList<>();
        List<Map<String, String>> dtrs = new ArrayList<>();
    }

    static final class Region {
        String name;
        List<Circle> circles = new ArrayList<>();
    }

    static final class Circle {
        String name;
        List<Division> divisions = new ArrayList<>();
    }

    static final class Division {
        String name;
        List<Map<String, String>> dcs = new ArrayList<>();
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int DEFAULT_PORT = 9090;
    private static final String DEFAULT_SEED = "stubs/seed.json";
    private static final String DEFAULT_DATA = "target/stand-in-data";
    /** Made by the build (keytool, see pom.xml) for the five host names; the tests' JVM trusts it. */
    private static final String KEY_STORE = "target/stand-in.p12";
    private static final char[] KEY_STORE_PASSWORD = "stand-in".toCharArray();
    private static final String[] REGISTER_REQUIRED = {"name", "mobile", "address", "loccode", "password"};

    private static StandInServer shared;

    private final HttpServer http;
    private final Path seedFile;
    private final Path dataDir;
    private Seed seed;
    private final List<Map<String, String>> surveys = new ArrayList<>();
    private final List<Map<String, String>> readings = new ArrayList<>();
    private int photoCount;

    private StandInServer(HttpServer http, Path seedFile, Path dataDir) {
        this.http = http;
        this.seedFile = seedFile;
        this.dataDir = dataDir;
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) serving the given seed. */
    public static StandInServer start(int port, Path seedFile, Path dataDir) {
        try {
            HttpServer http = listen(port);
            StandInServer server = new StandInServer(http, seedFile, dataDir);
            server.reset();
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server could not start on port " + port, e);
        }
    }

    /** An HTTPS server bound to 127.0.0.1:port, with the build's key store; not started. */
    public static HttpsServer listen(int port) throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get(KEY_STORE))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEY_STORE_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            return https;
        } catch (GeneralSecurityException e) {
            throw new IOException("stand-in server could not use " + KEY_STORE, e);
        }
    }

    /** The one server of this JVM, on port 9090 with stubs/seed.json; started on first call. */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            shared = start(DEFAULT_PORT, Paths.get(DEFAULT_SEED), Paths.get(DEFAULT_DATA));
            Runtime.getRuntime().addShutdownHook(new Thread(shared::stop));
        }
        return shared;
    }

    /** Args: [seed file] [data folder] [port]; defaults stubs/seed.json, target/stand-in-data, 9090. */
    public static void main(String[] args) {
        Path seedPath = Paths.get(args.length > 0 ? args[0] : DEFAULT_SEED);
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        int port = args.length > 2 ? Integer.parseInt(args[2]) : DEFAULT_PORT;
        StandInServer server = start(port, seedPath, data);
        System.out.println("Stand-in server listening on https://127.0.0.1:" + server.port()
                + "/ (seed " + seedPath.toAbsolutePath() + ", data " + data.toAbsolutePath() + ")");
        // The HTTP dispatcher thread is not a daemon, so the JVM keeps running until killed.
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops listening; when it is the shared one, the next shared() starts a fresh one. */
    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        synchronized (StandInServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    /** Reloads the seed and forgets registered readers, surveys and readings (and their files). */
    public synchronized void reset() {
        try {
            Seed loaded = GSON.fromJson(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), Seed.class);
            seed = loaded != null ? loaded : new Seed();
            surveys.clear();
            readings.clear();
            photoCount = 0;
            Files.createDirectories(dataDir.resolve("photos"));
            Files.deleteIfExists(dataDir.resolve("surveys.jsonl"));
            Files.deleteIfExists(dataDir.resolve("readings.jsonl"));
            try (java.util.stream.Stream<Path> old = Files.list(dataDir.resolve("photos"))) {
                for (Path p : (Iterable<Path>) old::iterator) {
                    Files.deleteIfExists(p);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server could not load " + seedFile, e);
        }
    }

    /** The surveys received since the last reset: their text fields. */
    public synchronized List<Map<String, String>> surveys() {
        return copy(surveys);
    }

    /** The readings received since the last reset: their text fields, plus "photo" (and "photo2") paths. */
    public synchronized List<Map<String, String>> readings() {
        return copy(readings);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Map<String, String> query = decodeForm(ex.getRequestURI().getRawQuery());
            String expected;
            Object reply;
            switch (path) {
                case "/login": expected = "POST"; reply = method.equals(expected) ? login(form(ex)) : null; break;
                case "/circles": expected = "GET"; reply = method.equals(expected) ? circles(query) : null; break;
                case "/divisions": expected = "GET"; reply = method.equals(expected) ? divisions(query) : null; break;
                case "/dcs": expected = "GET"; reply = method.equals(expected) ? dcs(query) : null; break;
                case "/register": expected = "POST"; reply = method.equals(expected) ? register(ex) : null; break;
                case "/assignments": expected = "GET"; reply = method.equals(expected) ? assignments(query) : null; break;
                case "/consumers": expected = "GET"; reply = method.equals(expected) ? consumers(query) : null; break;
                case "/survey": expected = "POST"; reply = method.equals(expected) ? survey(form(ex)) : null; break;
                case "/reading": expected = "POST"; reply = method.equals(expected) ? reading(ex) : null; break;
                case "/feeders": expected = "GET"; reply = method.equals(expected) ? byDcCode(seed().feeders, query) : null; break;
                case "/dtrs": expected = "GET"; reply = method.equals(expected) ? byDcCode(seed().dtrs, query) : null; break;
                default:
                    send(ex, 404, answer(false, "No such call: " + method + " " + path));
                    return;
            }
            if (reply == null) {
                send(ex, 405, answer(false, path + " takes " + expected + ", not " + method));
            } else {
                send(ex, 200, reply);
            }
        } catch (RuntimeException e) {
            send(ex, 500, answer(false, "Stand-in server error: " + e));
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- calls

    private synchronized Object login(Map<String, String> f) {
        String user = f.getOrDefault("username", "").trim();
        String password = f.getOrDefault("password", "");
        if (user.isEmpty() || password.isEmpty()) {
            return answer(false, "Enter user id and password");
        }
        Map<String, String> reader = find(seed.readers, "userid", user);
        if (reader == null) {
            return answer(false, "Unknown user id " + user);
        }
        if (!password.equals(reader.get("password"))) {
            return answer(false, "Wrong password for user id " + user);
        }
        Map<String, Object> reply = answer(true, "Login successful, welcome " + reader.getOrDefault("name", user));
        reply.put("userid", reader.get("userid"));
        reply.put("userType", reader.get("userType"));
        reply.put("officeName", reader.get("officeName"));
        reply.put("userKey", reader.get("userKey"));
        return reply;
    }

    private synchronized Object circles(Map<String, String> q) {
        List<String> names = new ArrayList<>();
        for (Region r : seed.regions) {
            if (same(r.name, q.get("region"))) {
                r.circles.forEach(c -> names.add(c.name));
            }
        }
        return names;
    }

    private synchronized Object divisions(Map<String, String> q) {
        List<String> names = new ArrayList<>();
        Circle c = circle(q.get("circle"));
        if (c != null) {
            c.divisions.forEach(d -> names.add(d.name));
        }
        return names;
    }

    private synchronized Object dcs(Map<String, String> q) {
        Circle c = circle(q.get("circle"));
        if (c != null) {
            for (Division d : c.divisions) {
                if (same(d.name, q.get("division"))) {
                    return d.dcs;
                }
            }
        }
        return new ArrayList<>();
    }

    private Object register(HttpExchange ex) throws IOException {
        Map<String, Multipart.Part> parts = multipart(ex);
        if (parts == null) {
            return answer(false, "Expected a multipart/form-data body");
        }
        Map<String, String> f = texts(parts);
        List<String> missing = new ArrayList<>();
        Multipart.Part photo = parts.get("readerimage");
        if (photo == null || photo.data.length == 0) {
            missing.add("photo (readerimage)");
        }
        for (String key : REGISTER_REQUIRED) {
            if (f.getOrDefault(key, "").trim().isEmpty()) {
                missing.add(key);
            }
        }
        if (!missing.isEmpty()) {
            return answer(false, "Registration refused, missing: " + String.join(", ", missing));
        }
        synchronized (this) {
            String loccode = f.get("loccode").trim();
            Map<String, String> dc = dcByLoccode(loccode);
            if (dc == null) {
                return answer(false, "Registration refused, unknown loccode " + loccode);
            }
            int highest = 0;
            for (Map<String, String> r : seed.readers) {
                try {
                    highest = Math.max(highest, Integer.parseInt(r.get("userid").trim()));
                } catch (RuntimeException notNumeric) {
                    // ignored: only numeric ids count
                }
            }
            String userid = String.valueOf(highest + 1);
            Path stored = savePhoto("register-" + userid, photo);
            String office = f.getOrDefault("dcname", "").trim();
            Map<String, String> reader = new LinkedHashMap<>();
            reader.put("userid", userid);
            reader.put("password", f.get("password"));
            reader.put("name", f.get("name").trim());
            reader.put("mobile", f.get("mobile").trim());
            reader.put("address", f.get("address").trim());
            reader.put("imei", f.getOrDefault("imei", ""));
            reader.put("userType", "PMRONLY");
            reader.put("officeName", office.isEmpty() ? dc.get("dc") : office);
            reader.put("userKey", loccode);
            reader.put("photo", stored.toString());
            seed.readers.add(reader);
            return answer(true, "Registered " + reader.get("name") + ". Your user id is " + userid);
        }
    }

    private synchronized Object assignments(Map<String, String> q) {
        String user = q.getOrDefault("userid", "").trim();
        String loccode = q.getOrDefault("loccode", "").trim();
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> a : seed.assignments) {
            if (user.equals(a.get("mtrrdid")) && (loccode.isEmpty() || loccode.equals(a.get("loccode")))) {
                out.add(a);
            }
        }
        return out;
    }

    private synchronized Object consumers(Map<String, String> q) {
        String user = q.getOrDefault("mtrrdid", "").trim();
        String grno = q.getOrDefault("grno", "").trim();
        String rdno = q.getOrDefault("rdno", "").trim();
        String loccode = q.getOrDefault("loccode", "").trim();
        for (Map<String, String> a : seed.assignments) {
            if (user.equals(a.get("mtrrdid")) && grno.equals(a.get("grno")) && sameRd(rdno, a.get("rdno"))
                    && (loccode.isEmpty() || loccode.equals(a.get("loccode")))) {
                List<Map<String, String>> out = new ArrayList<>();
                for (Map<String, String> c : seed.consumers) {
                    if (a.get("loccode").equals(c.get("loccd")) && grno.equals(c.get("grno")) && sameRd(rdno, c.get("rdno"))) {
                        out.add(c);
                    }
                }
                return out;
            }
        }
        return new ArrayList<>();
    }

    private synchronized Object survey(Map<String, String> f) throws IOException {
        String consno = f.getOrDefault("consno", "").trim();
        String feedercode = f.getOrDefault("feedercode", "").trim();
        String dtrcode = f.getOrDefault("dtrcode", "").trim();
        Map<String, String> consumer = consumer(consno);
        if (consumer == null) {
            return answer(false, "Survey refused, unknown consumer " + consno);
        }
        Map<String, String> feeder = find(seed.feeders, "fed11code", feedercode);
        if (feeder == null) {
            return answer(false, "Survey refused, unknown feeder code " + feedercode);
        }
        Map<String, String> dtr = find(seed.dtrs, "dtrcode", dtrcode);
        if (dtr == null) {
            return answer(false, "Survey refused, unknown DTR code " + dtrcode);
        }
        if (!feedercode.equals(dtr.get("feedercode11"))) {
            return answer(false, "Survey refused, DTR " + dtrcode + " is not on feeder " + feedercode);
        }
        Map<String, String> record = new LinkedHashMap<>(f);
        surveys.add(record);
        appendLine("surveys.jsonl", record);
        return answer(true, "Survey saved for consumer " + consumer.get("consno") + " (" + consumer.get("name") + ")");
    }

    private Object reading(HttpExchange ex) throws IOException {
        Map<String, Multipart.Part> parts = multipart(ex);
        if (parts == null) {
            return answer(false, "Expected a multipart/form-data body");
        }
        Map<String, String> f = texts(parts);
        synchronized (this) {
            String consid = f.getOrDefault("consid", "").trim();
            Map<String, String> consumer = consumer(consid);
            if (consumer == null) {
                return answer(false, "Reading refused, unknown consumer " + consid);
            }
            Multipart.Part photo1 = parts.get("readerimage1");
            Multipart.Part photo2 = parts.get("readerimage2");
            boolean has1 = photo1 != null && photo1.data.length > 0;
            boolean has2 = photo2 != null && photo2.data.length > 0;
            if (!has1 && !has2) {
                return answer(false, "Reading refused, the meter photo (readerimage1) is missing");
            }
            Map<String, String> record = new LinkedHashMap<>(f);
            record.put("photo", savePhoto("reading-" + consumer.get("consno"), has1 ? photo1 : photo2).toString());
            if (has1 && has2) {
                record.put("photo2", savePhoto("reading-" + consumer.get("consno"), photo2).toString());
            }
            readings.add(record);
            appendLine("readings.jsonl", record);
            return answer(true, "Reading saved for consumer " + consumer.get("consno") + " (" + consumer.get("name") + ")");
        }
    }

    private synchronized Object byDcCode(List<Map<String, String>> rows, Map<String, String> q) {
        String loccode = q.getOrDefault("loccode", "").trim();
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (loccode.equals(row.get("dccode"))) {
                out.add(row);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private synchronized Seed seed() {
        return seed;
    }

    private Circle circle(String name) {
        for (Region r : seed.regions) {
            for (Circle c : r.circles) {
                if (same(c.name, name)) {
                    return c;
                }
            }
        }
        return null;
    }

    private Map<String, String> dcByLoccode(String loccode) {
        for (Region r : seed.regions) {
            for (Circle c : r.circles) {
                for (Division d : c.divisions) {
                    Map<String, String> dc = find(d.dcs, "loccode", loccode);
                    if (dc != null) {
                        return dc;
                    }
                }
            }
        }
        return null;
    }

    /** A consumer by consumer number, or else by IVRS number. */
    private Map<String, String> consumer(String id) {
        if (id.isEmpty()) {
            return null;
        }
        Map<String, String> c = find(seed.consumers, "consno", id);
        return c != null ? c : find(seed.consumers, "ivrs", id);
    }

    private static Map<String, String> find(List<Map<String, String>> rows, String key, String value) {
        for (Map<String, String> row : rows) {
            if (value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    private static boolean same(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    /** Rd numbers compare with leading zeros ignored, as the app strips them ("0070" = "70"). */
    private static boolean sameRd(String a, String b) {
        return a != null && b != null && stripZeros(a).equals(stripZeros(b));
    }

    private static String stripZeros(String s) {
        return s.trim().replaceFirst("^0+(?!$)", "");
    }

    private static Map<String, Object> answer(boolean flag, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", flag);
        m.put("msg", msg);
        return m;
    }

    private Path savePhoto(String prefix, Multipart.Part part) throws IOException {
        String original = part.filename == null || part.filename.isEmpty() ? "photo.jpg" : Paths.get(part.filename).getFileName().toString();
        String name = prefix + "-" + (++photoCount) + "-" + original.replaceAll("[^A-Za-z0-9._-]", "_");
        Path target = dataDir.resolve("photos").resolve(name);
        Files.createDirectories(target.getParent());
        Files.write(target, part.data);
        return target.toAbsolutePath();
    }

    private void appendLine(String file, Map<String, String> record) throws IOException {
        Files.createDirectories(dataDir);
        Files.write(dataDir.resolve(file), (GSON.toJson(record) + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>();
        rows.forEach(r -> out.add(new LinkedHashMap<>(r)));
        return out;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return decodeForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The multipart parts of the request, or null when the body is not multipart. */
    private static Map<String, Multipart.Part> multipart(HttpExchange ex) throws IOException {
        String boundary = Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        return boundary == null ? null : Multipart.parse(body, boundary);
    }

    /** The text parts (those without a file name), decoded as UTF-8. */
    private static Map<String, String> texts(Map<String, Multipart.Part> parts) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Multipart.Part p : parts.values()) {
            if (p.filename == null) {
                out.put(p.name, p.text());
            }
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
