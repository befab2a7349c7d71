// Stand-in for Agora's RTM SDK (io.agora.rtm): a channel of the in-process message hub.
package io.agora.rtm;

public class RtmChannel {
    private final RtmClient client;
    private final String channelId;
    final RtmChannelListener listener;
    private boolean joined;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    String userId() {
        return client.userId();
    }

    /**
     * Join and its callback finish at once on the caller's thread through the in-process hub, not
     * later on an SDK thread as with Agora's servers.
     */
    public void join(ResultCallback<Void> callback) {
        if (client.userId() == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(102, "not logged in"));
            return;
        }
        joined = true;
        RtmHub.join(this);
        if (callback != null) callback.onSuccess(null);
    }

    public void leave(ResultCallback<Void> callback) {
        if (joined) {
            joined = false;
            RtmHub.leave(this);
        }
        if (callback != null) callback.onSuccess(null);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        if (!joined) {
            if (callback != null) callback.onFailure(new ErrorInfo(5, "not in channel"));
            return;
        }
        RtmHub.sendToChannel(channelId, client.userId(), message.getText(), this);
        if (callback != null) callback.onSuccess(null);
    }

    public void release() {
        leave(null);
    }
}
