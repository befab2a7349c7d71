/*
 * Models one podcast episode parsed from a JSON object and draws it as a list row. fromJson copies
 * fields from the JSON with fallbacks for show id, show title and description, and starts side
 * tasks: it always starts a MainPageTask thread and may also start a reaction lookup. getView
 * binds the episode to a cached EpisodeViewHolder and reads the play state and the single download
 * slot from the MainPage. download streams the audio to external storage, stores the file path in
 * the local database, and posts progress, failure and finish runnables through a Handler. getJson
 * and the comment count setters write back into the parsed JSON object, and retryDownload and the
 * count setters need a holder that getView has already bound.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

/**
 * Each instance is one row item. Most fields are public and are read and written by the listeners
 * and runnables that the row creates. setCommentCount is one of the overridden hooks.
 */
public final class PodcastEpisode implements ListItem, Topic.TopicListener {
  public final MainPage page;
  /**
   * This is the same object the episode was parsed from. getJson and the comment count setters
   * write into it, so anyone holding this JSON sees those changes.
   */
  public final JSONObject data;
  public String episodeId;
  public String title;
  public String publisher;
  public String imageUrl;
  public String publishedAt;
  /**
   * getView and toSongItem divide this value by 1000 to get whole seconds. fromJson scales it by
   * 1000 when the JSON carries isSec.
   */
  public int durationSeconds;
  public String playbackUrl;
  public boolean downloadEnabled;
  public String downloadUrl;
  /**
   * Holds the local file path once downloaded. getView treats any non-empty value as downloaded,
   * and toSongItem plays from it instead of playbackUrl.
   */
  public String source;
  public boolean favoriteFromServer = false;
  public boolean tappable = false;
  public boolean markedDownloaded = false;
  public boolean markedPlayed = false;
  public String showId = "";
  public String showTitle = "";
  public boolean downloading = false;
  /**
   * retryDownload sets this and downloading, and a successful download resets both. Together with
   * currentlyLoading they choose between the download icon and the progress ring.
   */
  public int downloadProgress = 0;
  public boolean fromMixerBox = false;
  public boolean playing = false;
  public boolean loading = false;
  public boolean downloadPending = false;
  /**
   * Recomputed in every getView call: true while the page's single download slot holds this
   * episode's playbackUrl.
   */
  public boolean currentlyLoading = false;
  public boolean dividerVisible = true;
  public String redirectFrom = "";
  /** Whether the episode was reached from a search (its redirectFrom names one); its events say so. */
  public boolean inSearch = false;
  public String mbShowId = "";
  public String description = "";
  public String postId = "";
  /**
   * -1 means the count is unknown. getView then sets no count text, and both comment count setters
   * do nothing.
   */
  public int commentCount = -1;
  /**
   * -1 means there is no reaction data, which hides the like widgets in getView. fromJson sets it
   * from reaction.like.
   */
  public int likeCount = -1;
  public boolean liked = false;
  public int listenedCount = 0;
  public boolean actionsVisible = true;
  public int downloadedCount = 0;
  public String membershipUrl = "";
  /**
   * Epoch milliseconds passed to Date. 0 means no date, and getView then hides or shortens the
   * publish line.
   */
  public long publishDate = 0L;
  public String guid;
  /**
   * Set by getView to the row last bound and null before that. retryDownload and the comment count
   * setters use it without a null check.
   */
  public EpisodeViewHolder holder;

  public PodcastEpisode(MainPage page, JSONObject data) {
    this.page = page;
    this.data = data;
  }

