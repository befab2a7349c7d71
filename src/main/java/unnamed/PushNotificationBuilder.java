/*
 * Turns a push payload (JSON) into an Android notification. The constructor reads the payload's
 * text, flags and options into fields once. build() assembles collapsed and expanded RemoteViews
 * through resolveText and buildRemoteViews, loading thumbnails synchronously with Glide. It then
 * picks a notification channel from the sound and vibration flags and attaches a PendingIntent to
 * MainPage whose extras come from buildExtras. buildExtras rewrites the trace's onClick actions
 * with addNicknameArguments and addPushIdArguments, which tag them with the push's id, so pushKey
 * or pushId must be set before build() runs.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PushNotificationBuilder {
    public final String thumbnailUrl;
    public final String ctaText;
    public final JSONObject payload;
    public final Context context;

    /**
     * message and title are not final; the rendered text is still passed through resolveText,
     * which may replace it with the default text.
     */
    public String message;
    public String title;
    public final String category;
    public final boolean showTitle;
    public final String defaultBody;
    public final String defaultTitle;
    public final boolean debug;
    public final String trace;
    public final boolean playSound;
    public final String soundFile;
    public final boolean reloadPlayer;
    public final boolean forceReloadPlayer;
    public final String excludeAppId;
    public final boolean vibrate;
    /**
     * -1 means no hash computed yet; getKeyHash fills it on first use and reuses it afterwards.
     */
    public int cachedHash = -1;
    /**
     * Neither id is set by the constructor. getKeyHash needs pushKey, or failing that pushId, to
     * be non-null, and addPushIdArguments copies pushId into the click actions.
     */
    public String pushId;
    public String pushKey;


    public PushNotificationBuilder(JSONObject payload, Context context) {
        this.context = context;
        this.payload = payload;
        thumbnailUrl = this.payload.optString("thumbnail");
        message = this.payload.optString("message");
        title = this.payload.optString("title");
        category = this.payload.optString("category");
        // The default CTA text applies only when the "cta" key is absent; an explicit empty string
        // is kept and later hides the CTA view.
        ctaText = this.payload.optString("cta", context.getResources().getString(R.string.push_cta));
        // Flags are read as strings, so only a case-insensitive "true" (or a JSON true, which
        // optString renders as "true") turns them on; any other value means false.
        showTitle = Boolean.parseBoolean(this.payload.optString("showTitle", "false"));

        defaultBody = this.payload.optString("defaultBodyVal");
        defaultTitle = this.payload.optString("defaultTitleVal");
        debug = Boolean.parseBoolean(this.payload.optString("debug", "false"));
        this.payload.optString("cancel_tag", "");
        Boolean.parseBoolean(this.payload.optString("setLocalNotification", "false"));

        trace = this.payload.optString("trace");
        vibrate = Boolean.parseBoolean(this.payload.optString("push_vibration", "false"));
        playSound = Boolean.parseBoolean(this.payload.optString("push_sound", "false"));
        soundFile = this.payload.optString("sound_file");
        reloadPlayer = Boolean.parseBoolean(this.payload.optString("reloadPlayer", "false"));
        forceReloadPlayer = Boolean.parseBoolean(this.payload.optString("shouldForceReloadPlayer", "false"));
        excludeAppId = this.payload.optString("excludeAppId", "");
    }

    public final Notification build() {
        RemoteViews collapsedViews;
        RemoteViews expandedViews;
        if (AppUtils.ThumbnailStyle.THUMBNAIL_WHITE == AppUtils.ThumbnailStyle.ORIGINAL) {
            collapsedViews = buildRemoteViews(false);
            expandedViews = buildRemoteViews(true);
        } else {
            // The small custom layout shows the resolved body, the current time, an optional
            // thumbnail and the title.
            String body = resolveText(context, message, defaultBody);
            String title = resolveText(context, this.title, defaultTitle);

            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.layout_push_notification_small);

            collapsedView.setTextViewText(R.id.notification_text, body);

            // The time is taken when build() runs and formatted as 24-hour "HH:mm" in the default
            // locale, for example 14:05.
            String timeStr = new SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(new Date(System.currentTimeMillis()));
            collapsedView.setTextViewText(R.id.notification_time_tv, timeStr);

            if (!TextUtils.isEmpty(thumbnailUrl)) {
                try {
                    RequestBuilder<Bitmap> request = Glide.with(context)
                            .asBitmap()
                            .load(thumbnailUrl);
                    // FutureTarget.get() blocks the calling thread until Glide delivers the
                    // bitmap. Any load failure is only printed, and the thumbnail slot keeps the
                    // layout's own content.
                    FutureTarget<Bitmap> target = request.submit(300, 300);
                    collapsedView.setImageViewBitmap(R.id.notification_thumbnail, target.get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            collapsedView.setTextViewText(R.id.notification_title, title);
            collapsedViews = collapsedView;

            // Without a thumbnail, the expanded view falls back to the plain extended layout built
            // by buildRemoteViews.
            if (thumbnailUrl == null || thumbnailUrl.isEmpty()) {
                expandedViews = buildRemoteViews(true);
            } else {
                String bigBody = resolveText(context, message, defaultBody);
                String bigTitle = resolveText(context, this.title, defaultTitle);

                RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.layout_push_notification_big);
                // optBoolean accepts a JSON boolean or the string "true". A podcast push swaps in
                // a separate thumbnail view and requests a 100x300 bitmap instead of 300x300.
                if (payload.optBoolean("is_podcast", false)) {
                    expandedView.setViewVisibility(R.id.notification_podcast_thumbnail, View.VISIBLE);
                    expandedView.setViewVisibility(R.id.notification_thumbnail, View.GONE);
                    try {
                        RequestBuilder<Bitmap> request = Glide.with(context)
                                .asBitmap()
                                .load(thumbnailUrl);
                        FutureTarget<Bitmap> target = request.submit(100, 300);
                        expandedView.setImageViewBitmap(R.id.notification_podcast_thumbnail, target.get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    expandedView.setViewVisibility(R.id.notification_podcast_thumbnail, View.GONE);
                    expandedView.setViewVisibility(R.id.notification_thumbnail, View.VISIBLE);
                    try {
                        RequestBuilder<Bitmap> request = Glide.with(context)
                                .asBitmap()
                                .load(thumbnailUrl);
                        FutureTarget<Bitmap> target = request.submit(300, 300);
                        expandedView.setImageViewBitmap(R.id.notification_thumbnail, target.get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                expandedView.setTextViewText(R.id.notification_text, bigBody);
                // In this big layout, the title is written only when showTitle is on and the
                // resolved title is non-empty; otherwise the layout's own title text stays.
                if (showTitle && !bigTitle.isEmpty()) {
                    expandedView.setTextViewText(R.id.notification_title, bigTitle);
                }
                expandedViews = expandedView;
            }
        }

        // The system content title falls back to the playlist resource string when the payload has
        // no title; the raw title is used, not the resolved one.
        String contentTitle = this.title.isEmpty()
                ? context.getResources().getString(R.string.aaa_local_notification_small_title_playlist)
                : this.title;

        // Channel level_0 is the starting channel; on API 26 and later it is replaced by the one
        // chosen below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "MixerBox_level_0");
        builder.setSmallIcon(2131230778);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 2131230777));
        builder.setContentTitle(contentTitle);
        builder.setContentText(message);
        builder.setContent(collapsedViews);
        builder.setCustomContentView(collapsedViews);
        builder.setCustomBigContentView(expandedViews);
        builder.setCustomHeadsUpContentView(collapsedViews);
        builder.setTicker(message);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Sound and vibration pick the channel: both give level_3, sound alone level_2, vibration
        // alone level_1 and neither keeps level_0.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "MixerBox_level_0";
            if (playSound && vibrate) {
                channelId = "MixerBox_level_3";
            } else if (playSound) {
                channelId = "MixerBox_level_2";
            } else if (vibrate) {
                channelId = "MixerBox_level_1";
            }
            // the channel must exist before a push is posted on it (the level helpers' importance)
            ((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    AndroidApiHelper3.createChannel(channelId, channelId, android.app.NotificationManager.IMPORTANCE_HIGH));
            builder.setChannelId(channelId);
        }
        // This second setSmallIcon call replaces the icon set earlier, so this one is shown.
        builder.setSmallIcon(2131230779);
        Intent intent = new Intent(context, MainPage.class);
        intent.setFlags(268468224);
        // Null extras come from a malformed "iaa" value; the tap then opens MainPage with no
        // extras.
        Bundle extras = buildExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The request code is the push's key (its notification's id), so each shown push keeps
        // its own extras.
        builder.setContentIntent(PendingIntent.getActivity(context, getKeyHash(), intent,
                0x0c000000));
        return builder.build();
    }

    /**
     * Maps the payload to the extras MainPage receives: the tab number, playlist and music ids,
     * iaa id and link, thumbnail, deep-link URL, page, rewritten trace and leaderboard rank.
     * Returns null only when "iaa" cannot be parsed.
     */
    public final Bundle buildExtras() {
        String playlistId = payload.optString("playlist");
        String musicId = payload.optString("music");
        String playlistName = payload.optString("playlistName");
        String thumbnail = payload.optString("thumbnail");
        String page = payload.optString("page");
        String url = payload.optString("url");
        // A non-numeric "leaderboardRank" makes parseInt throw, which escapes buildExtras and
        // build(). A missing value gives the -1 sentinel.
        int leaderboardRank = Integer.parseInt(payload.optString("leaderboardRank", "-1"));

        String iaaId = "";
        String iaaUrl = "";
        try {
            if (payload.has("iaa")) {
                // "iaa" holds JSON text that is parsed again here. A parse failure makes the whole
                // method return null rather than drop only the iaa fields.
                JSONObject iaa = new JSONObject(payload.optString("iaa"));
                iaaId = iaa.optString("id");
                iaaUrl = iaa.optString("link");
            }
        } catch (Exception e) {
            return null;
        }

        // Tab 1 is the default; it is kept for "playlist", an unknown name or a missing key.
        int tab = 1;
        if (payload.has("tab")) {
            String tabStr = payload.optString("tab");
            tab = 1;
            if (tabStr != null) {
                // The switch on hashCode narrows the candidates, and each equals check guards
                // against a hash collision. Mapping: search 3, dj 4, lottery 101, newsfeed 2,
                // setting 5.
                switch (tabStr.hashCode()) {
                    case -906336856:
                        if (tabStr.equals("search")) {
                            tab = 3;
                        }
                        break;
                    case 3206:
                        if (tabStr.equals("dj")) {
                            tab = 4;
                        }
                        break;
                    case 354670409:
                        if (tabStr.equals("lottery")) {
                            tab = 101;
                        }
                        break;
                    case 1395379953:
                        if (tabStr.equals("newsfeed")) {
                            tab = 2;
                        }
                        break;
                    case 1879474642:
                        tabStr.equals("playlist");
                        break;
                    case 1985941072:
                        if (tabStr.equals("setting")) {
                            tab = 5;
                        }
                        break;
                }
            }
        }
        if (tab == 0) {
            return null;
        }
        String triggerActionArguments = null;
        try {
            if (payload.has("trace")) {
                String traceStr = payload.optString("trace");
                JSONObject trace = new JSONObject(traceStr);
                if (!trace.isNull("onClick")) {
                    JSONArray onClickArray = trace.getJSONArray("onClick");
                    // A push counts as a nickname push when it carries a default body or a default
                    // title.
                    boolean isNicknamePush = !defaultBody.isEmpty() || !defaultTitle.isEmpty();
                    if (isNicknamePush) {
                        addNicknameArguments(onClickArray);
                    }
                    addPushIdArguments(onClickArray);
                    // The onClick actions are edited in place and then serialized, so the extras
                    // carry the augmented trace. A trace without "onClick" adds no "trace" extra.
                    triggerActionArguments = onClickArray.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle extras = new Bundle();
        extras.putInt("tab", tab);
        extras.putInt("play", -1);
        extras.putBoolean("subscribe", false);
        extras.putString("playlistId", playlistId);
        extras.putString("playlistName", playlistName);
        extras.putString("musicId", musicId);
        extras.putString("iaaId", iaaId);
        extras.putString("iaaUrl", iaaUrl);
        extras.putString("thumbnail", thumbnail);
        if (!url.isEmpty()) {
            extras.putString("data", url);
            // Each buildExtras call for the signup link increments the stored counter, for example
            // 2 to 3; a second build of the same push counts again.
            if (url.equals("mixerbox://page/ems/signup")) {
                int emsPushCount = PreferenceCache.getInt(0, context, "emspushcount");
                PreferenceCache.putInt(emsPushCount + 1, context, "emspushcount");
            }
        }
        if (!page.isEmpty()) {
            extras.putString("page", page);
        }
        if (triggerActionArguments != null) {
            extras.putString("trace", triggerActionArguments);
        }
        // A rank of -1 means none was given, so the key is left out instead of stored as -1.
        if (leaderboardRank != -1) {
            extras.putInt("leaderboardRank", leaderboardRank);
        }
        return extras;
    }

    /**
     * Prefers pushKey: on the first call with pushKey "a", the result is "a".hashCode() = 97. With
     * pushKey null it uses pushId and throws if pushId is also null. Once cached, later changes to
     * either id are ignored.
     */
    public final int getKeyHash() {
        if (cachedHash != -1 || pushKey == null) {
            if (cachedHash == -1) {
                cachedHash = pushId.hashCode();
            }
        } else {
            cachedHash = pushKey.hashCode();
        }
        return cachedHash;
    }

    /**
     * With showTitle on, both title and message must be non-empty; otherwise only the message
     * matters. For example, showTitle with an empty title is invalid even when there is a message.
     */
    public final boolean isValid() {
        if (showTitle)
            return !title.isEmpty() && !message.isEmpty();
        else
            return !message.isEmpty();

    }

    /**
     * Adds nickname flags to every "OpenRemoteNotification" action. Keys the action already has
     * are left as they are, and any error stops the loop after printing.
     */
    public final void addNicknameArguments(JSONArray onClickArray) {
        try {
            for (int i = 0; i < onClickArray.length(); i++) {
                JSONObject action = onClickArray.getJSONObject(i);
                if (action.optString("id", "").equals("OpenRemoteNotification")) {
                    boolean debugValue = debug;

                    String userName = PreferenceCache.getString(MyApplication.instance, "username", "");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userName,
                            "getString(MyApplication.…rences.KEY_USER_NAME, \"\")");
                    // The check is case-sensitive, so a stored name such as "Mixer123" counts as
                    // having no nickname; the same rule as resolveText.
                    boolean hasNickname = !kotlin.text.StringsKt.contains(userName, "Mixer", false);

                    if (action.isNull("arguments")) {
                        JSONObject arguments = new JSONObject();
                        arguments.put("debug", debugValue);
                        arguments.put("nicknamePush", true);
                        arguments.put("hasNickname", hasNickname);
                        action.put("arguments", arguments);
                    } else {
                        JSONObject arguments = action.getJSONObject("arguments");
                        if (arguments.isNull("debug")) {
                            arguments.put("debug", debugValue);
                        }
                        if (arguments.isNull("nicknamePush")) {
                            arguments.put("nicknamePush", true);
                        }
                        if (arguments.isNull("hasNickname")) {
                            arguments.put("hasNickname", hasNickname);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tags "OpenRemoteNotification" and "ReceiveRemoteNotification" actions with the push id.
     * Existing arguments get "debug" only when it is missing, while the id key is written every
     * time.
     */
    public final void addPushIdArguments(JSONArray onClickArray) {
        try {
            for (int i = 0; i < onClickArray.length(); i++) {
                JSONObject action = onClickArray.getJSONObject(i);
                if (action.optString("id", "").equals("OpenRemoteNotification")
                        || action.optString("id", "").equals("ReceiveRemoteNotification")) {
                    boolean debugValue = debug;

                    if (action.isNull("arguments")) {
                        JSONObject arguments = new JSONObject();
                        arguments.put("debug", debugValue);
                        arguments.put("notificationId", pushId);
                        action.put("arguments", arguments);
                    } else {
                        JSONObject arguments = action.getJSONObject("arguments");
                        if (arguments.isNull("debug")) {
                            arguments.put("debug", debugValue);
                        }
                        arguments.put("pushId", pushId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text of a nickname push: its own text, unless the push carries a default text and the
     * user has no nickname yet (no stored name, or the generated "Mixer..." name), when the
     * default is shown instead.
     */
    static String resolveText(Context context, String text, String defaultText) {
        if (text == null) {
            text = "";
        }
        // With no default text, the payload text is returned unchanged; a null text becomes "".
        if (defaultText == null || defaultText.isEmpty()) {
            return text;
        }
        String userName = PreferenceCache.getString(context, "username", "");
        // With text "Hi" and default "Welcome": a stored name "Ann" gives "Hi", while "Mixer123",
        // an empty name or an empty text gives "Welcome".
        if (userName == null || userName.isEmpty() || userName.contains("Mixer") || text.isEmpty()) {
            return defaultText;
        }
        return text;
    }

    /**
     * Builds the plain collapsed or extended layout. The title row is shown only with showTitle,
     * and the CTA only when its text is non-empty.
     */
    public final RemoteViews buildRemoteViews(boolean isBigView) {
        String message = resolveText(context, this.message, defaultBody);
        String title = resolveText(context, this.title, defaultTitle);
        int layoutId = isBigView
                ? R.layout.layout_push_notification_extend
                : R.layout.layout_push_notification_original;
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setTextViewText(R.id.notification_text, message);

        if (showTitle) {
            views.setViewVisibility(R.id.notification_title, View.VISIBLE);
            views.setTextViewText(R.id.notification_title, title);
        } else {
            views.setViewVisibility(R.id.notification_title, View.GONE);
        }
        if (ctaText == null || ctaText.isEmpty()) {
            views.setViewVisibility(R.id.tv_cta, View.GONE);
        } else {
            views.setViewVisibility(R.id.tv_cta, View.VISIBLE);
            views.setTextViewText(R.id.tv_cta, ctaText);
        }
        return views;
    }
}
