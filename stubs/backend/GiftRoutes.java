// Stand-in for the gift module's backends (the API gateway, the server-list file, the native-ad
// setting files at fixed *.example hosts): the gift/lottery service kept in memory. Accounts (HTTP
// Basic auth with the registered username and password), gifts with their entries and draws, points and promo codes, contact
// messages, delivery sheets and logs, all worked out from the requests. A Facebook connect keeps the
// Facebook id that the login stand-in's token names (before its "|") for the signed-in user.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class GiftRoutes {
    static final String API = "/api-gateway.example/dev/";
    static final int FREE_ENTRY_LIMIT = 5;
    static final int INVITE_REWARD = 10;

    static final class User {
        int uid;
        String username;
        String password;
        String nickname = "";
        int gender = -1;
        int age = -1;
        int point = 20;
        int enteredTimes;
        String promoCode;
        String facebookId;
        boolean invitedProvided;
        final Map<String, String> extras = new HashMap<>();
    }

    static final class Entry {
        User user;
        int number;
        long timestamp;
        String ip;
    }

    static final class Gift {
        int id;
        int type;
        String name;
        int requiredPoint;
        int status;
        String start;
        String end = "";
        String opened = "";
        final List<Entry> entries = new ArrayList<>();
        Entry lucky;
        String reply = "";
        String comment;
        JsonObject sheet;
        int sheetStatus;
    }

    static final class Contact {
        int id;
        String question;
        String reply = "";
        String time;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    final Map<Integer, List<Contact>> contacts = new HashMap<>();
    final List<String> logs = new ArrayList<>();
    int nextUid = 1;
    int nextContact = 1;

    private GiftRoutes() {
        User mia = newUser();
        mia.nickname = "Mia";
        gift(1, 0, "Wireless earbuds", 100, 1, "2026-12-01 10:00:00");
        gift(2, 0, "Phone stand", 2, 1, "2026-12-10 10:00:00");
        gift(3, 1, "Game voucher", 50, 2, "2026-11-20 10:00:00").end = "2026-12-05 10:00:00";
        Gift card = gift(4, 1, "Gift card", 3, 1, "2026-11-01 10:00:00");
        for (int i = 0; i < 3; i++) {
            enter(card, mia, "10.0.0.2");
        }
        card.comment = "Arrived in two days, thank you!";
        gift(5, 0, "Smart watch", 300, 0, "2027-01-01 10:00:00");
        gift(6, 0, "Sticker pack", 2, 1, "2026-12-12 10:00:00");
    }

    /** Registers the gift service's endpoints on the local backend. */
    public static void register(LocalBackend backend) {
        GiftRoutes routes = new GiftRoutes();
        backend.route("/gift-config.example/", routes::serverList);
        backend.route("/storage.example/native-ad/", routes::nativeSetting);
        backend.route(API, routes::api);
    }

    Gift gift(int id, int type, String name, int required, int status, String start) {
        Gift g = new Gift();
        g.id = id;
        g.type = type;
        g.name = name;
        g.requiredPoint = required;
        g.status = status;
        g.start = start;
        gifts.put(id, g);
        return g;
    }

    User newUser() {
        User u = new User();
        u.uid = nextUid++;
        u.username = "u" + u.uid;
        u.password = UUID.randomUUID().toString();
        u.promoCode = "P" + (1000 + u.uid);
        users.put(u.username, u);
        return u;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Adds one entry (one hunt number) and draws the gift once its points are reached. */
    Entry enter(Gift g, User u, String ip) {
        Entry e = new Entry();
        e.user = u;
        e.number = 10000001 + g.entries.size();
        e.timestamp = System.currentTimeMillis() + g.entries.size();
        e.ip = ip;
        g.entries.add(e);
        if (g.entries.size() >= g.requiredPoint) {
            long sum = 0;
            for (Entry x : g.entries) sum += x.timestamp;
            g.lucky = g.entries.get((int) (sum % g.entries.size()));
            g.status = 3;
            g.end = now();
            g.opened = g.end;
        }
        return e;
    }

    LocalBackend.Response serverList(LocalBackend.Request r) {
        if (!r.path.endsWith("/fennetia/server_list.json")) return null;
        JsonObject o = status("SUCCESS");
        JsonArray servers = new JsonArray();
        servers.add("https://api-gateway.example/dev/");
        o.add("server_list", servers);
        o.addProperty("announcement_url", "https://api-gateway.example/dev/announcement/get");
        return LocalBackend.Response.json(o.toString());
    }

    LocalBackend.Response nativeSetting(LocalBackend.Request r) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        JsonObject s = new JsonObject();
        boolean fullSpan = r.path.endsWith("full_span_native_setting.json");
        s.addProperty("name", fullSpan ? "full_span_default" : "gift_default");
        s.addProperty("layout", fullSpan ? "fennetia_fullspannative" : "fennetia_gift_native");
        s.addProperty("btn_color", "#FF6F00");
        s.addProperty("position", 2);
        list.add(s);
        o.add("list", list);
        return LocalBackend.Response.json(o.toString());
    }

    static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    static int num(Map<String, String> form, String key, int fallback) {
        try {
            return Integer.parseInt(form.get(key));
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    /** The account of the request's "Authorization: Basic" header (the registered username and password). */
    User session(LocalBackend.Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return null;
        String[] up = new String(java.util.Base64.getDecoder().decode(auth.substring(6)), java.nio.charset.StandardCharsets.UTF_8).split(":", 2);
        User u = up.length == 2 ? users.get(up[0]) : null;
        return u != null && u.password.equals(up[1]) ? u : null;
    }

    synchronized LocalBackend.Response api(LocalBackend.Request r) {
        String op = r.path.substring(API.length());
        Map<String, String> f = r.form();
        switch (op) {
            case "announcement/get": {
                JsonObject o = status("SUCCESS");
                o.addProperty("forced_update", false);
                o.addProperty("optional_update", false);
                return LocalBackend.Response.json(o.toString());
            }
            case "user/register_v4": {
                User u = newUser();
                JsonObject o = account(u);
                o.addProperty("username", u.username);
                o.addProperty("password", u.password);
                return LocalBackend.Response.json(o.toString());
            }
            case "user/login_v4": {
                User u = users.get(f.get("username"));
                if (u == null || !u.password.equals(f.get("password"))) {
                    return LocalBackend.Response.json(status("FAILED").toString());
                }
                JsonObject o = account(u);
                o.addProperty("unread_lucky", -1);
                return LocalBackend.Response.json(o.toString());
            }
            case "user/facebook_login_v4":
                return LocalBackend.Response.json(status("FAILED").toString());
            default:
                break;
        }
        User u = session(r);
        if (u == null) {
            return new LocalBackend.Response(401, status("FAILED").toString(), "application/json");
        }
        switch (op) {
            case "user/facebook_connect_v4": {
                // one Facebook account is connected to one user
                String token = f.getOrDefault("access_token", "");
                String facebookId = token.contains("|") ? token.substring(0, token.indexOf('|')) : "";
                for (User x : users.values()) if (x != u && facebookId.equals(x.facebookId)) facebookId = "";
                if (facebookId.isEmpty()) return LocalBackend.Response.json(status("FAILED").toString());
                u.facebookId = facebookId;
                JsonObject o = status("SUCCESS");
                o.addProperty("uid", u.uid);
                o.addProperty("current_point", u.point);
                o.addProperty("enable_point_tab", 1);
                o.addProperty("nickname", u.nickname);
                return LocalBackend.Response.json(o.toString());
            }
            case "user/set_extra":
                u.extras.put(f.get("key"), f.get("value"));
                return ok();
            case "log/send":
            case "log/native_log":
            case "rewarded_video/back_interstitial_log":
            case "rewarded_video/native_click":
                logs.add(u.uid + " " + op + " " + f);
                return ok();
            case "user/get_basic_information_v2":
            case "user/set_basic_information": {
                if (op.startsWith("user/set")) {
                    String nickname = f.get("nickname");
                    if (nickname == null || nickname.trim().isEmpty()) {
                        return LocalBackend.Response.json(status("FAILED").toString());
                    }
                    u.nickname = nickname.trim();
                    int gender = num(f, "gender", -1);
                    if (gender != -1) u.gender = gender;
                    u.age = num(f, "age", u.age);
                }
                JsonObject o = status("SUCCESS");
                o.addProperty("nickname", u.nickname);
                o.addProperty("gender", u.gender);
                o.addProperty("age", u.age);
                return LocalBackend.Response.json(o.toString());
            }
            case "gift/get_list":
                return giftList(f.get("list_type"), num(f, "start", -1));
            case "gift/get_list_meta": {
                JsonObject o = status("SUCCESS");
                JsonArray list = new JsonArray();
                for (Gift g : gifts.values()) {
                    JsonObject m = new JsonObject();
                    m.addProperty("id", g.id);
                    m.addProperty("status", g.status);
                    m.addProperty("start_time", g.start);
                    list.add(m);
                }
                o.add("gift_list", list);
                return LocalBackend.Response.json(o.toString());
            }
            case "gift/get_info":
                return giftInfo(u, gifts.get(num(f, "gift_id", -1)));
            case "gift/participate_v4":
            case "gift/participate":
                return participate(u, gifts.get(num(f, "gift_id", -1)), r.header("X-Forwarded-For"));
            case "gift/get_lucky_history": {
                Gift g = gifts.get(num(f, "gift_id", -1));
                if (g == null || g.lucky == null) return LocalBackend.Response.json(status("FAILED").toString());
                JsonObject o = status("SUCCESS");
                o.addProperty("required_point", g.requiredPoint);
                o.addProperty("number", g.lucky.number);
                JsonArray ts = new JsonArray();
                for (Entry e : g.entries) ts.add(e.timestamp);
                o.add("timestamps", ts);
                return LocalBackend.Response.json(o.toString());
            }
            case "gift/get_express_sheet":
            case "gift/update_express_sheet":
                return expressSheet(u, gifts.get(num(f, "gift_id", -1)), op.endsWith("update_express_sheet") ? f : null);
            case "invites/get_promo_link_v2": {
                Gift g = gifts.get(num(f, "gift_id", -1));
                JsonObject o = status("SUCCESS");
                o.addProperty("link", "https://gifts.example/invite/" + u.promoCode + (g == null ? "" : "?gift=" + g.id)
                        + (num(f, "messenger", 0) == 1 ? "&via=messenger" : ""));
                o.addProperty("hashtag", "#FreeGifts");
                return LocalBackend.Response.json(o.toString());
            }
            case "invites/get_point": {
                String code = f.get("promo_code") == null ? "" : f.get("promo_code").trim();
                if (code.equals(u.promoCode)) return LocalBackend.Response.json(status("self").toString());
                User inviter = null;
                for (User x : users.values()) if (x.promoCode.equalsIgnoreCase(code)) inviter = x;
                if (inviter == null || u.invitedProvided) return LocalBackend.Response.json(status("FAILED").toString());
                u.invitedProvided = true;
                u.point += INVITE_REWARD;
                inviter.point += INVITE_REWARD;
                JsonObject o = status("SUCCESS");
                o.addProperty("point", INVITE_REWARD);
                o.addProperty("current_point", u.point);
                return LocalBackend.Response.json(o.toString());
            }
            case "user/get_raffle": {
                JsonObject o = status("SUCCESS");
                JsonArray list = new JsonArray();
                for (Gift g : gifts.values()) {
                    int count = 0;
                    String last = "";
                    for (Entry e : g.entries) if (e.user == u) { count++; last = fmt(e.timestamp); }
                    if (count == 0) continue;
                    JsonObject x = new JsonObject();
                    x.addProperty("count", count);
                    x.addProperty("time", last);
                    x.add("gift", giftSummary(g));
                    list.add(x);
                }
                o.add("raffles", list);
                return LocalBackend.Response.json(o.toString());
            }
            case "user/get_lucky_history": {
                JsonObject o = status("SUCCESS");
                JsonArray list = new JsonArray();
                for (Gift g : gifts.values()) {
                    if (g.lucky == null || g.lucky.user != u) continue;
                    JsonObject x = new JsonObject();
                    x.addProperty("number", g.lucky.number);
                    x.addProperty("time", g.opened);
                    x.add("gift", giftSummary(g));
                    list.add(x);
                }
                o.add("hunt_histories", list);
                return LocalBackend.Response.json(o.toString());
            }
            case "winner/get_comments": {
                JsonObject o = status("SUCCESS");
                JsonArray list = new JsonArray();
                for (Gift g : gifts.values()) {
                    if (g.lucky == null || g.comment == null) continue;
                    JsonObject x = new JsonObject();
                    x.addProperty("nickname", g.lucky.user.nickname);
                    x.addProperty("comment", g.comment);
                    x.addProperty("gift_name", g.name);
                    x.addProperty("time", g.opened);
                    list.add(x);
                }
                o.add("comment_list", list);
                return LocalBackend.Response.json(o.toString());
            }
            case "qa/get_list": {
                JsonObject o = status("SUCCESS");
                JsonArray list = new JsonArray();
                qa(list, "How do I take part?", "Open a gift and tap Participate. Each entry gives you one hunt number.");
                qa(list, "How is the winner decided?", "When a gift is full, the timestamps of all entries are added up; the entry at that sum modulo the number of entries wins.");
                if (num(f, "category", 1) == 0) {
                    qa(list, "How do I get points?", "Redeem a friend's promo code on the point page; both of you get " + INVITE_REWARD + " points.");
                }
                o.add("qa_list", list);
                return LocalBackend.Response.json(o.toString());
            }
            case "contact/send": {
                String question = f.get("question");
                if (question == null || question.isEmpty()) return LocalBackend.Response.json(status("FAILED").toString());
                Contact c = new Contact();
                c.id = nextContact++;
                c.question = question;
                c.time = now();
                contacts.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(0, c);
                return ok();
            }
            case "contact/get_list": {
                JsonObject o = status("SUCCESS");
                o.add("list", new Gson().toJsonTree(contacts.getOrDefault(u.uid, new ArrayList<>())));
                return LocalBackend.Response.json(o.toString());
            }
            case "compete/get_list": {
                JsonObject o = status("SUCCESS");
                o.add("compete_list", new JsonArray());
                return LocalBackend.Response.json(o.toString());
            }
            case "compete/check": {
                JsonObject o = status("SUCCESS");
                o.addProperty("joined", 0);
                return LocalBackend.Response.json(o.toString());
            }
            default:
                return null;
        }
    }

    static void qa(JsonArray list, String q, String a) {
        JsonObject x = new JsonObject();
        x.addProperty("question", q);
        x.addProperty("answer", a);
        list.add(x);
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    static LocalBackend.Response ok() {
        return LocalBackend.Response.json(status("SUCCESS").toString());
    }

    JsonObject account(User u) {
        JsonObject o = status("SUCCESS");
        o.addProperty("uid", u.uid);
        o.addProperty("current_point", u.point);
        o.addProperty("entered_times", u.enteredTimes);
        o.addProperty("free_entry_limit", FREE_ENTRY_LIMIT);
        JsonArray configs = new JsonArray();
        config(configs, "enable_point_tab", 1);
        config(configs, "enable_winner_tab", 1);
        config(configs, "enable_disclaimers", 1);
        config(configs, "enable_facebook_login", 1);
        config(configs, "waiting_time_for_process", 1000);
        config(configs, "waiting_progress_for_process", 80);
        config(configs, "waiting_count_down_for_process", 2000);
        o.add("configs", configs);
        o.add("strings", new JsonArray());
        o.add("drawables", new JsonArray());
        o.add("forms", new JsonArray());
        return o;
    }

    static void config(JsonArray configs, String key, int value) {
        JsonObject c = new JsonObject();
        c.addProperty("key", key);
        c.addProperty("value", value);
        configs.add(c);
    }

    JsonObject giftSummary(Gift g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("type", g.type);
        o.addProperty("name", g.name);
        o.addProperty("main_picture", "https://media.example/gifts/" + g.id + ".jpg");
        o.addProperty("required_point", g.requiredPoint);
        o.addProperty("current_point", Math.min(g.entries.size(), g.requiredPoint));
        o.addProperty("status", g.status);
        o.addProperty("start_time", g.start);
        o.addProperty("end_time", g.end);
        o.addProperty("opened_time", g.opened);
        o.addProperty("page_link", "https://gifts.example/gift/" + g.id);
        o.addProperty("visibility", 1);
        o.addProperty("nickname", g.lucky == null ? "" : g.lucky.user.nickname);
        return o;
    }

    LocalBackend.Response giftList(String type, int start) {
        List<Gift> picked = new ArrayList<>();
        for (Gift g : gifts.values()) {
            boolean in = "hot".equals(type) ? g.status <= 1 : "end".equals(type) ? g.status == 2 : "opened".equals(type) && g.status == 3;
            if (in) picked.add(g);
        }
        int from = Math.max(start, 0);
        int to = Math.min(picked.size(), from + 10);
        JsonObject o = status("SUCCESS");
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) list.add(giftSummary(picked.get(i)));
        o.add("gift_list", list);
        o.addProperty("next", to < picked.size() ? to : -1);
        o.addProperty("enable_wish_form", 0);
        return LocalBackend.Response.json(o.toString());
    }

    JsonObject user(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.uid);
        o.addProperty("nickname", u.nickname.isEmpty() ? u.username : u.nickname);
        return o;
    }

    LocalBackend.Response giftInfo(User u, Gift g) {
        if (g == null) return LocalBackend.Response.json(status("FAILED").toString());
        JsonObject o = status("SUCCESS");
        o.addProperty("time", 0.001);
        JsonObject gift = giftSummary(g);
        JsonArray pictures = new JsonArray();
        pictures.add(gift.get("main_picture"));
        gift.add("pictures", pictures);
        o.add("gift", gift);
        JsonArray mine = new JsonArray();
        for (Entry e : g.entries) if (e.user == u) mine.add(e.number);
        o.add("hunt_numbers", mine);
        o.addProperty("pending_count", 0);
        JsonArray histories = new JsonArray();
        for (int i = g.entries.size() - 1; i >= 0 && histories.size() < 10; i--) {
            Entry e = g.entries.get(i);
            JsonObject h = new JsonObject();
            h.addProperty("time", fmt(e.timestamp));
            h.addProperty("ip", e.ip);
            h.addProperty("number", e.number);
            h.add("user", user(e.user));
            histories.add(h);
        }
        o.add("hunt_histories", histories);
        if (g.lucky != null) {
            JsonObject l = new JsonObject();
            l.addProperty("time", g.opened);
            l.addProperty("ip", g.lucky.ip);
            l.addProperty("number", g.lucky.number);
            l.add("user", user(g.lucky.user));
            o.add("lucky_history", l);
        }
        o.addProperty("reply", g.lucky != null && g.lucky.user == u ? g.reply : "");
        return LocalBackend.Response.json(o.toString());
    }

    LocalBackend.Response participate(User u, Gift g, String ip) {
        if (g == null || g.status != 1) return LocalBackend.Response.json(status("CLOSED").toString());
        if (u.enteredTimes >= FREE_ENTRY_LIMIT) return LocalBackend.Response.json(status("NOT ENOUGH").toString());
        u.enteredTimes++;
        enter(g, u, ip == null ? "127.0.0.1" : ip);
        JsonObject o = status("SUCCESS");
        o.addProperty("participate", 1);
        o.addProperty("entered_times", u.enteredTimes);
        o.addProperty("free_entry_limit", FREE_ENTRY_LIMIT);
        o.addProperty("time", 0.002);
        return LocalBackend.Response.json(o.toString());
    }

    LocalBackend.Response expressSheet(User u, Gift g, Map<String, String> update) {
        if (g == null || g.lucky == null || g.lucky.user != u) return LocalBackend.Response.json(status("FAILED").toString());
        if (update != null) {
            if (g.sheetStatus == 2) return LocalBackend.Response.json(status("FAILED").toString());
            String mail = update.get("mail");
            if (mail == null || !mail.contains("@")) return LocalBackend.Response.json(status("FAILED").toString());
            JsonObject sheet = new JsonObject();
            for (String k : new String[]{"mail", "full_name", "street_address", "city", "region", "zip", "phone"}) {
                sheet.addProperty(k, update.getOrDefault(k, ""));
            }
            g.sheet = sheet;
            g.sheetStatus = 1;
            return ok();
        }
        JsonObject o = status("SUCCESS");
        JsonObject sheet = g.sheet == null ? new JsonObject() : g.sheet.deepCopy();
        for (String k : new String[]{"mail", "full_name", "street_address", "city", "region", "zip", "phone"}) {
            if (!sheet.has(k)) sheet.addProperty(k, "");
        }
        sheet.addProperty("status", g.sheetStatus);
        o.add("express_sheet", sheet);
        return LocalBackend.Response.json(o.toString());
    }
}