  /**
   * Builds an episode from JSON. The optString and optInt defaults turn absent keys into empty
   * strings, zero or false instead of throwing. Besides parsing, it always starts a MainPageTask
   * thread and may run a reaction lookup, so calling it has effects beyond the returned object.
   */
  public static PodcastEpisode fromJson(MainPage page, JSONObject data) {
    PodcastEpisode episode = new PodcastEpisode(page, data);

    episode.episodeId = data.optString("episode_id");
    episode.title = data.optString("title");
    episode.publisher = data.optString("publisher");
    episode.imageUrl = data.optString("image_url");
    episode.publishedAt = data.optString("published_at");
    episode.publishDate = data.optLong("publishDate");
    episode.playbackUrl = data.optString("playback_url");
    episode.durationSeconds = data.optInt("duration");
    // Example: a duration of 3725 with isSec true becomes 3725000, which getView shows as
    // 01:02:05.
    if (data.optBoolean("isSec", false)) {
      episode.durationSeconds *= 1000; // If the duration is in second, multiply it by 1000
    }
    episode.downloadEnabled = data.optBoolean("download_enabled", false);
    // When download_url is absent, the file is fetched from the playback URL.
    episode.downloadUrl = data.optString("download_url", episode.playbackUrl);
    episode.source = data.optString("source");
    episode.showId = data.optString("show_id");
    // podcast_id is used only when show_id is missing or empty.
    if (episode.showId.isEmpty() && data.has("podcast_id")) {
      episode.showId = data.optString("podcast_id");
    }

    episode.fromMixerBox = data.optBoolean("isFromMb", false);
    data.optBoolean("isFav", false);

    episode.redirectFrom = data.optString("redirectFrom", "");
    // Lowercasing with the root locale makes the match ignore case the same way on every device,
    // so for example SearchResult counts.
    episode.inSearch = episode.redirectFrom.toLowerCase(java.util.Locale.ROOT).contains("search");
    episode.description = data.optString("description", "");
    if (episode.description.isEmpty()) {
      episode.description = data.optString("descriptionText", "");
    }

    // This uses only the isFromMb value read above. The mb show id check further down can set
    // fromMixerBox, but it runs after this line and so does not change downloadEnabled.
    episode.downloadEnabled = episode.downloadEnabled || episode.fromMixerBox;

    episode.guid = data.optString("guid", "");

    if (data.has("show_title")) {
      episode.showTitle = data.optString("show_title");
    } else {
      // getJSONObject throws when show is missing or is not an object, so the catch block is the
      // path that falls back to podcast_title.
      try {
        JSONObject show = data.getJSONObject("show");
        episode.showTitle = show.optString("title");
      } catch (Exception e) {
        episode.showTitle = data.optString("podcast_title");
        e.printStackTrace();
      }
    }

    if (data.has("mb_show_id")) {
      episode.mbShowId = data.optString("mb_show_id");
    } else if (data.has("mbId")) {
      episode.mbShowId = data.optString("mbId");
    }

    // A non-empty mb show id sets the same flag as isFromMb. That flag switches favorite lookups
    // and source storage to the MessageStore helper methods.
    if (!episode.mbShowId.isEmpty()) {
      episode.fromMixerBox = true;
    }

    if (data.has("listenedCount")) {
      episode.listenedCount = data.optInt("listenedCount");
    }

    if (data.has("downloadedCount")) {
      episode.downloadedCount = data.optInt("downloadedCount");
    }

    if (data.has("uniqueListenedCount")) {
      data.optInt("uniqueListenedCount");
    }

    // Comment info is only read when episode comments are enabled
    if (AdConfig.getInstance().getShowEpisodeComment()) {
      // postId stays empty when comments are off. Every reaction lookup below and the like and
      // comment controls in getView depend on a non-empty postId.
      if (data.has("postId")) {
        episode.postId = data.optString("postId");
      }

      if (data.has("commentCount")) {
        episode.commentCount = data.optInt("commentCount");
      }
    }

    if (data.has("reaction")) {
      JSONObject likeObject = data.optJSONObject("reaction");
      // A reaction object without a like key gives 0, which still shows the like controls. Only a
      // missing reaction key keeps the count at -1.
      episode.likeCount = likeObject.optInt("like", 0);
    }

    if (data.has("myReactionMode")) {
      String mode = data.optString("myReactionMode");
      // The mode sent in the JSON decides liked directly, and any value other than like counts as
      // not liked.
      episode.liked = mode.equals("like");

      if (!episode.postId.isEmpty()) {
        // Runs ReactionTask with code 13 on a new thread without waiting for it.
        new Thread(new ReactionTask(13, page, episode)).start();
      }
    } else {
      if (!episode.postId.isEmpty()) {
        // Check the like state, falling back to "not liked" on error
        ReactionCallable reactionCallable = new ReactionCallable(11, page, episode);
        SingleFromCallable<Boolean> callableSource = new SingleFromCallable<>(reactionCallable);
        Boolean fallback = Boolean.FALSE;
        Objects.requireNonNull(fallback, "item is null");
        Function<Object, Boolean> fallbackValue = Functions.justFunction(fallback);
        Single<Boolean> checkAction = new SingleOnErrorReturn<>(callableSource, fallbackValue, null);
        ConsumerSingleObserver<Boolean> observer = new ConsumerSingleObserver<>(new ReactionConsumer(episode, 14), Functions.ON_ERROR_MISSING);
        // No scheduler is attached, so subscribe runs the callable and the consumer on the calling
        // thread before it returns. This parse therefore waits for the like check to finish.
        checkAction.subscribe(observer);
        // Disposing here only releases the observer, whose result has already been delivered.
        DisposableHelper.dispose(observer);
      }
    }

    if (data.has("podcast")) {
      // optJSONObject returns null when podcast is not an object, so this line expects podcast to
      // be a JSON object whenever the key is present.
      episode.membershipUrl = data.optJSONObject("podcast").optString("membershipUrl");
    }

    // Runs MainPageTask with code 0 on its own thread, started after every field above has been
    // set.
    new Thread(new MainPageTask(episode, 0)).start();

    return episode;
  }

