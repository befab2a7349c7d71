// Stand-in for the login SDK's ID service (api.id.service.example): sessions with access and
// refresh tokens kept in memory. Served under /mbid (ApiClient's base with backend.url set).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountRoutes {
    /** One signed-in user's session. */
    public static final class Session {
        public final String uuid;
        public final String email;
        public final String accessToken;
        public final String refreshToken;
        public final long accessTokenExpiresAt;
        public final long refreshTokenExpiresAt;

        Session(String uuid, String email) {
            this.uuid = uuid;
            this.email = email;
            this.accessToken = "at-" + UUID.randomUUID();
            this.refreshToken = "rt-" + UUID.randomUUID();
            long now = System.currentTimeMillis() / 1000;
            this.accessTokenExpiresAt = now + 3600;
            this.refreshTokenExpiresAt = now + 30L * 24 * 3600;
        }
    }

    private static final Map<String, Session> byRefreshToken = new ConcurrentHashMap<>();
    private static final Map<String, Session> byAccessToken = new ConcurrentHashMap<>();
    /** Tokens revoked through DELETE /api/token/{token}. */
    public static final Map<String, Boolean> revoked = new ConcurrentHashMap<>();

    private AccountRoutes() {
    }

    /** Opens a session for a user, as a finished sign-in does, and returns its tokens. */
    public static Session signIn(String uuid, String email) {
        Session session = new Session(uuid, email);
        byRefreshToken.put(session.refreshToken, session);
        byAccessToken.put(session.accessToken, session);
        return session;
    }

    public static boolean isActive(String accessToken) {
        return byAccessToken.containsKey(accessToken);
    }

    static void register(LocalBackend backend) {
        backend.route("/mbid/api/token/", request -> {
            String rest = request.path.substring("/mbid/api/token/".length());
            if (rest.equals("refresh") && request.method.equals("POST")) {
                return refresh(request);
            }
            if (request.method.equals("DELETE") && !rest.isEmpty()) {
                Session session = byAccessToken.remove(rest);
                Session byRefresh = byRefreshToken.remove(rest);
                revoked.put(rest, session != null || byRefresh != null);
                return LocalBackend.Response.json("{\"success\":true}");
            }
            return null;
        });
        backend.route("/mbid/api/sysinfo", request -> LocalBackend.Response.json(
                "{\"timestamp\":" + System.currentTimeMillis() / 1000 + "}"));
        // The music API's e-mail code requests (MixerBoxApi.emailAuthorizationUrl / emailLoginUrl).
        backend.route("/api/emailAuthorization", request -> request.path.equals("/api/emailAuthorization")
                ? requestCode(request.query.get("email"), "authorization") : null);
        backend.route("/api/emailLogin", request -> request.path.equals("/api/emailLogin")
                ? requestCode(request.query.get("email"), request.query.getOrDefault("type", "email")) : null);
        // The music API's identity token for the live-room module (MixerBoxApi.identityTokenUrl):
        // a fresh token, valid for an hour, under the key that IdentityTokenInitCallback reads.
        backend.route("/api/identityToken", request -> {
            if (!request.path.equals("/api/identityToken")) {
                return null;
            }
            String token = "idt-" + UUID.randomUUID();
            identityTokens.put(token, System.currentTimeMillis() + 3600_000L);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            answer.addProperty("expiresIn", 3600);
            JsonObject out = new JsonObject();
            out.add("auth/generateIdentityToken", answer);
            return LocalBackend.Response.json(out.toString());
        });
        // The six-digit code sent to an address is checked at the music API's login
        // (LoginHelper.loginWithSavedCredentials posts {"emailAuth":{"code","email"}}).
        backend.route("/api/fcmLogin", request -> request.path.equals("/api/fcmLogin") && request.method.equals("POST")
                ? (down ? unavailable() : emailLogin(request)) : null);
        // The music API's user info (MixerBoxUtils.fetchMyInfo): the user's id and name (as
        // setUserName last set it), the e-mail of the session whose token the app sends (none
        // without one), in seconds, the user's first launch (when this server first served the
        // user's info), and the user's memberships (the shows in Screens2Routes.memberOf).
        backend.route("/api/getMyInfo", request -> request.path.equals("/api/getMyInfo") ? myInfo(request.query.get("token")) : null);
        // The accounts used on this device (AccountFragment; RelatedUsersCallback reads type, name, identifier
        // and deposit): the account of the session whose token the app sends (its e-mail login's, else its MB ID
        // login's; none without one), with the user's name and coins.
        backend.route("/api/func", request -> "getRelatedUsers".equals(request.query.get("f")) ? relatedUsers(request.query.get("token")) : null);
        // The login state asked with the app's e-mail token (MixerBoxApi.buildAuthLoginUrl, withToken=1):
        // the check-your-mail page and the login with connections.
        backend.route("/api/authLogin", request -> !request.path.equals("/api/authLogin") ? null
                : request.method.equals("POST") ? (down ? unavailable() : mbIdLogin(request))
                : "1".equals(request.query.get("withToken")) ? authLogin(request.query.get("token")) : null);
    }

    /**
     * The MB ID login (LoginHelper.loginWithMbId posts {"mbIdAuth":{"code",...}}): the code must be a
     * live one sent to an address, which it uses up; the answer holds the session and an identity token.
     */
    private static LocalBackend.Response mbIdLogin(LocalBackend.Request request) {
        String code;
        try {
            code = JsonParser.parseString(request.body).getAsJsonObject().getAsJsonObject("mbIdAuth").get("code").getAsString();
        } catch (RuntimeException e) {
            return loginError(400, 400, "bad_request", "body has no mbIdAuth code");
        }
        SentCode sent = sentCodes.values().stream().filter(c -> c.code.equals(code)
                && System.currentTimeMillis() - c.sentAt <= EXPIRES_IN * 1000L).findFirst().orElse(null);
        if (sent == null) {
            return loginError(401, 9803, "wrong_code", "no live code matches");
        }
        String key = sent.email.toLowerCase(java.util.Locale.ROOT);
        sentCodes.remove(key);
        Session session = signIn("u-" + UUID.nameUUIDFromBytes(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), sent.email);
        String identityToken = "idt-" + UUID.randomUUID();
        identityTokens.put(identityToken, System.currentTimeMillis() + 3600_000L);
        JsonObject mbIdAuth = new JsonObject();
        mbIdAuth.addProperty("accessToken", session.accessToken);
        mbIdAuth.addProperty("identityToken", identityToken);
        JsonObject data = new JsonObject();
        data.addProperty("email", sent.email);
        data.add("mbIdAuth", mbIdAuth);
        JsonObject login = new JsonObject();
        login.addProperty("type", "mbid");
        login.addProperty("email", sent.email);
        login.addProperty("identifier", session.uuid);
        login.add("data", data);
        JsonObject out = new JsonObject();
        out.add("authLogin", login);
        return LocalBackend.Response.json(out.toString());
    }

    /** When the user's info was first served (seconds; 0 until then). */
    public static final java.util.concurrent.atomic.AtomicLong firstLaunch = new java.util.concurrent.atomic.AtomicLong();

    private static LocalBackend.Response myInfo(String token) {
        firstLaunch.compareAndSet(0, System.currentTimeMillis() / 1000);
        JsonObject info = new JsonObject();
        info.addProperty("_id", Screens2Routes.current.myUserId);
        info.addProperty("name", Screens2Routes.current.userName);
        Session user = token == null ? null : byAccessToken.get(token);
        if (user != null && user.email != null) {
            info.addProperty("email", user.email);
        }
        info.addProperty("firstLaunch", firstLaunch.get());
        // The user's memberships: each show with its page's channel (fetchMyInfo stores both lists).
        com.google.gson.JsonArray podcasts = new com.google.gson.JsonArray();
        for (String showId : Screens2Routes.current.memberOf) {
            JsonObject podcast = new JsonObject();
            podcast.addProperty("podcastId", showId);
            podcast.addProperty("pageChannelId", Screens2Routes.current.shows.get(showId).optString("pageChannelId"));
            podcasts.add(podcast);
        }
        JsonObject membership = new JsonObject();
        membership.add("podcasts", podcasts);
        info.add("membership", membership);
        JsonObject out = new JsonObject();
        out.add("getMyInfo", info);
        return LocalBackend.Response.json(out.toString());
    }

    private static LocalBackend.Response relatedUsers(String token) {
        com.google.gson.JsonArray users = new com.google.gson.JsonArray();
        Session user = token == null ? null : byAccessToken.get(token);
        if (user != null) {
            JsonObject account = new JsonObject();
            account.addProperty("type", "email");
            account.addProperty("name", Screens2Routes.current.userName);
            account.addProperty("identifier", user.email);
            account.addProperty("deposit", ScreensRoutes.coins);
            users.add(account);
        }
        JsonObject out = new JsonObject();
        out.add("getRelatedUsers", users);
        return LocalBackend.Response.json(out.toString());
    }

    /** No token: an anonymous (uuid) login; a token of a live session: its e-mail login; else error 9001. */
    private static LocalBackend.Response authLogin(String token) {
        JsonObject login = new JsonObject();
        if (token == null || token.isEmpty()) {
            login.addProperty("type", "uuid");
        } else {
            Session session = byAccessToken.get(token);
            if (session == null) {
                return loginError(401, 9001, "email_token_invalid", "the e-mail token is unknown or revoked");
            }
            JsonObject emailAuth = new JsonObject();
            emailAuth.addProperty("email", session.email);
            emailAuth.addProperty("accessToken", session.accessToken);
            JsonObject data = new JsonObject();
            data.addProperty("email", session.email);
            data.add("emailAuth", emailAuth);
            login.addProperty("type", "email");
            login.addProperty("email", session.email);
            login.addProperty("userId", session.uuid);
            login.add("data", data);
        }
        JsonObject out = new JsonObject();
        out.add("authLogin", login);
        return LocalBackend.Response.json(out.toString());
    }

    /** The code is right when it is the last one sent to the address, not yet expired; it is used up. */
    private static LocalBackend.Response emailLogin(LocalBackend.Request request) {
        String email;
        String code;
        try {
            JsonObject auth = JsonParser.parseString(request.body).getAsJsonObject().getAsJsonObject("emailAuth");
            email = auth.get("email").getAsString();
            code = auth.get("code").getAsString();
        } catch (RuntimeException e) {
            return loginError(400, 400, "bad_request", "body has no emailAuth");
        }
        String key = email.toLowerCase(java.util.Locale.ROOT);
        SentCode sent = sentCodes.get(key);
        if (sent == null || System.currentTimeMillis() - sent.sentAt > EXPIRES_IN * 1000L) {
            return loginError(401, 9201, "code_expired", "no valid code was sent to this address");
        }
        if (!sent.code.equals(code)) {
            return loginError(401, 9803, "wrong_code", "the code does not match");
        }
        sentCodes.remove(key);
        Session session = signIn("u-" + UUID.nameUUIDFromBytes(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), email);
        JsonObject emailAuth = new JsonObject();
        emailAuth.addProperty("email", email);
        emailAuth.addProperty("accessToken", session.accessToken);
        JsonObject data = new JsonObject();
        data.addProperty("email", email);
        data.add("emailAuth", emailAuth);
        JsonObject login = new JsonObject();
        login.addProperty("type", "email");
        login.addProperty("email", email);
        login.addProperty("userId", session.uuid);
        login.add("data", data);
        JsonObject out = new JsonObject();
        out.add("authLogin", login);
        return LocalBackend.Response.json(out.toString());
    }

    /** While set, the code checks (fcmLogin, authLogin's POST) answer as a server down behind its proxy: 503, a plain-text page. */
    public static volatile boolean down;

    private static LocalBackend.Response unavailable() {
        return new LocalBackend.Response(503, "Service Unavailable", "text/plain");
    }

    private static LocalBackend.Response loginError(int status, int code, String reason, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("reason", reason);
        error.addProperty("message", message);
        JsonObject login = new JsonObject();
        login.add("error", error);
        JsonObject out = new JsonObject();
        out.add("authLogin", login);
        return new LocalBackend.Response(status, out.toString(), "application/json");
    }

    /** Identity tokens handed out, with when each expires (ms). */
    public static final Map<String, Long> identityTokens = new ConcurrentHashMap<>();

    /** One code sent to an address: its token, the six-digit code and when it was sent. */
    public static final class SentCode {
        public final String email;
        public final String type;
        public final String token;
        public final String code;
        public final long sentAt;

        SentCode(String email, String type) {
            this.email = email;
            this.type = type;
            this.token = "et-" + UUID.randomUUID();
            this.code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
            this.sentAt = System.currentTimeMillis();
        }
    }

    /** Seconds a code stays valid, and before the same address may ask again. */
    public static final int EXPIRES_IN = 600;
    public static final int COOL_DOWN = 30;
    /** The last code sent to each address (lower case). */
    public static final Map<String, SentCode> sentCodes = new ConcurrentHashMap<>();

    private static LocalBackend.Response requestCode(String email, String type) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(400, "invalid_email", "not an e-mail address");
        }
        String key = email.toLowerCase(java.util.Locale.ROOT);
        SentCode last = sentCodes.get(key);
        if (last != null && last.type.equals(type) && System.currentTimeMillis() - last.sentAt < COOL_DOWN * 1000L) {
            return error(429, "cool_down", "a code was sent less than " + COOL_DOWN + " s ago");
        }
        SentCode sent = new SentCode(email, type);
        sentCodes.put(key, sent);
        JsonObject sending = new JsonObject();
        sending.addProperty("provider", "local");
        sending.addProperty("messageId", sent.token);
        sending.addProperty("deliveryStatusEnabled", false);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", sent.token);
        answer.addProperty("expiresIn", EXPIRES_IN);
        answer.addProperty("limit", 5);
        answer.addProperty("coolDown", COOL_DOWN);
        answer.add("emailSending", sending);
        JsonObject out = new JsonObject();
        out.add("requestEmailAuthorization", answer);
        return LocalBackend.Response.json(out.toString());
    }

    private static LocalBackend.Response refresh(LocalBackend.Request request) {
        String token = "";
        try {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            token = body.has("refreshToken") ? body.get("refreshToken").getAsString() : "";
        } catch (RuntimeException e) {
            return error(400, "bad_request", "body is not JSON");
        }
        Session old = byRefreshToken.remove(token);
        if (old == null) {
            return error(401, "invalid_refresh_token", "refresh token is unknown or used");
        }
        byAccessToken.remove(old.accessToken);
        Session next = signIn(old.uuid, old.email);
        JsonObject user = new JsonObject();
        user.addProperty("uuid", next.uuid);
        user.addProperty("email", next.email);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("accessToken", next.accessToken);
        out.addProperty("accessTokenExpiresAt", next.accessTokenExpiresAt);
        out.addProperty("refreshToken", next.refreshToken);
        out.addProperty("refreshTokenExpiresAt", next.refreshTokenExpiresAt);
        out.add("user", user);
        return LocalBackend.Response.json(out.toString());
    }

    private static LocalBackend.Response error(int status, String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("success", false);
        out.addProperty("statusCode", status);
        out.addProperty("code", code);
        out.addProperty("message", message);
        return new LocalBackend.Response(status, out.toString(), "application/json");
    }
}
