/*
 * Each method matches one IRtcEngineEventHandler callback with the same arguments under an onRtc
 * prefix. Calls run on the engine's callback thread, because AgoraEngine forwards them without
 * switching threads.
 */
package app.draritra.vlive.agora.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Voice engine events, forwarded by AgoraEngine to every registered handler.
 */
public interface RtcEventHandler {
    void onRtcJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRtcAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void onRtcAudioRouteChanged(int routing);

    void onRtcRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onRtcChannelMediaRelayEvent(int code);

    void onRtcChannelMediaRelayStateChanged(int state, int code);
}
