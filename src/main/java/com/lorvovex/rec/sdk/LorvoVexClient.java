/*
 * An Activity subclass that holds one recognition session's state and turns its outcome into UI.
 * ResultHandler runs on the main looper. Message code 1001 carries a result whose JSON text is
 * parsed for a matching title and artist. The handler then stops the main page's client, fills the
 * recognition fragment's labels, logs a tracking event, and shows a search button and possibly a
 * native ad. Code 1002 carries a Double. generateDeviceId returns a network hardware address, or
 * else an MD5 hex of the telephony ID plus time and randomness. stopRecognition flags the task and
 * tears down the shared recorder.
 */
package com.lorvovex.rec.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Enumeration;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AudioRecorderManager;
import unnamed.InterstitialAdManager;
import unnamed.MainPageRef;
import unnamed.MusicRecognitionFragment;
import unnamed.RecognitionResult;
import unnamed.RecognitionTask;
import unnamed.Recognizer;
import unnamed.RecognitionSearchClickListener;

public class LorvoVexClient extends Activity {

    /**
     * The handler dereferences this without a null check, so it must be set before any message
     * arrives.
     */
    public LorvoVexConfig config = null;
    /**
     * stopRecognition flags this task as stopped and then sets the field to null.
     */
    public RecognitionTask recognitionTask = null;
    public Recognizer callback = null;
    /**
     * stopRecognition clears this flag; nothing in this class sets it to true.
     */
    public boolean isRecording = false;

    /**
     * Bound to the main looper so that handleMessage runs on the UI thread and may touch views
     * directly.
     */
    public final ResultHandler resultHandler = new ResultHandler(Looper.getMainLooper());

    class ResultHandler extends Handler {

        ResultHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Only codes 1001 and 1002 are handled; any other code is ignored.
            switch (msg.what) {
                case 1001:
                    // msg.obj must be a RecognitionResult here, or the cast throws
                    // ClassCastException.
                    RecognitionResult result = (RecognitionResult) msg.obj;
                    // Dereferences config, so a null config throws NullPointerException here
                    // before any other work.
                    config.getClass();

                    MainPageRef ref = config.h;
                    String text = result.text;
                    MainPage mainPage = ref.page;

                    // Stops whichever client the page holds and clears its recognizing flag before
                    // parsing. If the page holds no client, the flag is left unchanged.
                    LorvoVexClient client = mainPage.acrClient;
                    if (client != null) {
                        client.stopRecognition();
                        mainPage.acrRecognizing = false;
                    }
                    JSONArray musicArr = null;

                    try {
                        JSONObject j = new JSONObject(text);
                        JSONObject status = j.getJSONObject("status");
                        // The text is expected in a form like
                        // {"status":{"code":0},"metadata":{"music":[...]}}. Any non-zero code
                        // leaves musicArr null, which later shows the no-results text.
                        int statusCode = status.getInt("code");

                        if (statusCode == 0) {
                            JSONObject metadata = j.getJSONObject("metadata");
                            if (metadata.has("humming")) {
                                musicArr = metadata.getJSONArray("humming");
                            }
                            // Checked after humming, so when both are present the music array
                            // wins.
                            if (metadata.has("music")) {
                                musicArr = metadata.getJSONArray("music");
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is logged and treated as no result.
                        e.printStackTrace();
                    }

                    MusicRecognitionFragment fragment = mainPage.musicRecognitionFragment;
                    // All UI updates are skipped when the fragment is not added, but the page's
                    // client and flag were already reset above.
                    if (fragment.isAdded()) {

                        String description = "";
                        String artistName = "";
                        try {
                            if (musicArr != null && musicArr.length() > 0) {
                                JSONObject curObj;
                                // Walks entries until one has both a non-empty title and first
                                // artist name. For
                                // [{title:"A",artists:[]},{title:"B",artists:[{name:"C"}]}], the
                                // first entry sets "A" and then throws on get(0). The second sets
                                // "B" and "C" and breaks. If no entry qualifies, values from the
                                // last partly-read entry remain.
                                for (int idx = 0; idx < musicArr.length(); idx++) {
                                    try {
                                        // A bad entry, such as a non-object, a missing field or an
                                        // empty artists array, throws and is skipped. Any value it
                                        // already assigned is kept.
                                        curObj = (JSONObject) musicArr.get(idx);
                                        description = curObj.getString("title");
                                        JSONArray arj1 = curObj.getJSONArray("artists");
                                        JSONObject obj2 = (JSONObject) arj1.get(0);
                                        artistName = obj2.getString("name");

                                        if (description != null && artistName != null) {
                                            if (description.length() > 0 && artistName.length() > 0) {
                                                break;
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }

                        // A title alone counts as a result; the artist row is hidden when there is
                        // no name.
                        if (description != null && description.length() > 0) {
                            fragment.descriptionText.setText(description);
                            if (artistName != null && artistName.length() > 0) {
                                fragment.artistText.setText(artistName);
                                fragment.artistText.setVisibility(View.VISIBLE);
                            } else {
                                fragment.artistText.setVisibility(View.GONE);
                            }

                            JSONObject o = new JSONObject();
                            try {
                                o.put("success", true);
                                // Title and artist are URL-encoded as UTF-8 before logging. For
                                // example, "A B" becomes "A+B".
                                o.put("title", URLEncoder.encode(description, "utf-8"));
                                o.put("artist", URLEncoder.encode(artistName, "utf-8"));
                            } catch (Exception ignored) {
                            }

                            // The same event name is logged for both outcomes and is told apart by
                            // the "success" flag.
                            MixerBoxUtils.trackEvent(fragment.activityContext, "onRecognitionResult", o);

                        } else {
                            fragment.descriptionText.setText(fragment.activityContext.getResources().getString(R.string.no_results));
                            fragment.artistText.setVisibility(View.GONE);

                            JSONObject o = new JSONObject();
                            try {
                                o.put("success", false);
                            } catch (Exception ignored) {
                            }

                            MixerBoxUtils.trackEvent(fragment.activityContext, "onRecognitionResult", o);
                        }

                        if (description != null && description.length() > 0) {
                            // The search keyword puts the artist first, so artist "C" and title
                            // "B" give "C B".
                            String keyword = description;
                            if (artistName != null && artistName.length() > 0) {
                                keyword = artistName + " " + keyword;
                            }
                            fragment.searchButton.setVisibility(View.VISIBLE);
                            fragment.searchButton.setOnClickListener(new RecognitionSearchClickListener(fragment, keyword));

                            // set ad
                            InterstitialAdManager adManager = InterstitialAdManager.getInstance(fragment.requireActivity());
                            View adView = adManager.getLargeNativeAd();
                            if (adView != null) {
                                // activityContext must be a MainPage, or this cast throws.
                                MixerBoxMusicPlayerService.PlayerBinder binder = ((MainPage)fragment.activityContext).playerBinder;
                                // Counts as "no player" when there is no binder, the service
                                // reference is empty, or the service reports its window player
                                // inactive. The ad is shown only in that case.
                                boolean isNoPlayer = (binder == null || binder.serviceRef.get() == null ? true : !binder.serviceRef.get().isWindowPlayerActive());
                                if (isNoPlayer) {
                                    // Show the native ad.
                                    fragment.nativeAdLayout.setVisibility(View.VISIBLE);
                                    fragment.brandLayout.setVisibility(View.GONE);

                                    ViewGroup adContent = fragment.nativeAdLayout.findViewById(R.id.ad_content);
                                    // A view can have only one parent, so the ad is detached from
                                    // any previous container. Otherwise addView would throw
                                    // IllegalStateException when the same ad view is reused.
                                    if (adView.getParent() != null) {
                                        ((ViewGroup)adView.getParent()).removeView(adView);
                                    }
                                    // Empties the slot so that only this ad is shown.
                                    adContent.removeAllViews();
                                    adContent.addView(adView);
                                } else {
                                    fragment.nativeAdLayout.setVisibility(View.GONE);
                                }
                            } else {
                                fragment.nativeAdLayout.setVisibility(View.GONE);
                            }

                        } else {
                            fragment.searchButton.setVisibility(View.GONE);
                            fragment.nativeAdLayout.setVisibility(View.GONE);
                        }

                        // Restores the start button for either outcome, so the user can try again.
                        fragment.startButton.setVisibility(View.VISIBLE);
                        fragment.cancelButton.setVisibility(View.GONE);
                    }
                    break;

                case 1002:
                    // msg.obj must be a Double here, or unboxing throws.
                    double db = (double) msg.obj;
                    config.getClass();
                    config.h.getClass();
                    break;
            }
        }
    }

    /**
     * @note Need Permission: android.permission.READ_PHONE_STATE
     */
    public final String generateDeviceId() {
        String info;
        try {
            // Returns an empty string when config has no context.
            ContextWrapper context = config.i;
            if (context == null) {
                return "";
            }
            TelephonyManager tm = (TelephonyManager) context.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            // When a hardware address is found, it is returned as is, without hashing.
            String mac = getMacAddress();
            if (mac != null) {
                return mac;
            }

            // getDeviceId needs READ_PHONE_STATE. A SecurityException or any other failure lands
            // in the catch below, which falls back to time and randomness.
            String deviceId = tm.getDeviceId();
            deviceId = deviceId == null ? "" : deviceId;

            // Millis, config.e and a random double are appended, so the hashed input, and
            // therefore the ID, differs on every call.
            String szAndroidId = System.currentTimeMillis() + config.e + Math.random();
            info = deviceId + szAndroidId;
        } catch (Exception e) {
            info = System.currentTimeMillis() + config.e + Math.random();
        }

        try {
            // MD5 over the platform-default-charset bytes, rendered as 32 lowercase hex
            // characters.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(info.getBytes());
            byte[] m = md5.digest();
            StringBuilder sb = new StringBuilder(m.length * 2);
            for (byte b : m) {
                // Pads bytes below 0x10 with a leading zero so each byte is two characters; for
                // example, 0x0a becomes "0a".
                if ((b & 0xff) < 0x10) sb.append("0");
                sb.append(Integer.toHexString(b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getMacAddress() {
        InetAddress inetAddress = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // The labeled break exits both loops at the first non-loopback address on any
            // interface, whether IPv4 or IPv6.
            search:
            while (en.hasMoreElements()) {
                Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress address = enumIpAddr.nextElement();
                    if (!address.isLoopbackAddress()) {
                        inetAddress = address;
                        break search;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (inetAddress == null) {
            // Null when no non-loopback address exists or enumeration threw before one was found.
            return null;
        }

        String macAddress = null;
        try {
            // Interface lookup or getHardwareAddress can yield null. The resulting
            // NullPointerException is caught below, and null is returned.
            byte[] addr = NetworkInterface.getByInetAddress(inetAddress).getHardwareAddress();
            StringBuilder buf = new StringBuilder();

            for (int i = 0; i < addr.length; i++) {
                if (i != 0) {
                    buf.append(':');
                }
                String s = Integer.toHexString(addr[i] & 0xFF);
                // 0 + s is string concatenation, so a single hex digit is padded; for example, 0x5
                // becomes "05".
                buf.append(s.length() == 1 ? 0 + s : s);
            }

            // Produces uppercase colon-separated text such as "0A:1B:2C:3D:4E:5F".
            macAddress = buf.toString().toUpperCase();
        } catch (Exception ignored) {
        }

        return macAddress;
    }

    public final void stopRecognition() {
        try {
            if (recognitionTask != null) {
                // Only sets the task's stopped flag and drops this client's reference; the task is
                // not interrupted here.
                recognitionTask.stopped = true;
                recognitionTask = null;
            }

            // Stop recording.
            AudioRecorderManager recorder = AudioRecorderManager.instance;
            try {
                AudioRecorderManager.RecordingSession session = recorder.session;
                if (session != null)
                {
                    // Marks the session not running and clears its buffers so no audio from it is
                    // kept.
                    session.running = false;
                    recorder.session = null;
                    recorder.buffers.clear();
                }
                AudioRecord audioRecord = recorder.audioRecord;
                // stop is called only while recording, before release tears the recorder down.
                if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
                {
                    recorder.audioRecord.stop();
                }
                recorder.release();
                // Dropping the listener after release means no further callbacks reach the old
                // receiver.
                recorder.listener = null;
            }
            catch (Exception e)
            {
                // A recorder failure is logged, and isRecording is still cleared below.
                e.printStackTrace();
            }

            isRecording = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
