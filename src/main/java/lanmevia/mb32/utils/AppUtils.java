/*
 * Groups the app's shared enum types with a few static helpers that choose resources or feature
 * switches from outside state. The helpers read the device default Locale, the AdConfig singleton,
 * or values stored in PreferenceCache under the keys "localgroupid", "locale" and
 * "firstlaunchtime". None of them keeps state of its own. Where AdConfig supplies a
 * floating-player value it takes precedence, and stored locale and install-time rules apply only
 * when it is null. Two static arrays hold string resource IDs for tip and mailbox category labels.
 */
package lanmevia.mb32.utils;

import android.content.Context;

import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import unnamed.AdConfig;
import unnamed.PreferenceCache;

/**
 * Declared final, so it cannot be subclassed, and every member is static (nested enums are
 * implicitly static), so callers reach everything through the class name.
 */
public final class AppUtils {

    public enum ResumeTarget {
        AT_PLAYLISTS, AT_FORYOU, RESUME_FORYOU
    }
    public enum OnboardingStyle {
        ORIGINAL, OVERLAY_ONBOARDING, DISCOVER_ONBOARDING
    }
    /**
     * Six resource IDs, valid indexes 0 to 5; an index of 6 or more, for example a running tip
     * counter not reduced with % tipLabels.length, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] tipLabels = {R.string.tip_1, R.string.tip_2, R.string.tip_3, R.string.tip_4, R.string.tip_5, R.string.tip_6};
    /**
     * Three entries in the same order as the three MailboxMessageType constants, so indexing with
     * type.ordinal() pairs UNDEFINED, PUSH and ANNOUNCE with these labels; adding a constant to
     * one without the other breaks that pairing.
     */
    public static final int[] mailboxCategoryLabels = {R.string.mailbox_category_undefined, R.string.mailbox_category_push, R.string.mixerbox_announcement};
    public enum PlayAllMode {
        ORIGINAL, PLAYALL, SEARCH
    }

    public enum ThumbnailStyle {
        ORIGINAL, THUMBNAIL, THUMBNAIL_WHITE
    }

    /**
     * Reads "localgroupid" with "" as the default, so a missing key and a stored empty string take
     * the same path; for a value such as "g7" the substring yields "7".
     */
    public static void checkLocalGroupId(Context context) {
        String localGroupId = PreferenceCache.getString(context, "localgroupid", "");
        // This check must come before the substring: for an empty string, length() - 1 is -1 and
        // substring would throw StringIndexOutOfBoundsException.
        if (!localGroupId.equals("")) {
            String last = localGroupId.substring(localGroupId.length() - 1);
        }
    }

    /**
     * Chooses the image from the language part of the default locale alone, so the region is
     * ignored: zh_CN and zh_TW both report "zh" and get the same drawable, ja_JP reports "ja", and
     * any other language, including an empty one, falls through to the default image.
     */
    public static int getPodcastFirstLaunchImage() {
        String lang = Locale.getDefault().getLanguage();
        if (lang.contains("zh")) {
            return R.drawable.podcast_first_launch_tw;
        } else if (lang.contains("ja")) {
            return R.drawable.podcast_first_launch_jp;
        } else {
            return R.drawable.podcast_first_launch;
        }
    }

    /**
     * Resolves the switch in two tiers: a non-null AdConfig value is unboxed and returned as is,
     * while null means no remote value and the result falls back to the stored locale and first
     * launch time.
     */
    public static boolean isFloatingPlayerAllowed(Context context) {
        Boolean isFloatingPlayerEnabled = AdConfig.getInstance().isFloatingPlayerEnabled();
        if (isFloatingPlayerEnabled == null) {
            String locale = PreferenceCache.getString(context, "locale", "");
            // Stored in milliseconds, with -1 when absent. Integer division truncates toward zero,
            // so -1 becomes 0, which fails the strict start < firstLaunchTime test; a missing
            // launch time can therefore qualify only through the locale.
            long firstLaunchTimeInMS = PreferenceCache.getLong((long) -1, "firstlaunchtime", context);
            long firstLaunchTime = firstLaunchTimeInMS / 1000;
            long start = 0;
            long end = 1600819200;
            // The locale test is a substring match and short-circuits, so any stored value
            // containing "tw" passes without the time check. The window is exclusive at both ends:
            // a stored 1500000000000 ms gives 1500000000, which lies between 0 and end and returns
            // true, while a value equal to end returns false.
            return locale.contains("tw") || (start < firstLaunchTime && firstLaunchTime < end);
        }
        return isFloatingPlayerEnabled;
    }

