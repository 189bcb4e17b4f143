package com.welvodex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own backend (the server that com.braviria.sdk talks to), on loopback. It
 * serves the paths of com.braviria.sdk.api.Constants as the API classes call them: Basic client
 * authorisation for sign-in, refresh, forgot password, translations and devices, Bearer access
 * tokens for the rest, and the envelope the SDK parses ({"content", "metaData"} or
 * {"error": {"apiErrors": [{"errorCode", "message"}]}}). It keeps users with passwords, issues,
 * refreshes and revokes tokens, stores what is posted and answers from what it holds; reference
 * data comes from backend-data.json beside this class. Also takes the SDK's log at /log/dump, and
 * issues the social SDK's auth tokens at /social-api/auth-token (bare {"authToken"}, for the member's
 * socialUserId, signed with the secret of the setting socialplus.authSecret, which the social backend
 * stand-in checks; they live as long as an access token).
 * Run alone: java -cp ... com.welvodex.backend.AppBackend [port [token lifetime in seconds]].
 */
public class AppBackend {

    private static final Pattern SLIP = Pattern.compile("/member-api/slips/(referral|TYFCB|CEU|one2one)(?:/(\\d+))?");
    private static final Pattern PROFILE = Pattern.compile("/member-api/search/view-profile/(\\d+)");
    private static final Pattern SPECIALITIES = Pattern.compile("/member-api/search/specialities(?:/([\\w-]+))?");
    private static final Pattern PDF = Pattern.compile("/pdf-service/pdf/(referral|TYFCB|CEU|one2one)/(\\d+)");
    private static final Pattern PDF_FILE = Pattern.compile("/pdf-service/files/([\\w-]+)\\.pdf");
    private static final long REFRESH_WINDOW_MS = 2 * 60 * 1000;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<Integer, JsonObject> slips = new LinkedHashMap<>();
    private final List<JsonObject> visitors = new ArrayList<>();
    private final List<JsonObject> outbox = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private final Map<String, byte[]> documents = new HashMap<>();
    private final long tokenLifetimeSeconds;
    private int nextId = 1;
    private int nextSlipId = 1;

    private static class Token {
        final int userId;
        final long expiresAt;
        final String refreshToken;

        Token(int userId, long expiresAt, String refreshToken) {
            this.userId = userId;
            this.expiresAt = expiresAt;
            this.refreshToken = refreshToken;
        }
    }

