// Stand-in for Agora's RTM servers: the in-process hub that carries channel and peer messages
// between RtmClient stand-ins. Servers in this process (the local backend) send to a channel or
// a peer through sendToChannel / sendToPeer, as Agora's server-side messaging does.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RtmHub {
    private static final List<RtmClient> clients = new CopyOnWriteArrayList<>();
    private static final List<RtmChannel> channels = new CopyOnWriteArrayList<>();

    private RtmHub() {
    }

    static void login(RtmClient client) {
        if (!clients.contains(client)) clients.add(client);
    }

    static void logout(RtmClient client) {
        clients.remove(client);
        for (RtmChannel channel : channels) {
            if (channel.userId() == null || channel.userId().equals(client.userId())) channels.remove(channel);
        }
    }

    static void join(RtmChannel channel) {
        channels.add(channel);
        RtmChannelMember member = new RtmChannelMember(channel.userId(), channel.getId());
        int count = memberCount(channel.getId());
        for (RtmChannel other : channels) {
            if (other.getId().equals(channel.getId()) && other.listener != null) {
                if (other != channel) other.listener.onMemberJoined(member);
                other.listener.onMemberCountUpdated(count);
            }
        }
    }

    static void leave(RtmChannel channel) {
        channels.remove(channel);
        RtmChannelMember member = new RtmChannelMember(channel.userId(), channel.getId());
        int count = memberCount(channel.getId());
        for (RtmChannel other : channels) {
            if (other.getId().equals(channel.getId()) && other.listener != null) {
                other.listener.onMemberLeft(member);
                other.listener.onMemberCountUpdated(count);
            }
        }
    }

    public static int memberCount(String channelId) {
        int n = 0;
        for (RtmChannel c : channels) if (c.getId().equals(channelId)) n++;
        return n;
    }

    /** Members (user ids) of a channel. */
    public static List<String> members(String channelId) {
        List<String> ids = new ArrayList<>();
        for (RtmChannel c : channels) if (c.getId().equals(channelId)) ids.add(c.userId());
        return ids;
    }

    /** Sends text to every member of the channel except the sending channel object. */
    static void sendToChannel(String channelId, String fromUserId, String text, RtmChannel except) {
        RtmChannelMember from = new RtmChannelMember(fromUserId, channelId);
        for (RtmChannel c : channels) {
            if (c != except && c.getId().equals(channelId) && c.listener != null) {
                c.listener.onMessageReceived(new RtmMessage(text), from);
            }
        }
    }

    /** Server-side send: text to every member of the channel. */
    public static void sendToChannel(String channelId, String fromUserId, String text) {
        sendToChannel(channelId, fromUserId, text, null);
    }

    /** Sends text to every client logged in as peerId. */
    public static void sendToPeer(String peerId, String fromUserId, String text) {
        for (RtmClient c : clients) {
            if (peerId != null && peerId.equals(c.userId()) && c.listener != null) {
                c.listener.onMessageReceived(new RtmMessage(text), fromUserId);
            }
        }
    }

    /** Forgets every client and channel (a fresh server). */
    public static void reset() {
        clients.clear();
        channels.clear();
    }
}
