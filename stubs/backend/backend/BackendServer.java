/*
 * Stand-in for the app's backend: a small working replacement of the server that
 * com.velmeren.api.** calls, on the JDK's HTTP server, bound to this machine's loopback address
 * only. It serves just the endpoints the app's Retrofit interfaces declare, keeps its state in
 * memory and reads its content (cities, categories, attractions, restaurants, passes, the
 * velmeren card, coupons, booking slots) from data.json beside this file; media/ holds the
 * placeholder images (one solid shape each) that the data's image URLs name. Card charges are
 * billing: they are refused unless a test calls approveCardCharges(true).
 *
 * Start it from a test with BackendServer.start(0) (an ephemeral port) or from the command line
 * with main() (see the README); point the app at baseUrl() through app.build.BuildInfo's setting.
 */
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The data file used when none is given: stubs/backend/data.json under the project root. */
    public static final String DEFAULT_DATA = "stubs/backend/data.json";

    /** Every reply is written with these names: Java fields in camelCase become snake_case. */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .serializeNulls()
            .create();

    private final HttpServer http;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final Path mediaDir;

    final Catalogue catalogue;
    final Accounts accounts;
    final Purchases purchases;
    final Visits visits;

    private BackendServer(int port, Path dataFile) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        String host = loopback.getHostAddress();
        if (host.contains(":")) host = "[" + host + "]";
        baseUrl = "http://" + host + ":" + http.getAddress().getPort() + "/";
        mediaDir = dataFile.toAbsolutePath().getParent().resolve("media");

        catalogue = new Catalogue(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject(), baseUrl);
        accounts = new Accounts(catalogue);
        purchases = new Purchases(catalogue, accounts);
        visits = new Visits(catalogue, accounts);
        accounts.register(this);
        catalogue.register(this);
        purchases.register(this);
        visits.register(this);

        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts the stand-in on [port] (0: an ephemeral one) with the default data file. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA));
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    /** The URL the app's Retrofit uses as its base, ending with a slash. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Billing: a card charge is refused ("unpaid") unless a test sets this. Zero-total carts need
     * no charge and complete either way.
     */
    public void approveCardCharges(boolean approved) {
        purchases.chargesApproved = approved;
    }

    /** java -cp ... backend.BackendServer [port] [data file] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        BackendServer server = start(port, data);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        System.out.println("Point the app at it with -Dvelmeren.backend.url=" + server.baseUrl());
    }

    // ── Routing ──────────────────────────────────────────────────────────────────────────────

    interface Handler {
        Object handle(Request request);
    }

    private record Route(String method, String[] pattern, boolean authenticated, Handler handler) {
    }

    /**
     * Adds a route; "{x}" segments of [path] match any one segment, read with Request.path("x").
     * Routes with fewer "{x}" segments are tried first, so "booking/history" wins over
     * "booking/{venue_id}".
     */
    void route(String method, String path, boolean authenticated, Handler handler) {
        routes.add(new Route(method, path.split("/"), authenticated, handler));
        routes.sort(java.util.Comparator.comparingLong(
                route -> Arrays.stream(route.pattern).filter(s -> s.startsWith("{")).count()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (ApiError error) {
            reply = new Reply(error.status, error.body());
        } catch (RuntimeException error) {
            reply = new Reply(500, ApiError.body("server_error", error.toString(), null));
        }
        try (exchange) {
            if (reply.body instanceof byte[] bytes) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(reply.status, bytes.length);
                exchange.getResponseBody().write(bytes);
            } else if (reply.body == null) {
                exchange.sendResponseHeaders(reply.status, -1);
            } else {
                byte[] json = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(reply.status, json.length);
                OutputStream out = exchange.getResponseBody();
                out.write(json);
            }
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String[] segments = Arrays.stream(rawPath.split("/")).filter(s -> !s.isEmpty())
                .map(s -> URLDecoder.decode(s, StandardCharsets.UTF_8)).toArray(String[]::new);
        if (method.equals("GET") && segments.length == 2 && segments[0].equals("media")) {
            return media(segments[1]);
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.pattern, segments);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            Request request = new Request(this, exchange, params);
            // A token is checked wherever one is sent: an unknown one is refused (401) on every route.
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (route.authenticated || authorization != null) request.user = accounts.authenticate(authorization);
            Object body = route.handler.handle(request);
            if (body instanceof Reply reply) return reply;
            return body == null ? new Reply(204, null) : new Reply(200, body);
        }
        if (pathKnown) throw new ApiError(405, "method_not_allowed", "Method " + method + " not allowed.", null);
        throw ApiError.notFound("Not found.");
    }

    private static Map<String, String> match(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                params.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
            } else if (!pattern[i].equals(segments[i])) {
                return null;
            }
        }
        return params;
    }

    private Reply media(String name) throws IOException {
        Path file = mediaDir.resolve(name).normalize();
        if (!file.startsWith(mediaDir) || !Files.isRegularFile(file)) throw ApiError.notFound("No such image.");
        return new Reply(200, Files.readAllBytes(file));
    }

    // ── Times, ids and money as the app reads them ───────────────────────────────────────────

    /** Timestamps: app.datetime.DateFormats.isoDateFormat, in UTC. */
    static final java.time.format.DateTimeFormatter TIMESTAMP =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
    /** Booking dates and times: booking.BookingResponse joins them for DateFormats.fullDateFormat. */
    static final java.time.format.DateTimeFormatter DATE = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss");
    /** Venues' local time zone: booking dates, opening days and "today". */
    static final java.time.ZoneId ZONE = java.time.ZoneId.of("Europe/London");
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    static String timestamp(java.time.Instant instant) {
        return TIMESTAMP.format(instant.atOffset(java.time.ZoneOffset.UTC));
    }

    static String now() {
        return timestamp(java.time.Instant.now());
    }

    static java.time.Instant parseTimestamp(String value) {
        return java.time.LocalDateTime.parse(value, TIMESTAMP).toInstant(java.time.ZoneOffset.UTC);
    }

    static String newId() {
        return java.util.UUID.randomUUID().toString();
    }

    /** A random code of [digits] decimal digits, e.g. for barcodes and order numbers. */
    static String digits(int digits) {
        StringBuilder code = new StringBuilder();
        code.append(1 + RANDOM.nextInt(9));
        while (code.length() < digits) code.append(RANDOM.nextInt(10));
        return code.toString();
    }

    static String hex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        return java.util.HexFormat.of().formatHex(random);
    }

    /** Money as the app reads it: a decimal string with two places, e.g. "12.50". */
    static String money(java.math.BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    // ── Requests and replies ─────────────────────────────────────────────────────────────────

    /** A reply with a status other than 200 (or 204 for no body). */
    record Reply(int status, Object body) {
    }

    /** One incoming call: its path parameters, query, body and (where a token is sent or needed) user. */
    static final class Request {
        final BackendServer server;
        final Map<String, String> pathParams;
        final Map<String, String> query;
        final String rawPath;
        private final String body;
        private final String contentType;
        Accounts.User user;

        Request(BackendServer server, HttpExchange exchange, Map<String, String> pathParams) throws IOException {
            this.server = server;
            this.pathParams = pathParams;
            this.rawPath = exchange.getRequestURI().getRawPath();
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                this.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            this.contentType = type == null ? "" : type;
        }

        String path(String name) {
            return pathParams.get(name);
        }

        String query(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        int queryInt(String name, int fallback) {
            String value = query(name);
            if (value == null) return fallback;
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw ApiError.field(name, "A valid integer is required.");
            }
        }

        Double queryDouble(String name) {
            String value = query(name);
            if (value == null) return null;
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw ApiError.field(name, "A valid number is required.");
            }
        }

        Boolean queryBoolean(String name) {
            String value = query(name);
            return value == null ? null : Boolean.parseBoolean(value);
        }

        /** The JSON body as an object (an empty one when there is no body). */
        JsonObject json() {
            if (body.isBlank()) return new JsonObject();
            try {
                JsonElement element = JsonParser.parseString(body);
                if (!element.isJsonObject()) throw new ApiError(400, "parse_error", "A JSON object is required.", null);
                return element.getAsJsonObject();
            } catch (com.google.gson.JsonParseException e) {
                throw new ApiError(400, "parse_error", "Malformed JSON.", null);
            }
        }

        /** The form-encoded body's fields. */
        Map<String, String> form() {
            if (!contentType.startsWith("application/x-www-form-urlencoded")) {
                throw new ApiError(415, "unsupported_media_type", "A form-encoded body is required.", null);
            }
            return parseForm(body);
        }

        /** The same path and query with another page number, as an absolute URL. */
        String pageUrl(int page) {
            Map<String, String> copy = new LinkedHashMap<>(query);
            copy.put("page", String.valueOf(page));
            StringBuilder url = new StringBuilder(server.baseUrl).append(rawPath.substring(1)).append('?');
            copy.forEach((k, v) -> url.append(encode(k)).append('=').append(encode(v)).append('&'));
            return url.substring(0, url.length() - 1);
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return fields;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.put(key, value);
        }
        return fields;
    }

    /**
     * One page of [items] in the paged shape the app reads: next, previous, count, results. The
     * page size comes from per_page (default [defaultSize]).
     */
    static Map<String, Object> page(Request request, List<?> items, int defaultSize) {
        int size = request.queryInt("per_page", defaultSize);
        int page = request.queryInt("page", 1);
        if (size < 1) throw ApiError.field("per_page", "Must be at least 1.");
        if (page < 1) throw ApiError.notFound("Invalid page.");
        int from = (page - 1) * size;
        if (from > 0 && from >= items.size()) throw ApiError.notFound("Invalid page.");
        int to = Math.min(items.size(), from + size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("next", to < items.size() ? request.pageUrl(page + 1) : null);
        result.put("previous", page > 1 ? request.pageUrl(page - 1) : null);
        result.put("count", items.size());
        result.put("results", items.subList(from, to));
        return result;
    }

    /** A whole list in the paged shape (one page, no links). */
    static Map<String, Object> single(List<?> items) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("next", null);
        result.put("previous", null);
        result.put("count", items.size());
        result.put("results", items);
        return result;
    }

    // ── Errors ───────────────────────────────────────────────────────────────────────────────

    /**
     * An error reply in the shape com.velmeren.api.entities.ErrorResponse reads:
     * {"error_type": ..., "errors": [{"message": ..., "field": ... or null}]}.
     */
    static final class ApiError extends RuntimeException {
        final int status;
        final String type;
        final List<String[]> errors = new ArrayList<>();

        ApiError(int status, String type, String message, String field) {
            super(message);
            this.status = status;
            this.type = type;
            errors.add(new String[]{message, field});
        }

        static ApiError field(String field, String message) {
            return new ApiError(400, "validation_error", message, field);
        }

        static ApiError invalid(String message) {
            return new ApiError(400, "validation_error", message, null);
        }

        static ApiError notFound(String message) {
            return new ApiError(404, "not_found", message, null);
        }

        ApiError and(String field, String message) {
            errors.add(new String[]{message, field});
            return this;
        }

        JsonObject body() {
            JsonObject body = new JsonObject();
            body.addProperty("error_type", type);
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (String[] error : errors) {
                JsonObject entry = new JsonObject();
                entry.addProperty("message", error[0]);
                entry.add("field", error[1] == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(error[1]));
                list.add(entry);
            }
            body.add("errors", list);
            return body;
        }

        static JsonObject body(String type, String message, String field) {
            return new ApiError(500, type, message, field).body();
        }
    }
}
