package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's server (the cabletvapis endpoints of ApiInterface), which can't be had
 * here. It answers every endpoint from its data (stubserver/data.json, or a file named when it
 * starts): each answer is computed from the request and that data, with err_code 0 on success and
 * a non-zero err_code with a message on a fault. Logos and ads are files it serves under /media/.
 */
public class StubServer {
    private static final String PREFIX = "/cabletvapis/";
    private static final long DAY_MS = TimeUnit.DAYS.toMillis(1);

    private final JsonObject data;
    private final HttpServer server;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final JsonArray tickets = new JsonArray();
    private final JsonArray feedback = new JsonArray();
    private final JsonArray logouts = new JsonArray();

    public StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext(PREFIX, this::api);
        server.createContext("/media/", this::media);
        server.createContext("/checkip", exchange -> send(exchange, 200, "text/plain",
                exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8)));
    }

    /** The data that ships beside this class. */
    public static JsonObject defaultData() {
        return parse(new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8));
    }

    private static JsonObject parse(Reader reader) {
        return new JsonParser().parse(reader).getAsJsonObject();
    }

    /** Usage: StubServer [port [data.json]]; port 8080 unless told another. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        JsonObject data = args.length > 1 ? parse(Files.newBufferedReader(Paths.get(args[1]))) : defaultData();
        StubServer server = new StubServer(port, data).start();
        System.out.println("stub server listening on " + server.baseUrl);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public JsonArray getFeedback() {
        return feedback;
    }

    private void api(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(PREFIX.length());
        JsonObject request = new JsonObject();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (!body.trim().isEmpty())
            request = parse(new java.io.StringReader(body));
        String query = exchange.getRequestURI().getQuery();
        if (query != null && query.startsWith("userid="))
            request.addProperty("userid", java.net.URLDecoder.decode(query.substring(7), "UTF-8"));

        JsonObject reply;
        int httpStatus = 200;
        if (!data.get("token").getAsString().equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            reply = fault(401, "Invalid token");
            httpStatus = 401;
        } else {
            reply = answer(endpoint, request);
            if (reply == null) {
                reply = fault(404, "Unknown endpoint " + endpoint);
                httpStatus = 404;
            }
        }
        send(exchange, httpStatus, "application/json", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String endpoint, JsonObject request) {
        JsonObject customer = customer(text(request, "userid"));
        if (endpoint.equals("login") && customer == null)
            return fault(1, "Customer ID not found");
        if (customer == null && !endpoint.equals("userLogout"))
            return fault(1, "Unknown user id");
        switch (endpoint) {
            case "login": return login(customer);
            case "loginOtp": return loginOtp(customer, text(request, "mobile"));
            case "addmac": return addMac(customer, request);
            case "chnl_langlist": return languages();
            case "chnl_list": return channels(customer, request);
            case "stream": return stream(customer, text(request, "chid"), text(request, "chno"));
            case "expiringchnl_list": return expiring(customer);
            case "applock": return appLock(customer);
            case "appversion": return ok("Version details fetched successfully", data.get("appversion"));
            case "iptvads": return ads();
            case "addusers": return addUsers(customer, request);
            case "primarycustdet": return customerDetails(customer);
            case "raiseTicket": return keep(tickets, request, "complaint", "Complaint is empty", "Your ticket TKT-" + (1001 + tickets.size()) + " has been raised");
            case "feedback": return keep(feedback, request, "feedback", "Feedback is empty", "Thank you for your feedback");
            case "userLogout": logouts.add(request); return ok("Logged out", null);
            default: return null;
        }
    }

    private JsonObject login(JsonObject customer) {
        JsonArray custdet = new JsonArray();
        for (JsonElement mobile : customer.getAsJsonArray("mobiles")) {
            JsonObject entry = new JsonObject();
            entry.add("mobile", mobile);
            entry.add("email", customer.get("email"));
            custdet.add(entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("usercount", custdet.size());
        body.addProperty("otpcode", otp());
        body.add("usertype", customer.get("usertype"));
        body.add("is_prime", customer.get("is_prime"));
        body.add("custdet", custdet);
        return ok("OTP has been sent", list(body));
    }

    private JsonObject loginOtp(JsonObject customer, String mobile) {
        if (!contains(customer.getAsJsonArray("mobiles"), mobile))
            return fault(1, "Mobile number is not registered for this customer");
        JsonObject body = new JsonObject();
        body.addProperty("otpcode", otp());
        return ok("OTP has been sent to " + mobile, list(body));
    }

    private JsonObject addMac(JsonObject customer, JsonObject request) {
        String mac = text(request, "mac_address");
        if (mac.isEmpty())
            return fault(1, "Device id is missing");
        if (!customer.has("devices"))
            customer.add("devices", new JsonArray());
        if (!contains(customer.getAsJsonArray("devices"), mac))
            customer.getAsJsonArray("devices").add(mac);
        return ok("Device registered", null);
    }

    private JsonObject languages() {
        JsonArray languages = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("languages")) {
            JsonObject language = element.getAsJsonObject().deepCopy();
            language.addProperty("langlogo", baseUrl + "/media/placeholder.png");
            language.addProperty("langlogomob", baseUrl + "/media/placeholder.png");
            languages.add(language);
        }
        JsonObject body = new JsonObject();
        body.addProperty("msg", "All");
        body.add("languages", languages);
        return ok("Languages fetched successfully", list(body));
    }

    private JsonObject channels(JsonObject customer, JsonObject request) {
        String langid = text(request, "langid");
        String search = text(request, "search").toLowerCase();
        boolean subscribedOnly = text(request, "grid").equals("subs");
        JsonArray channels = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            boolean subscribed = subscriptions(customer).has(text(channel, "chid"));
            if ((langid.isEmpty() || langid.equals(text(channel, "langid")))
                    && text(channel, "chtitle").toLowerCase().contains(search)
                    && (subscribed || !subscribedOnly)) {
                JsonObject entry = new JsonObject();
                entry.add("chid", channel.get("chid"));
                entry.add("chno", channel.get("chno"));
                entry.add("chtitle", channel.get("chtitle"));
                entry.addProperty("chlogo", baseUrl + "/media/placeholder.png");
                entry.addProperty("subscribed", String.valueOf(subscribed));
                channels.add(entry);
            }
        }
        JsonObject body = new JsonObject();
        body.add("channels", channels);
        return ok(channels.size() + " channels", list(body));
    }

    private JsonObject stream(JsonObject customer, String chid, String chno) {
        JsonObject channel = null;
        for (JsonElement element : data.getAsJsonArray("channels")) {
            JsonObject candidate = element.getAsJsonObject();
            if (chid.isEmpty() ? text(candidate, "chno").equals(chno) : text(candidate, "chid").equals(chid))
                channel = candidate;
        }
        if (channel == null)
            return fault(1, "Invalid Channel Number");
        if (!subscriptions(customer).has(text(channel, "chid")))
            return fault(2, "You have not subscribed to " + text(channel, "chtitle"));

        JsonObject stream = new JsonObject();
        stream.addProperty("streamlink", baseUrl + text(channel, "stream"));
        stream.add("channelid", channel.get("chid"));
        stream.add("chid", channel.get("chid"));
        stream.add("channelno", channel.get("chno"));
        stream.add("chtitle", channel.get("chtitle"));
        stream.addProperty("chlogo", baseUrl + "/media/placeholder.png");
        stream.add("viewcount", channel.get("viewcount"));
        stream.addProperty("expirydate", expiryDate(customer, text(channel, "chid")));
        stream.addProperty("authkey", text(channel, "authkey"));
        stream.addProperty("authval", text(channel, "authval"));
        // three half-hour programmes: the one on now and the next two
        long slot = System.currentTimeMillis() / 1000 / 1800 * 1800;
        JsonArray epg = new JsonArray();
        JsonArray programmes = channel.getAsJsonArray("programmes");
        for (int i = 0; i < programmes.size(); i++) {
            JsonObject entry = new JsonObject();
            entry.add("title", programmes.get(i));
            entry.addProperty("description", programmes.get(i).getAsString() + " on " + text(channel, "chtitle"));
            entry.addProperty("start", slot + i * 1800L);
            entry.addProperty("end", slot + (i + 1) * 1800L);
            epg.add(entry);
        }
        stream.add("epg", epg);
        JsonObject body = new JsonObject();
        body.add("stream", list(stream));
        return ok("Stream fetched successfully", list(body));
    }

    private JsonObject expiring(JsonObject customer) {
        JsonArray expiring = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            JsonElement days = subscriptions(customer).get(text(channel, "chid"));
            if (days != null && days.getAsInt() <= 7) {
                JsonObject entry = new JsonObject();
                entry.add("chid", channel.get("chid"));
                entry.add("chno", channel.get("chno"));
                entry.add("chtitle", channel.get("chtitle"));
                entry.addProperty("expirydate", expiryDate(customer, text(channel, "chid")));
                expiring.add(entry);
            }
        }
        return ok(expiring.size() + " channels expire within a week", expiring);
    }

    private JsonObject appLock(JsonObject customer) {
        JsonObject body;
        if (customer.has("locked")) {
            body = new JsonObject();
            body.addProperty("lock", "Y");
            JsonObject reply = fault(1, text(customer, "locked"));
            reply.add("body", body);
            return reply;
        }
        body = data.getAsJsonObject("applock").deepCopy();
        body.addProperty("lock", "N");
        return ok("details fetched successfully", body);
    }

    private JsonObject ads() {
        JsonArray ads = new JsonArray();
        for (JsonElement path : data.getAsJsonArray("ads")) {
            JsonObject ad = new JsonObject();
            ad.addProperty("adpath", baseUrl + path.getAsString());
            ads.add(ad);
        }
        return ok("Ad details fetched successfully", ads);
    }

    private JsonObject addUsers(JsonObject customer, JsonObject request) {
        if (!text(customer, "is_prime").equals("yes"))
            return fault(1, "Not a prime user");
        JsonArray results = new JsonArray();
        for (JsonElement element : request.getAsJsonArray("add_devices")) {
            String mobile = text(element.getAsJsonObject(), "mobile");
            boolean available = mobile.matches("[6-9][0-9]{9}") && !mobileTaken(mobile);
            if (available)
                customer.getAsJsonArray("mobiles").add(mobile);
            JsonObject result = new JsonObject();
            result.addProperty("mobileno", mobile);
            result.addProperty("avl", String.valueOf(available));
            results.add(result);
        }
        return ok("Requested mobile numbers processed", results);
    }

    private JsonObject customerDetails(JsonObject customer) {
        JsonObject body = new JsonObject();
        body.add("userid", customer.get("userid"));
        body.add("fname", customer.get("fname"));
        body.add("email", customer.get("email"));
        return ok("Customer details fetched successfully", body);
    }

    private JsonObject keep(JsonArray store, JsonObject request, String field, String emptyMessage, String message) {
        if (text(request, field).trim().isEmpty())
            return fault(1, emptyMessage);
        store.add(request);
        return ok(message, null);
    }

    private void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        InputStream file = name.contains("..") ? null : StubServer.class.getResourceAsStream("media/" + name);
        if (file == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, name.endsWith(".png") ? "image/png" : "video/mp4", readAll(file));
    }

    private JsonObject customer(String userid) {
        for (JsonElement element : data.getAsJsonArray("customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (text(customer, "userid").equals(userid))
                return customer;
        }
        return null;
    }

    private boolean mobileTaken(String mobile) {
        for (JsonElement element : data.getAsJsonArray("customers")) {
            if (contains(element.getAsJsonObject().getAsJsonArray("mobiles"), mobile))
                return true;
        }
        return false;
    }

    private static JsonObject subscriptions(JsonObject customer) {
        return customer.getAsJsonObject("subscriptions");
    }

    private String expiryDate(JsonObject customer, String chid) {
        long days = subscriptions(customer).get(chid).getAsLong();
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() + days * DAY_MS));
    }

    private String otp() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value))
                return true;
        }
        return false;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonArray list(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject fault(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("err_code", code);
        status.addProperty("err_msg", message);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return reply;
    }

    private static JsonObject ok(String message, JsonElement body) {
        JsonObject reply = fault(0, message);
        if (body != null)
            reply.add("body", body);
        return reply;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
