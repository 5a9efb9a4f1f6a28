/*
 * Stands for the app's server, which can't be had: a small in-process HTTP server (JDK
 * com.sun.net.httpserver + Gson) that answers every ApiService call from its own state. Users,
 * passwords, issued tokens, OTPs, device tokens, the latest version and the active broadcast are
 * kept in memory, seeded from users.json beside this file. The OTP it "sends" is written to its log.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

public final class BackendServer {
    private static final Logger LOG = Logger.getLogger("backend");

    /** A user's state as seeded from users.json and changed by the calls. */
    public static final class User {
        public String username;
        public String password;
        public String name;
        public String email;
        public String phone;
        public boolean isFirstLogin;
        public boolean blocked;
        public List<String> roles = new ArrayList<>();
        public Company company;
        public List<String> callers = new ArrayList<>();
        public String firebaseToken;
        /** The last token issued at sign-in. */
        public String token;
    }

    public static final class Company {
        public String companyCode;
        public String id;
        public String name;
        public boolean active;
    }

    private static final class Seed {
        String latestVersion;
        List<User> users;
    }

    private static final class Reply extends Exception {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<User, String> otps = new HashMap<>();
    private String latestVersion;
    private JsonObject broadcast;
    private HttpServer http;

    private BackendServer() {
        Seed seed = gson.fromJson(readSeed(), Seed.class);
        latestVersion = seed.latestVersion;
        for (User user : seed.users) {
            users.put(user.username, user);
        }
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        LOG.info("backend listening on " + server.url());
        return server;
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The version getLatestUpdate answers for any package; null makes it answer 404. */
    public synchronized void setLatestVersion(String version) {
        latestVersion = version;
    }

    /** The pending OTP last sent for the user with this email or phone, or null. */
    public synchronized String lastOtp(String emailOrPhone) {
        User user = findByAddress(emailOrPhone, emailOrPhone);
        return user == null ? null : otps.get(user);
    }

    /** Makes one broadcast active; broadcastType "IMAGE" shows images, anything else the message. */
    public synchronized void setActiveBroadcast(String title, String subtitle, String startTime, String endTime,
                                                String broadcastType, String message, String... images) {
        JsonObject content = new JsonObject();
        content.addProperty("title", title);
        content.addProperty("subtitle", subtitle);
        content.addProperty("startTime", startTime);
        content.addProperty("endTime", endTime);
        content.addProperty("broadcastType", broadcastType);
        content.addProperty("message", message);
        content.add("imagesFirebase", gson.toJsonTree(images));
        broadcast = content;
    }

    /** The live state of a user, or null. */
    public synchronized User user(String username) {
        return users.get(username);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + server.url() + " (set app.base.url to it)");
        Thread.currentThread().join();
    }

    private static Reader readSeed() {
        try {
            return Files.newBufferedReader(new File("stubs/backend/users.json").toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object body;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            JsonObject in;
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                in = gson.fromJson(reader, JsonObject.class);
            }
            if (in == null) {
                in = new JsonObject();
            }
            LOG.fine(method + " " + path);
            synchronized (this) {
                body = answer(method, path, in, exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (Reply reply) {
            code = reply.code;
            body = message(reply.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body = message(String.valueOf(e));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String method, String path, JsonObject in, String authorization) throws Reply {
        String route = method + " " + path;
        switch (route) {
            case "POST /katalis/login":
                return login(str(in, "username"), str(in, "password"));
            case "GET /katalis/user/credential/check":
                return credential(signedIn(authorization));
            case "PUT /katalis/sso/credential/change": {
                User user = signedIn(authorization);
                if (!user.password.equals(str(in, "oldPassword"))) {
                    throw new Reply(400, "Password lama salah");
                }
                user.password = required(in, "newPassword");
                return message("Password berhasil diubah");
            }
            case "PUT /katalis/sso/credential/create": {
                User user = signedIn(authorization);
                user.email = required(in, "email");
                user.phone = required(in, "phone");
                user.password = required(in, "password");
                user.isFirstLogin = false;
                return message("Password berhasil dibuat");
            }
            case "PUT /katalis/sso/credential/forget":
                // Both ModelSendOtp requests use this route: without an OTP it sends one, with an
                // OTP and a password it sets the new password.
                return str(in, "otp").isEmpty() ? sendOtp(in) : resetPassword(in);
            case "POST /katalis/sso/credential/forget":
                pendingOtp(str(in, "email"), str(in, "phone"), str(in, "otp"));
                return message("OTP benar");
            case "PUT /katalis/user/firebase/token": {
                User user = signedIn(authorization);
                user.firebaseToken = required(in, "token");
                return message("Token tersimpan");
            }
            case "GET /katalis/broadcast/active": {
                JsonObject out = new JsonObject();
                JsonArray content = new JsonArray();
                if (broadcast != null) {
                    content.add(broadcast);
                }
                out.addProperty("totalElements", content.size());
                out.add("content", content);
                return out;
            }
            default:
                if (method.equals("GET") && path.startsWith("/main_a/info/google-play/")) {
                    if (latestVersion == null) {
                        throw new Reply(404, "Versi tidak ditemukan");
                    }
                    JsonObject out = new JsonObject();
                    out.addProperty("version", latestVersion);
                    return out;
                }
                throw new Reply(404, "Tidak ditemukan");
        }
    }

    private JsonObject login(String username, String password) throws Reply {
        User user = users.get(username);
        if (user == null) {
            user = findByAddress(username, username);
        }
        if (user == null || !user.password.equals(password)) {
            throw new Reply(401, "Username atau password salah");
        }
        user.token = UUID.randomUUID().toString();
        tokens.put(user.token, user);
        JsonObject out = new JsonObject();
        out.addProperty("token", user.token);
        out.addProperty("firstLogin", user.isFirstLogin);
        out.add("user", userJson(user));
        return out;
    }

    private User signedIn(String authorization) throws Reply {
        User user = authorization != null && authorization.startsWith("Bearer ")
                ? tokens.get(authorization.substring(7)) : null;
        if (user == null) {
            throw new Reply(401, "Sesi tidak valid, silakan masuk kembali");
        }
        return user;
    }

    private JsonObject credential(User user) throws Reply {
        if (user.blocked) {
            throw new Reply(403, "Akun anda diblokir");
        }
        if (!user.company.active) {
            throw new Reply(400, "Institusi tidak aktif");
        }
        JsonObject company = new JsonObject();
        company.addProperty("companyCode", user.company.companyCode);
        company.addProperty("id", user.company.id);
        company.addProperty("name", user.company.name);
        JsonObject out = new JsonObject();
        out.add("user", userJson(user));
        out.add("activeCompany", company);
        return out;
    }

    private JsonObject userJson(User user) {
        JsonObject firebase = new JsonObject();
        firebase.addProperty("token", user.firebaseToken == null ? "" : user.firebaseToken);
        JsonArray callers = new JsonArray();
        for (String caller : user.callers) {
            JsonObject identity = new JsonObject();
            identity.addProperty("name", caller);
            callers.add(identity);
        }
        JsonObject account = new JsonObject();
        account.add("roles", gson.toJsonTree(user.roles));
        account.add("callerIdentities", callers);
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        JsonObject out = new JsonObject();
        out.addProperty("username", user.username);
        out.addProperty("name", user.name);
        out.addProperty("email", user.email);
        out.addProperty("phone", user.phone);
        out.add("firebase", firebase);
        out.add("accounts", accounts);
        return out;
    }

    private JsonObject sendOtp(JsonObject in) throws Reply {
        boolean whatsapp = "wa".equals(str(in, "type"));
        String address = whatsapp ? str(in, "phone") : str(in, "email");
        User user = whatsapp ? findByAddress(null, address) : findByAddress(address, null);
        if (user == null) {
            throw new Reply(404, whatsapp ? "Nomor WhatsApp tidak terdaftar" : "Email tidak terdaftar");
        }
        String otp = String.format("%05d", random.nextInt(100000));
        otps.put(user, otp);
        String line = "OTP for " + user.username + " sent by " + (whatsapp ? "WhatsApp to " : "email to ") + address + ": " + otp;
        System.out.println("[backend] " + line);
        LOG.info(line);
        return message("OTP terkirim");
    }

    private JsonObject resetPassword(JsonObject in) throws Reply {
        User user = pendingOtp(str(in, "email"), str(in, "phone"), str(in, "otp"));
        user.password = required(in, "password");
        otps.remove(user);
        return message("Password berhasil diubah");
    }

    /** The user whose pending OTP this is; by email or phone when given, else by the code alone. */
    private User pendingOtp(String email, String phone, String otp) throws Reply {
        if (!otp.isEmpty()) {
            for (Map.Entry<User, String> entry : otps.entrySet()) {
                User user = entry.getKey();
                boolean addressed = (email.isEmpty() && phone.isEmpty())
                        || (!email.isEmpty() && email.equalsIgnoreCase(user.email))
                        || (!phone.isEmpty() && digits(phone).equals(digits(user.phone)));
                if (addressed && entry.getValue().equals(otp)) {
                    return user;
                }
            }
        }
        throw new Reply(400, "Kode OTP salah");
    }

    private User findByAddress(String email, String phone) {
        for (User user : users.values()) {
            if (email != null && !email.isEmpty() && email.equalsIgnoreCase(user.email)) {
                return user;
            }
            if (phone != null && !digits(phone).isEmpty() && digits(phone).equals(digits(user.phone))) {
                return user;
            }
        }
        return null;
    }

    /** Digits only, with a leading country code 62 read as 0. */
    private static String digits(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return digits.startsWith("62") ? "0" + digits.substring(2) : digits;
    }

    private static String str(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    private static String required(JsonObject in, String key) throws Reply {
        String value = str(in, key);
        if (value.isEmpty()) {
            throw new Reply(400, "Data tidak lengkap: " + key);
        }
        return value;
    }

    private static JsonObject message(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return out;
    }
}
