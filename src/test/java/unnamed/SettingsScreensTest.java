/*
 * Walks the settings tab's rows and deep links on a MainPage running against the local backend.
 * Each test asserts that a row or link opens its page, dialog, system screen or server call. open
 * clicks a row of the settings binding, and shown waits until the R.id.fragment container holds
 * the expected fragment type; openLoginPrompt and loadCoins are the other shared entry steps.
 * Several tests change static backend or app state (coin balance, bought themes, redeemed codes,
 * referral values, the server's sysinfo text, the ad manager) and restore it in finally blocks.
 * tearDown also ends background work and clears the importer flag and the coin preferences, so no
 * static state carries into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The pages, dialogs and system settings the settings (more) tab opens; against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @org.junit.After
    public void tearDown() throws Exception {
        // the start's referral answer keeps the ad-free time in the coin state's preferences: arrived after the reset
        // below, it opened them again on this test's context for the next test
        MusicTestSupport.endBackgroundWork();
        lanmevia.mb32.utils.YouTubeImporter.importing = false; // the YouTube row's import stays marked running
        VirtualCurrencySettings.preferences = null; // the coin state's preferences outlive the test
    }

    /**
     * row selects a view from the settings binding, for example b -> b.btnSettingsMisc. The
     * settings tab is opened first each time, so the binding belongs to the settings page
     * currently shown.
     */
    private static <T extends Fragment> T open(MainPage page, java.util.function.Function<SettingsFragmentBinding, android.view.View> row, Class<T> type) throws Exception {
        page.tabBar.btnWeb.performClick();
        SettingsFragment settings = (SettingsFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment);
        row.apply(settings.binding).performClick();
        return shown(page, type);
    }

    /**
     * Polls until the container holds an instance of type, then returns it cast. It has no access
     * modifier, so other classes in the package can call it.
     */
    static <T extends Fragment> T shown(MainPage page, Class<T> type) throws Exception {
        MusicTestSupport.await(() -> type.isInstance(page.getSupportFragmentManager().findFragmentById(R.id.fragment)));
        return type.cast(page.getSupportFragmentManager().findFragmentById(R.id.fragment));
    }

    @Test
    public void theFaqListsItsCategoriesAndACategoryItsQuestions() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        FaqFragment faq = open(page, b -> b.btnSettingsMisc, FaqFragment.class);
        // Waits for both menu rows; child 1 is the one that opens the "Account" category below.
        MusicTestSupport.await(() -> faq.menuContainer.getChildCount() == 2);
        assertEquals(1, page.topQuestions.length);

        faq.menuContainer.getChildAt(1).performClick();
        FaqArticleFragment article = shown(page, FaqArticleFragment.class);
        assertEquals("Account", article.categoryName);
        assertEquals(1, article.questionsContainer.getChildCount());
        assertEquals("How do I change my e-mail?",
                ((TextView) article.questionsContainer.getChildAt(0).findViewById(R.id.question_name)).getText().toString());
    }

    @Test
    public void anAddressTypedOnTheSubscriptionPageIsSubscribed() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        SubscribeEmailFragment subscribe = open(page, b -> b.btnSettingsSubscribeEmail, SubscribeEmailFragment.class);
        // Setting the text alone enables the yes button; the assertion checks this before any
        // click.
        subscribe.binding.editText.setText("ana@mail.example");
        assertTrue(subscribe.binding.tvYesBtn.isEnabled());

        subscribe.binding.tvYesBtn.performClick();
        // Boolean.TRUE.equals also copes with a null value before the server's answer arrives.
        MusicTestSupport.await(() -> Boolean.TRUE.equals(subscribe.viewModel.subscribed.getValue()));
        assertTrue(page.emsEnabled);
        assertEquals(page.getString(R.string.ems_subscription_success_title), subscribe.binding.tvYesBtn.getText().toString());
    }

    @Test
    public void theReferralPageShowsTheUsersCodeAndInvitedFriends() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        ReferralFragment referral = open(page, b -> b.btnSettingsReferralCode, ReferralFragment.class);
        // friendsInvited is filled from the server's answer, and the label's text ends with the
        // same count.
        MusicTestSupport.await(() -> referral.friendsInvited == 2);
        assertEquals("MB7Q2K", page.referralCode);
        assertTrue(((TextView) referral.rootView.findViewById(R.id.number_friends_invited)).getText().toString().endsWith(" 2"));
    }

    @Test
    public void theReferralBonusRemovesTheAdsUntilItsEnd() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        // Runs the coin service the start queued, so the coin state is loaded before the bonus is
        // claimed.
        loadCoins(page);
        try {
            ReferralFragment referral = open(page, b -> b.btnSettingsReferralCode, ReferralFragment.class);
            MusicTestSupport.await(() -> referral.friendsInvited == 2);
            // Claims the bonus; the success toast marks the server's answer.
            referral.rootView.findViewById(R.id.remove_ad_button).performClick();
            MusicTestSupport.await(() -> page.getString(R.string.success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            loadCoins(page); // loaded again after the bonus (NetworkUtils.refresh)
            assertTrue(NetworkUtils.isAdRemoved(page));

            // on the page opened again, the remove-ads button tells until when they are removed
            ReferralFragment again = open(page, b -> b.btnSettingsReferralCode, ReferralFragment.class);
            // again != referral makes sure a new page instance was shown, not the earlier one.
            MusicTestSupport.await(() -> again != referral && NetworkUtils.getRemoveAdUntil(page) > System.currentTimeMillis());
            again.rootView.findViewById(R.id.remove_ad_button).performClick();
            // The expected text is built with the device's short date format from the stored
            // removal end.
            String until = android.text.format.DateFormat.getDateFormat(page).format(new java.util.Date(NetworkUtils.getRemoveAdUntil(page)));
            assertEquals(String.format(page.getString(R.string.ads_already_removed), until), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

            // the next start of the app (a new ad manager) loads a banner but shows no ad area
            com.applovin.sdk.AppLovinSdk.standInFill = true;
            InterstitialAdManager.instance = null;
            MainPage next = org.robolectric.Robolectric.buildActivity(MainPage.class).setup().get();
            MusicTestSupport.await(() -> InterstitialAdManager.instance.bannerAd != null && InterstitialAdManager.instance.bannerAd.loaded);
            assertFalse(next.adAreaView.isShown());
        } finally {
            com.applovin.sdk.AppLovinSdk.standInFill = false;
            InterstitialAdManager.instance = null;
            backend.Screens2Routes.current.referralBonusDays = 14;
            backend.Screens2Routes.current.removeAdUntil = 0;
        }
    }

    /** Opens the settings tab's log-in prompt, as its log-in button does. */
    private static LoginPromptDialog openLoginPrompt(MainPage page) {
        // The web button opens settings; its log-in button shows LoginPromptDialog as a fragment.
        page.tabBar.btnWeb.performClick();
        page.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.btn_settings_login).performClick();
        // Lets the dialog's transaction commit; the stream's get() throws NoSuchElementException
        // if no prompt was added.
        ShadowLooper.idleMainLooper();
        return (LoginPromptDialog) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginPromptDialog).findFirst().get();
    }

    @Test
    public void theLogInPromptsTextShowsTheFreeLinkInPlaceOfItsPlaceholder() throws Exception {
        // the server's text for the prompt of a user not logged in
        backend.LocalBackend.start();
        // Overrides the local backend's sysinfo, so the prompt's text carries the {{login_free}}
        // placeholder that the prompt replaces.
        PodcastScreensTest.call("api/sysinfo", "{\"settingPromotePage\":{\"notLogin\":{\"content\":\"Keep your playlists {{login_free}}\"}}}");
        try {
            MainPage page = MusicTestSupport.startMainPage();
            LoginPromptDialog login = openLoginPrompt(page);
            CharSequence text = login.settingBinding.contentText.getText();
            String free = page.getString(R.string.login_page_prompt_message_login_free);
            assertEquals("Keep your playlists " + free, text.toString());
            // the free words carry the login link
            android.text.Spanned spanned = (android.text.Spanned) text;
            // Exactly one LinkClickSpan is expected, covering just the words that replaced the
            // placeholder.
            LoginPromptDialog.LinkClickSpan[] links = spanned.getSpans(0, text.length(), LoginPromptDialog.LinkClickSpan.class);
            assertEquals(1, links.length);
            assertEquals(free, text.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        } finally {
            PodcastScreensTest.call("api/sysinfo", "{\"settingPromotePage\":{}}"); // the default of stubs/backend/sysinfo.json
            AdConfig.save(null);
        }
    }

    @Test
    public void theLogInPromptsContinueSendsTheCodeToTheAddressAndOpensTheCodePage() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        LoginPromptDialog login = openLoginPrompt(page);
        login.settingBinding.emailInput.setText("dee@mail.example");
        login.settingBinding.yesButton.performClick();
        // the verified dialog: this device's data goes to the account
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();

        // Pops the first activity intent the page started: the e-mail verify screen, carrying the
        // typed address as "userEmail".
        android.content.Intent codePage = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(lanmevia.mb32.account.MBEmailVerifyActivity.class.getName(), codePage.getComponent().getClassName());
        assertEquals("dee@mail.example", codePage.getStringExtra("userEmail"));
        // Sending the code goes through the backend, so it is awaited, while the started activity
        // is already recorded.
        MusicTestSupport.await(() -> backend.AccountRoutes.sentCodes.containsKey("dee@mail.example"));
        assertTrue(PreferenceCache.getBoolean(page, "shouldsynctonewaccount", false));
    }

    /** Runs the coin state's load that the start asks for (VirtualCurrencyInitService). */
    static void loadCoins(MainPage page) throws Exception {
        // Pops started services in order, skipping any others, until the coin-init one. If it was
        // never started, the queue runs empty, getNextStartedService returns null and the loop
        // throws a NullPointerException.
        android.content.Intent started;
        while (!(started = Shadows.shadowOf(page).getNextStartedService()).getComponent().getClassName()
                .equals(lanmevia.mb32.virtualcurrency.VirtualCurrencyInitService.class.getName())) {
        }
        // Builds the service with the queued intent and runs onCreate and onStartCommand (flags 0,
        // startId 1). Stopping itself marks the load as done.
        android.app.Service coins = org.robolectric.Robolectric.buildService(lanmevia.mb32.virtualcurrency.VirtualCurrencyInitService.class, started)
                .create().startCommand(0, 1).get();
        MusicTestSupport.await(() -> Shadows.shadowOf(coins).isStoppedBySelf());
    }

    @Test
    public void aThemeLinkOpensTheThemesThatTheStartLoaded() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        loadCoins(page);
        // After the load, the app's balance equals the backend's coin count.
        assertEquals(backend.ScreensRoutes.coins, NetworkUtils.getCoinBalance(page));

        // openLink routes the deep link, and the themes page appears as a RefreshHost under the
        // more tab.
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/page/theme");
        RefreshHost themes = shown(page, RefreshHost.class);
        // the default theme, the bought one, then the one for sale
        assertEquals(3, themes.items.size());
        assertEquals("Ocean", ((ThemeListItem) themes.items.get(1)).title);
        assertTrue(((ThemeListItem) themes.items.get(1)).isBought);
        assertEquals("Forest", ((ThemeListItem) themes.items.get(2)).title);
        assertEquals(lanmevia.mb32.utils.AppUtils.TabType.TAB_MORE.ordinal(), MainPage.currentTab);
    }

    @Test
    public void theThemePagesPullToRefreshListsTheThemesAgainAndStops() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        loadCoins(page);
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/page/theme");
        RefreshHost themes = shown(page, RefreshHost.class);
        // Kept by reference: the refresh replaces the list object, which the identity check below
        // relies on.
        java.util.ArrayList<ListItem> before = themes.items;
        // the pull: the spinner shows and the layout calls its refresh listener
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        themes.swipeRefresh.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(themes.swipeRefresh)).onRefresh();
        MusicTestSupport.await(() -> !themes.swipeRefresh.isRefreshing());
        assertTrue(themes.items != before);
        assertEquals(3, themes.items.size());
        assertEquals("Forest", ((ThemeListItem) themes.items.get(2)).title);
    }

    @Test
    public void aThemeForSaleIsBoughtWithCoinsInTheShop() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        // Saved so the balance can be compared after the purchase and restored in finally.
        int coins = backend.ScreensRoutes.coins;
        loadCoins(page);
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/page/theme");
        RefreshHost themes = shown(page, RefreshHost.class);
        ThemeListItem forest = (ThemeListItem) themes.items.get(2);
        // Draws the "Forest" row (position 2) on its own to reach its buy button.
        TextView unlock = forest.getView(page.getLayoutInflater(), null, 2).findViewById(R.id.btn_buy);
        try {
            unlock.performClick();
            // Confirms the purchase in the dialog the buy button opened.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
            // The button turns disabled once the purchase is answered; the theme costs 80 coins,
            // so the balance drops by 80.
            MusicTestSupport.await(() -> !unlock.isEnabled());
            assertTrue(backend.ScreensRoutes.boughtThemes.contains("appThemeForest"));
            assertEquals(coins - 80, backend.ScreensRoutes.coins);
        } finally {
            backend.ScreensRoutes.boughtThemes.remove("appThemeForest");
            backend.ScreensRoutes.coins = coins;
        }
    }

    @Test
    public void aFriendsFreeCoinLinkGivesItsCoinsOnce() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        int coins = backend.ScreensRoutes.coins;
        try {
            // The same link opened twice: the first answer is "+30 coins", the second "Already
            // redeemed". The balance is coins + 30 after both, so the coins are given once.
            for (String message : new String[]{"+30 coins", "Already redeemed"}) {
                PodcastScreensTest.openLink(page, "https://www.demotunes.example/free-coin/AN4X2P");
                // The null checks cover the time before any dialog, or a dialog without that text
                // view, is shown.
                MusicTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv) != null
                        && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv)).getText().toString()));
                assertEquals(coins + 30, backend.ScreensRoutes.coins);
            }
        } finally {
            backend.ScreensRoutes.redeemedCodes.clear();
            backend.ScreensRoutes.coins = coins;
        }
    }

    @Test
    public void aPersonalSettingsLinkOpensThem() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/page/personalized");
        shown(page, DailyPushFragment.class);
        // currentTab is static and holds the ordinal of the selected tab.
        assertEquals(lanmevia.mb32.utils.AppUtils.TabType.TAB_MORE.ordinal(), MainPage.currentTab);
    }

    @Test
    public void onTheFirstVisitTheReferralPageShowsAndCopiesTheUsersCode() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        // Waits for the code before opening the page, so its first view already shows it.
        MusicTestSupport.await(() -> !page.referralCode.isEmpty()); // the page's start loads it
        ReferralFragment referral = open(page, b -> b.btnSettingsReferralCode, ReferralFragment.class);
        assertTrue(((TextView) referral.rootView.findViewById(R.id.referral_code_text)).getText().toString().endsWith(" MB7Q2K"));
        // The copy button puts the code on the clipboard's primary clip.
        referral.rootView.findViewById(R.id.copy_button).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("MB7Q2K", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void editInfoOpenedAgainShowsTheNameSavedOnIt() throws Exception {
        MainPage page = MusicTestSupport.startSignedIn("ann@example.com");
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/page/info");
        EditInfoFragment info = shown(page, EditInfoFragment.class);
        info.nameField.setText("Night Owl");
        info.saveChangesLayout.performClick();
        MusicTestSupport.await(() -> page.getString(R.string.change_saved).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        PodcastScreensTest.openLink(page, "https://www.demotunes.example/page/info");
        // Waits for a new EditInfoFragment instance, so the name shown is read by the new page,
        // not left over in the old view.
        MusicTestSupport.await(() -> page.getSupportFragmentManager().findFragmentById(R.id.fragment) != info);
        assertEquals("Night Owl", shown(page, EditInfoFragment.class).nameField.getText().toString());
    }

    @Test
    public void theRowsOpenTheirPagesDialogsAndSystemSettings() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        // Each open call starts again from the settings tab.
        open(page, b -> b.btnSettingsPersonalized, DailyPushFragment.class);
        open(page, b -> b.btnSettingsThemes, RefreshHost.class);
        open(page, b -> b.btnRecognition, MusicRecognitionFragment.class);

        page.tabBar.btnWeb.performClick();
        SettingsFragment settings = (SettingsFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The sleep timer row is found by its id on the page's view.
        settings.getView().findViewById(R.id.btn_settings_sleeptimer).performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        assertTrue(timer.isShowing());
        settings.binding.btnSettingsFiveStars.performClick();
        // The five-star row opens a second dialog, different from the timer one.
        assertTrue(ShadowDialog.getLatestDialog() != timer && ShadowDialog.getLatestDialog().isShowing());

        settings.binding.btnSettingsYoutube.performClick();
        // The YouTube row marks the import as running; tearDown clears the flag.
        assertTrue(lanmevia.mb32.utils.YouTubeImporter.importing && ShadowDialog.getLatestDialog().isShowing());

        settings.binding.btnOverlaySettings.performClick();
        // The overlay row starts the system's overlay permission screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Shadows.shadowOf(page).getNextStartedActivity().getAction());

        settings.getView().findViewById(R.id.btn_settings_login).performClick();
        ShadowLooper.idleMainLooper();
        LoginPromptDialog login = (LoginPromptDialog) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginPromptDialog).findFirst().get();
        // The prompt records "setting" as where it was opened from.
        assertEquals("setting", login.entrySource);
    }
}
