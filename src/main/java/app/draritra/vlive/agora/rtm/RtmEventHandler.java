/*
 * Callback contract for RTM client events: incoming peer messages, token expiry, peer
 * online-status changes and connection-state changes.
 */
package app.draritra.vlive.agora.rtm;

import io.agora.rtm.RtmMessage;

import java.util.Map;

public interface RtmEventHandler {
    void onMessageReceived(RtmMessage message, String peer);

    void onTokenExpired();

    void onPeersOnlineStatusChanged(Map<String, Integer> status);

    void onConnectionStateChanged(int state, int reason);
}
