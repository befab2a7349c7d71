/*
 * Static helpers shared across the app's screens, many of which cast their Context to MainPage and
 * read or change its state: playlists, liked songs, followed artists, page items and the view
 * model's songs. A server-backed action typically builds a URL or form through MixerBoxApi and
 * finishes in a RequestCallbackBase subclass that hands UI work to runOnUIThread. The signed-out
 * path of the same action reads or writes the local MessageStore database directly and posts an
 * EventBus event so pages reload. Server JSON becomes list rows through parseAndAddItem, which
 * loadMyPage calls for each entry of the "myPage" answer that loadMyPageData fetches or replays
 * from a cached copy. Analytics pass through trackEvent or dispatchTrackedActions, which add
 * default parameters and hand them to logTrace; the methods at the end forward to the ones above
 * under the names other code calls.
 */
package lanmevia.mb32.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.WrapperListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.safedk.android.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.classes.SpannedGridLayoutManager;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.model.BatchAddSongModel;
import lanmevia.mb32.model.Music;
import lanmevia.mb32.player.WindowMusicService;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SubscribeRadioItem;
import unnamed.AddToPlaylistDialog;
import unnamed.PlaylistAddCallback;
import unnamed.PlaylistRequestCallback;
import unnamed.MoreEpisodesItem;
import unnamed.ErrorToast;
import unnamed.MultiLineDividerItem;
import unnamed.BannerItem;
import unnamed.CallbackRunnable2;
import unnamed.DividerItem;
import unnamed.BigMusicItem;
import unnamed.EmptyListItem;
import unnamed.TextListItem2;
import unnamed.FavoriteHintItem;
import unnamed.DailyPersonalizedItem;
import unnamed.BatchAddSongsCallback;
import unnamed.DispatchRunnable2;
import unnamed.RelatedPodcastFactory;
import unnamed.SocialFeedItem;
import unnamed.TopChartItem;
import unnamed.IndexedRunnable;
import unnamed.LoginOkListener;
import unnamed.FollowingPodcastsManager;
import unnamed.DispatchRunnable8;
import unnamed.TvMediaItem;
import unnamed.ImageSliderItem;
import unnamed.SponsorCardHolder;
import unnamed.DialogFactory;
import unnamed.ActionRunnable;
import unnamed.PlaylistItemView;
import unnamed.ItemAdapter;
import unnamed.InstallMusicCallback;
import unnamed.TrackInfo;
import unnamed.ToastHelper;
import unnamed.DjInfoItem;
import unnamed.HintTextItem;
import unnamed.UnitSpanLookup;
import unnamed.FollowRequest;
import unnamed.ButtonVectorItem;
import unnamed.GeneralItem;
import unnamed.PreferenceCache;
import unnamed.BatchDeleteCallback;
import unnamed.FourColumnSpanLookup;
import unnamed.FallbackUiTask;
import unnamed.LargeNativeAdItem;
import unnamed.OverlayPermissionHelper;
import unnamed.ComposeUtil;
import unnamed.AchievementItem;
import com.bumptech.glide.Glide;
import unnamed.SpanSizeProvider;
import unnamed.SearchMusicItem;
import unnamed.PodcastEpisode;
import unnamed.MyPageViewModel;
import unnamed.DialogDismissListener5;
import unnamed.TwoColumnSpanLookup;
import unnamed.NativeAdItem;
import unnamed.CarouselItem;
import unnamed.LibraryItem;
import unnamed.TemplateDividerItem;
import unnamed.SongSyncListener;
import unnamed.LoginDialogNoListener;
import unnamed.SpanLookup;
import unnamed.WebChannelItem;
import unnamed.MyPlaylistExtraItem;
import unnamed.BundleUtils;
import unnamed.GenreGridBinder;
import unnamed.LoginDialogListener;
import unnamed.LoginConfirmListener;
import unnamed.EventActions;
import unnamed.ListItem;
import unnamed.MoreLinkListItem;
import com.bumptech.glide.RequestBuilder;
import unnamed.ArtistItem;
import unnamed.SpanSizeProvider2;
import unnamed.InfoDividerItem;
import unnamed.PlayQueueEvent;
import unnamed.TabsItem;
import unnamed.ViewPagerListItem;
import unnamed.UiHelpers;
import unnamed.SpannedGridSizeProvider;
import unnamed.BrandListItem;
import unnamed.RecommendItem2;
import unnamed.MixerBoxApi;
import unnamed.AdConfig;
import unnamed.SpanSizeProvider3;
import unnamed.MyPlaylistHeaderItem;
import unnamed.ListItemOption;
import unnamed.FullWidthBannerItem;
import unnamed.ThemeManager;
import unnamed.VectorFragment;
import unnamed.DispatchTask2;
import unnamed.GridSpanLookup;
import unnamed.NetworkUtils;
import unnamed.IndexedCallback;
import unnamed.SimpleTextItem;
import unnamed.LikedMusicHintItem;
import unnamed.ListeningSource;
import unnamed.SpanSizeProvider4;
import unnamed.RadioListItem;
import unnamed.ActionClickListener;
import unnamed.MessageRunnable;
import unnamed.SpanSizeLookup;
import unnamed.ContinueItem;
import unnamed.PostRunnable;
import unnamed.Analytics;
import unnamed.RadioLoginItem;
import unnamed.GenreItem;
import unnamed.DeletePlaylistCallback;
import unnamed.SpanSizeLookup2;
import unnamed.ActivityTask;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.StringBuilderFactory;
import unnamed.GridListItem;
import unnamed.ReleaseOnEmpty;
import unnamed.FollowArtistRunnable;
import unnamed.LineItemRenderer;
import unnamed.MainPageRunnable;
import unnamed.SongListItem;
import unnamed.NoFansDialogHolder;
import unnamed.SelectableEpisodeItem;
import org.greenrobot.eventbus.EventBus;
import unnamed.CarouselItemFactory;
import unnamed.NotificationChannelHelper;
import unnamed.PlaybackTask;
import unnamed.DeleteListener;
import unnamed.DividerItem2;
import unnamed.DeferredTask4;
import unnamed.CarouselItemView;
import unnamed.PendingAction;
import unnamed.VectorItem;
import unnamed.ListPageCallback;
import unnamed.CustomHeaderItem;
import unnamed.SongSyncTask;
import unnamed.BigCarouselItem;
import unnamed.CarouselMusicItem;
import unnamed.MainThreadDispatcher;
import unnamed.RecentlyPlayedCarousels;
import unnamed.InfoDialogListener;
import unnamed.RequestCallbackBase;
import unnamed.VirtualCurrencySettings;
import unnamed.BusEvent;
import unnamed.MainPageActionTask;
import unnamed.AddSongFailureRunnable;
import unnamed.SocialPermissionItem;
import unnamed.MyPlaylistDividerItem;
import unnamed.PodcastListItem;

public final class MixerBoxUtils {
  /**
   * Cached lower-case country code. The empty string marks it as not yet computed, so
   * getCountryCode fills it on first use and returns the cached value afterwards.
   */
  public static String countryCode = "";
  public static int lastOpenCount;
  /**
   * Bundle handed to the login screen by startLoginWithBundle. It is the same Bundle object passed
   * to openLoginActivity, which adds the "isLogIn" flag to it.
   */
  public static Bundle pendingBundle;
  /**
   * Cached action bar height in pixels. getActionBarHeight reads the theme only while this is zero
   * or negative, so the first positive value is kept for the rest of the process.
   */
  public static int actionBarHeight;
  public static int lastDayCount;

