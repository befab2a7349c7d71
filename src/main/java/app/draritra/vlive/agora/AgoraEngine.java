/*
 * Creates one voice engine and one messaging client for the same app id and relays their
 * callbacks. Voice events fan out through an internal SDK handler to every RtcEventHandler in a
 * list that can change at any time. Messaging client events all go to the RtmMessageManager
 * singleton, which decodes them and delivers them again. Either object stays null if creating it
 * failed, so callers of rtcEngine() and rtmClient() must check for null.
 */
package app.draritra.vlive.agora;

import android.content.Context;

import app.draritra.vlive.agora.rtc.RtcEventHandler;
import app.draritra.vlive.agora.rtm.RtmMessageManager;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the voice engine (RTC) and the messaging client (RTM) for one app id. RTC events go to
 * the registered RtcEventHandlers; RTM client events go to RtmMessageManager.
 */
public class AgoraEngine {
    /**
     * Copy-on-write, so a handler added or removed during an event takes effect from the next
     * event and does not disturb the loop in progress.
     */
    private final List<RtcEventHandler> mRtcHandlers = new CopyOnWriteArrayList<>();
    private RtcEngine mRtcEngine;
    private RtmClient mRtmClient;

    /**
     * Field initialisers run before the constructor body, so this handler already exists when it
     * is passed to RtcEngine.create. Each callback passes its arguments on unchanged, on the SDK's
     * callback thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            for (RtcEventHandler h : mRtcHandlers) h.onRtcJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            for (RtcEventHandler h : mRtcHandlers) h.onRtcAudioVolumeIndication(speakers, totalVolume);
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            for (RtcEventHandler h : mRtcHandlers) h.onRtcAudioRouteChanged(routing);
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            for (RtcEventHandler h : mRtcHandlers) h.onRtcRemoteVideoStateChanged(uid, state, reason, elapsed);
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            for (RtcEventHandler h : mRtcHandlers) h.onRtcStats(stats);
        }

        @Override
        public void onChannelMediaRelayEvent(int code) {
            for (RtcEventHandler h : mRtcHandlers) h.onRtcChannelMediaRelayEvent(code);
        }

        @Override
        public void onChannelMediaRelayStateChanged(int state, int code) {
            for (RtcEventHandler h : mRtcHandlers) h.onRtcChannelMediaRelayStateChanged(state, code);
        }
    };

    /**
     * Forwards to the singleton whether or not RtmMessageManager.init has run; init only stores
     * the client for channel calls.
     */
    private final RtmClientListener mRtmClientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            RtmMessageManager.instance().onConnectionStateChanged(state, reason);
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
            RtmMessageManager.instance().onMessageReceived(message, peerId);
        }

        @Override
        public void onTokenExpired() {
            RtmMessageManager.instance().onTokenExpired();
        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> status) {
            RtmMessageManager.instance().onPeersOnlineStatusChanged(status);
        }
    };

    public AgoraEngine(Context context, String appId) {
        // The two creations are guarded separately, so a voice failure still lets the messaging
        // client be made. If setChannelProfile or enableAudio throws, mRtcEngine stays set to an
        // engine that is only partly configured.
        try {
            mRtcEngine = RtcEngine.create(context, appId, mRtcEventHandler);
            // 1: live broadcasting profile (hosts and audience)
            mRtcEngine.setChannelProfile(1);
            mRtcEngine.enableAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mRtmClient = RtmClient.createInstance(context, appId, mRtmClientListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RtcEngine rtcEngine() {
        return mRtcEngine;
    }

    public RtmClient rtmClient() {
        return mRtmClient;
    }

    public void registerRtcHandler(RtcEventHandler handler) {
        // Null and duplicate handlers are ignored, so registering twice still gives one call per
        // event.
        if (handler != null && !mRtcHandlers.contains(handler)) {
            mRtcHandlers.add(handler);
        }
    }

    public void removeRtcHandler(RtcEventHandler handler) {
        mRtcHandlers.remove(handler);
    }

    /**
     * Leaves the voice channel and logs the client out without a result callback. Both objects are
     * kept, so the accessors still return them afterwards.
     */
    public void release() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        if (mRtmClient != null) {
            mRtmClient.logout(null);
        }
    }
}
