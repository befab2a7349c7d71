// Stand-in for Agora's RTM SDK (io.agora.rtm.RtmClient, messaging through Agora's servers): logs
// in to the in-process RtmHub, where channel messages reach every member of the channel and peer
// messages the clients logged in as that peer.
package io.agora.rtm;

import android.content.Context;

public class RtmClient {
    final RtmClientListener listener;
    private String userId;
    private String token;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtmClient(listener);
    }

    String userId() {
        return userId;
    }

    /**
     * Unlike Agora's asynchronous login through its servers, this stub reports the state change
     * and success at once on the caller's thread.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty() || "null".equals(userId)) {
            if (callback != null) callback.onFailure(new ErrorInfo(3, "invalid user id"));
            return;
        }
        this.token = token;
        this.userId = userId;
        RtmHub.login(this);
        if (listener != null) listener.onConnectionStateChanged(3, 1);
        if (callback != null) callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        RtmHub.logout(this);
        userId = null;
        if (callback != null) callback.onSuccess(null);
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        this.token = token;
        if (callback != null) callback.onSuccess(null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage("");
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    /**
     * Success is reported whether or not any client is logged in as peerId, while Agora's client
     * reports a failure for an offline peer.
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, Object options, ResultCallback<Void> callback) {
        RtmHub.sendToPeer(peerId, userId, message.getText());
        if (callback != null) callback.onSuccess(null);
    }

    public void release() {
        logout(null);
    }
}
