// Stand-in for the live voice-room backend (https://api.talkhall.example, part vlive): users,
// follows, search, rooms, their members and seats, in memory; the power users and their admin
// passwords from stubs/backend/vlive_admins.json (admin login and bans). Seat interactions and room changes
// are pushed to the room's RTM channel or to a peer through the in-process RTM hub (as the real
// server does through Agora's server-side messaging). Replies have the app's shape:
// {"code":0,"msg":"","data":...}; a non-zero code is an error the app reports.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.agora.rtm.RtmHub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class VliveRoutes {
    static final int SEAT_COUNT = 8;
    static final long TOKEN_LIFETIME_MS = 3_600_000L;

    static final class VUser {
        int uid;
        String userId, userName, firstName, lastName, avatar, description, deviceId;
        boolean anonymous, muted = true, blocked;
        String token, rtmToken;
        final Set<String> following = new LinkedHashSet<>();
        /** The user's podcasts (from the music app's account), with their membership pages. */
        JsonArray podcasts = new JsonArray();
    }

    static final class VRoom {
        String roomId, roomName, avatar;
        int type;
        boolean unlimited, closed;
        /** The createRoomOptions the client sent (types and descriptions, e.g. "private"). */
        final Map<String, String> options = new LinkedHashMap<>();
        VUser owner;
        final List<VUser> members = new ArrayList<>();
        final VUser[] seats = new VUser[SEAT_COUNT];
        final int[] seatStates = new int[SEAT_COUNT];
        final Map<Long, long[]> pending = new LinkedHashMap<>();
    }

    private final Gson gson = new Gson();
    private final Map<String, VUser> users = new LinkedHashMap<>();
    private final Map<String, VUser> byToken = new LinkedHashMap<>();
    /** The user who last logged in from each device (CR-DeviceId / the login's deviceId). */
    private final Map<String, VUser> byDevice = new LinkedHashMap<>();
    private final Map<String, VRoom> rooms = new LinkedHashMap<>();
    /** Uploaded avatars by file name: content type and bytes. */
    private final Map<String, Object[]> avatars = new LinkedHashMap<>();
    private final AtomicLong counter = new AtomicLong(1);
    /** The power users (userId to admin password), read from stubs/backend/vlive_admins.json. */
    private final Map<String, String> adminPasswords = new LinkedHashMap<>();

    /** An admin challenge (its nonce) or an admin token handed to a power user, until it runs out. */
    static final class Grant {
        final VUser user;
        final String nonce;
        final long expires;

        Grant(VUser user, String nonce, long expires) {
            this.user = user;
            this.nonce = nonce;
            this.expires = expires;
        }
    }

    /** Challenges by their token, admin tokens by their value. */
    private final Map<String, Grant> challenges = new LinkedHashMap<>();
    private final Map<String, Grant> adminTokens = new LinkedHashMap<>();

    private VliveRoutes() {
    }

    static void register(LocalBackend b) {
        VliveRoutes r = new VliveRoutes();
        try {
            JsonObject admins = JsonParser.parseString(java.nio.file.Files.readString(
                    java.nio.file.Path.of("stubs/backend/vlive_admins.json"))).getAsJsonObject();
            for (String id : admins.keySet()) r.adminPasswords.put(id, admins.get(id).getAsString());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stubs/backend/vlive_admins.json", e);
        }
        b.route("/pui/v1/", req -> {
            synchronized (r) {
                return r.handle(req);
            }
        });
        b.route("/ent/v1/", req -> {
            synchronized (r) {
                return r.handle(req);
            }
        });
        b.route("/admin/v1/", req -> {
            synchronized (r) {
                return r.admin(req);
            }
        });
        // the avatar CDN, reached on this machine as backend.url + host + path
        b.route("/" + AVATAR_HOST, req -> {
            synchronized (r) {
                Object[] avatar = r.avatars.get(req.path.substring(AVATAR_HOST.length() + 1));
                return avatar == null ? null : new LocalBackend.Response(200, (byte[]) avatar[1], (String) avatar[0]);
            }
        });
    }

    static final String AVATAR_HOST = "cdn.talkhall.example/avatar/";

    // ---- replies ----
    private LocalBackend.Response ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "");
        o.add("data", data);
        return LocalBackend.Response.json(o.toString());
    }

    private LocalBackend.Response error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return LocalBackend.Response.json(o.toString());
    }

    private static JsonObject body(LocalBackend.Request req) {
        if (req.body == null || req.body.isEmpty() || !req.body.trim().startsWith("{")) return new JsonObject();
        return JsonParser.parseString(req.body).getAsJsonObject();
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String name(VUser u) {
        if (!empty(u.userName)) return u.userName;
        String n = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        return n.isEmpty() ? u.userId : n;
    }

    private JsonObject userJson(VUser u, VUser viewer, VRoom room) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("userId", u.userId);
        o.addProperty("userName", name(u));
        o.addProperty("userFirstName", u.firstName);
        o.addProperty("userLastName", u.lastName);
        o.addProperty("avatar", u.avatar);
        o.addProperty("anonymous", u.anonymous);
        o.addProperty("followerCount", followers(u).size());
        o.addProperty("followingCount", u.following.size());
        if (viewer != null) {
            o.addProperty("following", viewer.following.contains(u.userId));
            o.addProperty("followed", u.following.contains(viewer.userId));
        }
        if (room != null) {
            o.addProperty("role", room.owner == u ? 1 : seatOf(room, u) >= 0 ? 2 : 3);
            o.addProperty("enableAudio", u.muted ? 0 : 1);
        }
        o.add("podcasts", u.podcasts);
        JsonArray groups = new JsonArray();
        groups.add(u.anonymous ? 2 : 1);
        o.add("groups", groups);
        return o;
    }

    private JsonObject followInfo(VUser u, VUser viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("userName", name(u));
        o.addProperty("avatar", u.avatar);
        o.addProperty("description", u.description);
        o.addProperty("followerCount", followers(u).size());
        o.addProperty("following", viewer != null && viewer.following.contains(u.userId));
        return o;
    }

    private List<VUser> followers(VUser u) {
        List<VUser> list = new ArrayList<>();
        for (VUser v : users.values()) if (v.following.contains(u.userId)) list.add(v);
        return list;
    }

    private VUser me(LocalBackend.Request req) {
        String t = req.header("token");
        return t == null ? null : byToken.get(t);
    }

    private void issueTokens(VUser u) {
        if (u.token != null) byToken.remove(u.token);
        long n = counter.getAndIncrement();
        u.token = "tok-" + u.userId + "-" + n;
        u.rtmToken = "rtm-" + u.userId + "-" + n;
        byToken.put(u.token, u);
    }

    // ---- routing ----
    private LocalBackend.Response handle(LocalBackend.Request req) {
        String[] p = req.path.replaceAll("^/+", "").split("/");
        // p[0] = pui|ent, p[1] = v1, p[2] = area
        if (p.length < 3) return null;
        String area = p[2];
        if (area.equals("user")) return user(req, p);
        if (area.equals("room")) return room(req, p);
        if (area.equals("feed")) return feed(req);
        return null;
    }

    private LocalBackend.Response user(LocalBackend.Request req, String[] p) {
        String a = p.length > 3 ? p[3] : "";
        VUser me = me(req);
        switch (a) {
            case "create": {
                JsonObject b = body(req);
                String userId = str(b, "userId");
                if (empty(userId)) {
                    do {
                        userId = "user" + counter.getAndIncrement();
                    } while (users.containsKey(userId));
                } else if (users.containsKey(userId)) {
                    return error(400, "user id already taken");
                }
                VUser u = new VUser();
                u.uid = (int) counter.getAndIncrement();
                u.userId = userId;
                u.userName = str(b, "userName");
                u.firstName = str(b, "userFirstName");
                u.lastName = str(b, "userLastName");
                u.avatar = str(b, "avatar");
                u.anonymous = b.has("anonymous") && b.get("anonymous").getAsBoolean();
                if (b.has("podcasts") && b.get("podcasts").isJsonArray()) u.podcasts = b.getAsJsonArray("podcasts");
                users.put(userId, u);
                JsonObject d = new JsonObject();
                d.addProperty("userId", userId);
                d.addProperty("suggestion", false);
                return ok(d);
            }
            case "login": {
                JsonObject b = body(req);
                VUser u = users.get(str(b, "userId"));
                if (u == null) return error(404, "user not found");
                u.deviceId = str(b, "deviceId");
                if (u.deviceId != null) byDevice.put(u.deviceId, u);
                issueTokens(u);
                return ok(loginInfo(u));
            }
            case "verify": {
                // A host app's identity token (its API hands them out) stands for its user on this
                // device: the answer is the live-room user who last logged in from that device.
                Long expires = req.header("CR-ClientIdToken") == null ? null : AccountRoutes.identityTokens.get(req.header("CR-ClientIdToken"));
                if (expires == null || expires < System.currentTimeMillis()) return error(401, "unauthorized");
                VUser u = req.header("CR-DeviceId") == null ? null : byDevice.get(req.header("CR-DeviceId"));
                if (u == null) return error(404, "user not found");
                issueTokens(u);
                JsonObject d = loginInfo(u);
                d.getAsJsonObject("profile").addProperty("account", u.userId);
                d.getAsJsonObject("profile").addProperty("name", name(u));
                return ok(d);
            }
            case "token": {
                if (me == null) return error(401, "unauthorized");
                issueTokens(me);
                JsonObject d = new JsonObject();
                d.addProperty("userToken", me.token);
                d.addProperty("rtmToken", me.rtmToken);
                d.addProperty("expireIn", TOKEN_LIFETIME_MS);
                return ok(d);
            }
            case "avatar": {
                if (me == null) return error(401, "unauthorized");
                Object[] part = avatarPart(req);
                if (part == null) return error(400, "no avatar part");
                String file = me.userId + "-" + counter.getAndIncrement() + ".jpg";
                avatars.put(file, part);
                me.avatar = System.getProperty(LocalBackend.PROPERTY) + AVATAR_HOST + file;
                JsonObject d = new JsonObject();
                d.addProperty("avatar", me.avatar);
                return ok(d);
            }
            case "recommend":
            case "suggestion": {
                JsonObject d = new JsonObject();
                JsonArray list = new JsonArray();
                for (VUser u : users.values()) {
                    if (u != me && !u.anonymous && !u.blocked && (me == null || !me.following.contains(u.userId))) list.add(followInfo(u, me));
                }
                d.add("list", list);
                return ok(d);
            }
            case "search": {
                JsonObject b = body(req);
                String q = str(b, "name");
                JsonObject d = new JsonObject();
                JsonArray list = new JsonArray();
                if (!empty(q) && !q.trim().isEmpty()) {
                    String needle = q.trim().toLowerCase(Locale.ROOT);
                    for (VUser u : users.values()) {
                        if (u.anonymous || u.blocked) continue;
                        if (u.userId.toLowerCase(Locale.ROOT).contains(needle) || name(u).toLowerCase(Locale.ROOT).contains(needle)) {
                            list.add(followInfo(u, me));
                        }
                    }
                }
                d.add("list", list);
                d.addProperty("next", (String) null);
                return ok(d);
            }
            case "follow":
                if (p.length > 4 && p[4].equals("batch")) {
                    if (me == null) return error(401, "unauthorized");
                    JsonObject b = body(req);
                    if (b.has("userIds")) {
                        for (JsonElement e : b.getAsJsonArray("userIds")) {
                            if (users.containsKey(e.getAsString()) && !e.getAsString().equals(me.userId)) me.following.add(e.getAsString());
                        }
                    }
                    return ok(new com.google.gson.JsonPrimitive(true));
                }
                return null;
            case "follows": {
                // The client sends the listed user's id as "next", the list kind (following /
                // follower) as "userId", the cursor as "type" and the page size as "follower".
                VUser of = users.get(req.query.get("next"));
                if (of == null) return error(404, "user not found");
                List<VUser> all = new ArrayList<>();
                if ("follower".equals(req.query.get("userId"))) {
                    all.addAll(followers(of));
                } else {
                    for (String id : of.following) if (users.containsKey(id)) all.add(users.get(id));
                }
                int start = parseInt(req.query.get("type"), 0);
                int count = Math.max(1, parseInt(req.query.get("follower"), 20));
                JsonArray list = new JsonArray();
                for (int i = start; i < Math.min(all.size(), start + count); i++) list.add(followInfo(all.get(i), me));
                JsonObject d = new JsonObject();
                d.addProperty("total", all.size());
                d.add("list", list);
                d.addProperty("nextId", start + count < all.size() ? String.valueOf(start + count) : null);
                return ok(d);
            }
            case "connect":
            case "disconnect": {
                if (me == null) return error(401, "unauthorized");
                if (a.equals("disconnect")) return ok(new com.google.gson.JsonPrimitive(true));
                JsonObject d = new JsonObject();
                d.addProperty("username", me.userId);
                d.addProperty("name", name(me));
                d.addProperty("handle", me.userId);
                return ok(d);
            }
            default:
                break;
        }
        // /pui/v1/user/{userId}/{action}
        if (p.length < 5) return null;
        String action = p[4];
        VUser target = users.get(a);
        switch (action) {
            case "edit": {
                if (me == null) return error(401, "unauthorized");
                JsonObject b = body(req);
                if (b.has("userName")) me.userName = str(b, "userName");
                if (b.has("userFirstName")) me.firstName = str(b, "userFirstName");
                if (b.has("userLastName")) me.lastName = str(b, "userLastName");
                if (b.has("avatar")) me.avatar = str(b, "avatar");
                if (b.has("description")) me.description = str(b, "description");
                if (b.has("anonymous")) me.anonymous = b.get("anonymous").getAsBoolean();
                return ok(new com.google.gson.JsonPrimitive(true));
            }
            case "follow":
            case "unfollow": {
                if (me == null) return error(401, "unauthorized");
                if (target == null) return error(404, "user not found");
                if (target == me) return error(400, "cannot follow yourself");
                if (action.equals("follow")) me.following.add(target.userId);
                else me.following.remove(target.userId);
                return ok(new com.google.gson.JsonPrimitive(true));
            }
            case "profile": {
                if (target == null) return error(404, "user not found");
                JsonObject d = new JsonObject();
                d.addProperty("userId", target.userId);
                d.addProperty("userName", name(target));
                d.addProperty("available", !target.blocked);
                d.addProperty("avatar", target.avatar);
                d.addProperty("description", target.description);
                d.addProperty("followerCount", followers(target).size());
                d.addProperty("followingCount", target.following.size());
                d.addProperty("following", me != null && me.following.contains(target.userId));
                d.addProperty("followed", me != null && target.following.contains(me.userId));
                d.addProperty("verified", false);
                d.add("podcasts", target.podcasts);
                return ok(d);
            }
            default:
                return null;
        }
    }

    /** The multipart body's "avatar" part: its content type and bytes (null when there is none). */
    private static Object[] avatarPart(LocalBackend.Request req) {
        String type = req.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // one char per byte, so indexes are byte offsets
        String raw = new String(req.bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        int name = raw.indexOf("name=\"avatar\"");
        if (name < 0) return null;
        int start = raw.indexOf("\r\n\r\n", name) + 4;
        int end = raw.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < 0) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(raw.substring(name, start));
        return new Object[]{m.find() ? m.group(1).trim() : "image/jpeg", java.util.Arrays.copyOfRange(req.bytes, start, end)};
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null || s.isEmpty() ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonObject loginInfo(VUser u) {
        JsonObject d = new JsonObject();
        d.addProperty("userToken", u.token);
        d.addProperty("expireIn", TOKEN_LIFETIME_MS);
        d.addProperty("uid", u.uid);
        d.addProperty("rtmToken", u.rtmToken);
        d.addProperty("powerUser", adminPasswords.containsKey(u.userId));
        JsonObject attrs = new JsonObject();
        attrs.addProperty("requireAuth", false);
        attrs.addProperty("anonymous", u.anonymous);
        attrs.addProperty("enableCreateRoom", true);
        JsonArray options = new JsonArray();
        for (String[] o : new String[][]{{"unlimited", "Unlimited speakers"}, {"private", "Private room"}}) {
            JsonObject opt = new JsonObject();
            opt.addProperty("type", o[0]);
            opt.addProperty("description", o[1]);
            options.add(opt);
        }
        attrs.add("createRoomAvailableOptions", options);
        d.add("attributes", attrs);
        d.add("profile", userJson(u, u, null));
        return d;
    }

    // ---- rooms ----
    private static int seatOf(VRoom r, VUser u) {
        for (int i = 0; i < SEAT_COUNT; i++) if (r.seats[i] == u) return i;
        return -1;
    }

    private int hostCount(VRoom r) {
        int n = 0;
        for (VUser s : r.seats) if (s != null) n++;
        return n;
    }

    /**
     * The open rooms listed to the viewer, newest first: a private room (its "private" option) is
     * listed to its owner only, with the option's text as its header.
     */
    private List<VRoom> listed(VUser viewer) {
        List<VRoom> all = new ArrayList<>();
        for (VRoom r : rooms.values()) {
            if (!r.closed && (!r.options.containsKey("private") || r.owner == viewer)) all.add(r);
        }
        java.util.Collections.reverse(all);
        return all;
    }

    private JsonObject roomCard(VRoom r, VUser viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", r.roomId);
        o.addProperty("roomName", r.roomName);
        if (r.options.containsKey("private")) {
            JsonObject header = new JsonObject();
            header.addProperty("type", "private");
            header.addProperty("text", r.options.get("private"));
            o.add("header", header);
        }
        o.addProperty("currentUsers", r.members.size());
        o.addProperty("hostCount", hostCount(r));
        JsonArray display = new JsonArray();
        display.add(userJson(r.owner, viewer, r));
        for (VUser s : r.seats) if (s != null) display.add(userJson(s, viewer, r));
        o.add("displayList", display);
        return o;
    }

    private JsonArray seatList(VRoom r, VUser viewer) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < SEAT_COUNT; i++) {
            JsonObject item = new JsonObject();
            JsonObject seat = new JsonObject();
            seat.addProperty("no", i + 1);
            seat.addProperty("state", r.seats[i] != null ? 1 : r.seatStates[i]);
            item.add("seat", seat);
            // an empty seat carries an empty user
            item.add("user", r.seats[i] != null ? userJson(r.seats[i], viewer, r) : new JsonObject());
            list.add(item);
        }
        return list;
    }

    private void pushSeatState(VRoom r, int event, VUser changed) {
        JsonObject data = new JsonObject();
        JsonArray change = new JsonArray();
        if (changed != null) {
            JsonObject c = new JsonObject();
            c.addProperty("event", event);
            c.add("user", userJson(changed, null, r));
            change.add(c);
        }
        data.add("change", change);
        data.addProperty("hostCount", hostCount(r));
        data.add("list", seatList(r, null));
        JsonObject msg = new JsonObject();
        msg.addProperty("cmd", 3);
        msg.add("data", data);
        RtmHub.sendToChannel(r.roomId, "server", msg.toString());
    }

    private void pushNotification(VRoom r, VUser who, int state) {
        JsonObject item = userJson(who, null, r);
        item.addProperty("state", state);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", r.members.size());
        JsonObject msg = new JsonObject();
        msg.addProperty("cmd", 1);
        msg.add("data", data);
        RtmHub.sendToChannel(r.roomId, "server", msg.toString());
    }

    private void pushInteraction(String peerId, VRoom r, VUser from, int no, long processId, int type) {
        JsonObject fromUser = new JsonObject();
        fromUser.addProperty("uid", from.uid);
        fromUser.addProperty("avatar", from.avatar);
        fromUser.addProperty("userId", from.userId);
        fromUser.addProperty("userName", name(from));
        fromUser.addProperty("role", r.owner == from ? 1 : seatOf(r, from) >= 0 ? 2 : 3);
        JsonObject data = new JsonObject();
        data.add("fromUser", fromUser);
        data.addProperty("no", no);
        data.addProperty("processId", processId);
        data.addProperty("type", type);
        JsonObject msg = new JsonObject();
        msg.addProperty("cmd", 4);
        msg.add("data", data);
        msg.addProperty("version", 1);
        RtmHub.sendToPeer(peerId, "server", msg.toString());
    }

    private LocalBackend.Response room(LocalBackend.Request req, String[] p) {
        VUser me = me(req);
        if (me == null) return error(401, "unauthorized");
        if (p.length == 3) {
            // create
            JsonObject b = body(req);
            String name = str(b, "roomName");
            if (empty(name) || name.trim().isEmpty()) return error(474, "room name is empty");
            VRoom r = new VRoom();
            r.roomId = "room" + counter.getAndIncrement();
            r.roomName = name.trim();
            r.type = b.has("type") ? b.get("type").getAsInt() : 0;
            r.unlimited = b.has("unlimited") && b.get("unlimited").getAsBoolean();
            r.avatar = str(b, "virtualAvatar");
            if (b.has("createRoomOptions") && b.get("createRoomOptions").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("createRoomOptions")) {
                    r.options.put(str(e.getAsJsonObject(), "type"), str(e.getAsJsonObject(), "description"));
                }
            }
            r.unlimited |= r.options.containsKey("unlimited");
            r.owner = me;
            rooms.put(r.roomId, r);
            return ok(new com.google.gson.JsonPrimitive(r.roomId));
        }
        String a = p[3];
        if (a.equals("token")) {
            JsonObject d = new JsonObject();
            d.addProperty("rtcToken", "rtc-" + me.userId + "-" + counter.getAndIncrement());
            d.addProperty("expireIn", TOKEN_LIFETIME_MS);
            return ok(d);
        }
        if (a.equals("list")) {
            List<VRoom> all = listed(me);
            int start = parseInt(req.query.get("next"), 0);
            int count = Math.max(1, parseInt(req.query.get("group"), 20));
            JsonArray list = new JsonArray();
            for (int i = start; i < Math.min(all.size(), start + count); i++) list.add(roomCard(all.get(i), me));
            JsonObject d = new JsonObject();
            d.addProperty("total", all.size());
            d.add("list", list);
            d.addProperty("nextId", start + count < all.size() ? String.valueOf(start + count) : null);
            d.addProperty("count", list.size());
            return ok(d);
        }
        VRoom r = rooms.get(a);
        String action = p.length > 4 ? p[4] : "";
        // a closed room is only left by those still in it
        if (r == null || r.closed && !action.equals("leave")) return error(404, "room not found");
        switch (action) {
            case "enter": {
                if (!r.members.contains(me)) {
                    r.members.add(me);
                    pushNotification(r, me, 1);
                }
                JsonObject info = new JsonObject();
                info.addProperty("roomId", r.roomId);
                info.addProperty("channelName", r.roomId);
                info.addProperty("roomName", r.roomName);
                info.addProperty("type", r.type);
                info.addProperty("currentUsers", r.members.size());
                info.addProperty("hostCount", hostCount(r));
                info.add("owner", userJson(r.owner, me, r));
                info.add("coVideoSeats", seatList(r, me));
                JsonObject user = userJson(me, me, r);
                user.addProperty("rtcToken", "rtc-" + me.userId + "-" + counter.getAndIncrement());
                JsonObject d = new JsonObject();
                d.add("room", info);
                d.add("user", user);
                return ok(d);
            }
            case "leave": {
                if (!r.members.remove(me)) return error(404, "not in room");
                if (r.owner == me && !r.closed) {
                    // the room ends: those still in it are told to leave (cmd 5); the owner has left
                    end(r);
                } else if (r.closed) {
                    // a member leaves the ended room on its cmd 5
                } else {
                    int s = seatOf(r, me);
                    if (s >= 0) {
                        r.seats[s] = null;
                        pushSeatState(r, 2, me);
                    }
                    pushNotification(r, me, 0);
                }
                if (r.closed && r.members.isEmpty()) rooms.remove(r.roomId);
                return ok(new com.google.gson.JsonPrimitive(true));
            }
            case "users": {
                if (p.length > 6 && p[6].equals("state")) {
                    VUser u = users.get(p[5]);
                    if (u == null || !r.members.contains(u)) return error(404, "user not in room");
                    JsonObject b = body(req);
                    if (b.has("role")) u.muted = b.get("role").getAsInt() == 0;
                    if (u == r.owner) {
                        JsonObject data = new JsonObject();
                        data.addProperty("userId", u.userId);
                        data.addProperty("userName", name(u));
                        data.addProperty("enableAudio", u.muted ? 0 : 1);
                        data.addProperty("enableVideo", 0);
                        data.addProperty("uid", u.uid);
                        JsonObject msg = new JsonObject();
                        msg.addProperty("cmd", 2);
                        msg.add("data", data);
                        RtmHub.sendToChannel(r.roomId, "server", msg.toString());
                    } else if (seatOf(r, u) >= 0) {
                        // a host's microphone shows on their seat (RoomSeat's mute state)
                        pushSeatState(r, 0, null);
                    }
                    return ok(new com.google.gson.JsonPrimitive(true));
                }
                if (p.length > 6 && p[6].equals("seats")) {
                    return seatInteraction(req, r, me, users.get(p[5]));
                }
                int group = parseInt(req.query.get("group"), 1);
                List<VUser> all = new ArrayList<>();
                if (group == 1) {
                    for (VUser u : r.members) if (u != r.owner && seatOf(r, u) < 0) all.add(u);
                } else if (group == 4) {
                    all.add(r.owner);
                }
                int start = parseInt(req.query.get("next"), 0);
                int count = Math.max(1, parseInt(req.query.get("type"), 60));
                JsonArray list = new JsonArray();
                int anonymous = 0;
                for (VUser u : all) if (u.anonymous) anonymous++;
                for (int i = start; i < Math.min(all.size(), start + count); i++) list.add(userJson(all.get(i), me, r));
                JsonObject d = new JsonObject();
                d.addProperty("total", all.size());
                d.add("list", list);
                d.addProperty("nextId", start + count < all.size() ? String.valueOf(start + count) : null);
                d.addProperty("anonymousTotal", anonymous);
                d.addProperty("count", list.size());
                return ok(d);
            }
            case "seats": {
                JsonArray list = new JsonArray();
                for (int i = 0; i < SEAT_COUNT; i++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("no", i + 1);
                    o.addProperty("state", r.seats[i] != null ? 1 : r.seatStates[i]);
                    if (r.seats[i] != null) {
                        o.addProperty("uid", r.seats[i].uid);
                        o.addProperty("userId", r.seats[i].userId);
                        o.addProperty("userName", name(r.seats[i]));
                    }
                    list.add(o);
                }
                return ok(list);
            }
            case "seat": {
                if (r.owner != me) return error(401, "only the owner changes seats");
                JsonObject b = body(req);
                int no = b.has("no") ? b.get("no").getAsInt() : 0;
                if (no < 1 || no > SEAT_COUNT) return error(400, "no such seat");
                r.seatStates[no - 1] = b.has("state") ? b.get("state").getAsInt() : 0;
                pushSeatState(r, 0, null);
                return ok(new com.google.gson.JsonPrimitive(true));
            }
            default:
                return null;
        }
    }

    /** The room ends: those still in it are told to leave (cmd 5), and leave it then. */
    private void end(VRoom r) {
        r.closed = true;
        JsonObject msg = new JsonObject();
        msg.addProperty("cmd", 5);
        for (VUser m : r.members) RtmHub.sendToPeer(m.userId, "server", msg.toString());
        if (r.members.isEmpty()) rooms.remove(r.roomId);
    }

    /** The module's answer to a challenge: SHA-1 of password, "_" and nonce in hex, its last 16 digits. */
    private static String answer(String password, String nonce) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-1")
                    .digest((password + "_" + nonce).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String hex = new java.math.BigInteger(1, digest).toString(16);
            return hex.substring(hex.length() - 16);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * /admin/v1/: a power user's challenge (a nonce and its token), the login that answers it with
     * the admin password (an admin token and its lifetime; a wrong answer is refused with 401, as
     * the module expects), and the bans, which need both the user token and a live admin token.
     */
    private LocalBackend.Response admin(LocalBackend.Request req) {
        VUser me = me(req);
        if (me == null) return error(401, "unauthorized");
        String password = adminPasswords.get(me.userId);
        if (password == null) return error(403, "not a power user");
        String a = req.path.substring("/admin/v1/".length());
        long now = System.currentTimeMillis();
        JsonObject b = body(req);
        if (a.equals("challenge")) {
            byte[] nonce = new byte[16];
            new java.security.SecureRandom().nextBytes(nonce);
            Grant c = new Grant(me, new java.math.BigInteger(1, nonce).toString(16), now + TOKEN_LIFETIME_MS);
            String token = "chl-" + counter.getAndIncrement();
            challenges.put(token, c);
            JsonObject d = new JsonObject();
            d.addProperty("nonce", c.nonce);
            d.addProperty("token", token);
            return ok(d);
        }
        if (a.equals("login")) {
            Grant c = challenges.get(str(b, "token"));
            if (c == null || c.user != me || c.expires < now) return error(401, "no such challenge");
            if (!answer(password, c.nonce).equals(str(b, "answer"))) return error(401, "wrong answer");
            String token = "adm-" + me.userId + "-" + counter.getAndIncrement();
            adminTokens.put(token, new Grant(me, null, now + TOKEN_LIFETIME_MS));
            JsonObject d = new JsonObject();
            d.addProperty("adminToken", token);
            d.addProperty("expireIn", TOKEN_LIFETIME_MS);
            return ok(d);
        }
        Grant admin = req.header("admin_token") == null ? null : adminTokens.get(req.header("admin_token"));
        if (admin == null || admin.user != me || admin.expires < now) return error(401, "admin token missing or expired");
        if (a.equals("ban/user")) {
            VUser u = users.get(str(b, "account"));
            if (u == null) return error(404, "user not found");
            switch (String.valueOf(str(b, "type"))) {
                case "block":
                    u.blocked = true;
                    break;
                case "clearAvatar":
                    u.avatar = null;
                    break;
                case "resetName":
                    // the name falls back to the user id
                    u.userName = u.firstName = u.lastName = null;
                    break;
                default:
                    return error(400, "unknown ban type");
            }
            return ok(new com.google.gson.JsonPrimitive(true));
        }
        if (a.equals("ban/room")) {
            VRoom r = rooms.get(str(b, "channelId"));
            if (r == null || r.closed) return error(404, "room not found");
            end(r);
            return ok(new com.google.gson.JsonPrimitive(true));
        }
        return null;
    }

    private LocalBackend.Response seatInteraction(LocalBackend.Request req, VRoom r, VUser me, VUser target) {
        if (target == null) return error(404, "user not found");
        if (!r.members.contains(me)) return error(404, "not in room");
        JsonObject b = body(req);
        int no = b.has("no") ? b.get("no").getAsInt() : 0;
        int type = b.has("type") ? b.get("type").getAsInt() : 0;
        long processId = b.has("processId") ? b.get("processId").getAsLong() : 0;
        boolean owner = r.owner == me;
        if (no < 1 || no > SEAT_COUNT) {
            if (type != 7 && type != 8) return error(400, "no such seat");
        }
        switch (type) {
            case 1: // owner invites target
            case 2: { // audience applies to the owner (target)
                if (type == 1 && !owner) return error(401, "only the owner invites");
                if (type == 2 && target != r.owner) return error(400, "apply to the owner");
                if (r.seats[no - 1] != null) return error(409, "seat taken");
                long id = counter.getAndIncrement();
                VUser asker = type == 1 ? target : me;
                r.pending.put(id, new long[]{no, type, asker.uid});
                pushInteraction(target.userId, r, me, no, id, type);
                return ok(new com.google.gson.JsonPrimitive(id));
            }
            case 3: // owner rejects target's application
            case 4: { // audience rejects the owner's (target) invitation
                r.pending.remove(processId);
                pushInteraction(target.userId, r, me, no, processId, type);
                return ok(new com.google.gson.JsonPrimitive(processId));
            }
            case 5: // owner accepts target's application
            case 6: { // audience accepts the owner's invitation
                long[] pend = r.pending.remove(processId);
                if (pend == null) return error(404, "no such application or invitation");
                VUser seated = type == 5 ? target : me;
                if (!owner && type == 5) return error(401, "only the owner accepts applications");
                if (r.seats[no - 1] != null) return error(409, "seat taken");
                if (!r.members.contains(seated)) return error(404, "user not in room");
                int old = seatOf(r, seated);
                if (old >= 0) r.seats[old] = null;
                r.seats[no - 1] = seated;
                pushInteraction(target.userId, r, me, no, processId, type);
                pushSeatState(r, 3, seated);
                return ok(new com.google.gson.JsonPrimitive(processId));
            }
            case 7: // owner moves target off their seat
            case 8: { // a host leaves their own seat
                VUser leaving = type == 7 ? target : me;
                if (type == 7 && !owner) return error(401, "only the owner removes hosts");
                int s = seatOf(r, leaving);
                if (s < 0) return error(404, "not on a seat");
                r.seats[s] = null;
                pushInteraction(type == 7 ? target.userId : r.owner.userId, r, me, s + 1, processId, type);
                pushSeatState(r, 4, leaving);
                return ok(new com.google.gson.JsonPrimitive(processId));
            }
            default:
                return error(400, "unknown seat interaction");
        }
    }

    private LocalBackend.Response feed(LocalBackend.Request req) {
        VUser me = me(req);
        if (me == null) return error(401, "unauthorized");
        List<VRoom> all = listed(me);
        int start = parseInt(req.query.get("next"), 0);
        int count = 20;
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + count); i++) {
            JsonObject f = new JsonObject();
            f.addProperty("type", "roomCard");
            f.addProperty("title", all.get(i).roomName);
            f.add("room", roomCard(all.get(i), me));
            list.add(f);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        d.add("list", list);
        d.addProperty("next", start + count < all.size() ? String.valueOf(start + count) : null);
        d.addProperty("count", list.size());
        return ok(d);
    }
}