  /**
   * Starts fetching downloadUrl into a local file. The page-wide slot is made of isDownloading,
   * downloadingUrl and downloadProgress, and getView reads these to draw the progress ring on the
   * matching row.
   */
  public void download() {
    if (!page.isDownloading) {
      // The slot is claimed before the request is sent, so any call made in the meantime goes to
      // the queue.
      page.isDownloading = true;
      page.downloadingUrl = playbackUrl;
      page.downloadProgress = 0;

      // Only one episode downloads at a time; others wait in the queue
      MixerBoxApi.getAsync(
          downloadUrl,
          new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              // Network errors post a DownloadFailedRunnable through the application Handler
              // instead of touching views from this callback.
              MyApplication.mapCache.post(new DownloadFailedRunnable(PodcastEpisode.this, 25));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
              final Handler mapCache = MyApplication.mapCache;
              // A response outside 200 to 299 is closed at once and reported like a network
              // failure, without creating a file.
              if (!response.isSuccessful()) {
                response.close();
                mapCache.post(new DownloadFailedRunnable(PodcastEpisode.this, 25));
                return;
              }

              // contentLength is the divisor for the progress percentage below.
              long allBytesLength = response.body().contentLength();
              Source source = response.body().source();
              File dir = Environment.getExternalStorageDirectory();
              // On Android R and above, use the app's external files dir
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dir = page.getExternalFilesDir("");
              }

              File writeTo = new File(dir.getAbsolutePath() + "/Mixerbox/Podcast/");
              if (!writeTo.exists()) {
                // mkdirs creates the folder and any missing parent folders.
                writeTo.mkdirs();
              }

              // The file name keeps only letters, digits, underscore and hyphen, is cut to 15
              // characters, gets the episode id as a prefix and .mp3 as a suffix. Example: the
              // title Weekly News: Episode #42 becomes WeeklyNewsEpisode42, which is cut to
              // WeeklyNewsEpiso, giving the id followed by WeeklyNewsEpiso.mp3.
              String title = PodcastEpisode.this.title.replaceAll("[^a-zA-Z0-9_-]", "");
              if (title.length() >= 15) {
                title = title.substring(0, 15);
              }
              title = episodeId + title + ".mp3";

              // Okio.sink opens the file for overwriting, so downloading the same episode again
              // replaces the earlier file.
              File file = new File(writeTo, title);
              BufferedSink sink = Okio.buffer(Okio.sink(file));
              long totalRead = 0;
              long onceRead;

              // Each pass reads up to 8 KiB straight into the sink's own buffer, and emit pushes
              // it to the file, so no separate copy buffer is needed.
              for (Buffer buffer = sink.buffer(); (onceRead = source.read(buffer, 8 * 1024))
                  != -1; ) {
                sink.emit();
                totalRead += onceRead;
                // Progress is a whole percent: 4,194,304 of 16,777,216 bytes gives 25. It is
                // written to both the episode and the page slot, and every chunk posts a progress
                // runnable.
                int progressCount = (int) (100L * totalRead / allBytesLength);
                downloadProgress = progressCount;
                page.downloadProgress = progressCount;
                mapCache.post(new DownloadProgressRunnable(PodcastEpisode.this, 20));
              }

              // The sink is flushed and closed before the path is stored, so the file is complete
              // when other code reads source.
              sink.flush();
              sink.close();
              source.close();

              // Store the downloaded sound file path to the local database
              PodcastEpisode.this.source = file.getAbsolutePath();
              // Episodes flagged by isFromMb or an mb show id record their path through
              // updateEpisodeSource. Other episodes update EPISODE_SOURCE in tableSavedEpisode
              // directly, and only while the database is open.
              if (fromMixerBox) {
                MessageStore.getInstance(page)
                    .updateEpisodeSource(episodeId, showId, PodcastEpisode.this.source);
              } else {
                MessageStore database = MessageStore.getInstance(page);
                SQLiteDatabase db = database.db;
                if (db.isOpen()) {
                  ContentValues values = new ContentValues();
                  values.put("EPISODE_SOURCE", PodcastEpisode.this.source);
                  db.update("tableSavedEpisode", values, "EPISODE_ID=?", new String[] {episodeId});
                }
              }

              // When the episode is loading or waiting on this download, the same path also goes
              // to tableEpisodeHistory for unflagged episodes. For flagged episodes, the
              // updateEpisodeSource call is repeated.
              if (loading || downloadPending) {
                if (fromMixerBox) {
                  MessageStore.getInstance(page)
                      .updateEpisodeSource(episodeId, showId, PodcastEpisode.this.source);
                } else {
                  MessageStore database = MessageStore.getInstance(page);
                  SQLiteDatabase db = database.db;
                  if (db.isOpen()) {
                    ContentValues values = new ContentValues();
                    values.put("EPISODE_SOURCE", PodcastEpisode.this.source);
                    db.update(
                        "tableEpisodeHistory", values, "EPISODE_ID=?", new String[] {episodeId});
                  }
                }
              }

              // Frees the page slot and resets this episode's download state on the success path,
              // before the finish runnable is posted.
              page.isDownloading = false;
              page.downloadProgress = 0;
              page.downloadingUrl = "";
              downloading = false;
              downloadProgress = 0;

              // log event
              logEvent("EpisodeFileRequest");

              // This uses the same Handler as the progress updates, so it is queued after every
              // progress runnable posted above.
              mapCache.post(new DownloadFinishedRunnable(PodcastEpisode.this, 23));
            }
          });
    } else {
      // While another download holds the slot, the episode is only appended to page.downloadQueue
      // and no request is made.
      page.downloadQueue.add(this);
    }
  }

  @Override
  public View getView(LayoutInflater inflater, View convertedView, int position) {
    if (convertedView == null
        || !(convertedView.getTag() instanceof EpisodeViewHolder)) {
      convertedView = inflater.inflate(R.layout.listitem_episode, null);
      holder = new EpisodeViewHolder(convertedView);
      convertedView.setTag(holder);
    } else {
      holder = (EpisodeViewHolder) convertedView.getTag();
    }

    // Set play state
    MixerBoxMusicPlayerService.PlayerBinder currentBinder = page.playerBinder;
    // playing is true only when the page's current song matches playbackUrl and the bound player
    // service reports playing. A null binder means not playing.
    playing =
        page.isCurrentSong(playbackUrl, false)
            && currentBinder != null
            && currentBinder.getService().isCurrentServicePlaying();
    // True when the page's download slot holds this episode, which makes the download button show
    // the page's shared progress.
    currentlyLoading = page.isDownloading && page.downloadingUrl.equals(playbackUrl);

    // Draw episode information
    holder.podcastTitle.setText(this.title);
    holder.podcastTitle.setTextColor(ThemeManager.getTitleColor(page));
    // Publish line cases: if both values are zero, the line is hidden. With no listens, it shows
    // the full date only. With listens, it shows the downloaded count text, below the date when a
    // date exists.
    if (this.publishDate == 0 && this.listenedCount == 0) {
      holder.publishTime.setVisibility(View.GONE);
    } else {
      holder.publishTime.setVisibility(View.VISIBLE);

      if (this.listenedCount == 0) {
        Date date = new Date(this.publishDate);
        // FULL style gives the long form of the date, including the weekday name, in the device
        // locale.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());

        holder.publishTime.setCustomText(dateFormat.format(date));
      } else {
        // The text is built from downloadedCount; listenedCount only decides that this branch is
        // taken.
        String downloadCountText =
            String.format(
                page.getResources().getString(R.string.episode_download_cnt), this.downloadedCount);

        if (this.publishDate == 0) {
          holder.publishTime.setCustomText(downloadCountText);
        } else {
          Date date = new Date(this.publishDate);
          DateFormat dateFormat =
              DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());

          holder.publishTime.setCustomText(dateFormat.format(date) + "\n" + downloadCountText);
        }
      }

      holder.publishTime.setTextColor(ThemeManager.getSubtitleColor(page));
    }

    // Format the show duration to HH:mm:ss
    int seconds = this.durationSeconds / 1000;
    // Example: 3725000 becomes 3725 seconds, which splits into 5 seconds and 62 minutes, then 2
    // minutes and 1 hour, shown as 01:02:05. Locale.US keeps ASCII digits whatever the device
    // locale.
    int format_seconds = seconds % 60;
    int minutes = seconds / 60;
    int format_minutes = minutes % 60;
    int format_hour = minutes / 60;
    String duration =
        String.format(
            Locale.US, "%02d:%02d:%02d", format_hour, format_minutes, format_seconds);
    // A zero duration, or anything under one second, shows the play label instead of 00:00:00.
    if (format_hour == 0 && format_minutes == 0 && format_seconds == 0) {
      holder.audioLength.setText(page.getResources().getString(R.string.play));
    } else {
      holder.audioLength.setText(duration);
    }

    // Set playback status
    if (playing && !loading) {
      holder.audioLength.setTextColor(page.getResources().getColor(R.color.blue));
      holder.playButton.setBackground(
          page.getResources().getDrawable(R.drawable.bg_total_rounded_blue_slim_outline));
      MixerBoxMusicPlayerService.PlayerBinder binder = page.playerBinder;
      // The service is queried again instead of reusing playing. The label reads playing when the
      // page and the service both play, loading when the service is not playing, and paused when
      // only the page reports not playing.
      boolean prepared = binder != null && binder.getService().isCurrentServicePlaying();
      if (page.isPlaying() && prepared) {
        holder.audioLength.setText(R.string.now_playing);
      } else {
        if (!prepared) {
          holder.audioLength.setText(R.string.now_loading);
        } else {
          holder.audioLength.setText(R.string.now_paused);
        }
      }
    } else {
      holder.audioLength.setTextColor(ThemeManager.getTitleColor(page));
      if (ThemeManager.isDarkTheme()) {
        holder.playButton.setBackground(
            page.getResources().getDrawable(R.drawable.bg_white_total_rounded_slim_outline));
      } else {
        holder.playButton.setBackground(
            page.getResources().getDrawable(R.drawable.bg_black_total_rounded_slim_outline));
      }
    }

    // Set share buttons
    holder.shareIcon.setColorFilter(ThemeManager.getTitleColor(page));
    // Sharing needs both a guid and a show title. Without either, the icon is hidden and no new
    // listener is attached.
    if (this.guid.isEmpty() || this.showTitle.isEmpty()) {
      holder.shareIcon.setVisibility(View.GONE);
    } else {
      holder.shareIcon.setVisibility(View.VISIBLE);
      holder.shareIcon.setOnClickListener(new EpisodeClickListener(this, 1));
    }

    // Set comment button behaviors
    holder.commentButton.setOnClickListener(new EpisodeClickListener(this, 0));
    holder.commentCountText.setOnClickListener(new ClickDispatcher(this, 11));
    holder.likeCountButton.setOnClickListener(new FeedReactClickListener(this, 0));

    // Set detail txt behaviors
    if (!actionsVisible || page.pageNavigator.getCurrentFragment() instanceof PodcastShowFragment) {
      holder.detailText.setVisibility(View.GONE);
    } else {
      holder.detailText.setVisibility(View.VISIBLE);
      holder.detailText.setOnClickListener(new EpisodeActionClickListener(this, 0));
    }

    // Set like and comment button and default status
    if (!this.postId.isEmpty()) {
      if (this.actionsVisible) {
        holder.commentButton.setVisibility(View.VISIBLE);
      } else {
        holder.commentButton.setVisibility(View.GONE);
      }

      // A likeCount of -1 means there is no reaction data, which hides the like button, the
      // alternate icon and the count text.
      if (this.likeCount >= 0) {
        holder.likeButton.setVisibility(View.VISIBLE);
        holder.likeIconAlt.setVisibility(View.VISIBLE);
        holder.likeCountText.setVisibility(View.VISIBLE);
        // The liked state drawn for this row is stored as the button's tag.
        holder.likeButton.setTag(this.liked);

        holder.likeText.setVisibility(View.VISIBLE);
        if (this.liked) {
          holder.likeIcon.setImageDrawable(
              page.getResources().getDrawable(R.drawable.icons_24_interaction_like_filled));
        } else {
          holder.likeIcon.setImageDrawable(
              page.getResources().getDrawable(R.drawable.icons_24_interaction_like_non_fill));
          holder.likeText.setText(page.getResources().getString(R.string.feed_action_like));
        }

        holder.likeCountText.setTextColor(ThemeManager.getSubtitleColor(page));
        holder.likeCountText.setText(this.likeCount + "");
        holder.likeButton.setOnClickListener(new FeedReactClickListener(this, 1));
      } else {
        holder.likeButton.setVisibility(View.GONE);
        holder.likeIconAlt.setVisibility(View.GONE);
        holder.likeCountText.setVisibility(View.GONE);
      }

      // Show the comment text; the count is filled in when it is known
      holder.commentCountText.setVisibility(View.VISIBLE);
      holder.commentCountText.setTextColor(ThemeManager.getSubtitleColor(page));
      // When commentCount is -1, no count text is set here.
      if (this.commentCount >= 0) {
        holder.commentCountText.setText(
            String.format(
                page.getResources().getString(R.string.feed_comment_count_plural), this.commentCount));
      }
    } else {
      holder.commentButton.setVisibility(View.INVISIBLE);
      holder.likeIconAlt.setVisibility(View.GONE);
      holder.commentCountText.setVisibility(View.GONE);
      holder.likeButton.setVisibility(View.GONE);
      holder.likeCountText.setVisibility(View.GONE);
    }

    // Switch the state of speacial favorite button by setting tag
    boolean isFav;
    // Flagged episodes and server favorites ask MessageStore. Other episodes count rows in
    // tableSavedEpisode with IS_FAV set to 1, and a closed database reads as not favorited.
    if (this.favoriteFromServer || fromMixerBox) {
      isFav = MessageStore.getInstance(page).isMbEpisodeFavorited(this.showId, this.episodeId);
    } else {
      MessageStore database = MessageStore.getInstance(page);
      SQLiteDatabase db = database.db;
      if (db.isOpen()) {
        Cursor cursor =
            db.rawQuery(
                "SELECT * FROM tableSavedEpisode WHERE EPISODE_ID=? AND IS_FAV == 1",
                new String[] {this.episodeId});
        int count = cursor.getCount();
        cursor.close();
        isFav = count > 0;
      } else {
        isFav = false;
      }
    }
    if (!isFav) {
      holder.saveIcon.setImageResource(R.drawable.unfavorite_24_white);
      holder.saveText.setText(page.getResources().getString(R.string.favorite));
      // The save button's tag holds the favorite state drawn here: false when not favorited, true
      // when favorited.
      holder.saveButton.setTag(false);
    } else {
      holder.saveIcon.setImageResource(R.drawable.favorite_24_white);
      holder.saveText.setText(page.getResources().getString(R.string.favorited));
      holder.saveButton.setTag(true);
    }
    holder.saveButton.setOnClickListener(new ClickHandler3(this, 10));
    holder.saveIcon.setColorFilter(ThemeManager.getTitleColor(page));
    holder.saveText.setTextColor(ThemeManager.getTitleColor(page));
    holder.likeText.setTextColor(ThemeManager.getTitleColor(page));
    holder.commentText.setTextColor(ThemeManager.getTitleColor(page));
    holder.downloadIcon.setColorFilter(ThemeManager.getTitleColor(page));
    holder.likeIcon.setColorFilter(ThemeManager.getTitleColor(page));
    holder.commentIcon.setColorFilter(ThemeManager.getTitleColor(page));

    // Load cover image
    holder.coverImage.setVisibility(View.VISIBLE);
    ImageLoader.loadUrlRounded(
        page,
            imageUrl,
        holder.coverImage,
        4,
        page.getResources().getColor(R.color.transparent),
        0,
        AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());

    // The cover is clickable when any of the first five flags is set, or when the episode is
    // marked played outside PodcastShowFragment. Otherwise both the listener and clickability are
    // cleared, so a recycled row does not keep an old handler.
    if ((this.favoriteFromServer || markedDownloaded || tappable || loading || downloadPending)
        || (markedPlayed
            && !(page.pageNavigator.getCurrentFragment() instanceof PodcastShowFragment))) {
      holder.coverImage.setOnClickListener(new ClickDispatcher4(this, 7));
    } else {
      holder.coverImage.setOnClickListener(null);
      holder.coverImage.setClickable(false);
    }

    // Switch play/pause icon
    if (playing && !loading) {
      holder.playIcon.setImageResource(R.drawable.pause_18);
      holder.playIcon.setColorFilter(null);
    } else {
      holder.playIcon.setImageResource(R.drawable.play_18);
      holder.playIcon.setColorFilter(ThemeManager.getTitleColor(page));
    }

    // Show the download button only when the episode can be downloaded
    if (!downloadEnabled || markedPlayed) {
      // Rows marked played and episodes without downloadEnabled hide the whole download button.
      holder.downloadButton.setVisibility(View.GONE);
    } else {
      holder.downloadButton.setVisibility(View.VISIBLE);
      // The idle icon shows unless this episode is downloading or owns the page slot.
      if (!downloading && !currentlyLoading) {
        holder.downloadProgressView.setVisibility(View.GONE);
        holder.downloadIcon.setVisibility(View.VISIBLE);

        // Set the state of special download button
        boolean isDownloaded =
            !this.source.isEmpty()
                || MessageStore.getInstance(page).isEpisodeDownloaded(this.showId, this.episodeId)
                || MessageStore.getInstance(page).hasEpisodeFile(this.showId, this.episodeId);
        // An episode counts as downloaded when source is non-empty or either MessageStore check
        // passes. The tag is true with the download icon when no file is known, and false with the
        // turn-off icon when one is.
        if (!isDownloaded) {
          holder.downloadIcon.setImageResource(R.drawable.download_24_white);
          holder.downloadButton.setTag(true);
        } else {
          holder.downloadIcon.setImageResource(R.drawable.turn_off_24_white);
          holder.downloadButton.setTag(false);
        }
      } else {
        // Hide download icon and show the special progress bar if it's downloading
        holder.downloadIcon.setVisibility(View.INVISIBLE);
        holder.downloadProgressView.setVisibility(View.VISIBLE);
        // Only the row that owns the page slot shows real progress. A row that is downloading but
        // queued, such as after retryDownload found the slot busy, shows 0.
        if (currentlyLoading) {
          holder.downloadProgressView.setProgress(page.downloadProgress);
        } else {
          holder.downloadProgressView.setProgress(0);
        }
      }
      holder.downloadButton.setOnClickListener(new EpisodeActionClickListener(this, 1));
    }

    // optString turns a JSON null into the text null, so that literal is skipped as well as the
    // empty string.
    if (this.description != null && !this.description.isEmpty() && !this.description.equals("null")) {
      holder.episodeDescription.setVisibility(View.VISIBLE);
      // FROM_HTML_MODE_LEGACY needs API 24, so older devices use the one-argument form.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        holder.episodeDescription.setText(Html.fromHtml(this.description, Html.FROM_HTML_MODE_LEGACY));
      } else {
        holder.episodeDescription.setText(Html.fromHtml(this.description));
      }

      if (ThemeManager.isDarkTheme()) {
        holder.episodeDescription.setTextColor(page.getResources().getColor(R.color.divider_gray80));
      } else {
        holder.episodeDescription.setTextColor(page.getResources().getColor(R.color.black50));
      }

      final PodcastEpisode episode = this;

      // Outside FeedHolder, the description is clamped to two lines. Inside it, the current line
      // count is read now and DispatchRunnable10 is posted with limit 2, to run later on the
      // view's queue.
      if (!(page.pageNavigator.getCurrentFragment() instanceof FeedHolder)) {
        holder.episodeDescription.setMaxLines(2);
      } else {
        int originTxtViewHeight = holder.episodeDescription.getLineCount();
        holder.episodeDescription.post(new DispatchRunnable10(originTxtViewHeight, 2, episode));
      }
    } else {
      holder.episodeDescription.setVisibility(View.GONE);
    }

    if (ThemeManager.isDarkTheme()) {
      holder.rootView.setBackgroundColor(page.getResources().getColor(R.color.white3));
      holder.divider.setBackgroundColor(ThemeManager.getBackgroundColor(page));
    } else {
      holder.rootView.setBackgroundColor(page.getResources().getColor(R.color.white));
      holder.divider.setBackgroundColor(page.getResources().getColor(R.color.darker_white));
    }

    if (!this.dividerVisible) {
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }

    return convertedView;
  }

  @Override
  public JSONObject getJson() {
    // Writes type, source, the reaction count and, when liked, myReactionMode into the parsed JSON
    // object itself and returns that object, so feeding it back to fromJson keeps the file path
    // and local likes. An unlike does not remove a myReactionMode written earlier.
    try {
      data.put("type", "episode");
      data.put("source", source);

      if (likeCount >= 0) {
        JSONObject reaction = new JSONObject();
        reaction.put("like", likeCount);
        data.put("reaction", reaction);
      }

      if (liked) {
        data.put("myReactionMode", "like");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return data;
  }

  /**
   * Switches the bound row to a progress ring at 0 before calling download, so getView must have
   * set holder first. If the slot is busy, the episode is queued and the ring stays at 0.
   */
  public void retryDownload() {
    holder.downloadIcon.setVisibility(View.INVISIBLE);
    holder.downloadProgressView.setVisibility(View.VISIBLE);
    downloadProgress = 0;
    holder.downloadProgressView.setProgress(0);
    downloading = true;
    download();
  }

  public String getEpisodeId() {
    return episodeId;
  }

  public String getGuid() {
    return guid;
  }

  public SongItem toSongItem() {
    // Dividing by 1000 gives whole seconds as text: 3725000 gives 3725. The undivided value is
    // also passed to the constructor.
    String episodeDuration = String.valueOf((int) (this.durationSeconds / 1000));
    SongItem songItem;
    // A downloaded episode plays from its local path. Otherwise playbackUrl fills both the URL and
    // the source argument.
    if (!this.source.isEmpty()) {
      songItem =
          new SongItem(
              this.playbackUrl,
              this.title,
              episodeDuration,
              this.source,
              AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal(),
              this.imageUrl,
              this.episodeId,
              this.publisher,
              this.durationSeconds,
              this.publishedAt,
              this.downloadEnabled,
              this.downloadUrl,
              this.showId,
              this.fromMixerBox,
              this.showTitle,
              redirectFrom);
    } else {
      songItem =
          new SongItem(
              this.playbackUrl,
              this.title,
              episodeDuration,
              this.playbackUrl,
              AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal(),
              this.imageUrl,
              this.episodeId,
              this.publisher,
              this.durationSeconds,
              this.publishedAt,
              this.downloadEnabled,
              this.downloadUrl,
              this.showId,
              this.fromMixerBox,
              this.showTitle,
              redirectFrom);
    }

    // Optional values go into other SongItem fields: the mb show id into podcastImage, guid into
    // episodeDescription, postId into podcastDescription, and membershipUrl into extraInfo. Empty
    // values leave those fields untouched.
    if (!this.mbShowId.isEmpty()) {
      songItem.podcastImage = this.mbShowId;
    }

    if (!this.guid.isEmpty()) {
      songItem.episodeDescription = this.guid;
    }

    if (!this.postId.isEmpty()) {
      songItem.podcastDescription = this.postId;
    }

    if (!this.membershipUrl.isEmpty()) {
      songItem.extraInfo = this.membershipUrl;
    }

    return songItem;
  }

  /**
   * Sends a tracking event with the episode's ids, guid and redirect origin. When an mb show id
   * exists, it is sent under both mbId and podcastId, alongside podcast_id, which carries showId.
   */
  public void logEvent(String event) {
    JSONObject logInfo = new JSONObject();
    try {
      logInfo.put("episode_id", this.episodeId);
      logInfo.put("podcast_id", this.showId);
      logInfo.put("redirectFrom", this.redirectFrom);
      logInfo.put("guid", this.guid);

      if (!this.mbShowId.isEmpty()) {
        logInfo.put("mbId", this.mbShowId);
        logInfo.put("podcastId", this.mbShowId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    MixerBoxUtils.trackEvent(page, event, logInfo);
  }

  @Override
  public int getViewType() {
    return ItemAdapter.ItemType.PODCAST_EPISODE_ITEM.ordinal();
  }

  /**
   * Adds one only when the count is known, copies it into data for getJson, and redraws the bound
   * row's text. Example: 3 becomes 4. holder must already be set.
   */
  public void incrementCommentCount() {
    if (this.commentCount >= 0) {
      this.commentCount++;

      try {
        this.data.put("commentCount", this.commentCount);
      } catch (Exception e) {

      }

      this.holder.commentCountText.setText(
          String.format(
              this.page.getResources().getString(R.string.feed_comment_count_plural),
              this.commentCount));
    }
  }

  @Override
  public void setCommentCount(int i) {
    if (this.commentCount >= 0) {
      this.commentCount = i;

      try {
        this.data.put("commentCount", this.commentCount);
      } catch (Exception e) {

      }

      this.holder.commentCountText.setText(
          String.format(
              this.page.getResources().getString(R.string.feed_comment_count_plural),
              this.commentCount));
    }
  }

  /**
   * Plain setter with no redraw; a bound row shows the new value at its next getView.
   */
  public void setLikeCount(int count) {
    likeCount = count;
  }

  public void setLiked(boolean liked) {
    this.liked = liked;
  }

  /**
   * Marks the episode liked and adds one. A second call while liked changes nothing, so the count
   * rises only once. The bound row, if there is one, gets the filled icon and the new count at
   * once.
   */
  public void like() {
    if (liked) {
      return;
    }

    liked = true;
    likeCount++;
    if (holder != null) {
      holder.likeIcon.setTag(true);
      holder.likeCountText.setText(likeCount + "");
      holder.likeIcon.setImageDrawable(
          page.getResources().getDrawable(R.drawable.icons_24_interaction_like_filled));
    }
  }

  /**
   * Mirror of like: it acts only while liked, so a count of 5 drops to 4 once, however often it is
   * called.
   */
  public void unlike() {
    if (!liked) {
      return;
    }

    liked = false;
    likeCount--;
    if (holder != null) {
      holder.likeIcon.setTag(false);
      holder.likeIcon.setImageDrawable(
          page.getResources().getDrawable(R.drawable.icons_24_interaction_like_non_fill));
      holder.likeCountText.setText(likeCount + "");
    }
  }

  public void markDownloaded() {
    // Both marks are one-way flags read by getView. markedDownloaded makes the cover clickable.
    // markedPlayed makes the cover clickable outside PodcastShowFragment and hides the download
    // button.
    markedDownloaded = true;
  }

  public void markPlayed() {
    markedPlayed = true;
  }

  /**
   * Looks up every row widget once per inflated layout. getView stores the holder as the view tag,
   * so recycled rows skip these findViewById calls.
   */
  public static final class EpisodeViewHolder {
    public final View rootView;
    public final TextView podcastTitle;
    public final CustomLineSpaceTextView publishTime;
    public final TextView audioLength;

    public final ConstraintLayout saveButton;
    public final ImageView saveIcon;
    public final ConstraintLayout downloadButton;
    public final ImageView downloadIcon;
    public final ImageView coverImage;
    public final DonutProgress downloadProgressView;
    public final View divider;
    public final TextView episodeDescription;

    public final ConstraintLayout playButton;
    public final ConstraintLayout commentButton;
    public final ConstraintLayout likeButton;
    public final ImageView likeIcon;
    public final TextView likeCountText;
    public final TextView commentCountText;

    public final TextView likeText;
    public final TextView commentText;
    public final TextView saveText;
    public final ImageView likeIconAlt;
    public final ConstraintLayout likeCountButton;

    public final TextView detailText;
    public final ImageView playIcon;
    public final ImageView shareIcon;
    public final ImageView commentIcon;

    public EpisodeViewHolder(View view) {
      rootView = view;
      podcastTitle = (TextView) view.findViewById(R.id.podcast_title);
      publishTime = (CustomLineSpaceTextView) view.findViewById(R.id.publish_time);
      audioLength = (TextView) view.findViewById(R.id.audio_length);
      downloadIcon = (ImageView) view.findViewById(R.id.iv_download);
      saveIcon = (ImageView) view.findViewById(R.id.iv_save);
      playIcon = (ImageView) view.findViewById(R.id.iv_play);
      saveButton = (ConstraintLayout) view.findViewById(R.id.cl_save);
      downloadButton = (ConstraintLayout) view.findViewById(R.id.cl_download);
      coverImage = (ImageView) view.findViewById(R.id.iv_cover);
      downloadProgressView = (DonutProgress) view.findViewById(R.id.download_progress);
      divider = view.findViewById(R.id.divider);
      episodeDescription = (TextView) view.findViewById(R.id.episode_description);
      playButton = (ConstraintLayout) view.findViewById(R.id.cl_play);
      commentButton = (ConstraintLayout) view.findViewById(R.id.cl_comment);
      likeButton = (ConstraintLayout) view.findViewById(R.id.cl_like);
      likeIcon = (ImageView) view.findViewById(R.id.iv_like);
      likeCountText = (TextView) view.findViewById(R.id.tv_like_cnt);
      commentCountText = (TextView) view.findViewById(R.id.tv_comment_cnt);
      likeText = (TextView) view.findViewById(R.id.tv_like);
      commentText = (TextView) view.findViewById(R.id.tv_comment);
      saveText = (TextView) view.findViewById(R.id.tv_save);
      likeIconAlt = (ImageView) view.findViewById(R.id.ic_like);
      likeCountButton = (ConstraintLayout) view.findViewById(R.id.cl_like_cnt);
      detailText = (TextView) view.findViewById(R.id.tv_detail);
      shareIcon = (ImageView) view.findViewById(R.id.iv_share);
      commentIcon = (ImageView) view.findViewById(R.id.iv_comment);
    }
  }
}
