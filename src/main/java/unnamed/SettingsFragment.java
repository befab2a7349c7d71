package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

/**
 * The settings page of the main page's "more" tab (layout fragment_more, bound by
 * SettingsFragmentBinding). Missing own class, written from its binding and the pages its rows
 * open: e-mail subscription, referral code, help (FAQ), terms of use and privacy, music
 * recognition, personal settings (DailyPushFragment), themes (RefreshHost), the login prompt,
 * the YouTube import (YouTubeImporter's "in More" entry);
 * the rating, sleep timer and overlay permission dialogs/screens; the compact
 * tab bar switch is kept in the preferences, sizes the page's bottom spacer and, as the first
 * commit's LayoutSwitchListener on the settings page (MainFragment2) does, starts the app again.
 */
public class SettingsFragment extends MainFragment2 {

    /** Preference: the main page's tab bar is the small one. */
    public static final String PREF_SMALL_TAB_BAR = "newtabexp20210528";

    public SettingsFragmentBinding binding;
    public SwitchCompat switchLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new SettingsFragmentBinding(null, inflater.inflate(R.layout.fragment_more, container, false));
        View root = binding.getRoot();
        final MainPage page = (MainPage) requireActivity();
        page.timerFragment = this;

        boolean small = PreferenceCache.getBoolean(page, PREF_SMALL_TAB_BAR, false);
        binding.isTabBarSmall = small;
        binding.invalidateAll();
        binding.executePendingBindings();
        switchLayout = root.findViewById(R.id.sw_switch_layout);
        switchLayout.setChecked(small);
        LayoutSwitchListener restart = new LayoutSwitchListener(this);
        switchLayout.setOnCheckedChangeListener((button, checked) -> {
            setSmallTabBar(checked);
            restart.onCheckedChanged(button, checked);
        });
        binding.btnSettingsSwitchLayout.setOnClickListener(v -> switchLayout.toggle());

        binding.btnSettingsSubscribeEmail.setOnClickListener(v -> {
            SubscribeEmailFragment subscribe = new SubscribeEmailFragment();
            subscribe.emailSource = "setting";
            subscribe.fromUserAction = true;
            subscribe.subscriptionListener = new EmailSubscription(page);
            page.showFragment(subscribe, true, ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
        });
        binding.btnSettingsReferralCode.setOnClickListener(
                v -> page.showFragment(new ReferralFragment(), true, ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS));
        binding.btnSettingsMisc.setOnClickListener(
                v -> page.showFragment(new FaqFragment(), true, ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS));
        binding.btnSettingsTermsofuse.setOnClickListener(
                v -> page.openUrl("https://www.demotunes.example/terms", false, false));
        root.findViewById(R.id.btn_settings_privacy).setOnClickListener(
                v -> page.openUrl("https://www.demotunes.example/privacy", false, false));

        binding.btnRecognition.setOnClickListener(v -> page.openMusicRecognition());
        binding.btnSettingsFiveStars.setOnClickListener(v -> DialogFactory.showAppRatingDialog(-1, page).show());
        binding.btnOverlaySettings.setOnClickListener(v -> new PopupDialogAction(page, null, 1).run());
        binding.btnSettingsPersonalized.setOnClickListener(
                v -> page.showFragment(new DailyPushFragment(), true, ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS));
        binding.btnSettingsThemes.setOnClickListener(
                v -> page.showFragment(new RefreshHost(), true, ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS));
        binding.btnSettingsYoutube.setOnClickListener(
                v -> lanmevia.mb32.utils.YouTubeImporter.showImportDialog(page, false, lanmevia.mb32.utils.YouTubeImporter.addToLikedMusic));
        root.findViewById(R.id.btn_settings_sleeptimer).setOnClickListener(v -> DialogFactory.showSleepTimerDialog(page));
        if (lanmevia.mb32.account.AccountHelper.isLoggedIn(page)) {
            // Logged in: the row names the account and opens the account page, where the user logs out.
            String account = lanmevia.mb32.account.AccountHelper.getCurrentAccount(page);
            ((TextView) root.findViewById(R.id.btn_settings_login_tv)).setText(account.isEmpty() ? getString(R.string.settings_btn_account) : account);
            ((android.widget.ImageView) root.findViewById(R.id.ic_settings_login_imgv)).setImageResource(R.drawable.ic_account);
            root.findViewById(R.id.btn_settings_login).setOnClickListener(
                    v -> page.showFragment(new AccountFragment(), true, ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS));
        } else {
            root.findViewById(R.id.btn_settings_login).setOnClickListener(v -> {
                LoginPromptDialog login = new LoginPromptDialog();
                Bundle args = new Bundle();
                args.putString("entry", "setting");
                login.setArguments(args);
                login.show(page.getSupportFragmentManager(), null);
            });
        }

        TextView version = root.findViewById(R.id.btn_settings_version_tv);
        try {
            version.setText(page.getPackageManager().getPackageInfo(page.getPackageName(), 0).versionName);
        } catch (Exception e) {
            version.setText("");
        }
        return root;
    }

    /** Keeps the choice and resizes this page's spacer to the tab bar it selects. */
    public void setSmallTabBar(boolean small) {
        PreferenceCache.putBoolean(requireContext(), PREF_SMALL_TAB_BAR, small);
        binding.isTabBarSmall = small;
        binding.invalidateAll();
        binding.executePendingBindings();
    }

    /** A sleep timer was set: its row shows the minutes last chosen (TextInputCallback). */
    public void updateSleepTimer() {
        View root = getView();
        if (root == null) {
            return;
        }
        TextView row = root.findViewById(R.id.btn_settings_sleeptimer_tv);
        String minutes = PreferenceCache.getString(requireContext(), "keysleeptimertext", "30");
        row.setText(getString(R.string.sleep_timer) + " " + minutes + " " + getString(R.string.min));
    }
}
