// Stand-in for Agora's RTC SDK (io.agora.rtc.RtcEngine, the voice engine that needs the device's
// audio and Agora's servers): keeps the channel, role and mute state in memory and reports the
// join and leave events to its handler. No audio is captured or played.
package io.agora.rtc;

import android.content.Context;

public class RtcEngine {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private String token;
    private int clientRole = CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private int volumeIndicationInterval;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtcEngine(handler);
    }

    public static synchronized void destroy() {
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    /**
     * Unlike Agora, which reaches its servers and reports the join later on its own thread, this
     * stub calls onJoinChannelSuccess at once on the caller's thread with elapsed 0, and
     * leaveChannel likewise calls onLeaveChannel at once.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        this.token = token;
        this.channel = channelName;
        this.uid = optionalUid;
        if (handler != null) {
            handler.onJoinChannelSuccess(channelName, optionalUid, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        if (handler != null) {
            handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }
        return 0;
    }

    public int renewToken(String token) {
        this.token = token;
        return 0;
    }

    public int setClientRole(int role) {
        this.clientRole = role;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        this.localAudioMuted = muted;
        return 0;
    }

    /**
     * The interval is only stored: this stub never calls onAudioVolumeIndication, which Agora
     * raises at that interval.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        this.volumeIndicationInterval = interval;
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public String getChannel() {
        return channel;
    }

    public int getClientRole() {
        return clientRole;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }
}
