package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The personal settings page (fragment_personalized): the player's volume, its lock screen, dark
 * background and repeat-playlists switches, the daily and editor push switches and the user's
 * notification settings. A changed setting is sent to the server
 * (NotifyRunnable 11) 10 s after the last change. Written for the build from the classes that use
 * it (VolumeSeekListener, DailyPushSwitchListener, EditorPushSwitchListener, TagCheckChangeListener,
 * TopicSubscribeCallback, MainPageToggleListener, MainPageTask4).
 */
public class DailyPushFragment extends Fragment {
    /** Static markers that R8-merged callers read before they use the fragment (values not looked at). */
    public static final int INIT_MARKER = 0;
    public static final int initFlag = 0;
    public static final int defaultFlag = 0;

    public View rootView;
    public SeekBar volumeBar;
    public TextView volumeText;
    public Switch dailyPushSwitch;
    public Switch editorPushSwitch;
    public ProgressBar progressBar;
    /** The player's default volume, 40 to 100. */
    public int volume = 100;
    /** The setting names toggled since the last send (a setting toggled twice is unchanged again). */
    public final HashSet<String> selectedTags = new HashSet<>();
    /** Each setting's state as the server has it. */
    public final HashMap<String, Boolean> switchStates = new HashMap<>();
    /** The push topics the user subscribes to (saved as "fcmtopicssettingsmap"). */
    public Map<String, Boolean> topicSettingsMap = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Sends the changed settings (setUserSettings). */
    public final Runnable updateRunnable = new NotifyRunnable(this, 11);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_personalized, container, false);
        volumeText = rootView.findViewById(R.id.tv_volume_type);
        volumeBar = rootView.findViewById(R.id.sb_volume);
        dailyPushSwitch = rootView.findViewById(R.id.sw_daily_push);
        editorPushSwitch = rootView.findViewById(R.id.sw_editor_push);
        progressBar = rootView.findViewById(R.id.presonalized_pb);

        volume = PreferenceCache.getInt(100, getActivity(), "userpreferencevolume");
        float fraction = (volume - 40) / 60.0f;
        volumeBar.setProgress(Math.round(fraction * 100.0f));
        updateVolume(fraction);
        volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        dailyPushSwitch.setChecked(PreferenceCache.getBoolean(getActivity(), "enabledailypush", true));
        dailyPushSwitch.setOnCheckedChangeListener(new DailyPushSwitchListener(this));
        editorPushSwitch.setChecked(PreferenceCache.getBoolean(getActivity(), "enableeditorpush", true));
        editorPushSwitch.setOnCheckedChangeListener(new EditorPushSwitchListener(this));
        // The player's settings: the lock screen (read by LockScreenChecker and the screen-off task),
        // the dark background (ThemeManager) and repeat playlists (the player at a playlist's end).
        Switch lockScreenSwitch = rootView.findViewById(R.id.sw_lock_screen);
        lockScreenSwitch.setChecked(LockScreenChecker.isLockScreenEnabled(getActivity()));
        lockScreenSwitch.setOnCheckedChangeListener((button, on) -> PreferenceCache.putBoolean(getActivity(), "turnonlockscreen", on));
        Switch darkBackgroundSwitch = rootView.findViewById(R.id.sw_change_bg);
        darkBackgroundSwitch.setChecked(PreferenceCache.getBoolean(getActivity(), "turnondarktheme", false));
        darkBackgroundSwitch.setOnCheckedChangeListener(new MainPageToggleListener(this));
        Switch repeatPlaylistsSwitch = rootView.findViewById(R.id.sw_repeat_playlists);
        repeatPlaylistsSwitch.setChecked(PreferenceCache.getBoolean(getActivity(), "turnonrepeatplaylists", false));
        repeatPlaylistsSwitch.setOnCheckedChangeListener((button, on) -> PreferenceCache.putBoolean(getActivity(), "turnonrepeatplaylists", on));

        String topics = PreferenceCache.getString(getActivity(), "fcmtopicssettingsmap", "");
        if (!topics.isEmpty()) {
            try {
                Map<String, Boolean> saved = new Gson().fromJson(topics, new TypeToken<HashMap<String, Boolean>>() {}.getType());
                if (saved != null) {
                    topicSettingsMap = saved;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        applyTheme();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Changes still waiting are sent at once rather than lost with the page.
        if (!selectedTags.isEmpty()) {
            handler.removeCallbacks(updateRunnable);
            updateRunnable.run();
        }
        super.onDestroyView();
    }

    /** Shows the volume for the seek bar's fraction (0 to 1) as a percentage. */
    public void updateVolume(float fraction) {
        if (volumeText != null) {
            volumeText.setText(Math.round(fraction * 100.0f) + "%");
        }
    }

    /** Colours the page after the theme changed (light or dark). */
    public void applyTheme() {
        if (rootView == null || getActivity() == null) {
            return;
        }
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        int textColor = ThemeManager.getTextColor(getActivity());
        int[] texts = {R.id.tv_volume, R.id.tv_volume_type, R.id.tv_lock_screen, R.id.tv_change_bg,
                R.id.tv_repeat_playlists, R.id.tv_autoplay, R.id.tv_notification_setting, R.id.tv_daily_push,
                R.id.tv_editor_push, R.id.tv_podcast_setting, R.id.tv_auto_download};
        for (int id : texts) {
            View view = rootView.findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(textColor);
            }
        }
    }
}