    /** An answer other than success: the status and the server's error code and message. */
    private static class Refusal extends RuntimeException {
        final int status;
        final String code;

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One request as received: path with repeated slashes merged, query, headers and body. */
    private static class Call {
        String method;
        String path;
        String host;
        Map<String, String> query = new HashMap<>();
        HttpExchange exchange;
        byte[] body;
        JsonObject user;
        JsonObject metaData;
        boolean bare;
        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
        JsonObject json() {
            return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public AppBackend(int port, long tokenLifetimeSeconds) throws IOException {
        this.tokenLifetimeSeconds = tokenLifetimeSeconds;
        data = JsonParser.parseReader(new InputStreamReader(AppBackend.class.getResourceAsStream("backend-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("id").getAsInt(), user.getAsJsonObject().deepCopy());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppBackend backend = new AppBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? Long.parseLong(args[1]) : 3600);
        System.out.println("App backend listening on http://127.0.0.1:" + backend.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.exchange = exchange;
        call.method = exchange.getRequestMethod();
        // The SDK's URLs have "//" after the port, which java.net.URI would read as an authority.
        String[] target = exchange.getRequestURI().toString().split("\\?", 2);
        call.path = target[0].replaceAll("/+", "/");
        call.host = exchange.getRequestHeaders().getFirst("Host");
        if (target.length > 1) {
            for (String pair : target[1].split("&")) {
                String[] kv = pair.split("=", 2);
                call.query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        call.body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        byte[] body;
        String type = "application/json";
        try {
            Object answer;
            synchronized (this) {
                answer = route(call);
            }
            if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "application/pdf";
            } else if (call.bare) {
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject envelope = new JsonObject();
                envelope.add("content", (JsonElement) answer);
                if (call.metaData != null) {
                    envelope.add("metaData", call.metaData);
                }
                body = envelope.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            body = error(refusal.code, refusal.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            body = error("BAD_REQUEST", String.valueOf(e.getMessage())).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = call.method.equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String error(String code, String message) {
        JsonObject apiError = new JsonObject();
        apiError.addProperty("errorCode", code);
        apiError.addProperty("message", message);
        JsonArray apiErrors = new JsonArray();
        apiErrors.add(apiError);
        JsonObject error = new JsonObject();
        error.add("apiErrors", apiErrors);
        JsonObject envelope = new JsonObject();
        envelope.add("error", error);
        return envelope.toString();
    }

    private Object route(Call call) {
        String route = call.method + " " + call.path;
        switch (route) {
            case "POST /auth-api/authenticate": return authenticate(call);
            case "POST /auth-api/refresh-token": return refresh(call);
            case "POST /core-api/public/forgot-password/send": return forgotPassword(call);
            case "GET /core-api/public/translation": return translations(call);
            case "PUT /notification-service/devices": return registerDevice(call);
            case "POST /log/dump": return storeLog(call);
            default:
        }
        Matcher file = PDF_FILE.matcher(call.path);
        if (call.method.equals("GET") && file.matches()) {
            signedIn(call, call.query.get("authorization"));
            return require(documents.get(file.group(1)), 404, "NOT_FOUND", "No such document");
        }
        JsonObject user = signedIn(call, bearer(call));
        switch (route) {
            case "POST /auth-api/logout": return logout(call);
            case "POST /social-api/auth-token": return socialAuthToken(call, user);
            case "GET /core-api/zendesk-info": return require(data.getAsJsonObject("zendesk").get(call.query.get("type")), 404, "NOT_FOUND", "No Zendesk information of that type");
            case "GET /core-api/data/languages": return data.get("languages");
            case "GET /core-api/data/titles": return data.get("titles");
            case "GET /core-api/data/countries": return data.get("countries");
            case "GET /core-api/data/countries/orgs": return filter(data.getAsJsonArray("countries"), c -> c.get("org").getAsBoolean());
            case "GET /core-api/data/categories/primary": return primaryCategories(call);
            case "GET /core-api/data/categories/secondary": return secondaryCategories(call);
            case "GET /core-api/chapter-detail": return chapterDetail(user);
            case "POST /core-api/push/update": return pushUpdate(call, user);
            case "GET /core-api/push/settings": return pushSettings(user);
            case "POST /core-api/push/settings": return merge(pushSettings(user), call.json());
            case "POST /core-api/accept-tos": return acceptTerms(call, user);
            case "GET /core-api/profile": return fullProfile(call, user);
            case "POST /core-api/profile": return updateProfile(call, user);
            case "GET /core-api/profile/summary": return summary(user);
            case "POST /zuul/core-api/profile/image": return saveImage(call, user);
            case "GET /member-api/dashboard-stats": return dashboardStats(call, user);
            case "POST /member-api/search": return search(call, m -> country(m) == country(user));
            case "POST /member-api/cross-chapter-search": return search(call, m -> country(m) == country(user) && chapterId(m) != chapterId(user));
            case "POST /member-api/search/worldwide": return search(call, m -> true);
            case "POST /member-api/prospective-visitor": return registerVisitor(call, user);
            case "POST /member-api/email-visitor-invitation": return inviteVisitor(call, user);
            case "HEAD /member-api/future-meeting": return nextMeeting(user);
            case "GET /member-api/future-meeting/slips/detail": return meetingDetail(user);
            case "GET /member-api/future-meeting/slips": return meetingSlipCounts(user);
            case "GET /member-api/future-meeting/tyfcb": return meetingTyfcb(user);
            case "GET /member-api/future-meeting/speakers": return nextMeeting(user).get("speakers");
            case "GET /member-api/future-meeting/visits": return chapterVisitors(user);
            case "GET /member-api/future-meeting/summary": return meetingSummary(user);
            case "GET /member-api/slips/available": return slipAvailability(call, user, "slipTypes", "available");
            case "GET /member-api/slips/available/cross-chapter": return slipAvailability(call, user, "crossChapterSlipTypes", "crossChapterEnabled");
            case "GET /member-api/slips/available-members-list": return availableMembers(call, user);
            case "POST /member-api/slips/activity-feed": return activityFeed(call, user);
            case "GET /member-api/slips/CEU/stats": return ceuStats(user);
            default:
        }
        Matcher matcher;
        if ((matcher = SLIP.matcher(call.path)).matches()) {
            return slip(call, user, matcher.group(1), matcher.group(2));
        } else if (call.method.equals("GET") && (matcher = PROFILE.matcher(call.path)).matches()) {
            return publicProfile(require(users.get(Integer.valueOf(matcher.group(1))), 404, "NOT_FOUND", "No such member"));
        } else if (call.method.equals("GET") && (matcher = SPECIALITIES.matcher(call.path)).matches()) {
            return specialities(matcher.group(1));
        } else if (call.method.equals("PUT") && (matcher = PDF.matcher(call.path)).matches()) {
            return createPdf(call, user, matcher.group(1), Integer.parseInt(matcher.group(2)));
        }
        throw new Refusal(404, "NOT_FOUND", "No such endpoint: " + route);
    }

    // ---------------------------------------------------------------- authorisation and tokens

    /** The token the social backend takes at sign-in: socialUserId.expiry.HMAC-SHA256 of both, base64url. */
    private JsonObject socialAuthToken(Call call, JsonObject user) {
        String secret = System.getProperty("socialplus.authSecret");
        JsonElement socialUserId = user.get("socialUserId");
        if (secret == null || socialUserId == null) {
            throw new Refusal(404, "NOT_FOUND", "No social account for this member");
        }
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String signed = base64.encodeToString(socialUserId.getAsString().getBytes(StandardCharsets.UTF_8)) + "."
                + (System.currentTimeMillis() / 1000 + tokenLifetimeSeconds);
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            call.bare = true;
            JsonObject answer = new JsonObject();
            answer.addProperty("authToken", signed + "." + base64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))));
            return answer;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkClient(Call call) {
        String authorization = call.header("Authorization");
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            JsonElement secret = data.getAsJsonObject("clients").get(pair[0]);
            if (pair.length == 2 && secret != null && secret.getAsString().equals(pair[1])) {
                return;
            }
        }
        throw new Refusal(401, "INVALID_CLIENT", "Unknown client or wrong client secret");
    }

    private static String bearer(Call call) {
        String authorization = call.header("Authorization");
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
    }

    private JsonObject signedIn(Call call, String accessToken) {
        Token token = tokens.get(accessToken);
        if (token == null) {
            throw new Refusal(401, "INVALID_TOKEN", "Unknown access token");
        }
        long left = token.expiresAt - System.currentTimeMillis();
        if (left <= 0) {
            throw new Refusal(401, "TOKEN_EXPIRED", "Access token expired");
        }
        if (left < REFRESH_WINDOW_MS) {
            call.exchange.getResponseHeaders().set("must-refresh-token", "true");
        }
        call.user = users.get(token.userId);
        return call.user;
    }

    /** Token answers carry the member in their metaData. */
    private JsonObject issueTokens(Call call, int userId) {
        JsonObject user = users.get(userId);
        call.metaData = obj("memberId", userId, "firstName", user.get("firstName"), "lastName", user.get("lastName"),
                "chapterId", user.get("chapterId"), "acceptedTerms", user.get("acceptedTerms"));
        long lifetime = tokenLifetimeSeconds;
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, new Token(userId, System.currentTimeMillis() + lifetime * 1000, refresh));
        refreshTokens.put(refresh, access);
        JsonObject content = new JsonObject();
        content.addProperty("access_token", access);
        content.addProperty("refresh_token", refresh);
        content.addProperty("expires_in", lifetime);
        return content;
    }

    private JsonObject authenticate(Call call) {
        checkClient(call);
        JsonObject body = call.json();
        JsonObject user = users.values().stream()
                .filter(u -> u.get("userId").getAsString().equalsIgnoreCase(body.get("user_id").getAsString()))
                .findFirst().orElse(null);
        if (user == null || !user.get("password").getAsString().equals(body.get("password").getAsString())) {
            throw new Refusal(401, "INVALID_CREDENTIALS", "Wrong user ID or password");
        }
        if (body.has("metaData") && body.get("metaData").isJsonObject()) {
            user.add("lastLoginMetaData", body.get("metaData"));
        }
        return issueTokens(call, user.get("id").getAsInt());
    }

    private JsonObject refresh(Call call) {
        checkClient(call);
        JsonElement value = call.json().get("value");
        String access = value == null ? null : refreshTokens.remove(value.getAsString());
        if (access == null) {
            throw new Refusal(401, "INVALID_TOKEN", "Unknown refresh token");
        }
        return issueTokens(call, tokens.remove(access).userId);
    }

    private JsonObject logout(Call call) {
        Token token = tokens.remove(bearer(call));
        refreshTokens.remove(token.refreshToken);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- public endpoints

    private JsonObject forgotPassword(Call call) {
        checkClient(call);
        String email = call.query.get("email");
        JsonObject user = users.values().stream().filter(u -> u.get("email").getAsString().equalsIgnoreCase(email))
                .findFirst().orElseThrow(() -> new Refusal(404, "UNKNOWN_EMAIL", "No member with that e-mail"));
        JsonObject mail = mail(user.get("email").getAsString(), "Reset your password");
        mail.addProperty("resetCode", UUID.randomUUID().toString());
        return obj("email", user.get("email").getAsString(), "sentAt", mail.get("sentAt").getAsString());
    }

    private JsonElement translations(Call call) {
        checkClient(call);
        return require(data.getAsJsonObject("translations").get(call.query.get("locale")), 404, "UNKNOWN_LOCALE", "No translations for that locale");
    }

    private JsonObject registerDevice(Call call) {
        checkClient(call);
        JsonObject device = call.json();
        JsonElement id = require(device.get("deviceId"), 400, "MISSING_DEVICE_ID", "deviceId is required");
        device.addProperty("registeredAt", Instant.now().toString());
        devices.put(id.getAsString(), device);
        return device;
    }

    private JsonObject storeLog(Call call) {
        JsonObject log = call.json();
        log.addProperty("id", nextId++);
        log.addProperty("receivedAt", Instant.now().toString());
        logs.add(log);
        return obj("id", log.get("id").getAsInt(), "receivedAt", log.get("receivedAt").getAsString());
    }

    // ---------------------------------------------------------------- reference data

    private JsonArray primaryCategories(Call call) {
        String chapter = call.query.get("chapter-id");
        return filter(data.getAsJsonArray("primaryCategories"), p -> filter(data.getAsJsonArray("secondaryCategories"),
                s -> s.get("primaryId").equals(p.get("id")) && (chapter == null || free(s, Integer.parseInt(chapter)))).size() > 0);
    }

    private JsonArray secondaryCategories(Call call) {
        int primary = Integer.parseInt(call.query.get("primary-category-id"));
        String chapter = call.query.get("chapter-id");
        return filter(data.getAsJsonArray("secondaryCategories"),
                s -> s.get("primaryId").getAsInt() == primary && (chapter == null || free(s, Integer.parseInt(chapter))));
    }

    /** A category is open in a chapter while no member of that chapter holds it. */
    private boolean free(JsonObject category, int chapterId) {
        return users.values().stream().noneMatch(u -> chapterId(u) == chapterId && u.get("categoryId").equals(category.get("id")));
    }

    private JsonArray specialities(String chapterSlug) {
        JsonArray result = new JsonArray();
        users.values().stream().filter(u -> chapterSlug == null || chapter(u).get("slug").getAsString().equals(chapterSlug))
                .map(u -> category(u).get("name").getAsString()).distinct().sorted().forEach(result::add);
        return result;
    }

    private JsonObject chapterDetail(JsonObject user) {
        JsonObject chapter = chapter(user).deepCopy();
        chapter.addProperty("memberCount", users.values().stream().filter(u -> chapterId(u) == chapterId(user)).count());
        return chapter;
    }

    // ---------------------------------------------------------------- profile, push, terms

    private JsonObject pushUpdate(Call call, JsonObject user) {
        user.add("userNotificationID", require(call.json().get("userNotificationID"), 400, "MISSING_ID", "userNotificationID is required"));
        return obj("userNotificationID", user.get("userNotificationID").getAsString());
    }

    private JsonObject pushSettings(JsonObject user) {
        if (!user.has("pushSettings")) {
            user.add("pushSettings", data.getAsJsonObject("pushSettings").deepCopy());
        }
        return user.getAsJsonObject("pushSettings");
    }

    private JsonArray acceptTerms(Call call, JsonObject user) {
        if (!user.has("acceptedTerms")) {
            user.add("acceptedTerms", new JsonArray());
        }
        String type = require(call.json().get("type"), 400, "MISSING_TYPE", "type is required").getAsString();
        user.getAsJsonArray("acceptedTerms").add(obj("type", type, "acceptedAt", Instant.now().toString()));
        return user.getAsJsonArray("acceptedTerms");
    }

    private JsonObject fullProfile(Call call, JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        if ("Y".equals(call.header("showOptions"))) {
            profile.add("options", obj("titles", data.get("titles"), "languages", data.get("languages"),
                    "countries", data.get("countries")));
        }
        return profile;
    }

    private JsonObject updateProfile(Call call, JsonObject user) {
        JsonObject changes = call.json();
        for (String locked : new String[]{"id", "userId", "password", "chapterId"}) {
            changes.remove(locked);
        }
        merge(user, changes);
        return fullProfile(call, user);
    }

    private JsonObject summary(JsonObject user) {
        JsonObject summary = publicProfile(user);
        if (user.has("profileImage")) {
            summary.add("profileImage", user.get("profileImage"));
        }
        summary.addProperty("slipsGiven", slips.values().stream().filter(s -> s.get("createdBy").equals(user.get("id"))).count());
        return summary;
    }

    private JsonObject publicProfile(JsonObject user) {
        return obj("id", user.get("id"), "title", titleName(user), "firstName", user.get("firstName"), "lastName", user.get("lastName"),
                "company", user.get("company"), "email", user.get("email"), "category", category(user).get("name"),
                "chapter", chapter(user).get("name"), "country", countryOf(user).get("name"));
    }

    private JsonObject saveImage(Call call, JsonObject user) {
        if (!"PROFILE".equals(call.header("image-type"))) {
            throw new Refusal(400, "BAD_IMAGE_TYPE", "image-type must be PROFILE");
        }
        String contentType = call.header("Content-Type");
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : new String(call.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            Matcher name = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(part);
            if (name.find()) {
                int start = part.indexOf("\r\n\r\n") + 4;
                Matcher type = Pattern.compile("Content-Type: (\\S+)").matcher(part);
                user.add("profileImage", obj("fileName", name.group(1), "size", part.length() - 2 - start,
                        "contentType", type.find() ? type.group(1) : null));
                return new JsonObject();
            }
        }
        throw new Refusal(400, "MISSING_FILE", "No file part");
    }

    // ---------------------------------------------------------------- members and meetings

    private JsonArray search(Call call, Predicate<JsonObject> scope) {
        JsonObject query = call.json();
        String keyword = query.has("keyword") ? query.get("keyword").getAsString().toLowerCase() : "";
        JsonArray result = new JsonArray();
        users.values().stream().filter(scope)
                .filter(u -> !query.has("chapterId") || chapterId(u) == query.get("chapterId").getAsInt())
                .filter(u -> !query.has("countryId") || country(u) == query.get("countryId").getAsInt())
                .filter(u -> (u.get("firstName").getAsString() + " " + u.get("lastName").getAsString() + " "
                        + u.get("company").getAsString() + " " + category(u).get("name").getAsString()).toLowerCase().contains(keyword))
                .map(this::publicProfile).forEach(result::add);
        return result;
    }

    private JsonObject registerVisitor(Call call, JsonObject user) {
        JsonObject visitor = call.json();
        require(visitor.get("email"), 400, "MISSING_EMAIL", "email is required");
        visitor.addProperty("id", nextId++);
        visitor.add("chapterId", user.get("chapterId"));
        visitor.add("invitedBy", user.get("id"));
        visitor.addProperty("createdAt", Instant.now().toString());
        visitors.add(visitor);
        return visitor;
    }

    private JsonObject inviteVisitor(Call call, JsonObject user) {
        JsonObject invitation = call.json();
        String email = require(invitation.get("email"), 400, "MISSING_EMAIL", "email is required").getAsString();
        JsonObject meeting = nextMeeting(user);
        JsonObject mail = mail(email, "Invitation to " + meeting.get("name").getAsString() + " on " + meeting.get("nextMeeting").getAsString());
        mail.add("invitedBy", user.get("id"));
        mail.add("details", invitation);
        return mail;
    }

    private JsonObject mail(String to, String subject) {
        JsonObject mail = obj("id", nextId++, "to", to, "subject", subject, "sentAt", Instant.now().toString());
        outbox.add(mail);
        return mail;
    }

    private JsonObject nextMeeting(JsonObject user) {
        JsonObject chapter = chapter(user);
        require(chapter.get("nextMeeting"), 404, "NO_MEETING", "The chapter has no meeting planned");
        return chapter;
    }

    private JsonArray chapterSlips(JsonObject user, String type) {
        return filter(slipArray(), s -> s.get("chapterId").equals(user.get("chapterId")) && (type == null || s.get("type").getAsString().equals(type)));
    }

    private JsonObject meetingDetail(JsonObject user) {
        JsonObject meeting = nextMeeting(user);
        return obj("date", meeting.get("nextMeeting"), "time", meeting.get("meetingTime"), "location", meeting.get("location"),
                "slips", chapterSlips(user, null));
    }

    private JsonObject meetingSlipCounts(JsonObject user) {
        nextMeeting(user);
        JsonObject counts = new JsonObject();
        for (String type : new String[]{"referral", "TYFCB", "CEU", "one2one"}) {
            counts.addProperty(type, chapterSlips(user, type).size());
        }
        return counts;
    }

    private JsonObject meetingTyfcb(JsonObject user) {
        nextMeeting(user);
        JsonArray tyfcb = chapterSlips(user, "TYFCB");
        return obj("slips", tyfcb, "total", sum(tyfcb, "amount"));
    }

    private JsonArray chapterVisitors(JsonObject user) {
        nextMeeting(user);
        JsonArray result = new JsonArray();
        visitors.stream().filter(v -> v.get("chapterId").equals(user.get("chapterId"))).forEach(result::add);
        return result;
    }

    private JsonObject meetingSummary(JsonObject user) {
        JsonObject meeting = nextMeeting(user);
        return obj("date", meeting.get("nextMeeting"), "slips", chapterSlips(user, null).size(),
                "tyfcbTotal", sum(chapterSlips(user, "TYFCB"), "amount"), "visitors", chapterVisitors(user).size(),
                "speakers", meeting.getAsJsonArray("speakers").size());
    }

    private JsonObject dashboardStats(Call call, JsonObject user) {
        String range = call.header("timeframe_range");
        if (range == null || !range.matches("\\d+")) {
            throw new Refusal(400, "BAD_TIMEFRAME", "timeframe_range is a number of months");
        }
        String since = LocalDate.now(ZoneOffset.UTC).minusMonths(Integer.parseInt(range)).atStartOfDay().toInstant(ZoneOffset.UTC).toString();
        JsonArray given = filter(slipArray(), s -> s.get("createdBy").equals(user.get("id")) && s.get("createdAt").getAsString().compareTo(since) >= 0);
        JsonArray received = filter(slipArray(), s -> user.get("id").equals(s.get("memberId")) && s.get("createdAt").getAsString().compareTo(since) >= 0);
        return obj("months", Integer.parseInt(range),
                "referralsGiven", filter(given, s -> s.get("type").getAsString().equals("referral")).size(),
                "referralsReceived", filter(received, s -> s.get("type").getAsString().equals("referral")).size(),
                "tyfcbGiven", sum(filter(given, s -> s.get("type").getAsString().equals("TYFCB")), "amount"),
                "tyfcbReceived", sum(filter(received, s -> s.get("type").getAsString().equals("TYFCB")), "amount"),
                "oneToOnes", filter(given, s -> s.get("type").getAsString().equals("one2one")).size(),
                "ceuHours", sum(filter(given, s -> s.get("type").getAsString().equals("CEU")), "hours"),
                "visitors", visitors.stream().filter(v -> v.get("invitedBy").equals(user.get("id"))).count());
    }

    // ---------------------------------------------------------------- slips

    private JsonObject slipAvailability(Call call, JsonObject user, String list, String answer) {
        String type = require(call.header("slip-type"), 400, "MISSING_SLIP_TYPE", "slip-type is required");
        return obj("slipType", type, answer, chapter(user).getAsJsonArray(list).contains(new Gson().toJsonTree(type)));
    }

    private JsonArray availableMembers(Call call, JsonObject user) {
        JsonArray result = new JsonArray();
        users.values().stream().filter(u -> chapterId(u) == chapterId(user) && u != user).map(this::publicProfile).forEach(result::add);
        if ("true".equals(call.header("include-non-members"))) {
            chapterVisitors(user).forEach(v -> result.add(obj("visitorId", v.getAsJsonObject().get("id"),
                    "firstName", v.getAsJsonObject().get("firstName"), "lastName", v.getAsJsonObject().get("lastName"), "nonMember", true)));
        }
        return result;
    }

    private JsonArray activityFeed(Call call, JsonObject user) {
        String since = Instant.now().minusSeconds(86400L * Integer.parseInt(call.query.get("number-of-days"))).toString();
        JsonArray feed = new JsonArray();
        slips.values().stream().filter(s -> s.get("chapterId").equals(user.get("chapterId")) && s.get("createdAt").getAsString().compareTo(since) >= 0)
                .sorted((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt())
                .map(s -> obj("type", s.get("type"), "id", s.get("id"), "from", name(users.get(s.get("createdBy").getAsInt())),
                        "to", s.has("memberId") && users.containsKey(s.get("memberId").getAsInt()) ? name(users.get(s.get("memberId").getAsInt())) : null,
                        "createdAt", s.get("createdAt")))
                .forEach(feed::add);
        return feed;
    }

    private JsonObject ceuStats(JsonObject user) {
        JsonArray ceus = filter(slipArray(), s -> s.get("type").getAsString().equals("CEU") && s.get("createdBy").equals(user.get("id")));
        return obj("count", ceus.size(), "hours", sum(ceus, "hours"));
    }

    private JsonObject slip(Call call, JsonObject user, String type, String id) {
        if (id == null) {
            if (!call.method.equals("PUT")) {
                throw new Refusal(405, "METHOD_NOT_ALLOWED", "Slips are created with PUT");
            }
            JsonObject slip = checkedSlip(call, user, type, null);
            slip.addProperty("id", nextSlipId++);
            slip.addProperty("type", type);
            slip.add("createdBy", user.get("id"));
            slip.add("chapterId", user.get("chapterId"));
            slip.addProperty("createdAt", Instant.now().toString());
            slips.put(slip.get("id").getAsInt(), slip);
            return slip;
        }
        JsonObject slip = slips.get(Integer.valueOf(id));
        if (slip == null || !slip.get("type").getAsString().equals(type)) {
            throw new Refusal(404, "NOT_FOUND", "No such " + type + " slip");
        }
        if (call.method.equals("GET")) {
            return slip;
        } else if (!slip.get("createdBy").equals(user.get("id"))) {
            throw new Refusal(403, "FORBIDDEN", "Access is denied");
        } else if (call.method.equals("DELETE")) {
            return slips.remove(slip.get("id").getAsInt());
        }
        JsonObject changes = checkedSlip(call, user, type, slip);
        for (String locked : new String[]{"id", "type", "createdBy", "chapterId", "createdAt"}) {
            changes.remove(locked);
        }
        return merge(slip, changes);
    }

    /**
     * The slip type must be open in the member's chapter, the other member must exist (in another
     * chapter only where the chapter allows cross-chapter slips of that type), and unless
     * bypassCheck is true a one-to-one with the same member on the same date is refused.
     */
    private JsonObject checkedSlip(Call call, JsonObject user, String type, JsonObject existing) {
        JsonObject slip = call.json();
        if (!chapter(user).getAsJsonArray("slipTypes").contains(new Gson().toJsonTree(type))) {
            throw new Refusal(400, "SLIP_TYPE_CLOSED", type + " slips are not open in this chapter");
        }
        if (slip.has("memberId")) {
            JsonObject member = require(users.get(slip.get("memberId").getAsInt()), 400, "UNKNOWN_MEMBER", "No such member");
            if (chapterId(member) != chapterId(user) && !chapter(user).getAsJsonArray("crossChapterSlipTypes").contains(new Gson().toJsonTree(type))) {
                throw new Refusal(400, "CROSS_CHAPTER_CLOSED", "Cross-chapter " + type + " slips are not open in this chapter");
            }
        }
        if (type.equals("one2one") && !"true".equals(call.header("bypassCheck"))
                && filter(slipArray(), s -> s != existing && s.get("type").getAsString().equals(type) && s.get("createdBy").equals(user.get("id"))
                        && Objects.equals(s.get("memberId"), slip.get("memberId")) && Objects.equals(s.get("date"), slip.get("date"))).size() > 0) {
            throw new Refusal(409, "DUPLICATE_ONE_TO_ONE", "A one-to-one with that member on that date is already recorded");
        }
        return slip;
    }

    private JsonObject createPdf(Call call, JsonObject user, String type, int slipId) {
        JsonObject slip = slips.get(slipId);
        if (slip == null || !slip.get("type").getAsString().equals(type) || !slip.get("chapterId").equals(user.get("chapterId"))) {
            throw new Refusal(404, "NOT_FOUND", "No such " + type + " slip");
        }
        List<String> lines = new ArrayList<>();
        lines.add(type + " slip " + slipId);
        merge(slip.deepCopy(), call.json()).entrySet().forEach(e -> lines.add(e.getKey() + ": " + e.getValue()));
        String documentId = UUID.randomUUID().toString();
        documents.put(documentId, pdf(lines));
        return obj("url", "http://" + call.host + "/pdf-service/files/" + documentId + ".pdf");
    }

    /** A one-page PDF document with the given lines of text. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(offset -> out.append(String.format("%010d 00000 n \n", offset)));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray slipArray() {
        JsonArray all = new JsonArray();
        slips.values().forEach(all::add);
        return all;
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray result = new JsonArray();
        items.forEach(item -> {
            if (keep.test(item.getAsJsonObject())) {
                result.add(item);
            }
        });
        return result;
    }

    private static double sum(JsonArray items, String field) {
        double total = 0;
        for (JsonElement item : items) {
            JsonElement value = item.getAsJsonObject().get(field);
            total += value == null || value.isJsonNull() ? 0 : value.getAsDouble();
        }
        return total;
    }

    private static JsonObject merge(JsonObject target, JsonObject changes) {
        changes.entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
        return target;
    }

    private static <T> T require(T value, int status, String code, String message) {
        if (value == null) {
            throw new Refusal(status, code, message);
        }
        return value;
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            // Absent values are left out: the SDK would read a JSON null as the text "null".
            if (pairs[i + 1] != null) {
                object.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : new Gson().toJsonTree(pairs[i + 1]));
            }
        }
        return object;
    }

    private JsonObject byId(String list, JsonElement id) {
        return filter(data.getAsJsonArray(list), item -> item.get("id").equals(id)).get(0).getAsJsonObject();
    }

    private JsonObject chapter(JsonObject user) {
        return byId("chapters", user.get("chapterId"));
    }

    private JsonObject category(JsonObject user) {
        return byId("secondaryCategories", user.get("categoryId"));
    }

    private JsonObject countryOf(JsonObject user) {
        return byId("countries", chapter(user).get("countryId"));
    }

    private JsonElement titleName(JsonObject user) {
        return user.has("titleId") ? byId("titles", user.get("titleId")).get("name") : null;
    }

    private static int chapterId(JsonObject user) {
        return user.get("chapterId").getAsInt();
    }

    private int country(JsonObject user) {
        return chapter(user).get("countryId").getAsInt();
    }

    private static String name(JsonObject user) {
        return user.get("firstName").getAsString() + " " + user.get("lastName").getAsString();
    }
}
