/*
 * Runs a bound Android service that owns an ExoPlayer, plays a list of SongItem entries and
 * reports player events to a client Messenger as Messages whose what is a PlayerMessage ordinal.
 * Binding creates the player and a once-a-second poll loop; unbinding or destroying cancels the
 * loop and releases the player. Player.Listener callbacks keep currentSong and playbackState up to
 * date, while the poll loop counts played seconds per episode and, at set counts or positions,
 * logs analytics events and asks the client to show prompts. Clients drive playback through the
 * LocalPlayerBinder returned from onBind. Nothing here assigns clientMessenger, and while it is
 * null sendMessage drops every message.
 */
package lanmevia.mb32.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

import java.text.DecimalFormat;
import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonMapper;
import unnamed.PreferenceCache;
import unnamed.NativeAdLoader;
import unnamed.DispatchRunnable4;
import unnamed.AdConfig;
import unnamed.Analytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.SongActionRunnable;
import unnamed.MainThreadDispatcher;

/**
 * Acts as its own Player.Listener, so every callback below runs for the player created in
 * initPlayer.
 */
public class LocalMusicService extends Service implements Player.Listener {

	public final static int NO_OFFSET = 0;

	public ExoPlayer player;
	public Messenger clientMessenger;
	/**
	 * Last state seen by onPlayerStateChanged, kept so the next callback can tell which transition
	 * happened; starts at STATE_IDLE.
	 */
	public int playbackState;
	public SongItem currentSong;
	/**
	 * Read by the player's current media item index, so its order must line up with the media
	 * items the player was given.
	 */
	public ArrayList<SongItem> playlist;

	/**
	 * Single-element arrays so the anonymous poll Runnable can update them: the name of the
	 * episode being counted, then its played seconds in [0] and seconds since the last heartbeat
	 * in [1], then the song those counters belong to.
	 */
	public final String[] lastEpisodeName = {""};
	public final int[] listenCounters = {0, 0};
	public final SongItem[] trackedSongs = new SongItem[1];

	private Handler pollHandler;

	public LocalMusicService() {
		player = null;
		clientMessenger = null;
		playbackState = Player.STATE_IDLE;
		playlist = null;
	}

	@Nullable
	@Override
	public final IBinder onBind(Intent intent) {
		// The player and poll loop are built on bind, so they exist only while a client is bound.
		initPlayer();

		return new LocalPlayerBinder();
	}

	@Override
	public final boolean onUnbind(Intent intent) {
		// The loop is cancelled before the player is released so no pending tick reaches a
		// released player.
		if (pollHandler != null) {
			pollHandler.removeCallbacksAndMessages(null);
		}
		if (player != null) {
			player.release();
			player = null;
		}

		return super.onUnbind(intent);
	}

	@Override
	public final void onDestroy() {
		if (pollHandler != null) {
			pollHandler.removeCallbacksAndMessages(null);
		}
		if (player != null) {
			player.release();
			player = null;
		}

		super.onDestroy();
	}

	@Override
	public final void onLoadingChanged(boolean isLoading) {
		if (isLoading) {
			// Forwards the loading flag unchanged as the message object.
			sendMessage(AppUtils.PlayerMessage.MSG_LOCAL_PLAYER_LOADING.ordinal(), true);
		} else {
			sendMessage(AppUtils.PlayerMessage.MSG_LOCAL_PLAYER_LOADING.ordinal(), false);
		}
	}

