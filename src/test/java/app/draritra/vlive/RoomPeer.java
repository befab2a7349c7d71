package app.draritra.vlive;

import lanmevia.mb32.MainPage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;

/** Another user's app on the other side of a room: backend calls and the RTM messages it gets. */
public final class RoomPeer {
    public final String userId;
    public final String token;
    public final List<JsonObject> peerMessages = new CopyOnWriteArrayList<>();
    public String roomId;
    private final RtmClient rtm;

    public RoomPeer(String userId) throws Exception {
        this(userId, "");
    }

    /** extraFields: more JSON members of the new account, e.g. ",\"podcasts\":[...]". */
    public RoomPeer(String userId, String extraFields) throws Exception {
        this.userId = userId;
        VliveTestSupport.post("pui/v1/user/create", null, "{\"userId\":\"" + userId + "\",\"userName\":\"" + userId + "\"" + extraFields + "}");
        JsonObject login = parse(VliveTestSupport.post("pui/v1/user/login", null, "{\"userId\":\"" + userId + "\",\"deviceId\":\"d\"}"))
                .getAsJsonObject("data");
        token = login.get("userToken").getAsString();
        rtm = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", new RtmClientListener() {
            @Override public void onConnectionStateChanged(int state, int reason) { }
            @Override public void onMessageReceived(RtmMessage message, String peerId) {
                peerMessages.add(parse(message.getText()));
            }
            @Override public void onTokenExpired() { }
            @Override public void onPeersOnlineStatusChanged(Map<String, Integer> status) { }
        });
        rtm.login(login.get("rtmToken").getAsString(), userId, null);
    }

    static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    public RoomPeer openRoom(String name) throws Exception {
        roomId = parse(VliveTestSupport.post("pui/v1/room", token, "{\"roomName\":\"" + name + "\",\"type\":2}")).get("data").getAsString();
        VliveTestSupport.post("pui/v1/room/" + roomId + "/enter", token, "{}");
        return this;
    }

    /** Enters another user's room, as this user's app does. */
    public RoomPeer enter(String roomId) throws Exception {
        this.roomId = roomId;
        VliveTestSupport.post("pui/v1/room/" + roomId + "/enter", token, "{}");
        return this;
    }

    /** Says text in this room's RTM channel, as this user's app sends a chat line there. */
    public void say(String text) {
        io.agora.rtm.RtmChannel channel = rtm.createChannel(roomId, null);
        channel.join(null);
        channel.sendMessage(rtm.createMessage(text), null);
        channel.leave(null);
    }

    /** The names of the rooms the server lists to this user. */
    public List<String> listedRoomNames() throws Exception {
        okhttp3.Request r = new okhttp3.Request.Builder()
                .url(System.getProperty(backend.LocalBackend.PROPERTY) + "pui/v1/room/list").header("token", token).build();
        try (okhttp3.Response resp = new okhttp3.OkHttpClient().newCall(r).execute()) {
            List<String> names = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement e : parse(resp.body().string()).getAsJsonObject("data").getAsJsonArray("list")) {
                names.add(e.getAsJsonObject().get("roomName").getAsString());
            }
            return names;
        }
    }

    /** A seat interaction (SeatInteraction type) towards another user; returns the reply. */
    public JsonObject seat(String targetUserId, int no, int type, long processId) throws Exception {
        return parse(VliveTestSupport.post("ent/v1/room/" + roomId + "/users/" + targetUserId + "/seats", token,
                "{\"no\":" + no + ",\"type\":" + type + ",\"processId\":" + processId + "}"));
    }

    /** Turns this host's microphone on or off, as the room's mute button does (ModifyUserStateRequestBody). */
    public void microphone(boolean on) throws Exception {
        VliveTestSupport.post("pui/v1/room/" + roomId + "/users/" + userId + "/state", token,
                "{\"role\":" + (on ? 1 : 0) + ",\"seat\":0,\"mute\":1}");
    }

    /** The ids of this user's followers, as the server has them. */
    public java.util.List<String> followerIds() throws Exception {
        okhttp3.Request r = new okhttp3.Request.Builder()
                .url(System.getProperty(backend.LocalBackend.PROPERTY) + "pui/v1/user/follows?userId=follower&next=" + userId.replace("@", "%40"))
                .header("token", token).build();
        try (okhttp3.Response resp = new okhttp3.OkHttpClient().newCall(r).execute()) {
            java.util.List<String> ids = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement e : parse(resp.body().string()).getAsJsonObject("data").getAsJsonArray("list")) {
                ids.add(e.getAsJsonObject().get("userId").getAsString());
            }
            return ids;
        }
    }

    /** Enters the music app into this room through a room link in it (as a feed post spans it). */
    public void bringIn(MainPage page) {
        new lanmevia.mb32.classes.CustomURLSpan("https://www.sampleapp.example/draritra?action=join&roomId=" + roomId, page)
                .onClick(new android.widget.TextView(page));
    }
}