  /**
   * Width in pixels of the default display, as its metrics report it. showLoginDialog sizes its
   * dialog to 80 percent of this value.
   */
  public static int getScreenWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    return dm.widthPixels;
  }

  /**
   * Resolves a picked document URI to a file path, for media-provider images only. The document id
   * has the form "type:id", and for type "image" the id is looked up in the external images table
   * to read its "_data" column. Returns the column value when a row is found and null when the
   * image query finds no row. Any other scheme, authority or type gives the empty string.
   * Exceptions are printed, and the current value of path is returned.
   */
  public static String getPathFromDocumentUri(Context context, Uri uri) {
    String path = "";
    try {
      if ("content".equals(uri.getScheme()) && DocumentsContract.isDocumentUri(context, uri)) {
        if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
          String docId = DocumentsContract.getDocumentId(uri);
          // Splits the document id: "image:42" gives type "image" and row id "42". An id without a
          // colon leaves split[1] missing, which throws and ends in the outer catch.
          String[] split = docId.split(":");
          String type = split[0];
          if ("image".equals(type)) {
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] selectionArgs = new String[]{split[1]};
            Cursor cursor = null;

            String column = "_data";
            String[] projection = {
                column
            };

            try {
              // Only one row can match the _id selection, so moveToFirst is enough. The cursor is
              // closed in finally whether or not a row was found.
              cursor = context.getContentResolver().query(contentUri, projection, "_id=?", selectionArgs, null);
              if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
              }
              path = null;
            } finally {
              if (cursor != null) {
                cursor.close();
              }
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return path;
  }

  /**
   * Gives a view a background made of two linear gradients, one horizontal and one vertical,
   * multiplied together. The ShaderFactory rebuilds the shader whenever the drawable is resized,
   * so both gradients always span the view's current width and height.
   */
  public static void applyGradientBackground(final Context context, View lView) {
    ShapeDrawable.ShaderFactory sf =
        new ShapeDrawable.ShaderFactory() {
          @Override
          public Shader resize(int width, int height) {
            LinearGradient hd1 =
                new LinearGradient(
                    0,
                    0,
                    width,
                    0,
                    context.getResources().getColor(R.color.gradient_dark_blue_horizontal_half),
                    context.getResources().getColor(R.color.gradient_dark_blue_horizontal_full),
                    Shader.TileMode.CLAMP);
            LinearGradient hd2 =
                new LinearGradient(
                    0,
                    0,
                    0,
                    height,
                    context.getResources().getColor(R.color.gradient_dark_blue_vertical_half),
                    context.getResources().getColor(R.color.gradient_dark_blue_vertical_full),
                    Shader.TileMode.CLAMP);
            // MULTIPLY combines the two gradients, so each pixel's color is the product of the
            // horizontal and the vertical color at that point.
            ComposeShader cShader = new ComposeShader(hd1, hd2, PorterDuff.Mode.MULTIPLY);
            return cShader;
          }
        };

    PaintDrawable p = new PaintDrawable();
    p.setShape(new RectShape());
    p.setShaderFactory(sf);
    // The view is drawn in a software layer because hardware acceleration on older platform
    // releases does not draw a ComposeShader made of two gradient shaders.
    lView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    lView.setBackgroundDrawable(p);
  }

  /**
   * Collects the main page's user properties into one JSON object. It covers the login kind, the
   * server and local group, notification and overlay permission state, profile completeness,
   * coins, purchases, the playlist count and how often the app was opened this week. Any exception
   * stops the filling, and the object is returned with the keys put so far.
   */
  public static JSONObject buildUserProperties(MainPage mainPage) {
    JSONObject json = new JSONObject();
    try {
      json.put("syncFromLite", mainPage.syncFromLite);
      // The crawler counts as disabled when the stored value (-1 when unset) is below the limit
      // from the ad configuration. With no stored value, it is disabled whenever that limit is
      // above -1.
      boolean isCrawlerDisabled =
          PreferenceCache.getInt(-1, mainPage, "keycrawlersiablevalue") <
              AdConfig.getInstance().getDisableCrawlerLimit();
      json.put("isCrawlerDisabled", isCrawlerDisabled);
      json.put("isFacebookLogin", PreferenceCache.getBoolean(mainPage, "keyisfacebooklogin", false));
      json.put("isEmailLogin", PreferenceCache.getBoolean(mainPage, "isemaillogin", false));
      json.put("serverGroup", AdConfig.getInstance().getGroupId());
      json.put(
          "localGroup",
          PreferenceCache.getString(mainPage, "localgroupid", ""));
      NotificationManagerCompat notificationManagerCompat =
          NotificationManagerCompat.from(mainPage);
      boolean isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled();
      // From Android O a user can switch off a single channel. Notifications therefore count as
      // enabled only when the app-level switch is on and the channel from
      // NotificationChannelHelper is not set to IMPORTANCE_NONE.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationManager notificationManager =
            (NotificationManager) mainPage.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel =
            NotificationChannelHelper.getLevel0Channel(notificationManager);
        isNotificationEnabled =
            isNotificationEnabled & channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
      }
      json.put("isNotificationEnabled", isNotificationEnabled);
      boolean canReadOverlays = OverlayPermissionHelper.canDrawOverlays(mainPage);
      json.put("isOverlayPermissionEnabled", canReadOverlays);
      json.put("diffWithLastLaunchTime", mainPage.diffWithLastLaunchTime);
      // The nickname counts as set when it does not begin with "Mixer". A null userName or
      // imageUrl here throws and ends the filling in the outer catch.
      json.put("hasNickName", !mainPage.userName.startsWith("Mixer"));
      json.put("hasThumbnail", !mainPage.imageUrl.isEmpty());
      json.put("coinAmount", NetworkUtils.getCoinAmount(mainPage));
      // Themes count as bought only when the purchased items JSON has a non-empty "appTheme"
      // object. A missing key or unparsable text sets false through the JSONException catch.
      boolean hasBoughtThemes = true;
      String purchasedItems = NetworkUtils.getPurchasedItems(mainPage);
      try {
        if (new JSONObject(purchasedItems).getJSONObject("appTheme").length() <= 0) {
          hasBoughtThemes = false;
        }
      } catch (JSONException e) {
        hasBoughtThemes = false;
      }
      json.put("hasBoughtThemes", hasBoughtThemes);
      json.put("playlistNum", mainPage.playlists.size());
      json.put("isAdRemoved", NetworkUtils.isAdRemoved(mainPage));
      json.put("voteMixerBoxChampion", PreferenceCache.getBoolean(mainPage, "hasvotedmixerboxchampion", false));
      json.put("commentPlaylist", PreferenceCache.getBoolean(mainPage, "hascommented", false));
      json.put("postSocialFeed", PreferenceCache.getBoolean(mainPage, "haspostsocialfeed", false));
      // Each entry of "openapprecords" is one app open, so openTimesInWeek is the array length, or
      // 0 when the preference is missing.
      JSONArray openRecords = PreferenceCache.getJsonArray(mainPage, "openapprecords");
      json.put("openTimesInWeek", openRecords == null ? 0 : openRecords.length());
      JSONArray timesInWeekArr =
          PreferenceCache.getJsonArray(mainPage, "openapprecords");
      int openDaysInWeek;
      if (timesInWeekArr == null) {
        openDaysInWeek = 0;
      } else {
        // Counts distinct weekdays among the recorded opens. Each time is mapped to
        // Calendar.DAY_OF_WEEK and put in a set, so the result is between 0 and 7: opens on two
        // Mondays and one Friday give 2. Entries that are not numbers are printed and skipped.
        HashSet<Integer> counter = new HashSet<>();
        for (int i = 0; i < timesInWeekArr.length(); i++) {
          try {
            int timeInMilli = timesInWeekArr.getInt(i);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMilli);
            counter.add(calendar.get(Calendar.DAY_OF_WEEK));
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        openDaysInWeek = counter.size();
      }
      json.put("openDaysInWeek", openDaysInWeek);
      json.put("subscribedPodcasts", PreferenceCache.getJsonArray(mainPage, "subscribedpodcastids"));
      // emsSubscriptionEnabled is added as false, and only when a user profile exists.
      if (mainPage.userProfile != null) {
        json.put("emsSubscriptionEnabled", false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return json;
  }

  /**
   * Sends the playlist's public flag to the server, with status true sent as "0" and false as "1".
   * PlaylistRequestCallback handles the answer.
   */
  public static void setPlaylistPublic(boolean status, PlaylistItem playlistItem,
      Context context) {
    String url =
        MixerBoxApi.buildPublicUrl(playlistItem.id,
            String.valueOf(status ? 0 : 1));
    MixerBoxApi.get(url, new PlaylistRequestCallback(context, context));
  }

  /**
   * Turns followed artists or users into ArtistItem rows by building the same "dj" JSON that
   * server lists carry. isArtist is the opposite of isUser. A JSONException leaves a partly filled
   * object, which is still turned into a row.
   */
  public static ArrayList<ListItem> toDjCardItems(Context context,
      ArrayList<FollowRequest> artists, boolean isUser) {
    ArrayList<ListItem> djItems = new ArrayList<>();
    for (FollowRequest artist : artists) {
      JSONObject artistJson = new JSONObject();
      try {
        String id = artist.id;
        String name = artist.name;
        String imageUrl = artist.thumbnail;
        int albumCnt = artist.listCount;
        artistJson.put("type", "dj");
        artistJson.put("ref", id);
        artistJson.put("title", name);
        artistJson.put("size", albumCnt);
        artistJson.put("thumbnailHQ", imageUrl);
        artistJson.put("thumbnail", imageUrl);
        artistJson.put("isArtist", !isUser);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      ArtistItem artistItem = new ArtistItem(artistJson, context);
      djItems.add(artistItem);
    }
    return djItems;
  }

  /**
   * Styles a tab header in the theme's normal colors. The title background shows the theme's
   * bitmap for the tab when there is one, else the given resource image, and the header text is
   * upper-cased in place.
   */
  public static void bindThemedHeader(final Context context, TextView headerText, ThemeManager.TabIcon tab,
      int resId, ImageView titleBg, RelativeLayout titleBar) {
    int textColor = ThemeManager.textNormalColor;
    int bgColor = ThemeManager.backgroundNormalColor;
    final Bitmap bitmap = ThemeManager.getTabIconBitmap(tab);
    if (bitmap == null) {
      // There is no theme bitmap for this tab, so the bundled resource image is used.
      ImageLoader.loadResourceImage(
          context,
          resId,
          titleBg,
          AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
    } else {
      int placeholderResId = ImageLoader.getPlaceholderResId(
              AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
      try {
        // Glide loads the in-memory bitmap into the view and falls back to the IMAGE_TYPE_OTHERS
        // placeholder on error. Any exception while starting the load is ignored and leaves the
        // view as it was.
        RequestBuilder<Bitmap> request = (RequestBuilder<Bitmap>) Glide.with(context)
            .asBitmap()
            .load(bitmap);
        request.error(placeholderResId)
            .into(titleBg);
      } catch (Exception ignore) {

      }
    }
    titleBar.setBackgroundColor(bgColor);
    headerText.setTextColor(textColor);
    // Upper-cases whatever text the header already holds, so repeated calls leave the same text.
    headerText.setText(headerText.getText().toString().toUpperCase());
  }

  /**
   * Builds the recommendation header from the cached artist and music arrays. Each key is added
   * only when its preference holds an array, so the result may be an empty object.
   */
  public static JSONObject buildRecommendationJson(Context context) {
    JSONObject header = new JSONObject();
    JSONArray artists = PreferenceCache.getJsonArray(context, "recommendartistsjson");
    JSONArray songs = PreferenceCache.getJsonArray(context, "recommendmusicjson");
    try {
      if (artists != null) {
        header.put("artists", artists);
      }
      if (songs != null) {
        header.put("music", songs);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return header;
  }

  /**
   * Same as bindThemedHeader but in the theme's pressed text and background colors, for the
   * selected tab.
   */
  public static void bindThemedHeaderSecondary(final Context context, TextView headerText,
      ThemeManager.TabIcon tab,
      int resId, ImageView titleBg, RelativeLayout titleBar) {
    int textColor = ThemeManager.textPressedColor;
    int bgColor = ThemeManager.backgroundPressedColor;
    final Bitmap bitmap = ThemeManager.getTabIconBitmap(tab);
    if (bitmap == null) {
      ImageLoader.loadResourceImage(
          context,
          resId,
          titleBg,
          AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
    } else {
      int placeholderResId = ImageLoader.getPlaceholderResId(
              AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
      try {
        RequestBuilder<Bitmap> request = (RequestBuilder<Bitmap>) Glide.with(context)
            .asBitmap()
            .load(bitmap);
        request.error(placeholderResId)
            .into(titleBg);
      } catch (Exception ignore) {

      }
    }
    titleBar.setBackgroundColor(bgColor);
    headerText.setTextColor(textColor);
    headerText.setText(headerText.getText().toString().toUpperCase());
  }

  /**
   * A single "text" row saying the user follows no one, in the JSON shape that parseAndAddItem
   * turns into a HintTextItem. On a JSON error an empty object is returned.
   */
  public static JSONObject buildNotFollowingJson(Context context) {
    JSONObject json = new JSONObject();
    try {
      json.put("type", "text");
      json.put("text", context.getResources().getString(R.string.not_following_anyone));
      return json;
    } catch (JSONException e) {
      e.printStackTrace();
      return new JSONObject();
    }
  }

  /**
   * Changes the nickname. The local MainPage name is updated at once and the edit is tracked. The
   * server's setUserName call then reports the outcome to the listener on the UI thread.
   */
  public static void updateNickname(final Context context, final String nickname,
      final DeleteListener deleteListener) {
    if (context instanceof MainPage) {
      MainPage mainPage = ((MainPage) context);
      // This is set before the server answers and is not reverted here, so the page shows the new
      // name even when the server refuses it.
      mainPage.userName = nickname;
    }

    JSONObject eventJson = new JSONObject();
    try {
      eventJson.put("name", nickname);
    } catch (Exception ignore) {

    }
    trackEvent(context, "EditNickname", eventJson);

    String url = StringOutlines.buildUrlWithParam("setUserName", null, new StringBuilder(),
        "&userName=", nickname);
    MixerBoxApi.get(url, new RequestCallbackBase(context) {
      @Override
      public void success(String s, Response response, Request request) {
        super.success(s, response, request);
        try {
          JSONObject setUserNameObj = new JSONObject(s);
          // A missing or null "setUserName" field ends the callback without telling the listener.
          if (setUserNameObj.isNull("setUserName")) {
            return;
          }
          boolean changeSuccess = setUserNameObj.getBoolean("setUserName");
          // Both outcomes go through CallbackRunnable2, which receives the listener and the
          // context in opposite orders for true and false.
          if (changeSuccess) {
            runOnUIThread(new CallbackRunnable2(deleteListener, context));
          } else {
            runOnUIThread(new CallbackRunnable2(context, deleteListener));
          }
        } catch (JSONException e) {
          // An unparsable answer shows message 1 through MessageRunnable.
          runOnUIThread(new MessageRunnable(context, 1));
        }
      }

      @Override
      public void failure(String s, Response response, Throwable error) {
        super.failure(s, response, error);
        // A failed request runs DispatchRunnable2 with code 4, the context and the listener.
        runOnUIThread(new DispatchRunnable2(4, context, deleteListener));
      }
    });
  }

  /**
   * Returns the whole days since the first launch time stored in "firstlaunchtime", as text. A
   * stored 0 (no record) gives "OLD". A difference of 3.5 days is 302400000 ms, which divided by
   * 86400000 truncates to 3, so the result is "3".
   */
  public static String getDaysSinceFirstLaunch(Context context) {
    long firstLaunch = PreferenceCache.getLong(0, "firstlaunchtime", context);
    String countText = "";
    if (firstLaunch == 0) {
      countText = "OLD";
    } else {
      long diff = Calendar.getInstance().getTimeInMillis() - firstLaunch;
      int days = (int) (diff / 86400000);
      countText = StringOutlines.appendInt(countText, days);
    }
    return countText;
  }

  /**
   * Opens the share sheet for inviting friends. The message texts come from the server's share
   * configuration when it parses, else from the built-in defaults. Among the installed text/plain
   * share targets, up to six known package and label pairs are looked up in a fixed order. The
   * last target found becomes the chooser's main intent, and the others are offered first as
   * initial intents. Each target carries the post text, the link text or the general message,
   * according to its label.
   */
  public static void shareApp(final MainPage mainPage) {
    String shareMsg =
        "Hey, I remember you like listening to music, right? Let me tell you about a super useful music app I’m using now.\n\nA way to listen to millions of music without a subscription! I think it’s excellent and fun!\n1. Download the app\nAndroid: https://share.example/android-invite\niOS: https://share.example/ios-invite\n\n2. Share this message with your friends who like music. They and you can use the app for free forever! (Important! The more, the better.)";
    String twitterMsg =
        "Try this excellent music app I’m using now. Android: https://share.example/android / iOS: https://share.example/ios\nA way to listen to millions of music without a subscription!\nShare this message with your friends. They and you can use the app for free forever!";
    String fbMsg = "http://static.example/web/share/invite-og-new.html";
    PackageManager pm = mainPage.getPackageManager();
    try {
      // The texts are replaced one at a time, so a missing later key leaves the earlier texts
      // replaced and the rest at their defaults.
      String shareInAppTextRawJson = AdConfig.getInstance().getShareInAppText();
      JSONObject shareInAppTextJson = new JSONObject(shareInAppTextRawJson);
      twitterMsg = shareInAppTextJson.getString("post");
      shareMsg = shareInAppTextJson.getString("message");
      fbMsg = shareInAppTextJson.getString("fb");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Intent waIntent = new Intent(Intent.ACTION_SEND);
    waIntent.setType("text/plain");
    // These are parallel arrays: entry i of shareIdGp is the package and entry i of shareAppName
    // is the label, and both must match. One package appears twice so that its two share
    // activities, told apart by label, can be listed separately.
    String[] shareIdGp =
        {"com.facebook.orca", "com.snapchat.android", "com.whatsapp", "com.twitter.android",
            "com.twitter.android", "com.facebook.katana"};
    String[] shareAppName = {"Messenger", "Snapchat", "WhatsApp", "Direct Message", "Tweet",
        "Facebook"};
    ArrayList<Integer> shareOrder = new ArrayList<Integer>();
    List<ResolveInfo> resInfo = pm.queryIntentActivities(waIntent, 0);
    List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
    // For each of the six targets in order, the first resolved activity with that package and
    // label is recorded. A target that is not installed adds nothing, so shareOrder keeps the
    // fixed order of the targets present.
    for (int i = 0; i < 6; i++) {
      for (int j = 0; j < resInfo.size(); j++) {
        ResolveInfo ri = resInfo.get(j);
        String packageName = ri.activityInfo.packageName;
        String appName = ri.loadLabel(pm).toString();
        if (packageName.equals(shareIdGp[i]) && appName.equals(shareAppName[i])) {
          shareOrder.add(j);
          break;
        }
      }
    }
    // Every found target except the last becomes a LabeledIntent addressed to that exact activity.
    // With three found, indexes 0 and 1 become extras and index 2 is used below.
    for (int i = 0; i < shareOrder.size() - 1; i++) {
      ResolveInfo ri = resInfo.get(shareOrder.get(i));
      String packageName = ri.activityInfo.packageName;
      String appName = ri.loadLabel(pm).toString();

      Intent intent = new Intent();
      intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
      intent.setAction(Intent.ACTION_SEND);
      intent.setType("text/plain");
      // Labels 4 and 5 get the short post text and the link text; every other target gets the
      // general message.
      if (appName.equals(shareAppName[4])) {
        intent.putExtra(Intent.EXTRA_TEXT, twitterMsg);
      } else if (appName.equals(shareAppName[5])) {
        intent.putExtra(Intent.EXTRA_TEXT, fbMsg);
      } else {
        intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
      }
      intentList.add(
          new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
    }

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    // When a target was found, the main intent is limited to that package and gets the text its
    // label calls for. When none was found, a plain send intent with the general message lets the
    // chooser list every share app.
    if (shareOrder.size() != 0) {
      ResolveInfo ri = resInfo.get(shareOrder.get(shareOrder.size() - 1));
      String packageName = ri.activityInfo.packageName;
      String appName = ri.loadLabel(pm).toString();
      intent.setPackage(packageName);
      if (appName.equals(shareAppName[4])) {
        intent.putExtra(Intent.EXTRA_TEXT, twitterMsg);
      } else if (appName.equals(shareAppName[5])) {
        intent.putExtra(Intent.EXTRA_TEXT, fbMsg);
      } else {
        intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
      }
    } else {
      intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
    }
    intent.setType("text/plain");
    LabeledIntent[] extraIntents =
        intentList.toArray(new LabeledIntent[intentList.size()]);
    Intent title = Intent.createChooser(intent, null);
    // Initial intents are attached only when there is at least one, so the chooser is never given
    // an empty array.
    if (extraIntents.length > 0) {
      title.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
    }
    startActivitySafely(mainPage, title);
  }

  /**
   * Returns a blank full-width row as tall as the main page tab bar, used as a list footer so the
   * last row can scroll above the tabs. It uses AbsListView.LayoutParams, the layout type a
   * ListView expects for header and footer views. A null context gives null.
   */
  public static View createEmptyTabView(Context context) {
    if (context == null) {
      return null;
    }
    View emptyView = new View(context);
    float tabHeight = context.getResources().getDimension(R.dimen.mainpage_tab_height);
    AbsListView.LayoutParams lp = new android.widget.AbsListView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, (int) tabHeight);
    emptyView.setLayoutParams(lp);
    return emptyView;
  }

  /**
   * Tells whether the in-app place for messages is available. For a MainPage this means its
   * floating view exists and its lifecycle is at least STARTED. Any other context counts as ready
   * only when the floating player is not allowed, and null is never ready.
   */
  public static boolean isPageReady(Context context) {
    if (context == null) {
      return false;
    } else if (!(context instanceof MainPage)) {
      return !AppUtils.isFloatingPlayerAllowed(context);
    }
    MainPage mainPage = (MainPage) context;
    return mainPage.floatingView != null && mainPage.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
  }

  /**
   * The same spacer as createEmptyTabView, but as tall as the action bar, for list headers that
   * keep the first row below it.
   */
  public static View createEmptyActionBarView(FragmentActivity context) {
    if (context == null) {
      return null;
    }
    View emptyView = new View(context);
    int actionBarHeight = getActionBarHeight(context);
    AbsListView.LayoutParams lp = new android.widget.AbsListView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight);
    emptyView.setLayoutParams(lp);
    return emptyView;
  }

  /**
   * Reads the saved list of pending session traces. A missing preference gives an empty list, and
   * a non-string entry stops the reading and returns the entries read before it.
   */
  public static ArrayList<String> getPendingSessionTraces(Context context) {
    ArrayList<String> traces = new ArrayList<>();
    try {
      JSONArray pendingTraces =
          PreferenceCache.getJsonArray(context, "pendingsessiontrace");
      if (pendingTraces != null) {
        for (int i = 0; i < pendingTraces.length(); i++) {
          traces.add(pendingTraces.getString(i));
        }
      }
    } catch (JSONException e) {
    }
    return traces;
  }

  /**
   * Shows a two-button login prompt with the given message. "Later" closes it, and the login
   * button hands off to LoginDialogListener through LoginDialogNoListener. From a non-activity
   * context the dialog becomes an overlay window. It is shown only when the activity, if there is
   * one, is not finishing.
   */
  public static void showLoginDialog(final Context context, final String message) {
    final String button2Text = context.getResources().getString(R.string.later);
    final String button3Text = context.getResources().getString(R.string.settings_btn_login);
    LoginDialogListener eventListener =
        new LoginDialogListener(context);

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View layout = DialogFactory.createWhiteBottomView(context, message, button2Text, button3Text);
    builder.setView(layout);
    AlertDialog alertDialog = builder.create();

    TextView button2 = (TextView) layout.findViewById(R.id.btn_dialog_yes);
    // Labels longer than four characters are shrunk to 14sp so they fit the fixed 120dp buttons
    // set below.
    if (button2Text.length() > 4) {
      button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
    button2.setOnClickListener(new DialogDismissListener5(alertDialog));
    TextView button3 = (TextView) layout.findViewById(R.id.btn_dialog_no);
    if (button3Text.length() > 4) {
      button3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
    button3.findViewById(R.id.btn_dialog_no).setOnClickListener(new LoginDialogNoListener(alertDialog, eventListener));
    button2.setWidth(dpToPx(context, 120));
    button3.setWidth(dpToPx(context, 120));
    UiHelpers.setWindowBackgroundColor(0, alertDialog.getWindow());
    // Without an activity there is no window token, so the dialog takes the overlay window type.
    // Outside debug mode it also uses the application's binder as its token.
    if (!(context instanceof Activity)) {
      alertDialog.getWindow().setType(OverlayPermissionHelper.getOverlayType());
      if (!MyApplication.debugMode) {
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.token = MyApplication.binder;
        alertDialog.getWindow().setAttributes(params);
      }
    }
    if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
      alertDialog.show();
      // The width is set once the dialog is shown, to 80 percent of the screen: a 1080 px screen
      // gives 864 px.
      alertDialog.getWindow().setLayout((int) (getScreenWidth(context) * 0.8f),
              ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  /**
   * Keeps only the array entries whose "type" is "playlist" and wraps each one in a PlaylistItem.
   * Null or empty input gives an empty list, and entries that are not objects or have no type are
   * skipped.
   */
  public static ArrayList<PlaylistItem> parsePlaylistItems(JSONArray jsonArr) {
    ArrayList<PlaylistItem> playlistArr = new ArrayList<PlaylistItem>();
    if (jsonArr != null && jsonArr.length() != 0) {
      for (int i = 0; i < jsonArr.length(); i++) {
        JSONObject obj = jsonArr.optJSONObject(i);
        if (obj == null || obj.isNull("type") ||
            !obj.optString("type").equals("playlist")) {
          continue;
        }
        PlaylistItem playlist = new PlaylistItem(obj);
        playlistArr.add(playlist);
      }
    }
    return playlistArr;
  }

  /**
   * Shows the login dialog for action types 8, 9 and 3, each with its own title, text and confirm
   * handler. Any other type creates nothing and shows nothing, and a finishing activity gets no
   * dialog.
   */
  public static void showLoginPrompt(int ActionType, FragmentActivity activity) {
    Dialog dialog = null;
    if (ActionType == 8) {
      dialog = DialogFactory.createSimpleDialog(activity,
              activity.getResources().getString(R.string.dialog_title_login_8),
              activity.getResources().getString(R.string.dialog_tv_login_8),
              activity.getResources().getString(R.string.dialog_ok),
              activity.getResources().getString(R.string.dialog_cancel),
              new LoginConfirmListener(activity), null);

    } else if (ActionType == 9) {
      dialog = DialogFactory.createSimpleDialog(activity,
              activity.getResources().getString(R.string.dialog_title_login_9),
              activity.getResources().getString(R.string.dialog_tv_login_9),
              activity.getResources().getString(R.string.dialog_ok),
              activity.getResources().getString(R.string.dialog_cancel),
              new FollowArtistRunnable(activity), null);
    } else if (ActionType == 3) {
      dialog = DialogFactory.createSimpleDialog(activity,
              activity.getResources().getString(R.string.dialog_title_login_1),
              activity.getResources().getString(R.string.dialog_tv_login_1),
              activity.getResources().getString(R.string.dialog_ok),
              activity.getResources().getString(R.string.dialog_cancel),
              new LoginOkListener(activity), null);
    }
    if (dialog != null && !activity.isFinishing()) { dialog.show(); }
  }

  /**
   * Login is required only when the server config asks for login first and the user is signed in
   * neither with the "facebooktoken" session nor through AccountHelper.
   */
  public static boolean needsLoginGate(final Context context) {
    return AdConfig.getInstance().getShouldLoginFirst() &&
        !isFacebookLoggedIn(context) &&
        !AccountHelper.isLoggedIn(context);
  }

  /**
   * Shows a toast. When the page is ready, it goes through ToastHelper's system toast. Otherwise a
   * platform Toast is shown and kept as MyApplication's pendingToast, after cancelling the
   * previous one, so only the newest stays on screen.
   */
  public static void showToast(int duration, Context context, String msg) {
    if (isPageReady(context)) {
      ToastHelper.showSystemToast(context.getApplicationContext(), msg, duration);
    } else {
      android.widget.Toast pendingToast =
          ((MyApplication) context.getApplicationContext()).pendingToast;
      if (pendingToast != null) { pendingToast.cancel(); }
      android.widget.Toast toastSaved =
          android.widget.Toast.makeText(context.getApplicationContext(), msg, duration);
      ((MyApplication) context.getApplicationContext()).pendingToast = toastSaved;
      toastSaved.show();
    }
  }

  /**
   * Parses a getVector answer into SongItems. Entries that are null, untyped or not "music" are
   * skipped. Each kept item's order is its index in the server array, so [music, playlist, music]
   * gives orders 0 and 2. A "subsCnt" value also updates the fragment's playlist. Null text, a
   * missing key or a parse error return the items collected so far.
   */
  public static ArrayList<SongItem> parseSongItems(String responeString, SongFragment songFragment) {
    ArrayList<SongItem> songsArr = new ArrayList<SongItem>();
    if (responeString == null) {
      return songsArr;
    }
    try {
      JSONObject json = new JSONObject(responeString);
      if (json.isNull("getVector")) {
        return songsArr;
      }
      JSONObject getVectorObj = json.getJSONObject("getVector");
      if (getVectorObj.isNull("items")) {
        return songsArr;
      }
      JSONArray songArr = getVectorObj.getJSONArray("items");
      for (int i = 0; i < songArr.length(); i++) {
        if (songArr.isNull(i) || songArr.getJSONObject(i).isNull("type")) {
          continue;
        } else if (!songArr.getJSONObject(i).getString("type").equals("music")) {
          continue;
        }
        JSONObject itemJson = songArr.getJSONObject(i);
        SongItem item = new SongItem(itemJson);
        item.order = i;
        songsArr.add(item);
      }
      if (!getVectorObj.isNull("subsCnt") && songFragment != null) {
        PlaylistItem playlistItem = songFragment.playlist;
        String subsCnt = getVectorObj.getString("subsCnt");
        playlistItem.subsCount = subsCnt == null ? "" : subsCnt;
      }
    } catch (JSONException e1) {
      e1.printStackTrace();
    }
    return songsArr;
  }

  /**
   * Shows a toast by one of three paths. When the floating player is allowed, a platform toast
   * replaces the app's pending one. Otherwise a ready page gets ToastHelper's system toast, and in
   * any other case a vertically centred platform toast replaces the pending one. Passing false as
   * the optional flag on that last path rebuilds the toast without the centring.
   */
  public static void showToastMessage(Context context, String msg, int duration,
      boolean... showBySystem) {
    android.widget.Toast toast1 =
        ((MyApplication) context.getApplicationContext()).pendingToast;
    if (AppUtils.isFloatingPlayerAllowed(context)) {
      if (toast1 != null) { toast1.cancel(); }
      android.widget.Toast toastSaved =
          android.widget.Toast.makeText(context.getApplicationContext(), msg, duration);
      ((MyApplication) context.getApplicationContext()).pendingToast = toastSaved;
      toastSaved.show();
    } else if (isPageReady(context)) {
      ToastHelper.showSystemToast(context.getApplicationContext(), msg, duration);
    } else {
      if (toast1 != null) { toast1.cancel(); }
      android.widget.Toast toast =
          android.widget.Toast.makeText(context.getApplicationContext(), msg, duration);
      toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
      // A new Toast is built rather than resetting the gravity, so an explicit false gives the
      // default placement.
      if (showBySystem.length > 0 && !showBySystem[0]) {
        toast = android.widget.Toast.makeText(context.getApplicationContext(), msg, duration);
      }
      ((MyApplication) context.getApplicationContext()).pendingToast = toast;
      toast.show();
    }
  }

  /**
   * Formats a duration in seconds as h:mm:ss from one hour up and as mm:ss below. Text that is not
   * an integer gives "0:00". For "3725": the hour is 1, the minutes are (3725 % 3600) / 60 = 2 and
   * the seconds are 5, so the result is "1:02:05". For "75" the result is "01:15".
   */
  public static String formatDuration(String durationSec) {
    int duration;
    try {
      duration = Integer.valueOf(durationSec);
    } catch (Exception e) {
      return "0:00";
    }
    String durationStr = "";
    // Format as h:mm:ss or mm:ss
    if (duration >= 3600) {
      // Minutes within the hour, zero-padded to two digits after the hour count.
      int mins = (duration % 3600) / 60;
      if (mins < 10) {
        durationStr += (duration / 3600) + ":" + "0" + mins;
      } else {
        durationStr += (duration / 3600) + ":" + mins;
      }
    } else {
      int mins = duration / 60;
      if (mins < 10) {
        durationStr = StringOutlines.appendInt(durationStr + "0", mins);
      } else {
        durationStr += mins;
      }
    }
    // Seconds are always padded to two digits, so 5 gives ":05".
    int secs = duration % 60;
    if (secs < 10) {
      durationStr += ":0" + (secs);
    } else {
      durationStr += ":" + (secs);
    }
    return durationStr;
  }

  /**
   * Copies the non-empty strings of a JSON array into a list, reversed when asked. A null array
   * gives an empty list, and elements that are missing or give an empty optString are dropped.
   */
  @NonNull
  public static ArrayList<String> parseStringList(@Nullable JSONArray array, boolean reverse) {
    ArrayList<String> strings = new ArrayList<>();
    if (array == null) return strings;
    for (int i = 0; i < array.length(); i++) {
      String string = array.optString(i);
      if (!TextUtils.isEmpty(string)) {
        strings.add(string);
      }
    }
    if (reverse) {
      Collections.reverse(strings);
    }
    return strings;
  }

  /**
   * Chooses the grid for 2, 3 or 4 recommended categories from each TrackInfo's progress ratio,
   * picking a span lookup and span count that fit how wide the first tiles should be. Any other
   * count returns null. Elements that are not TrackInfo throw ClassCastException.
   */
  public static SpannedGridLayoutManager createGridLayoutManager(
      ArrayList recCategories) {
    SpannedGridLayoutManager layoutManager;
    if (recCategories.size() == 2) {
      TrackInfo category1 = (TrackInfo) recCategories.get(0);
      TrackInfo category2 = (TrackInfo) recCategories.get(1);

      double trackRatio1 = category1.progress;
      double trackRatio2 = category2.progress;

      // Two categories: if either ratio is exactly 1, both tiles share a 2-span grid. Otherwise a
      // first ratio below 1 uses 4 columns, and anything above uses 3.
      if (trackRatio1 == 1 || trackRatio2 == 1) {
        layoutManager = new SpannedGridLayoutManager(
            new UnitSpanLookup(), 2);
      } else if (trackRatio1 < 1) {
        layoutManager = new SpannedGridLayoutManager(new FourColumnSpanLookup(), 4);
      } else {
        layoutManager = new SpannedGridLayoutManager(new SpanSizeProvider(), 3);
      }
    } else if (recCategories.size() == 3) {
      TrackInfo category1 = (TrackInfo) recCategories.get(0);
      TrackInfo category2 = (TrackInfo) recCategories.get(1);
      TrackInfo category3 = (TrackInfo) recCategories.get(2);

      double trackRatio1 = category1.progress;
      double trackRatio2 = category2.progress;
      double trackRatio3 = category3.progress;

      // Three categories where the second and third ratios are exactly 1: a 2-span grid, whose
      // lookup depends on whether the first ratio is at most 1.
      if (trackRatio2 == 1 && trackRatio3 == 1) {
        if (trackRatio1 <= 1) {
          layoutManager = new SpannedGridLayoutManager(
              new TwoColumnSpanLookup(), 2);
        } else {
          layoutManager = new SpannedGridLayoutManager(
              new SpanLookup(), 2);
        }
      } else {
        // Below 0.66 the grid has 100 spans, and the first tile gets its ratio in percent, capped
        // at 50: 0.25 gives 25 spans.
        if (trackRatio1 < 0.66) {
          int spanInitialGridSize = Math.min((int) (trackRatio1 * 100), 50);
          layoutManager = new SpannedGridLayoutManager(
              new SpanSizeProvider2(spanInitialGridSize), 100);
        } else if (trackRatio1 >= 0.66 && trackRatio1 <= 1) {
          layoutManager = new SpannedGridLayoutManager(new SpannedGridSizeProvider(), 6);
        } else if (trackRatio1 > 1 && trackRatio1 <= 1.5) {
          layoutManager = new SpannedGridLayoutManager(new SpanSizeProvider3(), 6);
        } else {
          // Above 1.5 the span count itself is the ratio in percent, capped at 200: 1.75 gives 175
          // and 2.5 gives 200.
          int spanInitialGridSize = Math.min((int) (trackRatio1 * 100), 200);
          layoutManager = new SpannedGridLayoutManager(
              new GridSpanLookup(spanInitialGridSize), spanInitialGridSize);
        }
      }
    } else if (recCategories.size() == 4) {
      TrackInfo category1 = (TrackInfo) recCategories.get(0);
      TrackInfo category2 = (TrackInfo) recCategories.get(1);
      TrackInfo category3 = (TrackInfo) recCategories.get(2);
      TrackInfo category4 = (TrackInfo) recCategories.get(3);

      double trackRatio1 = category1.progress;
      double trackRatio2 = category2.progress;
      double trackRatio3 = category3.progress;
      double trackRatio4 = category4.progress;

      // Four categories: all ratios exactly 1 give a 2-span grid. Otherwise there are 3 spans,
      // with the lookup chosen by whether the first ratio is at most 1.
      if (trackRatio1 == 1 && trackRatio2 == 1 && trackRatio3 == 1 && trackRatio4 == 1) {
        layoutManager = new SpannedGridLayoutManager(
            new SpanSizeProvider4(), 2);
      } else if (trackRatio1 <= 1) {
        layoutManager = new SpannedGridLayoutManager(
            new SpanSizeLookup(), 3);
      } else {
        layoutManager = new SpannedGridLayoutManager(
            new SpanSizeLookup2(), 3);
      }
    } else {
      layoutManager = null;
    }
    return layoutManager;
  }

  /**
   * Unfollows an artist or user, and the context must be a MainPage. Signed in, it calls the
   * server's unfollow; on success MainPage is told and onFinished runs through ActivityTask on the
   * UI thread. Signed out, it deletes the row with this ARTIST_ID and IS_USER flag from the local
   * follow table, tells MainPage, posts BusEvent 22 and runs onFinished at once.
   */
  public static void unfollowArtist(final Context context, final FollowRequest item,
      final boolean isUser, final Runnable onFinished) {
    MainPage mainPage = (MainPage) context;
    if (AccountHelper.isLoggedIn(mainPage)) {
      String url = StringOutlines.buildUrlWithParam("unfollow", null, new StringBuilder(),
          "&userId=", item.id);
      MixerBoxApi.get(url, new RequestCallbackBase(context) {
        @Override
        public void success(String s, Response response, Request request) {
          super.success(s, response, request);
          ((MainPage) context).onArtistUnfollowed(item, isUser);
          runOnUIThread(new ActivityTask(onFinished, 18));
        }

        @Override
        public void failure(String s, Response response, Throwable error) {
          super.failure(s, response, error);
          runOnUIThread(new MessageRunnable(context, 0));
        }
      });
    } else {
      MessageStore messageStore = MessageStore.getInstance(mainPage);
      String artistId = item.id;
      int userArg = isUser ? 1 : 0;
      // IS_USER is written into the query as 0 or 1, while the artist id is bound as an argument.
      String query = "ARTIST_ID=?" + " AND IS_USER=" + userArg;
      long insertId = messageStore.database.delete("tableMyFollowArtist", query,
          new String[]{String.valueOf(artistId)});
      if (insertId < 0) {
        String msg = context.getResources().getString(R.string.try_again_later);
        showToastMessage(context, msg, Toast.LENGTH_LONG);
      } else {
        mainPage.onArtistUnfollowed(item, isUser);
        EventBus.getDefault().post(new BusEvent(22));
        onFinished.run();
      }
    }
  }

  /**
   * Reads the stored list of backup app ids. A null context or a missing preference gives an empty
   * list, and a non-string entry stops the reading and returns the ids read so far.
   */
  public static ArrayList<String> getSupportedBackupAppIds(Context context) {
    ArrayList<String> ids = new ArrayList<>();
    if (context == null) { return ids; }
    try {
      JSONArray idArray =
          PreferenceCache.getJsonArray(context, "supportedbackupappids");
      if (idArray != null) {
        for (int i = 0; i < idArray.length(); i++) {
          ids.add(idArray.getString(i));
        }
      }
    } catch (JSONException e1) {
    }
    return ids;
  }

  /**
   * Unlikes the liked song that has the same YouTube id as curSong. Signed in, it posts the
   * match's server _id and order to the unlike URL, and InstallMusicCallback handles the answer.
   * Signed out, it deletes the row from the local liked playlist, removes the song from
   * likedSongs, dispatches event 24 and stops the loop.
   */
  public static void unlikeSong(final Context context, final SongItem curSong,
      final boolean needToNotify) {
    if (context == null) {
      return;
    }
    MainPage mainPage = (MainPage) context;
    for (SongItem item : mainPage.likedSongs) {
      if (!item.youtubeId.equals(curSong.youtubeId)) { continue; }
      ArrayList<SongItem> songArr = new ArrayList<SongItem>();
      songArr.add(item);
      if (AccountHelper.isLoggedIn(mainPage)) {
        // The signed-in branch does not break, so every liked entry with this YouTube id is sent
        // in its own request.
        trackEvent(context, "UnlikeSongs", null);
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (int i = 0; i < songArr.size(); i++) {
          formBodyBuilder.add(StringOutlines.wrapIndex("musics[", i, "][_id]"),
              songArr.get(i).songId);
          formBodyBuilder.add("musics[" + i + "][musicIndex]",
              String.valueOf(songArr.get(i).order));
        }
        String unlikeURL = MixerBoxApi.likeUrl(true);
        RequestBody requestBody = formBodyBuilder.build();
        RequestCallbackBase rcb =
            new InstallMusicCallback(context, context, needToNotify);
        MixerBoxApi.postForm(unlikeURL, requestBody, rcb);
      } else {
        trackEvent(context, "UnlikeSongs", null);
        MessageStore messageStore = MessageStore.getInstance(mainPage);
        for (SongItem songItem : songArr) {
          String whereCase = "PID=? AND YT_ID=?";
          // The liked list is the local playlist with id "PLAYLISTLIKEDMUSICID", and rows are
          // matched by that id and the YouTube id.
          messageStore.database.delete(
              "tableSong", whereCase,
              new String[]{"PLAYLISTLIKEDMUSICID", String.valueOf(songItem.youtubeId)});
        }
        if (needToNotify) {
          showToastMessage(context, context.getResources().getString(R.string.song_unliked), 1);
        }
        mainPage.likedSongs.removeAll(songArr);
        StringBuilderFactory.dispatchEvent(24, EventBus.getDefault());
        // The loop must stop here. likedSongs was just changed, and continuing the for-each over
        // it would throw ConcurrentModificationException.
        break;
      }
    }
  }

  /**
   * Returns the country code, preferring the network's country ISO. It falls back to the default
   * locale's country when the ISO is empty or reading it throws. The result is lower-cased and
   * cached in countryCode; if both sources are empty, it is worked out again on the next call.
   */
  public static String getCountryCode(Context context) {
    if (countryCode.equals("")) {
      try {
        TelephonyManager tm =
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simCountry = tm.getNetworkCountryIso();
        if (simCountry != null && simCountry.length() != 0) {
          countryCode = simCountry;
        } else { countryCode = Locale.getDefault().getCountry(); }
      } catch (Exception e) { countryCode = Locale.getDefault().getCountry(); }
      countryCode = countryCode.toLowerCase(Locale.getDefault());
    }
    return countryCode;
  }

  /**
   * Posts the main page update task, then shows an OK dialog whose close button is handled by
   * InfoDialogListener. The dialog is not shown when the activity is finishing.
   */
  public static void showInfoDialog(Activity activity, String title, String msg) {
    runMainPageUpdate(activity);
    Dialog alertDialog = null;
    alertDialog = DialogFactory.createOkDialog(activity, title, msg,
        activity.getResources().getString(R.string.commonlib_close),
        new InfoDialogListener(activity));
    if (!activity.isFinishing()) { alertDialog.show(); }
  }

  /**
   * Unsubscribes from a playlist with the mChangePlaylist "unsubs" action. The id is URL-encoded
   * as UTF-8 for the query, while DeletePlaylistCallback gets the raw id. The listener may be
   * null, as unsubscribePlaylistWithoutCallback passes it.
   */
  public static void unsubscribePlaylist(final Context context, final String playlistId,
      final DeleteListener listener) {
    String encodedId;
    try {
      encodedId = URLEncoder.encode(playlistId, "utf-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      encodedId = playlistId;
    }
    String url = StringOutlines.buildUrlWithParam("mChangePlaylist", null, new StringBuilder(),
        "&action=unsubs&id=", encodedId);
    RequestCallbackBase rcb = new DeletePlaylistCallback(context, context, playlistId, listener);
    MixerBoxApi.get(url, rcb);
  }

  /**
   * Opens the app's page in the installed social app through its web-modal deep link, or in the
   * browser when that package is absent. Any failure to start the activity shows a "try again"
   * toast.
   */
  public static void openFacebookPage(Context context) {
    try {
      Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
      PackageManager packageManager = context.getPackageManager();
      try {
        packageManager.getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
        facebookIntent.setData(Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/ExampleMusicPage")); //Trys to make intent with FB's URI
      } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        facebookIntent.setData(Uri.parse("https://www.facebook.com/ExampleMusicPage")); //catches and opens a url to the desired page
      }
      MixerBoxUtils.startActivitySafely(context, facebookIntent);
    } catch (Exception fe) {
      String msg = context.getResources().getString(R.string.try_again);
      showToastMessage(context, msg, Toast.LENGTH_SHORT);
    }
  }

  /**
   * Unwraps adapter layers, such as the wrapper a ListView adds for headers and footers, until it
   * reaches an ItemAdapter. Returns null when the innermost adapter is something else or the input
   * is null.
   */
  public static ItemAdapter findWrappedAdapter(ListAdapter adapter) {
    if (adapter instanceof WrapperListAdapter)
      return findWrappedAdapter(((WrapperListAdapter) adapter).getWrappedAdapter());
    if (adapter instanceof ItemAdapter)
      return (ItemAdapter) adapter;
    return null;
  }

  /**
   * Starts LoginBridge with the extras plus "isLogIn" in a new, cleared task, and finishes the
   * calling activity if there is one. A null bundle is replaced by a new one; a given bundle is
   * changed in place.
   */
  public static void openLoginActivity(Context context, boolean logIn, Bundle b) {
    Intent i = new Intent();
    if (b == null) { b = new Bundle(); }
    b.putBoolean("isLogIn", logIn);
    i.putExtras(b);
    i.setClass(context, LoginBridge.class);
    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    MixerBoxUtils.startActivitySafely(context, i);
    if (context instanceof Activity) {
      ((Activity) context).finish();
    }
  }

  /**
   * Fetches the user's info and stores its parts in preferences: the first launch time, the social
   * account id, user id, name, email when non-empty, liked playlist id, and the sponsored podcast
   * and channel ids. The whole getMyInfo object is then saved as "myinfo" and passed to
   * MainPage.onMyInfoLoaded.
   */
  public static void fetchMyInfo(final Context context, final boolean showRetry) {
    String fetchURL = MixerBoxApi.myInfoUrl(context);
    MixerBoxApi.get(fetchURL, new RequestCallbackBase(context) {
      @Override
      public void success(String s, Response response, Request request) {
        super.success(s, response, request);
        JSONObject json = new JSONObject();
        try {
          json = new JSONObject(s).getJSONObject("getMyInfo");
          if (!json.isNull("firstLaunch")) {
            long firstLaunch = json.optLong("firstLaunch");
            if (firstLaunch > 0) {
              // The server sends seconds, so a value of 86400 is stored as 86400000 ms. Zero or
              // negative values leave the stored time alone.
              PreferenceCache.putLong(firstLaunch * 1000, "firstlaunchtime", context);
            }
          }
          if (!json.isNull("fb")) {
            JSONObject fbInfo = json.getJSONObject("fb");
            if (!fbInfo.isNull("id")) {
              PreferenceCache.putString(context, "facebookid", fbInfo.getString("id"));
            }
          }
          String userId = "";
          if (!json.isNull("_id")) {
            userId = json.getString("_id");
          }
          String userName = "";
          if (!json.isNull("name")) {
            userName = json.getString("name");
          }
          String userMail = "";
          if (!json.isNull("email")) {
            userMail = json.getString("email");
          }
          String myLikedListId = "";
          if (!json.isNull("likedMusicListId")) {
            myLikedListId = json.getString("likedMusicListId");
          }

          JSONArray sponsorPodcastIds = new JSONArray();
          JSONArray sponsorPageChannelIds = new JSONArray();
          if (!json.isNull("membership")) {
            JSONObject sponsorObj = json.getJSONObject("membership");
            if (!sponsorObj.isNull("podcasts")) {
              JSONArray podcastArr = sponsorObj.getJSONArray("podcasts");
              // Collects the non-empty podcastId and pageChannelId values of each membership entry
              // into two separate arrays; either array may stay empty.
              for (int i = 0; i < podcastArr.length(); i++) {
                String podcastId = podcastArr.getJSONObject(i).optString("podcastId");
                if (!podcastId.isEmpty()) {
                  sponsorPodcastIds.put(podcastId);
                }
                String pageChannelId = podcastArr.getJSONObject(i).optString("pageChannelId");
                if (!pageChannelId.isEmpty()) {
                  sponsorPageChannelIds.put(pageChannelId);
                }
              }
            }
          }
          PreferenceCache.putString(context, "userid", userId);
          PreferenceCache.putString(context, "username", userName);
          if (!userMail.equals("")) {
            PreferenceCache.putString(context, "useremail", userMail);
          }
          PreferenceCache.putString(context, "likedmusicplaylistid", myLikedListId);
          PreferenceCache.putJsonArray(context, "usersponsorpodcastids", sponsorPodcastIds);
          PreferenceCache.putJsonArray(context, "usersponsorpagechannelids", sponsorPageChannelIds);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // This runs after the try, so on a parse error "myinfo" is overwritten with whatever json
        // held: an empty object, or the partly read getMyInfo object.
        if (PreferenceCache.contains(context, "myinfo")) {
          PreferenceCache.remove(context, "myinfo");
        }
        PreferenceCache.putString(context, "myinfo", json.toString());
        if (context instanceof MainPage) {
          MainPage mainPage = (MainPage) context;
          mainPage.onMyInfoLoaded(json);
        }
      }

      @Override
      public void failure(String s, Response response, Throwable error) {
        // Without showRetry the failure is dropped entirely, including the base class handling. A
        // null response also ends the handling before the retry task.
        if (!showRetry) {
          return;
        }
        super.failure(s, response, error);
        if (response == null) {
          return;
        }
        // The retry task runs only through postOnMainPage, so contexts other than MainPage get
        // nothing.
        MixerBoxUtils.postOnMainPage(context,
            new PlaybackTask(context, 1, showRetry), null);
      }
    });
  }

  /**
   * Applies a smaller image size, but only on screens whose density is below the given threshold.
   * The image gets px by px2, and the row becomes twice the minimum padding plus px2 tall: 8 px
   * padding and a px2 of 48 give 64 px. Denser screens keep their layout.
   */
  public static void applyImageSizeForDensity(Context context, ImageView imageView, View view,
                                       int px, int px2, float density) {
    if (context.getResources().getDisplayMetrics().density < density) {
      if (imageView != null) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = px;
        params.height = px2;
        imageView.setLayoutParams(params);
      }

      ViewGroup.LayoutParams lo = view.getLayoutParams();
      // A view without layout params gets new match-parent ones.
      if (lo == null) {
        lo =
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (context.getResources().getDimension(R.dimen.listitem_general_minimum_padding) * 2 + px2));
      } else {
        lo.height = (int) (context.getResources().getDimension(R.dimen.listitem_general_minimum_padding) * 2 + px2);
      }
      view.setLayoutParams(lo);
    }
  }

  /**
   * Adds the "following" section to the main page items. For users it adds, only when signed in, a
   * divider whose "more" link opens getMyFollowing for users. For artists it adds a carousel of up
   * to ten followed artists with the same kind of link and an empty-list hint view. The title
   * comes from the group JSON, or else from a string resource.
   */
  public static void addFollowingSection(final Context context, JSONObject groupJson,
      boolean isUser) {
    String title;
    try {
      title = groupJson.getString("title");
    } catch (JSONException e) {
      title =
          context.getResources().getString(isUser ? R.string.my_favorite_djs :
              R.string.my_favorite_artists);
    }
    MainPage mainPage = (MainPage) context;
    if (isUser) {
      if (AccountHelper.isLoggedIn(mainPage)) {
        ArrayList<ListItem> mainPageItemArr = mainPage.mainPageItems;
        JSONObject carouselJson = new JSONObject();
        try {
          carouselJson.put("type", "divider");
          carouselJson.put("title", title);
          JSONObject linkJson = new JSONObject();
          linkJson.put("type", "button");
          linkJson.put("title", mainPage.getResources().getString(R.string.more));
          if (AccountHelper.isLoggedIn(mainPage)) {
            linkJson.put("action", "api");
          } else {
            linkJson.put("action", "local_api");
          }
          linkJson.put("pageTitle", title);
          JSONObject apiInfoJsonObject = new JSONObject();
          apiInfoJsonObject.put("funcName", "getMyFollowing");
          apiInfoJsonObject.put("method", "GET");
          JSONObject argsJsonObject = new JSONObject();
          argsJsonObject.put("part", isUser ? "user" : "artist");
          apiInfoJsonObject.put("arguments", argsJsonObject);
          linkJson.put("apiInfo", apiInfoJsonObject);
          JSONArray heightArray = new JSONArray();
          heightArray.put("halfBorder");
          carouselJson.put("style", heightArray);
          JSONObject moreJson = new JSONObject();
          moreJson.put("text", mainPage.getResources().getString(R.string.more));
          moreJson.put("link", linkJson);
          carouselJson.put("more", moreJson);
        } catch (JSONException ignore) {

        }
        DividerItem divider = new DividerItem(carouselJson, mainPage);
        mainPageItemArr.add(divider);
      }
    } else {
      ArrayList<ListItem> mainPageItemArr = mainPage.mainPageItems;
      JSONObject carouselJson = new JSONObject();
      try {
        carouselJson.put("type", "carousel");
        carouselJson.put("title", title);
        JSONObject linkJson = new JSONObject();
        linkJson.put("type", "button");
        linkJson.put("title", mainPage.getResources().getString(R.string.more));
        linkJson.put("action", "local_api");
        linkJson.put("pageTitle", title);
        JSONObject apiInfoJsonObject = new JSONObject();
        apiInfoJsonObject.put("funcName", "getMyFollowing");
        apiInfoJsonObject.put("method", "GET");
        JSONObject argsJsonObject = new JSONObject();
        argsJsonObject.put("part", isUser ? "user" : "artist");
        apiInfoJsonObject.put("arguments", argsJsonObject);
        linkJson.put("apiInfo", apiInfoJsonObject);
        carouselJson.put("more", linkJson);
        JSONArray heightArray = new JSONArray();
        heightArray.put("halfBorder");
        carouselJson.put("style", heightArray);
        JSONArray followingItems = new JSONArray();
        // At most ten items are added here; the full list is reached through the "more" link.
        for (int i = 0; i < Math.min(isUser ? mainPage.followedUsers.size()
            : mainPage.followedArtists.size(), 10); i++) {
          JSONObject artistItem = new JSONObject();
          FollowRequest followRequest =
              isUser ? mainPage.followedUsers.get(i) :
                  mainPage.followedArtists.get(i);
          artistItem.put("type", "dj");
          String artistId = followRequest.id;
          String artistName = followRequest.name;
          String artistImage = followRequest.thumbnail;
          int albumCount = followRequest.listCount;
          artistItem.put("ref", artistId);
          artistItem.put("title", artistName);
          artistItem.put("isArtist", !isUser);
          artistItem.put("size", albumCount);
          artistItem.put("thumbnail", artistImage);
          artistItem.put("thumbnailHQ", artistImage);
          followingItems.put(artistItem);
        }
        carouselJson.put("items", followingItems);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // The hint view is built here and handed to CarouselItem along with the JSON. It is sized to
      // the favorite hint height and colored with the theme's page background.
      View emptyListHintView =
          LayoutInflater.from(mainPage).inflate(R.layout.listitem_empty_hint, null);
      emptyListHintView.setBackgroundColor(ThemeManager.getBackgroundColor(mainPage));
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          (int) mainPage.getResources().getDimension(R.dimen.favorite_hint_height));
      emptyListHintView.setLayoutParams(params);
      String emptyListHint = mainPage.getResources().getString(
          isUser ? R.string.empty_hint_favorite_user : R.string.empty_hint_favorite_artist);
      TextView emptyListHintTextView = (TextView) emptyListHintView.findViewById(
          R.id.tv_empty_view_hint);
      emptyListHintTextView.setText(emptyListHint);
      CarouselItem carouselItem = new CarouselItem(mainPage, carouselJson, emptyListHintView);
      mainPageItemArr.add(carouselItem);
    }
  }

  /**
   * Prepares the For You onboarding message once. Nothing happens when the guide was already shown
   * or the item has no "artistNames". Otherwise an HTML-like text is stored in "foryoumsg" and an
   * EmptyListItem is added to items.
   */
  public static void addForYouOnboarding(Context context, JSONObject item, List<ListItem> items) {
    if (PreferenceCache.getBoolean(context, "showd0guideforyou", false)) {
      return;
    }
    if (item == null || item.isNull("artistNames")) {
      return;
    }
    String onboardingText = "";
    // The color is masked to its RGB part and written in hex for a font tag, so 0xFFCCDDEE becomes
    // "ccddee".
    String colorString = Integer.toHexString(
        ContextCompat.getColor(
            context,
            R.color.onboarding_content_white
        ) & 0x00ffffff
    );
    onboardingText += StringOutlines.startBuilder("<font color=\"#", colorString, "\">");
    onboardingText +=
        context.getResources().getString(R.string.for_you_onboarding_2);
    onboardingText += "\n";
    try {
      if (!item.isNull("artistNames")) {
        JSONArray nameArray = item.getJSONArray("artistNames");
        if (nameArray.length() > 0) {
          String artistNames = "";
          artistNames +=
              "</font><b><font color=\"#FFFFFF\">";
          // Adds up to three artist names, comma-separated, in bold white between the colored
          // parts: names ["A", "B", "C", "D"] give "A, B, C".
          for (int i = 0; i < Math.min(nameArray.length(), 3); i++) {
            if (i > 0) {
              artistNames += ", ";
            }
            artistNames += nameArray.get(i).toString();
          }
          artistNames += "</font></b>";
          artistNames += "<font color=\"#" + colorString + "\">";
          onboardingText +=
              String.format(
                  context.getResources().getString(R.string.for_you_onboarding_3),
                  artistNames);
        }
      }
      // Closes the color font opened at the start. A JSON error skips this step too, but the text
      // is still stored.
      onboardingText += "</font>";
    } catch (JSONException e) {
      e.printStackTrace();
    }
    PreferenceCache.putString(context, "foryoumsg", onboardingText);
    items.add(new EmptyListItem());
  }

  /**
   * True when the user is signed in through AccountHelper and holds a non-empty "facebooktoken"
   * preference.
   */
  public static boolean isFacebookLoggedIn(Context context) {
    return AccountHelper.isLoggedIn(context) &&
        !PreferenceCache.getString(context, "facebooktoken", "").equals("");
  }

  /**
   * True when the view's first sub-link under views.main calls "getMyFacebookFriends". Any missing
   * step on that path gives false.
   */
  public static boolean isFacebookFriendsView(JSONObject viewJson) {
    if (!viewJson.isNull("views")) {
      try {
        String funcName = viewJson.getJSONObject("views")
            .getJSONObject("main")
            .getJSONArray("subLinks")
            .getJSONObject(0)
            .getJSONObject("apiInfo")
            .getString("funcName");
        if (funcName.equals("getMyFacebookFriends")) { return true; }
      } catch (JSONException e) {
        return false;
      }
    }
    return false;
  }

  /**
   * Rebuilds the main page from a myPage answer, and the context must be a MainPage. Page items
   * are cleared, and the profile fields, playlists, subscribed playlists and liked music are
   * replaced. Every entry of "items" is then turned into rows by parseAndAddItem, and the adapter
   * is refreshed. onMyPageLoaded runs even when the JSON cannot be parsed.
   */
  public static void loadMyPage(Context context, String responseString) {
    MainPage mainPage = (MainPage) context;
    if (mainPage.mainPageItems != null) {
      mainPage.mainPageItems.clear();
    } else {
      mainPage.mainPageItems = new ArrayList<>();
    }

    try {
      JSONObject json = new JSONObject(responseString);
      ((MainPage) context).playlists = new ArrayList<>();
      ((MainPage) context).subscribedPlaylists = new ArrayList<>();

      JSONObject myPage = json.getJSONObject("myPage");
      ((MainPage) context).userName = myPage.optString("name");
      ((MainPage) context).profileId = myPage.optString("id");
      if (isFacebookLoggedIn(context)) {
        ((MainPage) context).userProfile.email = myPage.optString("mail");
      } else {
        ((MainPage) context).userProfile.email = myPage.optString("email");
      }
      ((MainPage) context).emsEnabled = myPage.optBoolean("emsEnabled");

      ((MainPage) context).imageUrl = myPage.optString("imageUrl");
      ((MainPage) context).followerCount = myPage.optInt("followerCount");

      // A missing playlist array leaves the empty list set just above.
      JSONArray playlistArr = null;
      try {
        playlistArr = myPage.getJSONArray("playlist");
        ((MainPage) context).playlists =
            parsePlaylistItems(playlistArr);
      } catch (Exception e1) {
      }

      JSONArray subArr = null;
      try {
        subArr = myPage.getJSONArray("subs_playlist");
        ((MainPage) context).subscribedPlaylists =
            parsePlaylistItems(subArr);
      } catch (Exception e) {
      }

      // likedMusicJson is stored in reverse server order, while likedSongs keeps server order. Any
      // failure here resets both to empty.
      try {
        JSONArray likedMusic = myPage.getJSONArray("likedMusic");
        JSONArray reversedMusic = new JSONArray();
        for (int i = likedMusic.length() - 1; i >= 0; i--) {
          reversedMusic.put(likedMusic.get(i));
        }
        ((MainPage) context).likedMusicJson = reversedMusic;
        ((MainPage) context).likedSongs = new ArrayList<SongItem>();
        for (int i = 0; i < likedMusic.length(); i++) {
          SongItem songItem = new SongItem(likedMusic.getJSONObject(i));
          ((MainPage) context).likedSongs.add(songItem);
        }
      } catch (Exception e) {
        ((MainPage) context).likedMusicJson = new JSONArray();
        ((MainPage) context).likedSongs = new ArrayList<SongItem>();
      }

      try {
        String likedMusicPlaylistId = myPage.getString("likedMusicListId");
        mainPage.viewModel.likedPlaylistId = likedMusicPlaylistId;
      } catch (Exception ignore) {

      }

      // For signed-in users, MainPageActionTask 7 is posted to the main thread.
      if (AccountHelper.isLoggedIn(mainPage)) {
        MainThreadDispatcher.post(new MainPageActionTask(7, mainPage));
      }
      JSONArray jsonarr = myPage.getJSONArray("items");

      for (int i = 0; i < jsonarr.length(); i++) {
        JSONObject item = jsonarr.getJSONObject(i);
        try {
          // The items of a carousel entry are kept on the page; with several carousels, the last
          // one wins.
          if (item.optString("type", "").equals("carousel")) {
            JSONArray itemArray = item.optJSONArray("items");
            mainPage.carouselItems = itemArray;
          }
        } catch (Exception ignore) {
        }
        // revIndex counts from the end: with 5 entries, index 1 gets 3 and the last entry gets 0.
        parseAndAddItem(
            mainPage.mainPageItems, item, context, i,
            jsonarr.length() - i - 1);
      }
      ((MainPage) context).listAdapter.refresh();
      ((MainPage) context).runOnUiThread(new MainPageRunnable(context));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    mainPage.onMyPageLoaded();
  }

  /**
   * Radio playlists are told apart by an id that starts with "RD".
   */
  public static boolean isRadioPlaylist(PlaylistItem playlistItem) {
    return playlistItem.id.startsWith("RD");
  }

  /**
   * Puts a social header row and a permission row in front of the given items, so three items give
   * a five-entry array with them at indexes 2 to 4. A non-object item stops the copying, and what
   * was built so far is returned.
   */
  public static JSONArray buildSocialHeaderItems(JSONArray itemArray) {
    JSONArray list = new JSONArray();
    try {
      JSONObject headItem = new JSONObject();
      headItem.put("type", "custom_social_header");
      list.put(headItem);
      JSONObject socialPermissionItem = new JSONObject();
      socialPermissionItem.put("type", "custom_social");
      list.put(socialPermissionItem);
      int pos = list.length() - 1;
      for (int i = 0; i < itemArray.length(); i++) {
        pos += 1;
        list.put(pos, itemArray.getJSONObject(i));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * Keeps the bundle, or a new empty one when it is null, in pendingBundle, and opens the login
   * screen in log-in mode with it.
   */
  public static void startLoginWithBundle(Context context, Bundle b) {
    if (b == null) {
      pendingBundle = new Bundle();
    } else {
      pendingBundle = b;
    }
    openLoginActivity(context, true, pendingBundle);
  }

  /**
   * Turns one server entry into list rows appended to itemArray. A known Android template first
   * overrides "type", and the two ignore templates drop the entry. Then "type" picks the row
   * class, with several types gated on login, config or content. Unknown types, and any exception
   * while building, add an EmptyListItem; untyped entries and ignored templates add nothing. i and
   * revIndex are the entry's position from the start and from the end.
   */
  public static void parseAndAddItem(List<ListItem> itemArray, JSONObject item,
                                     final Context context, int i, final int revIndex) {
    try {
      // Template names map to types: "bigCarousel_20170302" becomes "bigCarousel", for example. A
      // malformed template is ignored, and the entry's own type is used.
      if (!item.isNull("template") && !item.getJSONObject("template").isNull("android")) {
        String templateName = item.getJSONObject("template").getString("android");
        if (templateName.equals("more_20141217")) {
          item.put("type", "more_20141217");
        } else if (templateName.equals("djCover_20141222")) {
          item.put("type", "dj_info");
        } else if (templateName.equals("horizontalScroller_20150212")) {
          item.put("type", "viewpager");
        } else if (templateName.equals("genrePlaylist_20150212")) {
          item.put("type", "three_column_genre");
        } else if (templateName.equals("divider_20150212")) {
          item.put("type", "divider_20150212");
        } else if (templateName.equals("bigCarousel_20170302")) {
          item.put("type", "bigCarousel");
        } else if (templateName.equals("bigMusic_20170419")) {
          item.put("type", "big_music");
        } else if (templateName.equals("generalMusicItem_20170419")) {
          item.put("type", "general_big_music");
        } else if (templateName.equals("searchResultMusic_20170510")) {
          item.put("type", "music_thumbnail");
        } else if (templateName.equals("dailyPersonalized_20170419")) {
          item.put("type", "dailyPersonalized");
        } else if (templateName.equals("topChartsWithRanking_20180301")) {
          item.put("type", "topCharts");
        } else if (templateName.equals("ignore_20141222") ||
            templateName.equals("ignore_20150212")) {
          return;
        }
      }
    } catch (JSONException ignore) {

    }

    if (item.isNull("type")) {
      return;
    }
    String type = "";
    try {
      type = item.getString("type");
    } catch (JSONException e) {
      return;
    }
    try {
      // Signed out, "infoDivider" matches no later branch and ends as an EmptyListItem.
      if (type.equals("infoDivider") && AccountHelper.isLoggedIn(context)) {
        itemArray.add(new InfoDividerItem(item, context));
      } else if (type.equals("divider")) {
        // A divider marked as the playlist divider adds the playlist divider row, then the extra
        // row when the account has the playlist feature, and the ordinary divider after them.
        if (!item.isNull("isMyPlaylistDivider")) {
          itemArray.add(new MyPlaylistDividerItem(context));
          if (AccountHelper.hasPlaylistFeature(context)) {
            itemArray.add(new MyPlaylistExtraItem((MainPage) context));
          }
        }
        itemArray.add(new DividerItem(item, context));
      } else if (type.equals("button")) {
        itemArray.add(new ButtonVectorItem(item, context));
      } else if (type.equals("brand")) {
        itemArray.add(new BrandListItem(item, context));
      } else if (type.equals("line")) {
        itemArray.add(new LineItemRenderer());
      } else if (type.equals("dj")) {
        itemArray.add(new ArtistItem(item, context));
      } else if (type.equals("more")) {
        itemArray.add(new MoreEpisodesItem(item, context));
      } else if (type.equals("music")) {
        itemArray.add(new SongListItem(context, item, i, revIndex));
      } else if (type.equals("music_thumbnail")) {
        itemArray.add(new SongListItem(context, item, true));
      } else if (type.equals("playlist")) {
        LibraryItem playlistItem = new LibraryItem(item, context);
        if (!item.isNull("isTV") && item.getBoolean("isTV")) {
          playlistItem.markAsTv();
        }
        itemArray.add(playlistItem);
      } else if (type.equals("vector")) {
        itemArray.add(new VectorItem(item, context));
      } else if (type.equals("genre")) {
        itemArray.add(new GenreItem(item, context));
      } else if (type.equals("big_music")) {
        itemArray.add(new BigMusicItem(item, context));
      } else if (type.equals("general_big_music")) {
        itemArray.add(new BigMusicItem(item, context));
      } else if (type.equals("general")) {
        if (isFacebookFriendsView(item)) {
          // The friends view is shown only while the login flag is true; when no flag is stored,
          // it is shown.
          if (PreferenceCache.getBoolean(context, "keyisfacebooklogin", true)) {
            itemArray.add(new GeneralItem(item, context));
          }
        } else {
          itemArray.add(new GeneralItem(item, context));
        }
      } else if (type.equals("dailyPersonalized")) {
        DailyPersonalizedItem personalizedListItem = new DailyPersonalizedItem(item, context);
        itemArray.add(personalizedListItem);
      } else if (type.equals("dj_info")) {
        itemArray.add(new DjInfoItem(item, context));
      } else if (type.equals("radio")) {
        itemArray.add(new RadioListItem(item, context));
      } else if (type.equals("radio_login")) {
        itemArray.add(new RadioLoginItem(item, context));
      } else if (type.equals("tabs")) {
        itemArray.add(new TabsItem(item, context));
      } else if (type.equals("text")) {
        // Text rows are forced to size 20 in the theme's text color, whatever the server sent.
        item.put("textSize", 20);
        item.put("textColor", ThemeManager.getTextColor(context));
        itemArray.add(new HintTextItem(item, context));
      } else if (type.equals("more_20141217")) {
        itemArray.add(new MoreLinkListItem(item, context));
      } else if (type.equals("divider_20150212")) {
        itemArray.add(new TemplateDividerItem(item, context));
      } else if (type.equals("viewpager")) {
        itemArray.add(new ViewPagerListItem(i, context, item));
      } else if (type.equals("three_column_genre")) {
        itemArray.add(new GenreGridBinder(item, context));
      } else if (type.equals("topCharts")) {
        itemArray.add(new TopChartItem(item, context));
      } else if (type.equals("carousel")) {
        JSONArray carouselItemArr = item.optJSONArray("items");
        // Carousels with no items are dropped instead of showing an empty strip.
        if (carouselItemArr != null && carouselItemArr.length() > 0) {
          itemArray.add(new CarouselItem(item, context));
        }
      } else if (type.equals("bigCarousel")) {
        itemArray.add(new BigCarouselItem(item, context));
      } else if (type.equals("achievement")) {
        itemArray.add(new AchievementItem(item, context));
      } else if (type.equals("recommend")) {
        itemArray.add(new RecommendItem2(item, context));
      } else if (type.equals("nativeAd")) {
        // Ad rows: a user without ads gets a placeholder. With native ads on, the style "large" or
        // "small" picks the row. Any other style, or native ads switched off, also gives a
        // placeholder.
        if (NetworkUtils.isAdRemoved(context)) {
          itemArray.add(new EmptyListItem());
        } else if (AdConfig.getInstance().getAd().getNative().getShouldShowNativeAd()) {
          if (!item.isNull("style") && item.getString("style").equals("large")) {
            itemArray.add(new LargeNativeAdItem(item, context));
          } else if (!item.isNull("style") && item.getString("style").equals("small")) {
            itemArray.add(new NativeAdItem(item, context));
          } else {
            itemArray.add(new EmptyListItem());
          }
        } else {
          itemArray.add(new EmptyListItem());
        }
      } else if (type.equals("searchmusic")) {
        itemArray.add(new SearchMusicItem(item, context));
      } else if (type.equals("simple_text")) {
        itemArray.add(new SimpleTextItem(item, context));
      } else if (type.equals("local") && !item.isNull("id")) {
        String localId = item.getString("id");
        if (localId.equals("channelSponsorFeedsEmptyHint")) {
          JSONObject textJson = new JSONObject();
          textJson.put("text",
              context.getResources().getString(R.string.no_sponsor_exclusive_posts));
          textJson.put("paddingTop", 60);
          textJson.put("textSize", 26);
          itemArray.add(new HintTextItem(textJson, context));
        } else if (localId.equals("history")) {
          MessageStore messageStore = MessageStore.getInstance(context);
          // History rows are added by IndexedCallback once the local history playlist is loaded,
          // not directly here.
          messageStore.loadPlaylist("PLAYLISTHISTORYID")
              .then(new IndexedCallback(16, context, itemArray));
        } else if (localId.equals("createPlaylist")) {
          itemArray.add(new PlaylistItemView(context, item, false,
              false));
        } else if (localId.equals("continuePlayDivider") ||
            localId.equals("recentlyPlayedPlaylists")) {
          // getInstance is called before the static builder, and the carousel is added only when
          // the builder returns one.
          RecentlyPlayedCarousels.getInstance();
          CarouselItemView carouselItem = RecentlyPlayedCarousels.buildPlaylistsCarousel(context);
          if (carouselItem != null) {
            itemArray.add(carouselItem);
          }
        } else if (localId.equals("recentlyPlayedEpisodes")) {
          RecentlyPlayedCarousels.getInstance();
          CarouselItemView carouselItem = RecentlyPlayedCarousels.buildPodcastsCarousel(context);
          if (carouselItem != null) {
            itemArray.add(carouselItem);
          }
        } else if (localId.equals("playbackHistoryCarousel")) {
          RecentlyPlayedCarousels.getInstance();
          CarouselItemView carouselItem = RecentlyPlayedCarousels.buildMixedCarousel(context);
          if (carouselItem != null) {
            itemArray.add(carouselItem);
          }
        } else if (localId.equals("followingPodcasts")) {
          // Creates the shared manager on first use, before building the podcast carousel.
          if (FollowingPodcastsManager.instance == null) {
            FollowingPodcastsManager.instance = new FollowingPodcastsManager();
          }
          CarouselItem podcastCarousel = FollowingPodcastsManager.createCarousel(context);
          if (podcastCarousel != null) {
            itemArray.add(podcastCarousel);
          }
        } else if (localId.equals("favoriteHint")) {
          FavoriteHintItem emptyItem = new FavoriteHintItem(context);
          itemArray.add(emptyItem);
        } else if (localId.equals("likeMusicHint")) {
          LikedMusicHintItem likedMethodHintItem = new LikedMusicHintItem(context);
          itemArray.add(likedMethodHintItem);
        } else if (localId.equals("forYouOnboarding")) {
          MixerBoxUtils.addForYouOnboarding(context, item, itemArray);
        } else if (localId.equals("followingArtist")) {
          MixerBoxUtils.addFollowingSection(context, item, false);
        } else if (localId.equals("followingUser")) {
          MixerBoxUtils.addFollowingSection(context, item, true);
        } else if (localId.equals("myProfile") && context instanceof MainPage) {
          MainPage mainPage = ((MainPage) context);
          if (AdConfig.getInstance().getPointsClubSetting().getEnabled()) {
            itemArray.add(new ContinueItem(mainPage));
          } else {
            itemArray.add(new NoFansDialogHolder(mainPage));
          }
        } else if (localId.equals("myPlaylistHeader")) {
          MyPlaylistHeaderItem header = new MyPlaylistHeaderItem(context);
          itemArray.add(header);
        } else if (localId.equals("loginBanner")) {
          itemArray.add(new BannerItem(new JSONObject(), context));
        } else {
          itemArray.add(new EmptyListItem());
        }
      } else if (type.equals("grid")) {
        itemArray.add(new GridListItem(item, context));
      } else if (type.equals("multiLineDivider")) {
        itemArray.add(new MultiLineDividerItem(item, context));
      } else if (type.equals("imageSlider")) {
        JSONArray imageSliderItems = item.optJSONArray("items");
        try {
          // Once the SDK is ready, slider entries whose content URL holds the points club marker
          // are removed. idx steps back so the entry that moved into the removed slot is checked
          // too: removing index 1 of three means index 1 is read again. A missing "items" array is
          // caught here and then skipped by the null check.
          if (MyApplication.sdkReady) {
            for (int idx = 0; idx < imageSliderItems.length(); idx++) {
              JSONObject object = imageSliderItems.getJSONObject(idx);
              String url = object.optString("contentUrl");
              if (url.contains("mixerboxpointsclub")) {
                imageSliderItems.remove(idx);
                idx--;
              }
            }
          }
        } catch (Exception e) {
          e.getMessage();
        }
        if (imageSliderItems != null && imageSliderItems.length() > 0) {
          itemArray.add(new ImageSliderItem(item, context));
        }
      } else if (type.equals("recommend_podcasts")) {
        try {
          // Recommended podcasts become a three-column grid with a fixed title. Each entry is
          // retyped as a podcast with "isRecommendation" set, and the grid can be refreshed. A
          // failure while building the grid adds a placeholder.
          item.put("columnCount", 3);
          item.put("title", "Recommendations for You");
          JSONArray jsonArray =
              item.optJSONArray("items");
          if (jsonArray != null) {
            JSONArray tmpItems = new JSONArray();
            for (int j = 0; j < jsonArray.length(); j++) {
              JSONObject recommendItem = jsonArray.getJSONObject(j);
              recommendItem.put("type", "podcast");
              recommendItem.put("isRecommendation", true);
              tmpItems.put(recommendItem);
            }
            item.put("items", tmpItems);
          }
        } catch (Exception ignore) {

        }
        try {
          GridListItem gridItem = new GridListItem(item, context);
          gridItem.enableRefresh();
          itemArray.add(gridItem);
          trackSimpleEvent(context, "getPodcastRecommendation");
        } catch (Exception ex) {
          ex.printStackTrace();
          itemArray.add(new EmptyListItem());
        }
      } else if (type.equals("video")) {
        TvMediaItem mediaItem = new TvMediaItem(((MainPage) context), item);
        itemArray.add(mediaItem);
      } else if (type.equals("podcast")) {
        itemArray.add(new PodcastListItem(item, context));
      } else if (type.equals("radio_station")) {
        itemArray.add(new SubscribeRadioItem(item, context));
      } else if (type.equals("HeightLimitedText")) {
        itemArray.add(new TextListItem2(item, context));
      } else if (type.equals("webChannel")) {
        itemArray.add(new WebChannelItem(item, context));
      } else if (type.equals("episode")) {
        PodcastEpisode episode = PodcastEpisode.fromJson(((MainPage) context), item);
        episode.markDownloaded();
        itemArray.add(episode);
      } else if (type.equals("episodeFeed")) {
        // A feed entry wraps an episode. Its post id, comment count, like count and whether the
        // user liked it are copied onto the episode built from data.episode, with the show title
        // taken from data.podcast. A missing "reaction" or "data" object throws and ends in the
        // outer catch as a placeholder.
        JSONObject data = item.optJSONObject("data");
        String postId = item.optString("postId");
        int commentCount = item.optInt("commentCount");
        JSONObject reaction = item.optJSONObject("reaction");
        int likeCount = reaction.optInt("like", 0);
        String mode = item.optString("myReactionMode");
        boolean isLiked = mode.equals("like");
        JSONObject episodeJson = data.getJSONObject("episode");
        JSONObject podcast = data.getJSONObject("podcast");
        episodeJson.put("download_enabled", true);
        episodeJson.put("show_title", podcast.optString("title"));
        episodeJson.put("postId", postId);
        PodcastEpisode episode = PodcastEpisode.fromJson(((MainPage) context), episodeJson);
        episode.markPlayed();
        episode.commentCount = commentCount;
        try { episode.data.put("commentCount", commentCount); } catch (Exception ignore) {}
        episode.setLikeCount(likeCount);
        episode.setLiked(isLiked);
        itemArray.add(episode);
      } else if (type.equals("socialFeed")) {
        SocialFeedItem socialFeedItem =
            RelatedPodcastFactory.create(((MainPage) context), item);
        if (socialFeedItem != null) {
          itemArray.add(socialFeedItem);
        }
      } else if (type.equals("selectable_episode")) {
        itemArray.add(new SelectableEpisodeItem(item, context));
      } else if (type.equals("banner")) {
        itemArray.add(new FullWidthBannerItem(item, context));
      } else if (type.equals("card")) {
        itemArray.add(new SponsorCardHolder(item, context));
      } else if (type.equals("liveRoom")) {
        itemArray.add(new PendingAction(item, context));
      } else if (type.equals("custom_social_header")) {
        itemArray.add(new CustomHeaderItem(item, context));
      } else if (type.equals("custom_social")) {
        itemArray.add(new SocialPermissionItem(item, context));
      } else if (type.equals("custom_following_header")) {
        itemArray.add(new CustomHeaderItem(item, context));
      } else {
        itemArray.add(new EmptyListItem());
      }
    } catch (Exception e) {
      // Any failure while building a row still adds a placeholder, so one bad entry does not stop
      // the rest of the page.
      e.printStackTrace();
      itemArray.add(new EmptyListItem());
    }
  }

  /**
   * Likes songs on the server. On a MainPage, the request is refused with a toast when likedSongs
   * plus the new songs would pass 500, for example 498 liked and 3 new; other contexts skip this
   * check. Each song goes in a form as musics[n][t]=yt and musics[n][f]=YouTube id, and
   * LikeStateCallback handles the answer.
   */
  public static void likeSongsRemote(Context context, final DeleteListener deleteListener,
      ArrayList<SongItem> songArr, final boolean needToNotify) {
    if (context == null) {
      return;
    } else if (context instanceof MainPage) {
      int addNum = songArr.size();
      if (((MainPage) context).likedSongs.size() + addNum > 500) {
        final String msg = context.getResources().getString(R.string.exceed_liked_music_limit);
        showToastMessage(context, msg, Toast.LENGTH_LONG);
        return;
      }
    }
    JSONObject eventJson = new JSONObject();
    try {
      eventJson.put("amount", songArr.size());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    trackEvent(context, "LikeSongs", eventJson);

    FormBody.Builder formBodyBuilder = new FormBody.Builder();
    // The indexes run backwards: with three songs, the first is sent as musics[2] and the last as
    // musics[0].
    for (int i = 0; i < songArr.size(); i++) {
      formBodyBuilder.add(
          "musics[" + (songArr.size() - i - 1) + "][t]", "yt");
      formBodyBuilder.add(
          "musics[" + (songArr.size() - i - 1) + "][f]", songArr.get(i).youtubeId);
    }
    String likeURL = MixerBoxApi.likeUrl(false);
    RequestBody body = formBodyBuilder.build();
    RequestCallbackBase rcb =
        new LikeStateCallback(context, needToNotify, context, songArr, deleteListener);
    MixerBoxApi.postForm(likeURL, body, rcb);
  }

  /**
   * Appends a menu entry map with "title", "icon" and "id".
   */
  public static void addMenuItem(ArrayList<HashMap<String, Object>> menuItems, String title,
      int icon, int id) {
    HashMap map = BundleUtils.singletonMap("title", title);
    map.put("icon", icon);
    map.put("id", id);
    menuItems.add(map);
  }

  /**
   * Likes songs on the device. The event is tracked, and the 500-song limit is checked against
   * likedSongs. The songs are then written to the local liked playlist on the background
   * scheduler, and likedSongs is updated at once without waiting for the write, followed by event
   * 24.
   */
  public static void likeSongList(Context context, ArrayList<SongItem> curSongList,
      boolean needToNotify) {
    if (context == null) { return; }
    JSONObject eventJson = new JSONObject();
    try {
      eventJson.put("amount", curSongList.size());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Tracking comes before the limit check, so a refused batch is still logged as liked.
    trackEvent(context, "LikeSongs", eventJson);
    int addNum = curSongList.size();
    MainPage mainPage = (MainPage) context;
    if (mainPage.likedSongs.size() + addNum > 500) {
      final String msg = context.getResources().getString(R.string.exceed_liked_music_limit);
      showToastMessage(context, msg, Toast.LENGTH_LONG);
      return;
    }
    MessageStore.getInstance(mainPage).insertSongs("PLAYLISTLIKEDMUSICID", curSongList)
        .runOn(EventActions.backgroundScheduler).start();
    if (needToNotify) {
      String msg = context.getResources().getString(R.string.song_liked);
      showToastMessage(context, msg, Toast.LENGTH_LONG);
    }
    mainPage.likedSongs.addAll(curSongList);
    StringBuilderFactory.dispatchEvent(24, EventBus.getDefault());
  }

  /**
   * Builds rows for the floating player's list. Divider, carousel and music entries get their
   * player row types; anything else, or a failure, gets a placeholder; untyped entries get
   * nothing.
   */
  public static void addPlayerItem(ArrayList itemArray, JSONObject item,
                                   WindowMusicService service) {
    if (item.isNull("type")) {
      return;
    }
    String type = "";
    try {
      type = item.getString("type");
    } catch (JSONException e) {
      return;
    }
    try {
      if (type.equals("divider")) {
        itemArray.add(new DividerItem2(item));
      } else if (type.equals("carousel")) {
        itemArray.add(new CarouselItemFactory(item, service));
      } else if (type.equals("music")) {
        itemArray.add(new CarouselMusicItem(item, service));
      } else {
        itemArray.add(new EmptyListItem());
      }
    } catch (Exception e) {
      itemArray.add(new EmptyListItem());
    }
  }

  /**
   * Adds one song to a playlist through mChangePlaylist with action "add". The song's YouTube id
   * and name, and its server _id when it has one, are URL-encoded into the query, and fillDetail
   * adds the duplicate check. A MainPage tracks the add unless skipTrack is set. On success, the
   * playlist becomes the default for later adds when title is non-empty, and PlaylistAddCallback
   * runs on the UI thread. A failure runs AddSongFailureRunnable.
   */
  public static void addSongToPlaylist(Context context, final String playlistId,
                                       SongItem song,
                                       boolean isLiked, final String title,
                                       final DeleteListener deleteListener,
                                       boolean fillDetail, boolean skipTrack) {
    if (context instanceof MainPage && !skipTrack) {
      MainPage mainPage = (MainPage) context;
      mainPage.trackSongAction(song.youtubeId, "addMusic");
    }

    String encodedPid = playlistId;
    String encodedSongId = "";
    String encodedYtId = "";
    String encodedTitle = "";
    // An encoding failure leaves the defaults in place: the raw playlist id and empty song fields.
    try {
      encodedPid = URLEncoder.encode(playlistId, "utf-8");
      if (song.songId != null) {
        encodedSongId = URLEncoder.encode(song.songId, "utf-8");
      }
      encodedYtId = URLEncoder.encode(song.youtubeId, "utf-8");
      encodedTitle = URLEncoder.encode(song.getName(), "utf-8");
      URLEncoder.encode(song.getName(), "utf-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    String isDuplicateSuffix = "";
    if (fillDetail) {
      isDuplicateSuffix = "&checkDuplicate=1";
    }
    String addSongURL;
    // The _id parameter is included only when the song has a server id.
    if (encodedSongId.length() != 0) {
      StringBuilder builder = new StringBuilder();
      builder.append(MixerBoxApi.buildUrl("mChangePlaylist", null));
      builder.append("&id=");
      builder.append(encodedPid);
      // "%5B" and "%5D" are URL-encoded square brackets, so the server reads music[f], music[t],
      // music[mb], music[tm] and music[_id].
      builder.append("&action=add&music%5Bf%5D=");
      builder.append(encodedYtId);
      ComposeUtil.appendAll(builder, "&music%5Bt%5D=yt&music%5Bmb%5D=true&music%5Btm%5D=",
          encodedTitle, "&music%5B_id%5D=", encodedSongId);
      addSongURL = builder.append(isDuplicateSuffix).toString();
    } else {
      addSongURL = StringOutlines.appendAndBuild(new StringBuilder()
              .append(MixerBoxApi.buildUrl("mChangePlaylist", null)).append("&id=").append(encodedPid)
              .append("&action=add&music%5Bf%5D=").append(encodedYtId),
          "&music%5Bt%5D=yt&music%5Bmb%5D=true&music%5Btm%5D=", encodedTitle, isDuplicateSuffix);
    }
    MixerBoxApi.get(addSongURL,
        new RequestCallbackBase(context) {
          @Override
          public void success(String s, Response response, Request request) {
            super.success(s, response, request);
            if (title.length() > 0) {
              PreferenceCache.putString(context, "defaultaddedplaylistid", playlistId);
            }
            runOnUIThread(new PlaylistAddCallback(this,
                fillDetail, s, context, playlistId, song,
                isLiked, title, deleteListener, skipTrack));
          }

          @Override
          public void failure(String s, Response response, Throwable error) {
            super.failure(s, response, error);
            runOnUIThread(new AddSongFailureRunnable(isLiked,
                context));
          }
        });
  }

  /**
   * Reads a playlist's songs from the local database into the view model, newest first. It can
   * also hand them to the fragment and start playback from index. The cursor is read from its last
   * row back to the first, so rows r0, r1, r2 become songs r2, r1, r0. Songs are appended without
   * clearing; playPlaylistFrom and createPlaylistWithSongs clear the list first. A missing or
   * closed database returns before anything changes.
   */
  public static void loadPlaylistSongs(Context context, String pid, boolean isPlay,
                                       SongFragment fragment, int index) {
    MainPage mainPage = ((MainPage) context);
    if (MessageStore.getInstance(mainPage) == null || !MessageStore.getInstance(mainPage).isOpen()) {
      return;
    }
    Cursor cursor = MessageStore.getInstance(mainPage).queryPlaylistSongs(pid);
    int pCount = cursor.getCount();
    cursor.moveToLast();
    for (int i = 0; i < pCount; i++) {
      SongItem songItem = new SongItem(cursor.getString(0),
          cursor.getString(2), cursor.getString(3), cursor.getString(4),
          i, cursor.getInt(6), cursor.getString(7),
          cursor.getInt(8) == 1);
      // The song's place in the list (newest first), which SongFragment.playSong plays as it is for
      // the user's own and special playlists, the lists kept on the device.
      songItem.dbIndex = i;
      mainPage.viewModel.songs.add(songItem);
      cursor.moveToPrevious();
    }
    cursor.close();

    if (fragment != null) {
      mainPage.viewModel.isRemote = false; // the page's songs are the device's (SongFragment.fetchPlaylistSongs sets true)
      fragment.convertSongItems(mainPage.viewModel.songs);
    }

    if (isPlay) {
      // Playback needs at least one song.
      if (mainPage.viewModel.songs.size() == 0) {
        return;
      }
      PlaylistItem playlistItem = null;
      // The fragment's playlist is used when there is one. Otherwise MainPage's playlists are
      // searched by id, and with duplicate ids the last match is kept.
      if (fragment != null) {
        playlistItem = fragment.playlist;
      } else if (mainPage.playlists.size() >= 1) {
        for (int i = 0; i < mainPage.playlists.size(); i++) {
          if (pid.equals(mainPage.playlists.get(i).id)) {
            playlistItem = mainPage.playlists.get(i);
          }
        }
      }
      // The queue event carries a copy of the songs, so later changes to the view model's list do
      // not change the queue.
      EventBus.getDefault().post(new PlayQueueEvent(playlistItem, index,
          new ArrayList<>(mainPage.viewModel.songs), true, ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST));
    }
  }

  /**
   * Adds several songs to a playlist in one request, and empty input does nothing. On a MainPage,
   * a worker thread first syncs the songs by YouTube id. A BatchAddSongModel with one Music per
   * song, named by its YouTube id, is then posted as JSON to batchAddMusic, and
   * BatchAddSongsCallback handles the answer.
   */
  public static void batchAddSongs(Context context, final DeleteListener deleteListener,
      final String playlistId,
      final String title, final ArrayList<SongItem> curSongList) {
    if (curSongList.size() == 0) {
      return;
    }

    if (context instanceof MainPage) {
      ArrayList<String> songIds = new ArrayList<>();
      for (SongItem songItem : curSongList) {
        songIds.add(songItem.youtubeId);
      }
      MainPage mainPage = (MainPage) context;
      Thread t =
          mainPage
              .new WorkerThread(
              new SongSyncTask(mainPage, songIds,
                  new SongSyncListener(mainPage)));
      t.start();
    }

    BatchAddSongModel batchAddSongModel = new BatchAddSongModel();
    for (int i = 0; i < curSongList.size(); i++) {
      Music music = new Music();
      music.setName(curSongList.get(i).youtubeId);
      batchAddSongModel.getMusic().add(music);
    }

    String batchAddSongURL =
        StringOutlines.buildUrlWithParam("mChangePlaylist", null, new StringBuilder(),
            "&action=batchAddMusic&id=", playlistId);
    Gson gson = new Gson();
    MixerBoxApi.postJson(batchAddSongURL, gson.toJson(batchAddSongModel),
        new BatchAddSongsCallback(context, title, context,
            playlistId, deleteListener, curSongList));
  }

  /**
   * Builds media items for the local play history, newest first, reading the cursor from its last
   * row back as loadPlaylistSongs does. A missing or closed database gives an empty list.
   */
  public static ArrayList getPlayHistorySongs(MainPage mainPage) {
    ArrayList mediaItems = new ArrayList<>();
    if (MessageStore.getInstance(mainPage) == null || !MessageStore.getInstance(mainPage).isOpen()) {
      return mediaItems;
    }
    SongItem songItem;
    Cursor cursor =
        MessageStore.getInstance(mainPage).queryPlaylistSongs("PLAYLISTHISTORYID");
    int pCount = cursor.getCount();
    cursor.moveToLast();
    for (int i = 0; i < pCount; i++) {
      songItem =
          new SongItem(cursor.getString(0), cursor.getString(2),
              cursor.getString(3), cursor.getString(4),
              i, cursor.getInt(6),
              cursor.getString(7),
              cursor.getInt(8) == 1);
      mediaItems.add(songItem.createMediaItem(mainPage));
      cursor.moveToPrevious();
    }
    cursor.close();
    return mediaItems;
  }

  /**
   * Creates a local playlist for a signed-out user. It is named title, uses the first song's
   * thumbnail as its cover and the song count as its size, and is added to MainPage's playlists.
   * The songs are then stored, and the new playlist's page opens, playing from the first song. A
   * database id of -1 shows a "try again later" toast and clears isCreatingPlaylist.
   */
  public static void createPlaylistWithSongs(final Context context, final String title,
      ArrayList<SongItem> songArr) {
    String defaultSongId = "";
    String playlistSize = "0";
    if (songArr != null && songArr.size() > 0) {
      defaultSongId = songArr.get(0).thumbnailUrl;
      playlistSize = Integer.toString(songArr.size());
    }
    MainPage mainPage = ((MainPage) context);
    int temporaryType =
        AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN.ordinal();
    long playlistId =
        MessageStore.getInstance(mainPage).createPlaylist(title, temporaryType, playlistSize, defaultSongId);
    PlaylistItem item = new PlaylistItem(String.valueOf(playlistId), title, "",
        "", "0", "0", "",
        false);
    mainPage.playlists.add(item);
    String playlistIdString = String.valueOf(playlistId);
    if (playlistIdString.equals("-1")) {
      String msg = context.getResources().getString(R.string.try_again_later);
      MixerBoxUtils.showToastMessage(context, msg, Toast.LENGTH_LONG);
      ((MainPage) context).isCreatingPlaylist = false;
    } else {
      // The new playlist becomes the default target for later adds.
      PreferenceCache.putString(context, "defaultaddedplaylistid", playlistIdString);
      // The songs are written on the background scheduler. Event 22 is then dispatched, and the
      // view model's list is cleared before loadPlaylistSongs reads the playlist back.
      MessageStore.getInstance(mainPage).insertSongs(playlistIdString, songArr)
          .runOn(EventActions.backgroundScheduler).start();
      StringBuilderFactory.dispatchEvent(22, EventBus.getDefault());
      mainPage.viewModel.songs.clear();
      SongFragment songFragment = mainPage.openPlaylistSongs(
          playlistIdString, true,
              ListeningSource.BrowsingPage.BROWSING_PAGE_MY_PLAYLIST, false);
      songFragment.playlist = mainPage.getPlaylist(playlistIdString);
      MixerBoxUtils.loadPlaylistSongs(context, playlistIdString, true, songFragment, 0);
    }
  }

  /**
   * Plays a playlist from a given song. A null playlist id plays startFrom alone. The history
   * playlist, and the user's own playlists while signed out, are loaded from the local database
   * and played from startFrom's position. Other playlists are fetched from the server, and
   * PlaylistFetchCallback starts playback, with a loading toast when the player window is to be
   * shown. A null entrySource uses the default play type for each case.
   */
  public static void playPlaylistFrom(final Context context, final String playlistId,
      final SongItem startFrom,
      final boolean needToShowWindow, final ListeningSource.EntrySource entrySource) {
    if (playlistId == null) {
      ArrayList<SongItem> songArr = new ArrayList<SongItem>();
      songArr.add(startFrom);
      if (entrySource == null) {
        ((MainPage) context).playSongs(null,
            0, songArr, needToShowWindow,
            ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC, false);
      } else {
        ((MainPage) context).playSongs(null, 0, songArr, needToShowWindow, entrySource, false);
      }
      return;
    }
    MainPage mainPage = (MainPage) context;
    MyPageViewModel myPageViewModel = mainPage.viewModel;
    if (playlistId.equals("PLAYLISTHISTORYID") ||
        (!AccountHelper.isLoggedIn(mainPage) && myPageViewModel.isOwnPlaylist(playlistId))) {
      int tmpIndex = 0;
      mainPage.viewModel.songs.clear();
      PlaylistItem playlistItem = mainPage.getPlaylist(playlistId);
      loadPlaylistSongs(context, playlistId, false, null, 0);
      // Scanning from the end and overwriting keeps the lowest matching index. With songs A, B, A
      // and startFrom A, j=2 sets 2 and then j=0 sets 0. With no match the index stays 0.
      for (int j = mainPage.viewModel.songs.size() - 1; j >= 0; j--) {
        if (startFrom.youtubeId.equals(mainPage.viewModel.songs.get(j).youtubeId)) {
          tmpIndex = j;
        }
      }

      if (entrySource == null) {
        mainPage.playSongs(playlistItem, tmpIndex,
            new ArrayList<>(mainPage.viewModel.songs), needToShowWindow,
            ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST, false);
      } else {
        mainPage.playSongs(playlistItem, tmpIndex,
            new ArrayList<>(mainPage.viewModel.songs), needToShowWindow, entrySource, false);
      }
      return;
    }
    String playlistURL = MixerBoxApi.playlistUrl(playlistId);
    String curId = "";
    // A null startFrom sends an empty target id, which the callback receives as targetId.
    if (startFrom == null) {
      curId = "";
    } else {
      curId = startFrom.youtubeId;
    }

    final String targetId = curId;
    if (needToShowWindow) {
      String message = context.getResources().getString(R.string.dialog_loading);
      MixerBoxUtils.showToastMessage(context, message, Toast.LENGTH_SHORT);
    }
    MixerBoxApi
        .get(playlistURL, new PlaylistFetchCallback(context,
            startFrom, playlistId, targetId, entrySource, context, needToShowWindow));
  }

  // Inserts a narrowed no-break space between every pair of characters
  public static Spannable createSpacedSpannable(String sourceString) {
    // Null gives null. A single character has no pair to separate, so it is only wrapped as a
    // SpannableString.
    if (sourceString == null) { return null; }
    Spannable spannable;
    if (sourceString.length() < 2) {
      spannable =
          (Object) sourceString instanceof Spannable ? (Spannable) (Object) sourceString : new SpannableString(
              sourceString);
    } else {
      SpannableStringBuilder builder =
          (Object) sourceString instanceof SpannableStringBuilder ?
              (SpannableStringBuilder) (Object) sourceString
              :
              new SpannableStringBuilder(sourceString);
      spannable = builder;
      // Inserting from the end backwards keeps the earlier indexes valid. For "abc", a space goes
      // in at 2 and then at 1, giving five characters with a space after a and after b, each space
      // scaled to 70 percent width.
      for (int i = sourceString.length() - 1; i >= 1; i--) {
        builder.insert(i, "\u00A0");
        builder.setSpan(
            new ScaleXSpan(0.7f), i, i + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    return spannable;
  }

  /**
   * Tracks a podcast episode play from the podcast page. When the episode has JSON, it copies the
   * episode id, the show id (as both "podcastId" and "mbId") and "redirectFrom" from it.
   */
  public static void trackPodcastPlay(final FragmentActivity context, PodcastEpisode episode) {
    JSONObject eventJson = new JSONObject();
    try {
      eventJson.put("from", "podcastPage");
      JSONObject data = episode.toJson();
      if (data != null) {
        eventJson.put("episodeId", data.optString("episode_id"));
        eventJson.put("podcastId", data.optString("show_id"));
        eventJson.put("mbId", data.optString("show_id"));
        String redirectId = data.optString("redirectFrom");
        eventJson.put("redirectFrom", redirectId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    trackEvent(context, "PlayPodcastEpisode", eventJson);
  }

  /**
   * Posts DispatchTask2 with both runnables to the main thread. Contexts other than MainPage are
   * ignored, and then neither runnable runs.
   */
  public static void postOnMainPage(Context context, Runnable normal, Runnable failed) {
    if (context instanceof MainPage) {
      MainPage mainPage = (MainPage) context;
      DispatchTask2 dispatchTask =
          new DispatchTask2(context, failed, mainPage, normal, 4);
      MainThreadDispatcher.post(dispatchTask);
    }
  }

  /**
   * Letter spacing of 0.3 × 0.2 = 0.06 em.
   */
  public static void setLightSpacedText(TextView textView, String text) {
    setSpacedUpperText(textView, text, 0.3f);
  }

  /**
   * Letter spacing of 0.7 × 0.2 = 0.14 em.
   */
  public static void setWideSpacedText(TextView textView, String text) {
    setSpacedUpperText(textView, text, 0.7f);
  }

  /**
   * Upper-cases the text and sets the letter spacing to a fifth of letterSpace, in ems as
   * TextView.setLetterSpacing takes it. A null text throws.
   */
  public static void setSpacedUpperText(TextView textView, String text, float letterSpace) {
    text = text.toUpperCase();
    float letterSpacing = letterSpace;
    textView.setLetterSpacing(letterSpacing * 0.2f);
    textView.setText(text);
  }

  /**
   * Makes the whole text a bold black link. Clicks go to the listener through
   * DelegatingClickableSpan, and NoUnderlineSpan switches off the underline that ClickableSpan
   * draws by default. The TextView also needs a link movement method, as enableLinkClicks sets,
   * for clicks to arrive.
   */
  public static SpannableString createLinkSpan(String text, ActionClickListener listener,
                                               Context context) {
    SpannableString sp = new SpannableString(text);
    sp.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ClickableSpan linkSpan = new DelegatingClickableSpan(listener);
    sp.setSpan(linkSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    sp.setSpan(new NoUnderlineSpan(), 0, text.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    sp.setSpan(new ForegroundColorSpan(
            context.getResources().getColor(R.color.black)), 0,
        text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return sp;
  }

  /**
   * Adds the device memory state to json in whole mebibytes, dividing bytes by 1048576 and
   * truncating, so 3221225472 bytes become 3072. A null context or a missing ActivityManager
   * leaves json unchanged.
   */
  public static void putMemoryInfo(JSONObject json, Context context) {
    if (context == null) { return; }
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager == null) { return; }
    activityManager.getMemoryInfo(mi);

    long availableMegs = mi.availMem / 1048576L;
    long totalMegas = mi.totalMem / 1048576L;
    boolean isLowMemory = mi.lowMemory;
    long threshold = mi.threshold / 1048576L;
    try {
      json.put("availableMemory", availableMegs);
      json.put("totalMemory", totalMegas);
      json.put("isLowMemory", isLowMemory);
      json.put("memoryThreshold", threshold);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets LinkMovementMethod so that ClickableSpans respond to taps. This happens only when links
   * are clickable and no LinkMovementMethod is set yet.
   */
  public static void enableLinkClicks(TextView textView) {
    MovementMethod m = textView.getMovementMethod();
    if ((m == null) || !(m instanceof LinkMovementMethod)) {
      if (textView.getLinksClickable()) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
      }
    }
  }

  /**
   * Posts the main page update task, IndexedRunnable 21; other contexts are ignored.
   */
  public static void runMainPageUpdate(Context context) {
    if (context instanceof MainPage) {
      MainPage mainPage = (MainPage) context;
      Runnable updateRunnable = new IndexedRunnable(21, context, mainPage);
      MainThreadDispatcher.post(updateRunnable);
    }
  }

  /**
   * Shortens counts of 10000 and up, truncating: below a million by thousands with "K", from a
   * million by millions with "M". "12345" gives "12K", "2500000" gives "2M" and "9999" stays
   * "9999". Non-numeric text throws NumberFormatException.
   */
  public static String formatCount(String countStr) {
    int view_cnt = Integer.parseInt(countStr);
    String viewCountStr = countStr;

    if (view_cnt >= 10000) {
      if (view_cnt < 1000000) {
        viewCountStr = String.valueOf(view_cnt / 1000) + "K";
      } else {
        viewCountStr = String.valueOf(view_cnt / 1000000) + "M";
      }
    }
    return viewCountStr;
  }

  /**
   * Opens a store listing. The first argument is parsed as the URI to view, and the second is the
   * app id for the web fallback. If the platform's store app can handle the URI, it is targeted
   * directly in a new task; otherwise the store's web page for the app id is opened.
   */
  public static void openPlayStore(Context context, String packageName, String appName) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageName));
    PackageManager manager = context.getPackageManager();
    List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);//Apps that can handle
    boolean openByPlayStore = false;
    for (ResolveInfo info : infos) {
      if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
        String packName = info.activityInfo.applicationInfo.packageName;
        String className = info.activityInfo.name;
        ComponentName cName = new ComponentName(packName, className);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setComponent(cName);
        MixerBoxUtils.startActivitySafely(context, intent);
        openByPlayStore = true;
        break;
      }
    }
    if (!openByPlayStore) {
      MixerBoxUtils.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(
          "https://play.google.com/store/apps/details?id=" + appName)));
    }
  }

  /**
   * Redraws the visible rows that hold LibraryItems by asking the adapter to rebind each one into
   * its existing child view, so only those rows update and the list is not reloaded.
   */
  public static void refreshPlaylistItemViews(ObservableListView listView) {
    if (listView == null) {
      return;
    }
    for (int i = listView.getFirstVisiblePosition(); i <= listView.getLastVisiblePosition();
         i++) {
      if (i >= listView.getCount()) { break; }
      // Children are indexed from the first visible row, so position 12 with the first visible row
      // at 10 is child 2. Positions past the child count are skipped.
      int pos = i - listView.getFirstVisiblePosition();
      if (pos >= listView.getChildCount()) { continue; }
      if (!(listView.getItemAtPosition(i) instanceof LibraryItem)) { continue; }
      View view = listView.getChildAt(i - listView.getFirstVisiblePosition());
      listView.getAdapter().getView(i, view, listView);
    }
  }

  /**
   * Opens the add-to-playlist dialog for YouTube and MP3 songs alike; songs from any other source
   * get nothing.
   */
  public static void addSongFromItem(Context context, final SongItem item) {
    if (item.source ==
        AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
      boolean fillDetail = AccountHelper.isLoggedIn(context);
      AddToPlaylistDialog addToPlaylistDialog =
          new AddToPlaylistDialog(context, item,
              AppUtils.SongSource.ADD_BUTTON, true);
      addToPlaylistDialog.showDialog();
    } else if (item.source ==
        AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
      AddToPlaylistDialog addToPlaylistDialog =
          new AddToPlaylistDialog(context, item,
              AppUtils.SongSource.ADD_BUTTON, true);
      addToPlaylistDialog.showDialog();
    }
  }

  /**
   * Removes all WebView cookies. From API 22 this uses removeAllCookies and flush; before that,
   * CookieSyncManager wraps removeAllCookie and removeSessionCookie.
   */
  public static void clearCookies(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      CookieManager.getInstance().removeAllCookies(null);
      CookieManager.getInstance().flush();
    } else {
      CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
      cookieSyncMngr.startSync();
      CookieManager cookieManager = CookieManager.getInstance();
      cookieManager.removeAllCookie();
      cookieManager.removeSessionCookie();
      cookieSyncMngr.stopSync();
      cookieSyncMngr.sync();
    }
  }

  public static void handleAppActionUrl(MainPage mainPage, String actionUrl) {
    try {
      String path = actionUrl.replace("mbappaction://", "");
      String action = path.split("/")[0];
      if (action.equals("opentab")) {
        // "opentab/search?x=1" gives the tab "search". Tabs are matched by prefix: "dj" also opens
        // search, "recommend" only closes the player, and any other tab goes home.
        String tab = stripQueryString(path).split("/")[1];
        if (tab.startsWith("playlist")) {
          mainPage.showPlaylistsTab();
          return;
        }
        if (tab.startsWith("search")) {
          mainPage.closePlayer();
          mainPage.showSearchTab();
          return;
        }
        if (tab.startsWith("dj")) {
          mainPage.closePlayer();
          mainPage.showSearchTab();
          return;
        }
        if (tab.startsWith("setting")) {
          mainPage.showSettingsTab();
          return;
        }
        if (tab.startsWith("recommend")) {
          mainPage.closePlayer();
          return;
        }
        mainPage.closePlayer();
        mainPage.showHomeTab();
        return;
      }
      if (action.equals("playlist")) {
        // An empty playlist id is ignored; otherwise the playlist opens as a browsing page reached
        // from a URL.
        String playlistId = stripQueryString(path).split("/")[1];
        if (playlistId.length() > 0) {
          mainPage.openBrowsingPage(playlistId, false, null, ListeningSource.BrowsingPage.BROWSING_PAGE_URL);
        }
        return;
      }
      if (action.equals("openpage")) {
        String page = stripQueryString(path).split("/")[1];
        // "coin" opens settings, binds the coin view and opens the coin page; "theme" opens
        // settings and posts ListItemOption 1.
        if (page.startsWith("coin")) {
          mainPage.showSettingsTab();
          NetworkUtils.bindCoinView(mainPage, mainPage.findCoinView(true));
          NetworkUtils.openCoinPage(mainPage);
          return;
        }
        if (page.startsWith("theme")) {
          mainPage.showSettingsTab();
          EventBus.getDefault().post(new ListItemOption(1));
          return;
        }
        showToastMessage(mainPage, mainPage.getResources().getString(R.string.action_not_support), Toast.LENGTH_SHORT);
        return;
      }
      // Any action other than "action" is a share when it starts with "share", and is unsupported
      // otherwise.
      if (!action.equals("action")) {
        if (action.startsWith("share")) {
          shareApp(mainPage);
          return;
        }
        showToastMessage(mainPage, mainPage.getResources().getString(R.string.action_not_support), Toast.LENGTH_SHORT);
        return;
      }
      // The sub-action is read from the path with its query still attached, which the startsWith
      // checks allow for.
      String subAction = path.split("/")[1];
      if (subAction.startsWith("web")) {
        // Everything after "action/web/", query included, is the address to view.
        String webUrl = path.replace("action/web/", "");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(webUrl));
        startActivitySafely(mainPage, intent);
        return;
      }
      String pathWithoutQuery = stripQueryString(path);
      if (!subAction.startsWith("mutualpromo")) {
        if (subAction.startsWith("redeem")) {
          // "action/redeem/CODE" redeems CODE; an empty code does nothing.
          String code = pathWithoutQuery.split("/")[2];
          if (code.length() > 0) {
            NetworkUtils.redeemCode(mainPage, code);
          }
          return;
        }
        showToastMessage(mainPage, mainPage.getResources().getString(R.string.action_not_support), Toast.LENGTH_SHORT);
        return;
      }
      // The promotion texts come from the virtual currency preferences. A missing "mutualPromo",
      // "link" or text field throws and ends in the "try again later" toast.
      String promotion = VirtualCurrencySettings.getPreferences(mainPage).getString("promotion", "{}");
      JSONObject mutualPromo = new JSONObject(promotion).getJSONObject("mutualPromo");
      mutualPromo.getString("link");
      String subject = mutualPromo.getJSONObject("text").getString("subject");
      String message = mutualPromo.getJSONObject("text").getString("message");
      // If one specific chat app is installed, the message goes straight to its chat picker.
      // Otherwise a chooser offers every send target, with subject and message.
      Iterator<ApplicationInfo> iterator =
          mainPage.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).iterator();
      boolean hasLine = false;
      while (iterator.hasNext()) {
        if (iterator.next().packageName.equals("jp.naver.line.android")) {
          hasLine = true;
          break;
        }
      }
      if (hasLine) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName("jp.naver.line.android",
            "jp.naver.line.android.activity.selectchat.SelectChatActivity");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivitySafely(mainPage, intent);
        return;
      }
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_SUBJECT, subject);
      intent.putExtra(Intent.EXTRA_TEXT, message);
      startActivitySafely(mainPage, Intent.createChooser(intent, null));
    } catch (Exception e) {
      showToastMessage(mainPage, mainPage.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
    }
  }

  /**
   * Logs an analytics event. The caller's non-null parameters are copied as strings. Defaults are
   * then added for keys the caller did not give: group id, user id, day-0 flag, days since first
   * launch, first launch time and an overlay entry. The login type and tab name come from
   * preferences, and the whole list goes to logTrace. A null context does nothing; other failures
   * are recorded in Crashlytics.
   */
  public static void trackEvent(Context c, String eventId, JSONObject paramsJson) {
    if (c == null) {
      return;
    }
    try {
      ArrayList<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
      Set<String> resultSet = new HashSet<>();
      try {
        if (paramsJson != null) {
          for (Iterator<String> it = paramsJson.keys(); it.hasNext(); ) {
            String key = it.next();
            if (paramsJson.isNull(key)) {
            } else {
              String value = paramsJson.getString(key);
              params.add(new Pair<String, String>(key, value));
              resultSet.add(key);
            }
          }
        }
      } catch (Exception ignore) {
      }
      if (!resultSet.contains("groupId")) {
        // The group id prefers MyApplication's spareString and falls back to the server config's
        // group when that is null or empty.
        String spareString =
            ((MyApplication) c.getApplicationContext()).spareString;
        if (spareString == null || spareString.isEmpty()) {
          spareString = AdConfig.getInstance().getGroupId();
        }
        params.add(new Pair<String, String>("groupId", spareString));
      }

      if (!resultSet.contains("userId")) {
        String userId = PreferenceCache.getString(c, "userid", "");
        params.add(new Pair<String, String>("userId", userId));
      }

      if (!resultSet.contains("onDay0")) {
        String days0 = "" + ((MyApplication) c.getApplicationContext()).isFirstDay;
        params.add(new Pair<String, String>("onDay0", days0));
      }

      if (!resultSet.contains("onDay")) {
        String days = "" + ((MyApplication) c.getApplicationContext()).daysSinceFirstLaunch;
        params.add(new Pair<String, String>("onDay", days));
      }

      if (!resultSet.contains("firstLaunchTime")) {
        String timeInMilli =
            "" + PreferenceCache.getLong(0, "firstlaunchtime", c);
        params.add(new Pair<String, String>("firstLaunchTime", timeInMilli));
      }

      if (!resultSet.contains("")) {
        String hasOverlay = "" + MyApplication.debugMode;
        params.add(new Pair<String, String>("hasOverlayPermission", hasOverlay));
      }
      // The login type maps "email", "facebook" and "mb_id" to themselves and anything else to
      // "uuid". It is added even when the caller passed one.
      String loginType = PreferenceCache.getString(c, "loginType", "");
      String loginResult = "uuid";
      switch (loginType) {
        case "email":
          loginResult = "email";
          break;
        case "facebook":
          loginResult = "facebook";
          break;
        case "mb_id":
          loginResult = "mb_id";
          break;
      }
      params.add(new Pair<String, String>("loginType", loginResult));
      String tabName = "";
      // The last tab ordinal (-1 when unset) becomes its name; an ordinal that matches none of the
      // listed tabs leaves tabName empty.
      int result =
          PreferenceCache.getInt(-1, c, "lasttab");
      if (result ==
          AppUtils.TabType.TAB_DISCOVER.ordinal()) {
        tabName = "discover";
      } else if (result ==
          AppUtils.TabType.TAB_DJS.ordinal()) {
        tabName = "djs";
      } else if (result ==
          AppUtils.TabType.TAB_PLAYLISTS.ordinal()) {
        tabName = "playlists";
      } else if (result ==
          AppUtils.TabType.TAB_FOR_YOU.ordinal()) {
        tabName = "for_you";
      } else if (result ==
          AppUtils.TabType.TAB_MORE.ordinal()) {
        tabName = "more";
      } else if (result ==
          AppUtils.TabType.TAB_TV.ordinal()) {
        tabName = "tv";
      } else if (result ==
          AppUtils.TabType.TAB_GENRE.ordinal()) {
        tabName = "genre";
      } else if (result ==
          AppUtils.TabType.TAB_SOCIAL_FEED.ordinal()) {
        tabName = "socialFeed";
      } else if (result ==
          AppUtils.TabType.TAB_RECOMMEND.ordinal()) {
        tabName = "recommend";
      } else if (result ==
          AppUtils.TabType.TAB_HOME.ordinal()) {
        tabName = "home";
      } else if (result ==
          AppUtils.TabType.TAB_MUSIC_SHOW.ordinal()) {
        tabName = "music&show";
      } else if (result ==
          AppUtils.TabType.TAB_SPONSOR.ordinal()) {
        tabName = "sponsor";
      } else if (result ==
          AppUtils.TabType.TAB_UNDEFINED.ordinal()) {
        tabName = "undefined";
      }

      if (!resultSet.contains("tabName")) {
        params.add(new Pair<String, String>("tabName", tabName));
      }
      logTrace(c, params, eventId);
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  /**
   * Dismisses the progress dialog only when it exists and is showing.
   */
  public static void dismissDialogSafely(ProgressDialog progressDialog) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * Sends one event to three sinks, each in its own try so that one failure does not stop the
   * others. The sinks are Flurry under "trace:" plus the id, an HTTP GET to the trace URL with
   * every pair URL-encoded as a query parameter, and MainPage's eventLogger as a Bundle. With
   * duplicate keys, the later pair wins in the Flurry map and the Bundle, while the URL carries
   * both.
   */
  public static void logTrace(Context c, ArrayList<Pair<String, String>> props,
      String eventId) {
    try {
      if (props.size() <= 0) {
        FlurryAgent.logEvent("trace:" + eventId);
      } else {
        Map<String, String> articleParams = new HashMap<String, String>();
        for (int i = 0; i < props.size(); i++) {
          Pair<String, String> pair = props.get(i);
          articleParams.put(pair.first.toString(), pair.second.toString());
        }
        FlurryAgent.logEvent("trace:" + eventId, articleParams);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // Pairs are appended after the fixed trace parameters: the pair ("a b", "1") adds "&a+b=1".
      String testingURL = MixerBoxApi.traceUrl + eventId + "?" + MixerBoxApi.traceParams;
      for (int i = 0; i < props.size(); i++) {
        Pair<String, String> pair = props.get(i);
        String key = pair.first.toString();
        try {
          key = URLEncoder.encode(key, "utf-8");
        } catch (UnsupportedEncodingException ignore) {

        }
        String value = pair.second.toString();
        try {
          value = URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException ignore) {

        }
        testingURL += "&" + key + "=" + value;
      }
      // The GET is sent with a null callback.
      MixerBoxApi.get(testingURL, null);
    } catch (Exception ignore) {

    }
    try {
      if (c instanceof MainPage && ((MainPage) c).eventLogger != null) {
        Bundle b = new Bundle();
        for (int i = 0; i < props.size(); i++) {
          Pair<String, String> pair = props.get(i);
          String key = pair.first.toString();
          String value = pair.second.toString();
          b.putString(key, value);
        }
        ((MainPage) c).eventLogger.logEvent(eventId, b);
      }
    } catch (Exception ignore) {

    }
  }

  /**
   * Removes songs from a general-source playlist. Signed in and not on the history list, it sends
   * the songs' _id and dbIndex in a form to BatchRmMusic, and BatchDeleteCallback reports back.
   * Otherwise it deletes each song's row matching the playlist id, YouTube id and _id locally,
   * tells the listener and dispatches event 24. Other sources are left unchanged.
   */
  public static void removeSongsFromPlaylist(final Activity activity,
      PlaylistItem playlistItem, final ArrayList<SongItem> removeArr,
      final DeleteListener deleteListener) {
    String pid = playlistItem.id;
    // Playlist from API
    if (playlistItem.source ==
        AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal()) {
        MainPage mainPage = ((MainPage) activity);
        if (AccountHelper.isLoggedIn(mainPage) &&
            !pid.equals("PLAYLISTHISTORYID")) {
          FormBody.Builder formBodyBuilder = new FormBody.Builder();
          for (int i = 0; i < removeArr.size(); i++) {
            formBodyBuilder.add(StringOutlines.wrapIndex("music[", i, "][_id]"),
                removeArr.get(i).songId);
            formBodyBuilder.add("music[" + i + "][dbIndex]",
                String.valueOf(removeArr.get(i).dbIndex));
          }
          String removeSongsURL =
              StringOutlines.buildUrlWithParam("mChangePlaylist", null, new StringBuilder(),
                  "&action=BatchRmMusic&id=", pid);
          RequestBody body = formBodyBuilder.build();
          RequestCallbackBase rcb =
              new BatchDeleteCallback(activity, activity, deleteListener);
          MixerBoxApi.postForm(removeSongsURL, body, rcb);
        } else {
          MessageStore messageStore = MessageStore.getInstance(mainPage);
          for (SongItem songItem : removeArr) {
            String whereCase = "PID=? AND YT_ID=? AND _ID=?";
            messageStore.database.delete(
                "tableSong", whereCase,
                new String[]{String.valueOf(pid), String.valueOf(songItem.youtubeId),
                    String.valueOf(songItem.songId)});
          }
          deleteListener.onSongsRemoved();
          StringBuilderFactory.dispatchEvent(24, EventBus.getDefault());
        }
    } else {
      AppUtils.PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal();
    }
  }

  /**
   * Logs each action of a server array as its own event. The entry's "id" is the event id and its
   * non-null "arguments" are the parameters. extraParams then fill keys not yet set, and the same
   * defaults as trackEvent are added, without user id and tab name. An entry that fails is skipped
   * while the rest still run, and a null array does nothing.
   */
  public static void dispatchTrackedActions(Context context, JSONArray actionArray,
      ArrayList<Pair<String, String>> extraParams) {
    if (actionArray == null) {
      return;
    }
    for (int i = 0; i < actionArray.length(); i++) {
      try {
        String eventId = actionArray.getJSONObject(i).getString("id");
        if (eventId == null || eventId.isEmpty()) {
          continue;
        }
        ArrayList<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
        Set<String> resultSet = new HashSet<String>();
        if (!actionArray.getJSONObject(i).isNull("arguments")) {
          JSONObject actionJson =
              actionArray.getJSONObject(i).getJSONObject("arguments");
          for (Iterator<String> it = actionJson.keys(); it.hasNext(); ) {
            String key = it.next();
            if (actionJson.isNull(key)) {
              continue;
            } else {
              String value = actionJson.getString(key);
              params.add(new Pair<String, String>(key, value));
              resultSet.add(key);
            }
          }
        }
        // Extra pairs never override an action's own argument with the same key.
        for (Pair<String, String> pair : extraParams) {
          if (!resultSet.contains(pair.first)) {
            params.add(pair);
            resultSet.add((String) pair.first);
          }
        }
        if (!resultSet.contains("groupId")) {
          String spareString =
              ((MyApplication) context.getApplicationContext()).spareString;
          if (spareString == null || spareString.isEmpty()) {
            spareString = AdConfig.getInstance().getGroupId();
          }
          params.add(new Pair<String, String>("groupId", spareString));
        }
        if (!resultSet.contains("onDay0")) {
          String days0 = "" + ((MyApplication) context.getApplicationContext()).isFirstDay;
          params.add(new Pair<String, String>("onDay0", days0));
        }
        if (!resultSet.contains("onDay")) {
          String days = "" + ((MyApplication) context.getApplicationContext()).daysSinceFirstLaunch;
          params.add(new Pair<String, String>("onDay", days));
        }
        if (!resultSet.contains("firstLaunchTime")) {
          String timeInMilli = "" + PreferenceCache.getLong(0, "firstlaunchtime", context);
          params.add(new Pair<String, String>("firstLaunchTime", timeInMilli));
        }
        if (!resultSet.contains("")) {
          String hasOverlay = "" + MyApplication.debugMode;
          params.add(new Pair<String, String>("hasOverlayPermission", hasOverlay));
        }
        String loginType = PreferenceCache.getString(context, "loginType", "");
        String loginResult = "uuid";
        switch (loginType) {
          case "email":
            loginResult = "email";
            break;
          case "facebook":
            loginResult = "facebook";
            break;
          case "mb_id":
            loginResult = "mb_id";
            break;
        }
        params.add(new Pair<String, String>("loginType", loginResult));
        logTrace(context, params, eventId);
      } catch (Exception ignore) {

      }
    }
  }

  /**
   * Cuts off everything from the first "?": "playlist/abc?ref=x" gives "playlist/abc". Text
   * without a "?" is returned as it is.
   */
  public static String stripQueryString(String localCmd) {
    int qpos = localCmd.indexOf("?");
    if (qpos >= 0) {
      localCmd = localCmd.substring(0, qpos);
    }
    return localCmd;
  }

  /**
   * Starts loading a list page into the fragment: the loading view is shown, the next-page cursor
   * cleared and the API name remembered. For getMyFollowing with a stored social token, the token
   * is added to the caller's argument list, which must then be non-null. ListPageCallback receives
   * the answer.
   */
  public static void fetchListPage(final Context context, final VectorFragment currentFragment,
      final String mCmd,
      ArrayList<Map<String, Object>> additionalArgs2) {
    currentFragment.showLoading(false);
    currentFragment.nextPageJson = null;
    currentFragment.apiName = mCmd;
    String accessToken =
        PreferenceCache.getString(context, "facebooktoken", "");
    if (mCmd.equals("getMyFollowing") && !accessToken.isEmpty()) {
      HashMap<String, Object> articleParams = new HashMap<>();
      articleParams.put("fbAccessToken", accessToken);
      additionalArgs2.add(articleParams);
    }
    String fetchURL = MixerBoxApi.buildListUrl(additionalArgs2, mCmd);
    MixerBoxApi.get(fetchURL, new ListPageCallback(context, mCmd,
        currentFragment, context));
  }

  /**
   * Follows an artist or user, and the context must be a MainPage. The follow is tracked first.
   * Signed in, it calls the server's follow; on success MainPage is told, the event is logged
   * (with the artist type for podcast users) and onFinished is posted, while a failure shows error
   * toast 4. Signed out, it inserts the artist into the local follow table unless a row with the
   * same id and user flag exists.
   */
  public static void followArtist(final Context context, final FollowRequest item,
      final boolean isUser,
      final Runnable onFinished) {
    MainPage mainPage = (MainPage) context;
    String mixerboxId = item.id;
    String name = item.name;
    String category = "followArtist";
    mainPage.trackFollowAction(name, mixerboxId, category);
    if (AccountHelper.isLoggedIn(mainPage)) {
      String followURL = StringOutlines.buildUrlWithParam("follow", null, new StringBuilder(),
          "&userId=", mixerboxId);
      MixerBoxApi.get(followURL, new RequestCallbackBase(context) {
        @Override
        public void success(String s, Response response, Request request) {
          super.success(s, response, request);
          MainPage page = (MainPage) context;
          page.onArtistFollowed(item, isUser);
          JSONObject eventJson = new JSONObject();
          try {
            eventJson.put("artistId", item.id);
            if (item.isPodcast) {
              eventJson.put("artistype", "PodcastUser");
            }
          } catch (Exception ignore) {
          }
          MixerBoxUtils.trackEvent(page, "FollowArtist", eventJson);

          runOnUIThread(
              new PostRunnable(onFinished, 27));
        }

        @Override
        public void failure(String s, Response response, Throwable error) {
          super.failure(s, response, error);
          runOnUIThread(new ErrorToast(context, 4));
        }
      });
    } else {
      MessageStore messageStore = MessageStore.getInstance(mainPage);
      SQLiteDatabase sqLiteDatabase = messageStore.database;
      // l stays -1 when the database is closed or the row already exists, and becomes -1 when the
      // insert fails, so all three cases show the "try again later" toast.
      long l = -1;
      if (sqLiteDatabase.isOpen()) {
        Cursor cursor =
            sqLiteDatabase.rawQuery("SELECT * FROM " + "tableMyFollowArtist" +
                " WHERE " + "IS_USER" + '=' + (isUser ? 1 : 0) +
                " AND " + "ARTIST_ID" + "=?", new String[]{String.valueOf(mixerboxId)});
        if (cursor.getCount() <= 0) {
          cursor.close();
          ContentValues contentValues = new ContentValues();
          contentValues.put("ARTIST_ID", mixerboxId);
          contentValues.put("ARTIST_NAME", item.name);
          contentValues.put("ARTIST_COVER", item.thumbnail);
          contentValues.put("ALBUM_COUNT", item.listCount);
          contentValues.put("IS_USER", isUser ? 1 : 0);
          l = sqLiteDatabase.insert("tableMyFollowArtist", (String) null,
              contentValues);
        } else {
          cursor.close();
          l = -1;
        }
      }
      if (l < 0) {
        String msg = context.getResources().getString(R.string.try_again_later);
        MixerBoxUtils.showToastMessage(context, msg, Toast.LENGTH_LONG);
      } else {
        // A new row tells MainPage, logs FollowArtist, posts BusEvent 22 and runs onFinished at
        // once.
        mainPage.onArtistFollowed(item, isUser);
        JSONObject eventJson = new JSONObject();
        try {
          eventJson.put("artistId", mixerboxId);
        } catch (Exception e) {
        }
        MixerBoxUtils.trackEvent(mainPage, "FollowArtist", eventJson);
        EventBus.getDefault().post(new BusEvent(22));
        onFinished.run();
      }
    }
  }

  /**
   * Posts a JSON body to a list API and appends the answer's mCmd.items to the fragment. A null
   * response shows "try again" instead. PostRunnable 25 runs on the UI thread in both cases, and a
   * parse error is only printed.
   */
  public static void loadPagedItems(final Context context, final VectorFragment currentFragment,
                                    final String mCmd, JSONObject postJson) {
    currentFragment.showLoading(false);
    String fetchURL = MixerBoxApi.buildListUrl(null, mCmd);
    MixerBoxApi.postJsonBody(fetchURL, postJson, new RequestCallbackBase(context) {
      @Override
      public void success(String s, Response response, Request request) {
        super.success(s, response, request);
        if (response != null) {
          try {
            JSONArray arr = new JSONObject(s)
                .getJSONObject(mCmd)
                .getJSONArray("items");
            currentFragment.addItems(arr);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          String msg = context.getResources().getString(R.string.try_again);
          showToastMessage(context, msg, Toast.LENGTH_LONG);
        }
        runOnUIThread(new PostRunnable(currentFragment, 25));
      }
    });
  }

  /**
   * Shows the follow state of an id on a button and wires its clicks. A followed id gets tag true
   * and, when followDetail is non-empty (a sponsor), the orange "sponsor" look, else the gray
   * "following" look. An unfollowed id gets tag false and the blue "follow" look. The click
   * listener receives every argument.
   */
  public static void setupFollowButton(final Context context, final TextView button, final String mixerboxId,
      final String itemName, final String artistImage, final String albumCount,
                                       final String genre, final String followCategory,
                                       final String followDetail) {
    boolean isSponsor = !followDetail.isEmpty();
    MainPage mainPage = (MainPage) context;
    if (mainPage.followState.followedUserIds.contains(mixerboxId)) {
      button.setTag(true);
      if (isSponsor) {
        button.setText(context.getResources().getString(R.string.sponsor));
        button.setTextColor(context.getResources().getColor(R.color.white));
        button.setBackground(
                context.getResources().getDrawable(R.drawable.bg_rounded_orange_button));
      } else {
        button.setText(context.getResources().getString(R.string.following));
        button.setTextColor(context.getResources().getColor(R.color.gray));
        button.setBackground(
                context.getResources().getDrawable(R.drawable.bg_rounded_20dp_gray_outline));
      }
    } else {
      button.setTag(false);
      button.setText(context.getResources().getString(R.string.follow));
      button.setTextColor(context.getResources().getColor(R.color.white));
      button.setBackground(
              context.getResources().getDrawable(R.drawable.bg_rounded_blue_button));
    }
    button.setOnClickListener(
        new FollowButtonClickListener(button, isSponsor, context, followDetail,
            mixerboxId, genre, followCategory, itemName, albumCount,
                artistImage));
  }

  /**
   * Submits a playlist to the leaderboard after three checks: a login gate, a non-empty playlist
   * and an owner name. A playlist still named as the default shows a warning but is submitted
   * anyway. On success the task is completed, the my page reloaded and onFinished handled by
   * FallbackUiTask. A false answer runs DeferredTask4 6, an unparsable one ActionRunnable 5, and a
   * failed request ActionRunnable 4.
   */
  @SuppressLint("StringFormatInvalid")
  public static void submitPlaylistToLeaderboard(Context context, final String playlistId,
      final Runnable onFinished) {
    if (MixerBoxUtils.needsLoginGate(context)) {
      MixerBoxUtils.showLoginRequiredDialog(context);
      return;
    }
    PlaylistItem playlistItem = ((MainPage) context).getPlaylist(playlistId);
    // itemCount must be a decimal number; anything else throws NumberFormatException.
    int songNum = Integer.parseInt(playlistItem.itemCount);
    if (songNum == 0) {
      Toast.makeText(context, context.getString(R.string.blank_playlist_warning),
          Toast.LENGTH_SHORT).show();
      return;
    }
    if (playlistItem.ownerName.equals("")) {
      Toast.makeText(context, context.getString(R.string.no_nickname_warning),
          Toast.LENGTH_SHORT).show();
      return;
    }
    if (playlistItem.name.equals(
        context.getResources().getString(R.string.playlists_header_my_playlists))) {
      String defaultPlaylistName =
          context.getResources().getString(R.string.playlists_header_my_playlists);
      String message =
          String.format(context.getResources().getString(
              R.string.default_playlist_name_warning), defaultPlaylistName);
      Toast.makeText(context, message,
          Toast.LENGTH_LONG).show();
    }
    JSONObject eventJson = new JSONObject();
    try {
      eventJson.put("playlistId", playlistId);
    } catch (Exception e) {
      e.printStackTrace();
    }
    trackEvent(context, "SubmitLeaderBoard", eventJson);
    String submitURL =
        MixerBoxApi.buildFuncUrl("addPlaylistToLeaderboard") + "&playlistId=" + playlistId;
    MixerBoxApi.get(submitURL, new RequestCallbackBase(context) {
      @Override
      public void success(String s, Response response, Request request) {
        super.success(s, response, request);
        try {
          JSONObject compObj = new JSONObject(s);
          if (compObj.isNull("addPlaylistToLeaderboard") ||
              !compObj.getBoolean("addPlaylistToLeaderboard")) {
            runOnUIThread(new DeferredTask4(context, 6));
          } else {
            NetworkUtils.completeTask(context, "submitToLeaderBoard");
            loadMyPageData(context);
            runOnUIThread(new FallbackUiTask(26, context, onFinished));
          }
        } catch (JSONException e) {
          runOnUIThread(new ActionRunnable(context, 5));
        }
      }

      @Override
      public void failure(String s, Response response, Throwable error) {
        super.failure(s, response, error);
        runOnUIThread(new ActionRunnable(context, 4));
      }
    });
  }

  /**
   * Loads the my page data. While "newplaylist" is true, which is the default, only fetchMyInfo
   * runs. Otherwise the myPage API is called with the first launch time. A successful answer is
   * rendered through DispatchRunnable8 21 and cached in "mypageresponse", and a failure renders
   * the last cached answer if there is one.
   */
  public static void loadMyPageData(final Context context) {
    if (PreferenceCache.getBoolean(context, "newplaylist", true)) {
      MixerBoxUtils.fetchMyInfo(context, false);
    } else {
      long firstLaunchTime = PreferenceCache.getLong(0, "firstlaunchtime", context);
      String myPageURL = MixerBoxApi.buildUrl("myPage", null) + "&firstLaunch=" + firstLaunchTime;
      MixerBoxApi.get(myPageURL,
          new RequestCallbackBase(context) {
            @Override
            public void success(String s, Response response, Request request) {
              super.success(s, response, request);
              if (response == null) {
                return;
              }
              runOnUIThread(
                  new DispatchRunnable8(21, context, s));
              PreferenceCache.putString(context, "mypageresponse", s);
            }

            @Override
            public void failure(String s, Response response, Throwable error) {
              super.failure(s, response, error);
              String recordedResponseString = PreferenceCache.getString(context, "mypageresponse",
                  "");
              if (recordedResponseString != null && recordedResponseString.length() > 0) {
                runOnUIThread(
                    new DispatchRunnable8(21, context, recordedResponseString));
              }
            }
          });
    }
  }

  /**
   * Turns a flat JSON object into a Bundle. Integers and doubles keep their type; everything else,
   * including booleans, longs and nested objects, is stored in its string form. Unparsable text
   * gives null.
   */
  public static Bundle jsonToBundle(String jsonStr) {
    try {
      JSONObject jsonObj = new JSONObject(jsonStr);
      Bundle bundle = new Bundle();
      Iterator iter = jsonObj.keys();
      while (iter.hasNext()) {
        String key = (String) iter.next();
        Object val = jsonObj.get(key);
        if (val instanceof Integer) {
          bundle.putInt(key, ((Integer) val).intValue());
        } else if (val instanceof Double) {
          bundle.putDouble(key, ((Double) val).doubleValue());
        } else {
          bundle.putString(key, val.toString());
        }
      }
      return bundle;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Copies another user's data into the current account with CopyUser. When "copyUser" is true,
   * the my page is reloaded, event 15 posted and the pending-sync preferences cleared. The copy is
   * logged with the doubleConfirmed flag, and the source and target ids are appended to
   * "syncidpair". Any other answer logs "copyFailure" with the answer's fields as parameters.
   */
  public static void copyUserData(final Context context, final String sourceId,
      final String targetId,
      final boolean has) {
    String copyUserDataURL = StringOutlines.concat(MixerBoxApi.buildUrl("CopyUser", null),
        "&sourceUserId=", sourceId);
    MixerBoxApi.get(copyUserDataURL,
        new RequestCallbackBase(context) {
          @Override
          public void success(String s, Response response, Request request) {
            super.success(s, response, request);
            JSONObject json = null;
            try {
              json = new JSONObject(s);
              if (!json.isNull("copyUser") && json.getBoolean("copyUser")) {
                loadMyPageData(context);
                EventBus.getDefault().post(new BusEvent(15));
                PreferenceCache.putBoolean(context, "shouldsynctonewaccount", false);
                PreferenceCache.putString(context, "oldaccountuseridtosync", "");
                try {
                  JSONObject eventJson = new JSONObject();
                  eventJson.put("action", "ok");
                  eventJson.put("doubleConfirmed", has);
                  MixerBoxUtils.trackEvent(context, "CopyUser", eventJson);
                } catch (Exception e) {
                }
                try {
                  JSONArray syncIdArray =
                      PreferenceCache.getJsonArray(context, "syncidpair");
                  if (syncIdArray == null) {
                    syncIdArray = new JSONArray();
                  }
                  JSONObject idJson = new JSONObject();
                  idJson.put("target", targetId);
                  idJson.put("source", sourceId);
                  syncIdArray.put(idJson);
                  PreferenceCache.putJsonArray(context, "syncidpair", syncIdArray);
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              } else {
                trackEvent(context, "copyFailure", json);
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * Converts dp to pixels with rounding. At density 1.5, 15 dp gives 15 × 1.5 + 0.5 = 23 px; at
   * density 2.75, 120 dp gives 330 px.
   */
  public static int dpToPx(Context context, int standardSizeInDp) {
    float scale = context.getResources().getDisplayMetrics().density;
    int pixels = (int) (standardSizeInDp * scale + 0.5f);
    return pixels;
  }

  /**
   * trackEvent with no parameters of its own, so only the defaults are sent.
   */
  public static void trackSimpleEvent(Context context, String eventId) {
    trackEvent(context, eventId, null);
  }

  /**
   * Starts the intent unless it is null. Exceptions from startActivity reach the caller;
   * openFacebookPage and handleAppActionUrl catch them.
   */
  public static void startActivitySafely(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) { return; }
      context.startActivity(intent);
  }

  /**
   * setupFollowButton with an empty followDetail, so the button never takes the sponsor look.
   */
  public static void bindFollowButton(Context context, final TextView button,
      final String mixerboxId,
      final String itemName, final String artistImage, final String albumCount,
                                      final String genre, final String followCategory) {
    setupFollowButton(context, button, mixerboxId, itemName, artistImage, albumCount, genre,
        followCategory, "");
  }

  /**
   * dispatchTrackedActions with no extra parameters.
   */
  public static void handleUpdateActions(Context context, JSONArray actionArray) {
    ArrayList<Pair<String, String>> actionGroupArray =
        new ArrayList<Pair<String, String>>();
    dispatchTrackedActions(context, actionArray, actionGroupArray);
  }

  /**
   * The login dialog with the "ask login" message.
   */
  public static void showLoginRequiredDialog(Context context) {
    showLoginDialog(context, context.getResources().getString(R.string.ask_login));
  }

  public static void unsubscribePlaylistWithoutCallback(Context context, String playlistId) {
    unsubscribePlaylist(context, playlistId, null);
  }

  // True when the perceived darkness of the color is at least one half
  public static boolean isDarkColor(int color) {
    // The luminance weights are 0.299, 0.587 and 0.114. Pure red gives 1 − 0.299 = 0.701 and
    // counts as dark; gray 128 gives 1 − 128/255 ≈ 0.498 and counts as light; white gives 0.
    double red = Color.red(color) * 0.299;
    double redGreen = Color.green(color) * 0.587 + red;
    return !(1.0 - (Color.blue(color) * 0.114 + redGreen) / 255.0 < 0.5);
  }

  /**
   * loadPlaylistSongs starting from the first song.
   */
  public static void loadPlaylistSongsDefault(Context context, String pid, boolean isPlay,
      SongFragment fragment) {
    loadPlaylistSongs(context, pid, isPlay, fragment, 0);
  }

  /**
   * Reads the theme's actionBarSize once and caches it. A theme without it gives 0, which is read
   * again on the next call.
   */
  public static int getActionBarHeight(Context context) {
    if (actionBarHeight <= 0) {
      int[] attributeArr = new int[]{
          android.R.attr.actionBarSize
      };
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeArr);
      actionBarHeight = (int) typedArray.getDimension(0, 0);
      typedArray.recycle();
    }
    return actionBarHeight;
  }

  /**
   * Height in pixels of the default display, as its metrics report it.
   */
  public static int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    return dm.heightPixels;
  }

  /**
   * Handles a save action for the rating prompt. When the server's acpsv2 flag is on, a
   * ReviewDialog event with the counters and flags goes to Analytics. Otherwise a new rating
   * dialog is shown only when the group checks allow it and the app was opened at least 10 times.
   * No rating version may be recorded yet, the page must not be in car mode, and
   * "canshowratingdialog" must be set. Showing the dialog logs PopNewReviewPrompt and clears that
   * flag.
   */
  public static void showRatingPrompt(Context context, AppUtils.SaveAction activity) {
    if (AdConfig.getInstance().getAcpsv2Enable()) {
      try {
        boolean isAdd = activity.equals(AppUtils.SaveAction.ADD_TO_PLAYLIST) ||
            activity.equals(
                AppUtils.SaveAction.ADD_TO_NEW_PLAYLIST);
        JSONObject eventJson = new JSONObject();
        eventJson.put("isAddSong", isAdd);
        eventJson.put("reviewDialogType", "newReviewDialog");
        eventJson.put("activityCount", PreferenceCache.getInt(0, context, "canshowratingactivitycount") + 1);
        eventJson.put("isFirstShow", PreferenceCache.getBoolean(context, "firstshowratingdialog", false));
        eventJson.put("canShowRatingDialog", PreferenceCache.getBoolean(context, "canshowratingdialog", false));
        eventJson.put("reviewExpGroupBThreshold", ((MainPage) context).reviewThreshold);
        eventJson.put("openTimeCount", PreferenceCache.getInt(0, context, "opentimecount"));
        eventJson.put("lastRateVersion", PreferenceCache.getInt(-1, context, "lastrateversion"));
        eventJson.put("isCarMode", ((MainPage) context).isCarMode);
        eventJson.put("triggerTime", activity.name());
        Analytics.triggerEvent("ReviewDialog", eventJson);
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        if (AppUtils.ExperimentGroup.ORIGINAL ==
            AppUtils.ExperimentGroup.GROUPB) {
          int count = PreferenceCache.getInt(0, context, "canshowratingactivitycount") + 1;
          boolean canShowReview = !PreferenceCache.getBoolean(context, "firstshowratingdialog", false);
          if (count >= ((MainPage) context).reviewThreshold) {
            canShowReview = true;
          }
          PreferenceCache.putInt(count, context, "canshowratingactivitycount");
          if (canShowReview && PreferenceCache.getBoolean(context, "canshowratingdialog", false)) {
            PreferenceCache.putBoolean(context, "firstshowratingdialog", true);
            PreferenceCache.putBoolean(context, "canshowratingdialog", false);
            PreferenceCache.putInt(0, context, "canshowratingactivitycount");
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      try {
        boolean isAddSongEvent = false;
        if (activity.equals(AppUtils.SaveAction.ADD_TO_PLAYLIST) ||
            activity.equals(
                AppUtils.SaveAction.ADD_TO_NEW_PLAYLIST)) {
          isAddSongEvent = true;
        }
        boolean canShowRatingDialog = false;
        if (AppUtils.ExperimentGroup.ORIGINAL ==
            AppUtils.ExperimentGroup.GROUPB) {
          int count = PreferenceCache.getInt(0, context, "canshowratingactivitycount") + 1;
          canShowRatingDialog = !PreferenceCache.getBoolean(context, "firstshowratingdialog", false);
          if (count >= ((MainPage) context).reviewThreshold) {
            canShowRatingDialog = true;
          }
          PreferenceCache.putInt(count, context, "canshowratingactivitycount");
        } else if (AppUtils.ExperimentGroup.ORIGINAL ==
            AppUtils.ExperimentGroup.GROUPC) {
          if (isAddSongEvent) {
            int count = PreferenceCache.getInt(0, context, "canshowratingactivitycount") + 1;
            if (!PreferenceCache.getBoolean(context, "firstshowratingdialog", false)) {
              PreferenceCache.putBoolean(context, "firstshowratingdialog", true);
              canShowRatingDialog = true;
            }
            if (count >= ((MainPage) context).reviewThresholdGroupC) {
              canShowRatingDialog = true;
            }
            PreferenceCache.putInt(count, context, "canshowratingactivitycount");
          }
        }

        // Two gates follow: at least 10 opens in "opentimecount", and "lastrateversion" still at
        // -1.
        canShowRatingDialog =
            canShowRatingDialog && PreferenceCache.getInt(0, context, "opentimecount") >= 10 ?
                true : false;
        canShowRatingDialog =
            canShowRatingDialog && PreferenceCache.getInt(-1, context, "lastrateversion") ==
                -1 ? true : false;

        if (context instanceof MainPage && ((MainPage) context).isCarMode) {
          canShowRatingDialog = false;
        }

        if (canShowRatingDialog &&
            PreferenceCache.getBoolean(context, "canshowratingdialog", false)) {
          Dialog showRatingDialog = DialogFactory.createNewRateDialog(context);
          showRatingDialog.show();
          PreferenceCache.putBoolean(context, "firstshowratingdialog", true);
          JSONObject eventJson = new JSONObject();
          try {
            eventJson.put("activity", activity.name());
          } catch (JSONException e) {
            e.printStackTrace();
          }
          MixerBoxUtils.trackEvent(context, "PopNewReviewPrompt", eventJson);
          PreferenceCache.putBoolean(context, "canshowratingdialog", false);
          if (AppUtils.ExperimentGroup.ORIGINAL ==
              AppUtils.ExperimentGroup.GROUPB) {
            PreferenceCache.putInt(0, context, "canshowratingactivitycount");
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * ClickableSpan that forwards clicks to an ActionClickListener.
   */
  public static final class DelegatingClickableSpan extends ClickableSpan {
    public final ActionClickListener listener;

    public DelegatingClickableSpan(ActionClickListener listener) {
      this.listener = listener;
    }

    @Override
    public final void onClick(View widget) {
      listener.onClick(widget);
    }
  }

  /**
   * UnderlineSpan whose drawing turns the underline off, cancelling a ClickableSpan's default
   * underline on the same text.
   */
  public static class NoUnderlineSpan
      extends UnderlineSpan {
    @Override
    public final void updateDrawState(TextPaint tp) {
      tp.setUnderlineText(false);
    }
  }

  /**
   * Item decoration that leaves 3 px around each item. Before the children are drawn, it draws a
   * black rounded rectangle with radius 2 over each child's decorated bounds, so the 3 px margin
   * shows as a black frame.
   */
  public static final class RoundedRectItemDecoration
      extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();

    public RoundedRectItemDecoration() {
      paint.setAntiAlias(true);
      paint.setColor(Color.BLACK);
    }

    @Override
    public final void getItemOffsets(
        @NonNull Rect outRect,
        @NonNull View view,
        @NonNull androidx.recyclerview.widget.RecyclerView parent,
        @NonNull androidx.recyclerview.widget.RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      outRect.top = 3;
      outRect.bottom = 3;
      outRect.left = 3;
      outRect.right = 3;
    }

    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull androidx.recyclerview.widget.RecyclerView parent,
        @NonNull androidx.recyclerview.widget.RecyclerView.State state) {
      super.onDraw(c, parent, state);
      // The decorated bounds include the 3 px offsets, so each rectangle is 6 px wider and taller
      // than its child.
      androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager =
          parent.getLayoutManager();
      for (int i = 0; i < parent.getChildCount(); ++i) {
        View child = parent.getChildAt(i);
        c.drawRoundRect(layoutManager.getDecoratedLeft(child), layoutManager.getDecoratedTop(child),
            layoutManager.getDecoratedRight(child), layoutManager.getDecoratedBottom(child), 2, 2,
            paint);
      }
    }
  }

  /** Opens a web page with its title (the "privacy" and "terms" deep links) on the main page. */
  public static void openWebPage(MainPage mainPage, String url, String title) {
    mainPage.openUrl(url, false, false);
  }

  /**
   * Binds a podcast's follow button from a grid entry (MixedGridAdapter): the entry's mbId, its
   * podcast id, its artwork (cover and thumbnail), its title and where the user came from; such an
   * entry is never a sponsor.
   */
  public static void bindPodcastFollow(Context context, TextView button, String mbId, String podcastId,
      String publisher, String artwork, String title, String enterFrom) {
    setupFollowButton(context, button, mbId, podcastId, artwork, artwork, title, enterFrom, "");
  }

  /** The height of the system status bar, 0 when the system does not tell it. */
  public static int getStatusBarHeight(Context context) {
    // a system dimension: the system's resources have it, so callers may pass no context
    android.content.res.Resources resources = android.content.res.Resources.getSystem();
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
  }

  /** Even gaps of 2dp around the images of a grid (the new post's image grid). */
  public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // A 1 dp inset on every side, so neighbours end up 2 dp apart and the outer edge keeps 1 dp.
      int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
          view.getResources().getDisplayMetrics());
      outRect.set(gap, gap, gap, gap);
    }
  }
  // The names below are the ones other files call; each does what the member it calls does.

  /** Logs an event with its parameters (trackEvent). */
  public static void logEvent(Context context, String eventId, JSONObject paramsJson) {
    trackEvent(context, eventId, paramsJson);
  }

  public static void logEvent(Context context, String eventId) {
    trackSimpleEvent(context, eventId);
  }

  public static void logEventWithParams(Context context, String eventId, JSONObject paramsJson) {
    trackEvent(context, eventId, paramsJson);
  }

  public static void s0(Context context, String eventId, JSONObject paramsJson) {
    trackEvent(context, eventId, paramsJson);
  }

  public static void logSimpleEvent(Context context, String eventId) {
    trackSimpleEvent(context, eventId);
  }

  /** An ad click of the ad adapters: the ad type, its unit (placement) id and its network. */
  public static void logAdClicked(Context context, String adType, String unitId, String network) {
    // Logs AdClicked with the ad type, the unit id and the network as parameters.
    JSONObject params = new JSONObject();
    try {
      params.put("adType", adType);
      params.put("unitId", unitId);
      params.put("network", network);
    } catch (JSONException ignore) {
    }
    trackEvent(context, "AdClicked", params);
  }

  /** A toast with the message first (showToast's argument order of the callers). */
  public static void showToast(Context context, String msg, int duration) {
    showToast(duration, context, msg);
  }

  public static void showMessage(Context context, String msg, int duration) {
    showToastMessage(context, msg, duration);
  }

  public static void M0(Context context, String msg, int duration) {
    showToastMessage(context, msg, duration);
  }

  /** The login dialog with the standard "please log in" message. */
  public static void showLoginDialog(Context context) {
    showLoginRequiredDialog(context);
  }

  /** The login dialog of an action type (8, 9 or 3). */
  public static void showLoginDialog(int actionType, FragmentActivity activity) {
    showLoginPrompt(actionType, activity);
  }

  /** A guest (not signed in where the app asks for it) is asked to log in before feed actions. */
  public static boolean isGuestUser(Context context) {
    return needsLoginGate(context);
  }

  public static boolean isActionBlocked(Context context) {
    return needsLoginGate(context);
  }

  public static void showActionBlockedHint(Context context) {
    showLoginRequiredDialog(context);
  }

  /** Hides the soft keyboard of the activity's focused view. */
  public static void hideKeyboard(Context context) {
    // Only an activity has a focused window, so other contexts return at once. Without a focused
    // view, the decor view's token is used.
    if (!(context instanceof Activity)) {
      return;
    }
    Activity activity = (Activity) context;
    View focused = activity.getCurrentFocus();
    if (focused == null) {
      focused = activity.getWindow().getDecorView();
    }
    android.view.inputmethod.InputMethodManager imm =
        (android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }
  }

  /** Before a card opens another page: the soft keyboard is put away. */
  public static void prepareForNavigation(Context context) {
    hideKeyboard(context);
  }

  /** The playlists changed: playlist views reload (event 15, as MainPage.refreshPlaylists). */
  public static void refreshPlaylists(Context context) {
    EventBus.getDefault().post(new BusEvent(15));
  }

  /** The offset from the list's top that a scrolled-to row keeps: below the action bar. */
  public static int getListTopOffset(Context context) {
    return getActionBarHeight(context);
  }

  /** The list header that keeps the first row below the action bar. */
  public static View getHeaderView(FragmentActivity activity) {
    return createEmptyActionBarView(activity);
  }

  public static View I(FragmentActivity activity) {
    return createEmptyActionBarView(activity);
  }

  /** The list footer that keeps the last row above the tab bar. */
  public static View getFooterView(FragmentActivity activity) {
    return createEmptyTabView(activity);
  }

  public static View H(FragmentActivity activity) {
    return createEmptyTabView(activity);
  }

  /** Opens the main screen (through LoginBridge) with the extras, as onboarding ends. */
  public static void openMainActivity(Context context, boolean isLogIn, Bundle extras) {
    openLoginActivity(context, isLogIn, extras);
  }

  public static void startMainPage(Context context, boolean isLogIn, Bundle extras) {
    openLoginActivity(context, isLogIn, extras);
  }

  /**
   * The intro page and the login onboarding's skip end as the onboarding's other exits do
   * (OnboardingHelper.openMainPage): on to MainPage, not back through LoginBridge, which sends a
   * "isLogIn" start with no one logged in to the onboarding again.
   */
  public static void finishOnboarding(Context context, boolean isLogIn, Bundle extras) {
    // The context must be an Activity; the cast throws otherwise.
    unnamed.OnboardingHelper.openMainPage((Activity) context, isLogIn, extras);
  }

  /** After a log-out the main screen is opened anew (not logged in), with the extras if any. */
  public static void reloadMainPage(Context context, Bundle extras) {
    openLoginActivity(context, false, extras);
  }

  /** A request about the user's page went through: the my page is loaded again. */
  public static void q0(Context context) {
    loadMyPageData(context);
  }

  /** Sends the trace events of a message's "onClick" (entries with "id" and "arguments"). */
  public static void sendTraceEvents(Context context, JSONArray actionArray) {
    handleUpdateActions(context, actionArray);
  }

  /** Runs an "mbappaction://" URL on the main page (other contexts ignore it). */
  public static void handleAppAction(Context context, String actionUrl) {
    if (context instanceof MainPage) {
      handleAppActionUrl((MainPage) context, actionUrl);
    }
  }

  public static void openActionUrl(Context context, String actionUrl) {
    handleAppAction(context, actionUrl);
  }

  /** The "parseShare" deep link: the app's share sheet. */
  public static void parseShareLink(MainPage mainPage) {
    shareApp(mainPage);
  }

  /** A save action (song, episode, artist) counts towards the rating prompt. */
  public static void onSaveAction(Context context, AppUtils.SaveAction action) {
    showRatingPrompt(context, action);
  }

  public static void recordUserAction(Context context, AppUtils.SaveAction action) {
    showRatingPrompt(context, action);
  }

  /** The spaced, upper-cased text of headers and "more" buttons. */
  public static void setStyledText(TextView textView, String text, float letterSpace) {
    setSpacedUpperText(textView, text, letterSpace);
  }

  public static void z0(TextView textView, String text, float letterSpace) {
    setSpacedUpperText(textView, text, letterSpace);
  }

  /** Sets a text; null shows as empty. */
  public static void setText(TextView textView, String text) {
    textView.setText(text == null ? "" : text);
  }

  public static void setTextSafe(TextView textView, String text) {
    setText(textView, text);
  }

  /**
   * True whenever isDarkColor is false: white and gray 128 count as light.
   */
  public static boolean isLightColor(int color) {
    return !isDarkColor(color);
  }

  public static void resizeThumbnail(Context context, ImageView imageView, View view, int width,
      int height, float density) {
    applyImageSizeForDensity(context, imageView, view, width, height, density);
  }

  public static void applyMaskBackground(Context context, View view) {
    applyGradientBackground(context, view);
  }

  public static ItemAdapter requireAdapter(ListAdapter adapter) {
    return findWrappedAdapter(adapter);
  }

  public static ArrayList<PlaylistItem> parsePlaylists(JSONArray jsonArr) {
    return parsePlaylistItems(jsonArr);
  }

  public static void follow(Context context, FollowRequest item, boolean isUser, Runnable onFinished) {
    followArtist(context, item, isUser, onFinished);
  }

  public static void unfollow(Context context, FollowRequest item, boolean isUser, Runnable onFinished) {
    unfollowArtist(context, item, isUser, onFinished);
  }

  /** Adds songs to the signed-in user's liked music on the server. */
  public static void addToCloudLikedMusic(Context context, DeleteListener deleteListener,
      ArrayList<SongItem> songs, boolean needToNotify) {
    likeSongsRemote(context, deleteListener, songs, needToNotify);
  }

  /** Adds songs to the liked music kept on the device (no account). */
  public static void addToLocalLikedMusic(Context context, ArrayList<SongItem> songs,
      boolean needToNotify) {
    likeSongList(context, songs, needToNotify);
  }

  /**
   * The vote of a champion ("on my beat") playlist: the playlist is submitted to the leaderboard,
   * and onFinished runs once that went through.
   */
  public static void toggleMeTopFan(Context context, String playlistId, Runnable onFinished) {
    submitPlaylistToLeaderboard(context, playlistId, onFinished);
  }

  /**
   * A podcast's follow button (carousel rows): the podcast's mbId and id, its image as cover and
   * thumbnail, its title, where the user came from; a membership URL marks a sponsored podcast.
   */
  public static void setupPodcastFollowButton(Context context, TextView button, String mbId,
      String podcastId, String publisher, String imageUrl, String title, String enterFrom,
      String membershipUrl) {
    setupFollowButton(context, button, mbId, podcastId, imageUrl, imageUrl, title, enterFrom,
        membershipUrl == null ? "" : membershipUrl);
  }

  /** The width of a swipe menu item of the playlist rows. */
  public static int getMenuWidth(Context context) {
    return (int) context.getResources().getDimension(R.dimen.my_playlist_page_swipe_item_width);
  }

  /** The background of the swipe menu items: the theme's background. */
  public static int getMenuBackgroundColor(Context context) {
    return ThemeManager.getBackgroundColor(context);
  }
  /** updateNickname with a plain callback: it runs once the server answered (as the listener's). */
  public static void updateNickname(final Context context, final String nickname,
      final Runnable onDone) {
    // The wrapper listener implements onDone only and runs the Runnable there; a null Runnable
    // makes it do nothing.
    updateNickname(context, nickname, new DeleteListener() {
      @Override
      public void onDone() {
        if (onDone != null) {
          onDone.run();
        }
      }
    });
  }
  /** One trace event of a server answer ("id" and its "arguments"). */
  public static void sendTraceEvent(Context context, String eventId, JSONObject arguments) {
    trackEvent(context, eventId, arguments);
  }

  /** A bundle's entries as JSON (values as the bundle holds them, else their string form). */
  public static JSONObject bundleToJson(Bundle bundle) {
    // A null bundle gives an empty object. JSONObject.wrap converts each value, and a key whose
    // put fails is printed and left out.
    JSONObject json = new JSONObject();
    if (bundle == null) {
      return json;
    }
    for (String key : bundle.keySet()) {
      try {
        json.put(key, JSONObject.wrap(bundle.get(key)));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return json;
  }

  public static Bundle parseBundle(String jsonStr) {
    return jsonToBundle(jsonStr);
  }

  /** A copy of a playlist for a signed-out user: a new playlist with the same songs. */
  public static void copyPlaylist(Context context, String title, ArrayList<SongItem> songs) {
    createPlaylistWithSongs(context, title, songs);
  }

  public static void addListItem(List<ListItem> itemArray, JSONObject item, Context context, int i,
      int revIndex) {
    parseAndAddItem(itemArray, item, context, i, revIndex);
  }

  /**
   * Only tracks the play; playback itself is not started here.
   */
  public static void playEpisode(FragmentActivity context, PodcastEpisode episode) {
    trackPodcastPlay(context, episode);
  }

  /**
   * fetchMyInfo, with showRetry deciding whether a failed request schedules the retry task.
   */
  public static void syncUserData(Context context, boolean showRetry) {
    fetchMyInfo(context, showRetry);
  }

  /**
   * Builds a PlaylistItem straight from its JSON, without the "playlist" type check that
   * parsePlaylistItems applies.
   */
  public static PlaylistItem parsePlaylistItem(JSONObject json) {
    return new PlaylistItem(json);
  }
  /** Fills a playlist's song page from the local database (no playback). */
  public static void showSongFragment(Context context, String playlistId, SongFragment fragment) {
    loadPlaylistSongs(context, playlistId, false, fragment, 0);
  }

  /**
   * Fills a playlist's song page from the local database and plays it from startIndex; the trigger
   * (a TriggerPlayerAction ordinal) tells what started it and changes nothing here.
   */
  public static void showSongFragmentAndPlay(Context context, String playlistId, int startIndex,
      SongFragment fragment, int trigger) {
    loadPlaylistSongs(context, playlistId, true, fragment, startIndex);
  }

  /** The playlist import of a signed-out user: the login prompt of that action type. */
  public static void openPlaylistImport(FragmentActivity activity, int actionType) {
    showLoginPrompt(actionType, activity);
  }
}