	@Override
	public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		/*
			From BUFFERING to READY, or READY again
		 */
		if (this.playbackState == Player.STATE_BUFFERING && playbackState == Player.STATE_READY) {
			// A BUFFERING to READY step announces that preparation finished; for example IDLE,
			// BUFFERING, READY sends PREPARE_DONE once, while later READY to READY callbacks only
			// refresh the song fragment and notification.
			sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_PREPARE_DONE.ordinal(), true);
			sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
			sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
		} else if (this.playbackState == Player.STATE_READY && playbackState == Player.STATE_READY) {
			sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
			sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
		}

		// The play/pause flag goes out on every callback, whether or not the state changed.
		if (playWhenReady) {
			sendMessage(AppUtils.PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_STATE.ordinal(), true);
		} else {
			sendMessage(AppUtils.PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_STATE.ordinal(), false);
		}

		// Stored last so the comparisons above always see the previous state.
		this.playbackState = playbackState;
	}

	@Override
	public final void onPlayerError(PlaybackException error) {
		Player.Listener.super.onPlayerError(error);
		MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);

		JSONObject extras = new JSONObject();

		// Any failure while collecting details, such as a missing song, leaves extras partly
		// filled, but the error event is still tracked below.
		try {
			extras.put("error_type", error.errorCode);
			extras.put("error_msg", error.getMessage());
			SongItem song = playlist.get(player.getCurrentMediaItemIndex());
			extras.put("source", song.youtubeId);
			extras.put("name", song.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}

		MixerBoxUtils.trackEvent(this, "ExoPlayerError", extras);
	}

	@Override
	public final void onPositionDiscontinuity(int reason) {
		Player.Listener.super.onPositionDiscontinuity(reason);
	}

	@Override
	public final void onTracksChanged(Tracks trackGroups) {
		/*
			Universal callback for changing song
		 */
		Player.Listener.super.onTracksChanged(trackGroups);
		// If the index lookup throws, currentSong is cleared and the exception recorded; the three
		// update messages after the try are sent either way.
		try {
			SongItem lastSong = currentSong;
			// On the first track change lastSong is null, so the show-change check is skipped;
			// the trailing update messages still go out.
			this.currentSong = playlist.get(player.getCurrentMediaItemIndex());

			// Switched to another show
			if (lastSong != null && !lastSong.mbId.equals(currentSong.mbId) && lastSong.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
				// Only leaving a podcast item for one with a different mbId counts as a show
				// change; the old song, not the new one, is passed to the hint path.
				if (AdConfig.getInstance().getAcpsv2Enable()) {
					MainThreadDispatcher.post(new DispatchRunnable4(this, "changeShow", 11, currentSong));
				} else {
					showFollowPodcastHint("changeShow", lastSong);
				}
			}

			// The client receives the new media item index as the message object.
			sendMessage(AppUtils.PlayerMessage.MSG_LOCAL_PLAYER_HAS_CHANGED_SONG.ordinal(), player.getCurrentMediaItemIndex());
		} catch (Exception e) {
			this.currentSong = null;
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), null);
		sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
		sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
	}

	public final void initPlayer() {
		// Loop-all repeat and 10-second seek steps are the defaults; setRepeatState later switches
		// between loop-one and loop-all.
		LoadControl loadControl = new DefaultLoadControl();
		loadControl.shouldStartPlayback(1, 1.0f, false, C.TIME_UNSET);

		player = new ExoPlayer.Builder(this)
				.setLoadControl(loadControl)
				.setSeekBackIncrementMs(10000)
				.setSeekForwardIncrementMs(10000)
				.build();
		player.addListener(this);
		player.setRepeatMode(Player.REPEAT_MODE_ALL);

		// Cancels any earlier loop so repeated calls never leave two loops ticking.
		if (pollHandler != null) {
			pollHandler.removeCallbacksAndMessages(null);
		}
		// A Handler made without a Looper uses the calling thread's looper, so ticks run on the
		// thread that called initPlayer.
		Handler handler = new Handler();
		pollHandler = handler;
		// Ticks once a second while bound; it is removed on unbind and destroy, and a later
		// onBind starts a single new loop. While paused it only reschedules, which is why
		// listenCounters count played seconds, not wall-clock seconds.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (player == null || !player.isPlaying()) {
					handler.postDelayed(this, 1000);
					return;
				}

				// Position in whole seconds, truncated; for example 65400 ms gives 65.
				int currentPlayerPosition = (int) player.getCurrentPosition() / 1000;

				sendMessage(AppUtils.PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_TIME.ordinal(), currentPlayerPosition);

				// Serialized once per tick for the sponsor and listening logs below.
				String songInJson = JsonMapper.DEFAULT.toJson(currentSong);

				String playingEpisodeName = "";

				try {
					playingEpisodeName = currentSong != null ? currentSong.getName() : "";
					// Counting is keyed by episode name: the same name as last tick adds one
					// second to both counters, and when [1] reaches 60 a heartbeat carrying the
					// total is sent and [1] restarts, so heartbeats arrive at 60, 120, 180 counted
					// seconds.
					if (playingEpisodeName.equals(lastEpisodeName[0])) {
						listenCounters[0]++;
						listenCounters[1]++;

						sendMessage(AppUtils.PlayerMessage.MSG_LOCAL_PLAYER_LISTENING_DURATION.ordinal(), listenCounters[0]);
						if (listenCounters[1] >= 60) {
							sendMessage(AppUtils.PlayerMessage.MSG_LOCAL_PLAYER_HEARTBEAT.ordinal(), listenCounters[0]);
							listenCounters[1] = 0;
						}
					} else {
						// On a name change the previous episode's total is logged, if it was a
						// podcast, before the counters move to the new song; this leaves
						// listenCounters[0] at 0 on the first tick of each episode.
						if (trackedSongs[0] != null && trackedSongs[0].source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
							JSONObject josnObject = new JSONObject();
							try {
								josnObject.put("episodeName", trackedSongs[0].getName());
								josnObject.put("podcastId", trackedSongs[0].podcastId);
								josnObject.put("isFromMb", trackedSongs[0].isFromMb);
								josnObject.put("podcastName", trackedSongs[0].podcastName);
								josnObject.put("redirectFrom", trackedSongs[0].redirectFrom);
								josnObject.put("mbId", trackedSongs[0].mbId);
								josnObject.put("episodeId", trackedSongs[0].episodeId);
								josnObject.put("guid", trackedSongs[0].guid);
								josnObject.put("speed", getPlaybackSpeed());
								josnObject.put("listenSec", listenCounters[0]);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							MixerBoxUtils.trackEvent(LocalMusicService.this, "EpisodeListeningTotalSecs", josnObject);
						}

						lastEpisodeName[0] = playingEpisodeName;
						listenCounters[0] = 0;
						trackedSongs[0] = currentSong;
					}
				} catch (Exception e) {
					FirebaseCrashlytics.getInstance().recordException(e);
				}

				// A threshold of -1 turns off the preload, and since listenCounters[0] never goes
				// below 0 it also never matches the checks that follow.
				int showPromotePlayThreshold = AdConfig.getInstance().getPlayerPodcastMembershipPromotePlayThreshold();
				// The preload fires on the first counted tick of an episode, so the image is ready
				// by the time the threshold is reached.
				if (listenCounters[0] == 0 && currentSong != null && showPromotePlayThreshold != -1 &&
						!NativeAdLoader.getPromoteImageUrl(currentSong.mbId).isEmpty()) {
					final String promoteImageUrl = NativeAdLoader.getPromoteImageUrl(currentSong.mbId);
					sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_PRELOAD.ordinal(), promoteImageUrl);
				}

				if (AdConfig.getInstance().getAcpsv2Enable()) {
					if (listenCounters[0] == showPromotePlayThreshold) {
						try {
							JSONObject logObj = new JSONObject();
							logObj.put("playingLen", listenCounters[0]);
							logObj.put("info", songInJson);
							logObj.put("promoteImageUrl", NativeAdLoader.getPromoteImageUrl(currentSong.mbId));
							Analytics.triggerEvent("Sponsor", logObj);
						} catch (Exception e) {
							FirebaseCrashlytics.getInstance().recordException(new NullPointerException("SponsorPromoteImageUrlNull"));
						}
					}
				} else {
					// The client is asked to show the promotion only when the song has extraInfo
					// and a non-empty promote image URL.
					if (listenCounters[0] == showPromotePlayThreshold && currentSong != null) {
						if (!currentSong.extraInfo.isEmpty() && !NativeAdLoader.getPromoteImageUrl(currentSong.mbId).isEmpty()) {
							String mbId = currentSong.mbId;
							String podcastTitle = currentSong.podcastName;
							String embeddedExtraInfo = currentSong.extraInfo;

							ArrayList<String> msgObj = new ArrayList<>();
							msgObj.add(mbId);
							msgObj.add(podcastTitle);
							msgObj.add(embeddedExtraInfo);
							sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_SHOW.ordinal(), msgObj);
						}
					}
				}

				// IAA
				if (listenCounters[0] == 30) {
					// Exactly 30 counted seconds: podcasts log a detailed listening event and show
					// a prompt, while any other source sends a bare SEND_LISTENING message.
					if (currentSong != null && currentSong.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
						JSONObject jsonObject = new JSONObject();
						JSONObject logObj = new JSONObject();
						try {
							jsonObject.put("episodeName", currentSong.getName());
							jsonObject.put("podcastId", currentSong.podcastId);
							jsonObject.put("isFromMb", currentSong.isFromMb);
							// Duration is converted from milliseconds to whole seconds, as for the
							// position.
							jsonObject.put("episodeDuration", (int) player.getDuration() / 1000);
							jsonObject.put("podcastName", currentSong.podcastName);
							jsonObject.put("redirectFrom", currentSong.redirectFrom);
							jsonObject.put("mbId", currentSong.mbId);
							jsonObject.put("episodeId", currentSong.episodeId);
							jsonObject.put("guid", currentSong.guid);
							jsonObject.put("speed", getPlaybackSpeed());

							AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
							if (audioManager == null) return;
							int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
							jsonObject.put("volume", currentVolume);

							// The firstpodcastlisten flag is written to preferences after first
							// use, so on a qualifying install only the first episode to reach 30
							// seconds carries it.
							int firstInstallVersionCode = PreferenceCache.getInt(-1, LocalMusicService.this, "firstinstallversion");
							boolean isAfterGotPodcast = firstInstallVersionCode == 1955;
							if (isAfterGotPodcast) {
								if (!PreferenceCache.getBoolean(LocalMusicService.this, "firstlistenepisode", false)) {
									jsonObject.put("firstpodcastlisten", true);
									PreferenceCache.putBoolean(LocalMusicService.this, "firstlistenepisode", true);
								}
							}

							logObj.put("type", "podcast");
							logObj.put("info", songInJson);
							logObj.put("listeningDuration", listenCounters[0]);
							logObj.put("likedPlaylist", AdConfig.getInstance().getFavPodcastEpisode().contains(currentSong.episodeId));
							Analytics.triggerEvent("Listening", logObj);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						MixerBoxUtils.trackEvent(LocalMusicService.this, "EpisodeListening30secs", jsonObject);

						if (AdConfig.getInstance().getAcpsv2Enable()) {
							MainThreadDispatcher.post(new DispatchRunnable4(LocalMusicService.this, "30s", 11, currentSong));
						} else {
							showFollowPodcastHint("30s", currentSong);
						}
					} else {
						Message message = Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_SEND_LISTENING.ordinal());
						try {
							clientMessenger.send(message);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (listenCounters[0] == 600) {
					if (currentSong != null && currentSong.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
						sendMessage(AppUtils.PlayerMessage.MSG_SHOW_EPISODE_IAA.ordinal(), currentSong.mbId);
					}
				} else {
					// The position marks below are skipped while the duration is unknown or zero;
					// ExoPlayer reports an unknown duration as the negative C.TIME_UNSET.
					if (player.getDuration() <= 0) {
						handler.postDelayed(this, 1000);
						return;
					}

					if (currentSong != null && currentSong.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
						// For a 2700000 ms episode, firstThird is 900 and lastSec 2700: positions
						// 900 and 1800 log ratio 0.33 and 0.67, 900 also prompts, and 2700 prompts
						// lastSec. A mark needs a tick landing on that exact second, and none of
						// these are checked at counter 30 or 600.
						int firstThird = (int) player.getDuration() / 3000;
						int lastSec = (int) player.getDuration() / 1000;
						if (currentPlayerPosition == firstThird || currentPlayerPosition == (firstThird * 2)) {
							JSONObject jsonObject1 = new JSONObject();
							try {
								jsonObject1.put("episodeName", currentSong.getName());
								jsonObject1.put("podcastId", currentSong.podcastId);
								jsonObject1.put("isFromMb", currentSong.isFromMb);
								jsonObject1.put("episodeDuration", (int) player.getDuration() / 1000);
								jsonObject1.put("podcastName", currentSong.podcastName);
								jsonObject1.put("redirectFrom", currentSong.redirectFrom);
								jsonObject1.put("episodeId", currentSong.episodeId);
								jsonObject1.put("guid", currentSong.guid);
								jsonObject1.put("speed", getPlaybackSpeed());

								if (currentPlayerPosition == firstThird) {
									jsonObject1.put("ratio", 0.33);
								} else {
									jsonObject1.put("ratio", 0.67);
								}

								AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
								if (audioManager == null) return;
								int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
								jsonObject1.put("volume", currentVolume);
							} catch (JSONException e) {
								e.printStackTrace();
							}

							MixerBoxUtils.trackEvent(LocalMusicService.this, "EpisodeListening", jsonObject1);

							if (currentPlayerPosition == firstThird) {
								if (AdConfig.getInstance().getAcpsv2Enable()) {
									showCommentPrompt(LocalMusicService.this, currentSong, "1/3");
								} else {
									showFollowPodcastHint("1/3", currentSong);
								}
							}
						} else if (currentPlayerPosition == lastSec) {
							if (AdConfig.getInstance().getAcpsv2Enable()) {
								showCommentPrompt(LocalMusicService.this, currentSong, "lastSec");
							} else {
								showFollowPodcastHint("lastSec", currentSong);
							}
						}
					}
				}

				// Reschedules the next tick; the early returns above reschedule themselves before
				// leaving.
				handler.postDelayed(this, 1000);
			}
		}, 0);
	}

	/**
	 * Sets playWhenReady whatever the current state, refreshes the client views and reports the
	 * action as playPlayer.
	 */
	public final void startPlayback() {
		player.setPlayWhenReady(true);
		sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), null);
		sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
		sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
		reportPlayerAction("playPlayer", currentSong);
	}

	/**
	 * A ready player starts at once; otherwise the client is asked through REQUEST_PLAY to start
	 * playback itself.
	 */
	public final void resumePlayback() {
		if (player == null || player.isPlaying()) {
			return;
		}

		if (player.getPlaybackState() == Player.STATE_READY) {
			startPlayback();
			sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
		} else {
			sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY.ordinal(), null);
		}
	}

	/**
	 * A null object leaves message.obj unset; a failed send is printed and swallowed, so a client
	 * that has gone away cannot crash the service.
	 */
	public final void sendMessage(int what, Object object) {
		if (clientMessenger == null) return;

		Message message = Message.obtain(null, what);
		if (object != null) {
			message.obj = object;
		}
		try {
			clientMessenger.send(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any failure, such as a null song, is recorded and no hint message is sent.
	 */
	public final void showFollowPodcastHint(String promptTime, SongItem song) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("promptTime", promptTime);
			jsonObject.put("podcastId", song.podcastId);
			jsonObject.put("title", song.podcastName);
			jsonObject.put("imageUrl", song.thumbnailUrl);
			jsonObject.put("publisher", song.podcastPublisher);
			jsonObject.put("mbPodcastId", song.mbId);
			jsonObject.put("redirectFrom", song.redirectFrom);
			jsonObject.put("postId", song.postId);
			jsonObject.put("guId", song.guid);
			jsonObject.put("episodeId", song.episodeId);
			jsonObject.put("episodeName", song.getName());
			sendMessage(AppUtils.PlayerMessage.MSG_SHOW_FOLLOW_PODCAST_HINT.ordinal(), jsonObject);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	/**
	 * Rounds to one decimal through DecimalFormat, which rounds half to even: 1.75f formats as
	 * 1.8. If the player is null or the formatted text cannot be parsed, 1 is returned.
	 */
	public final float getPlaybackSpeed() {
		try {
			float src = player.getPlaybackParameters().speed;
			return Float.parseFloat(new DecimalFormat("#.#").format(src));
		} catch (Exception e) {
			return 1f;
		}
	}

	/**
	 * The action is posted through MainThreadDispatcher rather than run in place.
	 */
	public static void reportPlayerAction(final String action, final SongItem currentSong) {
		MainThreadDispatcher.post(new SongActionRunnable(23, currentSong, action));
	}

	/**
	 * True only when a player exists and has reached STATE_READY.
	 */
	public final boolean isReadyToPlay() {
		return player != null && player.getPlaybackState() == Player.STATE_READY;
	}

	/**
	 * Playing means pause; ready but paused means resume; otherwise, with canRequestPlay, the
	 * client is asked to start, and without it a short toast is shown and no update is sent.
	 */
	public static void togglePlayer(LocalMusicService service, boolean canRequestPlay) {
		boolean isReady = service.isReadyToPlay();
		if (service.player != null && service.player.isPlaying()) {
			service.player.setPlayWhenReady(false);
			service.sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
			reportPlayerAction("pausePlayer", service.currentSong);
		} else if (isReady) {
			service.resumePlayback();
			reportPlayerAction("resumePlayer", service.currentSong);
		} else {
			if (!canRequestPlay) {
				MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
				return;
			}
			service.sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY.ordinal(), null);
			reportPlayerAction("playPlayer", service.currentSong);
		}
		service.sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
	}

	/**
	 * Builds the song JSON with the prompt time added, plus the configured prompt texts and the
	 * last prompt id and time from preferences, and passes it to an analytics event; nothing is
	 * sent to the client.
	 */
	public static void showCommentPrompt(final LocalMusicService service, final SongItem song, final String promptTime) {
		JSONObject msgObj = new JSONObject();
		try {
			JSONObject songObj = new JSONObject(JsonMapper.DEFAULT.toJson(song));
			songObj.put("promptTime", promptTime);
			msgObj.put("info", songObj.toString());

			msgObj.put("askCommentPromptTitle", AdConfig.getInstance().getAskCommentPromptTitle());
			msgObj.put("askCommentPromptMsg", AdConfig.getInstance().getAskCommentPromptMsg());

			msgObj.put("lastPromptId", PreferenceCache.getString(service, "lastepisodepromptid", ""));
			msgObj.put("lastPromptTime", PreferenceCache.getLong(0L, "lastpodcastprompttime", service));

			Analytics.triggerEvent("CommentsDialog", msgObj);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	/**
	 * Returned by onBind; its methods act on the enclosing service's player, so they need a live
	 * binding.
	 */
	public final class LocalPlayerBinder extends PlaybackSource {
		public final LocalMusicService localService = LocalMusicService.this;

		@Override
		public final void pausePlayback() {
			player.setPlayWhenReady(false);
			sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
		}

		@Override
		public final void toggleFromBinder() {
			togglePlayer(LocalMusicService.this, false);
		}

		@Override
		public final void restartPlayback() {
			// Always seeks to the start, but restarts playback only if the player is already
			// ready.
			player.seekTo(0);
			if (isReadyToPlay()) {
				startPlayback();
				sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
				sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
			}
		}

		@Override
		public final void stopAndSaveProgress() {
			// Pauses, stores the position in seconds and the counted seconds on the tracked song,
			// then tells the client to close the player with that position.
			player.setPlayWhenReady(false);
			try {
				int currentPosition = player != null ? (int) (player.getCurrentPosition() / 1000) : -1;
				// Progress is saved only when an episode was tracked; the close-player message
				// goes out either way.
				if (trackedSongs[0] != null) {
					trackedSongs[0].lastPosition = currentPosition;
					trackedSongs[0].podcastListenDuration = listenCounters[0];
					if (currentSong != null) trackedSongs[0].setPodcastId(currentSong.podcastId);
				}
				sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_CLOSE_LOCAL_PLAYER.ordinal(), currentPosition);
			} catch (Exception e) {
				e.printStackTrace();
			}

			sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_PREPARE_DONE.ordinal(), false);
			sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);

			// The total for a tracked podcast episode is logged here, since the poll loop logs it
			// only on a name change.
			if (trackedSongs[0] != null && trackedSongs[0].source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("episodeName", trackedSongs[0].getName());
					jsonObject.put("podcastId", trackedSongs[0].podcastId);
					jsonObject.put("isFromMb", trackedSongs[0].isFromMb);
					jsonObject.put("podcastName", trackedSongs[0].podcastName);
					jsonObject.put("redirectFrom", trackedSongs[0].redirectFrom);
					jsonObject.put("mbId", trackedSongs[0].mbId);
					jsonObject.put("episodeId", trackedSongs[0].episodeId);
					jsonObject.put("guid", trackedSongs[0].guid);
					jsonObject.put("speed", getPlaybackSpeed());
					jsonObject.put("listenSec", listenCounters[0]);
					// Clearing the tracking state keeps the poll loop from logging this episode's
					// total a second time.
					lastEpisodeName[0] = "";
					listenCounters[0] = 0;
					trackedSongs[0] = null;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				MixerBoxUtils.trackEvent(LocalMusicService.this, "EpisodeListeningTotalSecs", jsonObject);
			}
		}

		@Override
		public final void resumeFromBinder() {
			LocalMusicService.this.resumePlayback();
		}

		@Override
		public final boolean isPlaying() {
			// Reports false once the player has been released on unbind or destroy.
			if (player != null) {
				return player.isPlaying();
			}

			return false;
		}

		@Override
		public final void setRepeatState(boolean shouldShuffle, boolean shouldRepeat) {
			// Repeat on loops the current item; off restores the loop-all mode set in initPlayer.
			if (player != null) {
				if (shouldRepeat) {
					player.setRepeatMode(Player.REPEAT_MODE_ONE);
				} else {
					player.setRepeatMode(Player.REPEAT_MODE_ALL);
				}
			}
		}
	}
}