    /**
     * Returns the AdConfig podcast-tab switch whatever the device language;
     * isPodcastTabShownForEnglish applies the same switch only for English.
     */
    public static boolean isPodcastTabShown() {
        Locale.getDefault().getLanguage();
        return AdConfig.getInstance().getShowPodcastTab();
    }

    /**
     * Compares the language code exactly, so en_US and en_GB both qualify through "en"; every
     * other language returns false without reading AdConfig.
     */
    public static boolean isPodcastTabShownForEnglish() {
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("en")) {
            return AdConfig.getInstance().getShowPodcastTab();
        } else {
            return false;
        }
    }


    /**
     * Returns ORIGINAL as a fixed value, so the play-all mode here depends on neither config nor
     * locale.
     */
    public static PlayAllMode getDefaultPlayAllMode() {
        return PlayAllMode.ORIGINAL;
    }

    public enum ExperimentGroup {
        ORIGINAL, GROUPB, GROUPC
    }

    public enum SaveAction {
        ADD_TO_PLAYLIST, ADD_TO_NEW_PLAYLIST, SAVE_PLAYLIST, SAVE_ARTIST, SAVE_SONG, SAVE_PODCAST_SHOW, SAVE_EPISODE
    }

    public enum SongSource {
        PLAYER_PLAYING,
        PLAYER_QUEUE,
        ADD_BUTTON,
        BATCH_MOVE_BUTTON,
        BATCH_ADD_BUTTON,
        COPY_BUTTON,
        COPY_MP3_BUTTON,
        ADD_SONGS_BASED_ON_LISTENING,
        API_BUTTON_ACTION,
        UNKNOWN_SOURCE
    }

    public enum GridViewType {
        GRID_VIEW_UNDEFINED,
        GRID_VIEW_PLAYLIST,
        GRID_VIEW_DJ,
        GRID_VIEW_MUSIC,
        GRID_VIEW_GENRE,
        GRID_VIEW_MIXERBOX_CHAMPION_PLAYLIST,
        GRID_VIEW_TEXT_MESSAGE,
        GRID_VIEW_PODCAST,
        GRID_VIEW_TEXT_HINT,
        GRID_VIEW_WEB_CHANNEL,
        GRID_VIEW_RADIO_STATION,
        GRID_VIEW_COMMENT_FIELD,
        GRID_VIEW_COMMENT,
        GRID_VIEW_BUTTON
    }

    public enum MediaType2 {
        VIDEO_TYPE, PLAYLIST_TYPE, ARTIST_TYPE, MUSIC_TYPE
    }

    public enum ReloadReason {
        JAVASCRIPT, PUSH_RELOAD_PLAYER, PUSH_FORCE_RELOAD_PLAYER, MSG_RELOAD, RELOAD_CHECK_WATCHDOG, INTERNET_ON_NOT_READY
    }

    public enum InnerPageId {
        INNER_PAGE_ID_PERSONALIZED_SETTINGS
    }

    public enum OrientationSwitch {
        WATCH_FOR_LANDSCAPE_CHANGES,
        SWITCH_FROM_LANDSCAPE_TO_STANDARD,
        WATCH_FOR_POTRAIT_CHANGES,
        SWITCH_FROM_POTRAIT_TO_STANDARD
    }

    /**
     * SCREEN_UNKNOWN is declared first, so it has ordinal 0 and comes before the other states in
     * compareTo, EnumSet and EnumMap order.
     */
    public enum ScreenState {

        SCREEN_UNKNOWN,
        SCREEN_ON_SYSTEM_LOCK,
        SCREEN_ON,
        SCREEN_OFF
    }

    public enum AliasType {
        ALIAS_TYPE_SONG,
        ALIAS_TYPE_ARTIST
    }

    public enum UpgradeCheckResult {
        UPGRADE_CHECK_NEW, UPGRADE_CHECK_HAS_MB3, UPGRADE_CHECK_HAS_BEFORE_MB3
    }

    public enum GuidanceType {
        D0_GUIDANCE_UNDEFINED,
        D0_GUIDANCE_DISCOVER,
        D0_GUIDANCE_FAVORITE,
        D0_GUIDANCE_PLAYLISTS,
        D0_GUIDANCE_FOR_YOU,
        D0_GUIDANCE_OFFLINE_MUSIC,
        D0_GUIDANCE_DELETE_CONTINUE_PLAY_PLAYLIST
    }

    public enum WidgetAction {
        WIDGET_ACTION_UNDEFINED,
        WIDGET_ACTION_RESUME_PLAY_PLAY,
        WIDGET_ACTION_RESUME_PLAY_SEARCH,
        WIDGET_ACTION_RESUME_PLAY_RECOG
    }

    public enum NotificationAction {
        NOTIFICATION_PLAYER_ACTION_UNDEFINED,
        NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE,
        NOTIFICATION_PLAYER_ACTION_PREV,
        NOTIFICATION_PLAYER_ACTION_NEXT,
        NOTIFICATION_PLAYER_ACTION_CLOSE,
        NOTIFICATION_PLAYER_ACTION_MORE,
        NOTIFICATION_PLAYER_ACTION_REWIND,
        NOTIFICATION_PLAYER_ACTION_FASTFORWARD
    }

    public enum PlayerType {
        PLAYER_TYPE_UNDEFINED,
        PLAYER_TYPE_NORMAL,
        PLAYER_TYPE_SHOULD_CLICK_ONCE
    }

    public enum TabType {
        TAB_UNDEFINED, TAB_PLAYLISTS, TAB_FOR_YOU, TAB_DISCOVER, TAB_DJS, TAB_MORE, TAB_TV, TAB_GENRE, TAB_SOCIAL_FEED, TAB_RECOMMEND, TAB_HOME, TAB_MUSIC_SHOW, TAB_SPONSOR, TAB_WEB
    }

    public enum ImageType {
        IMAGE_TYPE_UNDEFINED, // unset
        IMAGE_TYPE_PLAYLIST_THUMBNAIL,
        IMAGE_TYPE_PLAYLIST_THUMBNAIL_BLUE,
        IMAGE_TYPE_MUSIC_THUMBNAIL,
        IMAGE_TYPE_DJ_THUMBNAIL,
        IMAGE_TYPE_LOGIN_FB_PLAYLIST_THUMBNAIL,
        IMAGE_TYPE_HISTORY_THUMBNAIL,
        IMAGE_TYPE_MP3_PLAYLIST_THUMBNAIL,
        IMAGE_TYPE_AD_PLACEHOLDER,
        IMAGE_TYPE_OTHERS,
        IMAGE_TYPE_GRID_GENRE,
        IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL,
        IMAGE_TYPE_NO_PREVIEW,
        IMAGE_TYPE_ROUNDED_GRAY,
        IMAGE_TYPE_CIRCLE,
        IMAGE_TYPE_PROFILE,
        IMAGE_TYPE_RECOMMEND,
        IMAGE_TYPE_PROFILE_SQUARE,
        IMAGE_TYPE_MESSAGE_THUMBNAIL,
        IMAGE_TYPE_BANNER,
        IMAGE_TYPE_SPONSOR_CARD,
        IMAGE_TYPE_FULLWIDTH_BANNER
    }

    public enum MailboxMessageType {
        MAILBOX_MESSAGE_TYPE_UNDEFINED,
        MAILBOX_MESSAGE_TYPE_PUSH,
        MAILBOX_MESSAGE_TYPE_ANNOUNCE
    }

    public enum PlayerCarouselView {
        PLAYER_CAROUSEL_VIEW_UNDEFINED,
        PLAYER_CAROUSEL_VIEW_PLAYLIST,
        PLAYER_CAROUSEL_VIEW_DJ,
        PLAYER_CAROUSEL_VIEW_MARGIN
    }

    public enum ContainerViewType {
        CONTAINER_VIEW_UNDEFINED,
        CONTAINER_VIEW_PLAYLIST,
        CONTAINER_VIEW_VECTOR,
        CONTAINER_VIEW_DJ,
        CONTAINER_VIEW_GENRE,
        CONTAINER_VIEW_MARGIN,
        CONTAINER_VIEW_RADIO,
        CONTAINER_VIEW_APP_AD,
        CONTAINER_VIEW_APP_SELF_PROMOTION,
        CONTAINER_VIEW_MUSIC,
        CONTAINER_VIEW_RADIO_STATION,
        CONTAINER_VIEW_WINNER,
        CONTAINER_VIEW_EXTERNAL_LINK,
        CONTAINER_VIEW_CONTINUE_PLAYLIST,
        CONTAINER_VIEW_PODCAST,
        CONTAINER_VIEW_WEB_CHANNEL,
        CONTAINER_VIEW_VIDEO,
        CONTAINER_VIEW_LOCAL_MUSIC,
        CONTAINER_VIEW_EPISODE,
        CONTAINER_VIEW_GRID_PLAYLIST,
        CONTAINER_VIEW_EPISODE_SINGLE_ROW,
        CONTAINER_VIEW_PODCAST_TOPCHART,
        CONTAINER_VIEW_PLAN
    }

    /**
     * Inserting a constant anywhere but at the end renumbers the ordinal() of every later
     * constant, which changes results for any code that stores, compares or sends ordinals rather
     * than names.
     */
    public enum PlayerMessage {
        MSG_PLAYER_UPDATE_SONG_FRAGMENT,
        MSG_PLAYER_PLAY_ERROR,
        MSG_PLAYER_PLAY_STATE_CHANGED,
        MSG_PLAYER_UPDATE_PLAYABILITY,
        MSG_PLAYER_REQUEST_PLAY_NEXT,
        MSG_PLAYER_STATE_CHANGED,
        MSG_PLAYER_UPDATE_RESUME_PLAY,
        MSG_PLAYER_REQUEST_PLAY_PREV,
        MSG_PLAYER_REQUEST_SWITCH_SHUFFLE,
        MSG_PLAYER_REQUEST_SWITCH_REPEAT,
        MSG_PLAYER_REQUEST_PLAY_PAUSE,
        MSG_PLAYER_ADD_SONG,
        MSG_PLAYER_SHARE_SONG,
        MSG_PLAYER_UPDATE_PLAYING_INDEX,
        MSG_PLAYER_REQUEST_STOP,
        MSG_PLAYER_UPDATE_LOCAL_PLAYER,
        MSG_PLAYER_UPDATE_LOCAL_PLAYER_TIME,
        MSG_PLAYER_SYNC_LOCAL_PLAYER_STATUS,
        MSG_PLAYER_OPEN_URL_IN_DIALOG,
        MSG_PLAYER_BACK_TO_PLAYLIST,
        MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST,
        MSG_PLAYER_UPDATE_FAST_BROWSE_STATE,
        MSG_PLAYER_REQUEST_PLAY,
        MSG_PLAYER_CHECK_ACHIEVEMENT,
        MSG_PLAYER_CLOSE_LOCAL_PLAYER,
        MSG_PLAYER_CHECK_PC_MISSION,
        MSG_PLAYER_SEND_MP3_LISTENING_TRACE,
        MSG_PLAYER_CLOSE_APP,
        MSG_PLAYER_ON_USER_CLOSE_PLAYER,
        MSG_PLAYER_REQUEST_PLAY_SPECIFIC,
        MSG_PLAYER_BLACK_STATUS_BAR,
        MSG_PLAYER_RESTORE_STATUS_BAR,
        MSG_PLAYER_RESUME_VOLUME,
        MSG_PLAYER_RESET_LOCAL_PLAYER_BUTTON_STATE,
        MSG_PLAYER_REQUEST_CUE,
        MSG_PLAYER_REQUEST_HIDE_PLAYER_NOTE,
        MSG_PLAYER_SEND_LISTENING,
        MSG_PLAYER_SEND_YT_LISTENING_TRACE,
        MSG_PLAYER_UPDATE_NOTIFICATION,
        MSG_PLAYER_ADD_SONGS,
        MSG_PLAYER_INTERNET_STATUS_CHANGE,
        MSG_PLAYER_UPDATE_FOR_YOU_PAGE,
        MSG_PLAYER_SHOW_PROGRESS_DIALOG,
        MSG_PLAYER_HIDE_PROGRESS_DIALOG,
        MSG_PLAYER_UPDATE_LOCAL_PLAYER_BUTTON_STATE,
        MSG_PLAYER_DESTROY_DIALOG,
        MSG_WINDOW_PLAYER_INITIALIZED_DONE,
        MSG_ACTIVITY_SIMULATE_HOME_PRESSED,
        MSG_PLAYER_REQUEST_EXPLORE,
        MSG_PLAYER_REQUEST_DESCRIPTION,
        MSG_PLAYER_ADD_SPECIFIC_SONG,
        MSG_PLAYER_ADD_SPECIFIC_SONG_ACTIVITY,
        MSG_PLAYER_CLICK_EXPLORE_DJ,
        MSG_PLAYER_CLICK_EXPLORE_PLAYLIST,
        MSG_PLAYER_CLICK_EXPLORE_MUSIC,
        MSG_PLAYER_LIKE_SONG,
        MSG_PLAYER_LIKE_SPECIFIC_SONG,
        MSG_SHOW_PLAYLIST_BADGE,
        MSG_PLAYER_IMPORT_YOUTUBE,
        MSG_PLAYER_ADD_TO_YOUTUBE,
        MSG_PLAYER_CHECK_LIKE_SONG,
        MSG_PLAYER_UNLIKE_SONG,
        MSG_PLAYER_PREPARE_DONE,
        MSG_PLAYER_REQUEST_PLAY_NEXT_PLAYLIST,
        MSG_PLAYER_BIND_CONTROLLER_VIEW,
        MSG_LOCAL_PLAYER_HAS_CHANGED_SONG,
        MSG_LOCAL_PLAYER_LOADING,
        MSG_PLAYER_ONBOARDING_DISMISSED,
        MSG_CHANGE_ORIENTATION,
        MSG_REMOTE_PLAYER_UPDATE_TIME,
        MSG_REMOTE_PLAYER_UPDATE_STATE,
        MSG_UPDATE_MYPAGE,
        MSG_UPDATE_RECENTLY_PLAYED_EPISODE,
        MSG_SHOW_NATIVE_FULL_AD,
        MSG_SHOW_FOLLOW_PODCAST_HINT,
        MSG_PLAYER_REQUEST_STOP_WINDOW_SERVICE,
        MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_SHOW,
        MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_PRELOAD,
        MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_RESET,
        MSG_PLAYER_CR_INSIDE_ROOM,
        MSG_SHOW_EPISODE_IAA,
        MSG_PLAYER_REQUEST_OVERLAY_PERMISSION,
        MSG_PLAYER_HEARTBEAT,
        MSG_LOCAL_PLAYER_HEARTBEAT,
        MSG_PLAYER_LISTENING_DURATION,
        MSG_LOCAL_PLAYER_LISTENING_DURATION,
    }

    public enum UnplayableFilter {
        HIDE_UNPLAYABLE,
        SHOW_UNPLAYABLE_ONLY,
        SHOW_ALL
    }

    public enum PlaylistSource {
        PLAYLIST_SOURCE_UNDEFINED,
        PLAYLIST_SOURCE_GENERAL,
        PLAYLIST_SOURCE_CONTENT_RESOLVER
    }

    public enum MusicSource {
        MUSIC_SOURCE_UNDEFINED,
        MUSIC_SOURCE_YOUTUBE,
        MUSIC_SOURCE_MP3,
        MUSIC_SOURCE_RADIO,
        MUSIC_SOURCE_PODCAST
    }

    public enum PlaylistType {

        PLAYLIST_TYPE_MY_PLAYLIST,
        PLAYLIST_TYPE_MY_SUBS,
        PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN,
        PLAYLIST_TYPE_HISTORY,
        PLAYLIST_TYPE_MP3
    }

    public enum VectorType {
        VECTOR_NORMAL,
        VECTOR_SUBSINFO,
        VECTOR_SEARCH,
        VECTOR_SEARCH_CATEGORY,
        VECTOR_GENERAL_API,
        VECTOR_FOLLOWING_INFO,
        VECTOR_TYPE_GENERAL_API_PAGINATION,
        VECTOR_PAGE
    }

    public enum FragmentType {
        FRAGMENT_MY_PLAYLISTS,
        FRAGMENT_NEWSFEED,
        FRAGMENT_DISCOVER,
        FRAGMENT_SETTINGS,
        FRAGMENT_MY_SONG,
        FRAGMENT_MY_SUBSCRIPTION,
        FRAGMENT_OTHERS_SONG,
        FRAGMENT_VECTOR,
        FRAGMENT_REORDER,
        FRAGMENT_WEB,
        FRAGMENT_ACPS_WEB,
        FRAGMENT_MP3,
        FRAGMENT_REORDER_PLAYLIST,
        FRAGMENT_REORDER_SUBSCRIPTION,
        FRAGMENT_SIMPLE_VECTOR,
        FRAGMENT_TV,
        FRAGMENT_PAGE,
        FRAGMENT_ADD_SONG_RECOMMEND,
        FRAGMENT_LEADERBOARD,
        FRAGMENT_EDITINFO,
        FRAGMENT_COMMENTS,
        FRAGMENT_DJPAGE,
        FRAGMENT_FIND_MISSING_SONGS,
        FRAGMENT_SOCIAL_FEED,
        FRAGMENT_EXPORT,
        FRAGMENT_IMPORT,
        FRAGMENT_AD,
        FRAGMENT_RECOMMEND,
        FRAGMENT_HISTORY,
        FRAGMENT_PODCAST_GENRE,
        FRAGMENT_PODCAST_INFO,
        FRAGMENT_LIKED_PLAYLIST,
        FRAGMENT_LIKED_ARTIST,
        FRAGMENT_MB_PODCAST_INFO,
        FRAGMENT_REORDER_LIKED_EPISODES,
        FRAGMENT_REORDER_FOLLOWED_SHOWS,
        FRAGMENT_SEARCH_RESULT,
        FRAGMENT_RADIO_STATION,
        FRAGMENT_HOME,
        FRAGMENT_MUSIC_AND_SHOW,
        FRAGMENT_PODCAST_FEED,
        FRAGMENT_SPONSOR,

        ForceEmsPromptFullPage,
    }

    public enum MenuId {
        MENU_ID_CAR_MODE,
        MENU_ID_CHAMPION,
        MENU_ID_MAILBOX,
        MENU_ID_DONE_REORDER,
        MENU_ID_SEARCH
    }

}
