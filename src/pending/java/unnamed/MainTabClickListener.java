/*
 * Click handler for four actions on the main page, chosen by the index fixed at construction.
 * Indexes 0 and 1 log the tab click, save the tab's ordinal under the lasttab key, switch to the
 * sponsor or TV tab and refresh the tab bar. Index 2 logs a login banner click and opens login
 * from mainPage. Any other index runs the banner item's action with the clicked view.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

/* Обработчик нажатия на вкладку на главной странице */
public final class MainTabClickListener implements View.OnClickListener{
    public final MainPage mainPage;
    public final int tabIndex;

    public MainTabClickListener(int tabIndex, MainPage mainPage1) {
        this.tabIndex = tabIndex;
        this.mainPage = mainPage1;
    }

    @Override
    public final void onClick(View view) {
        int i = this.tabIndex;
        MainPage mainPage1 = this.mainPage;
        switch (i) {
            case 0:
                int state0 = MainPage.sessionState;
                mainPage1.logTabClick("sponsor");
                // The chosen tab is saved before switching, under the same lasttab key for both
                // tabs.
                PreferenceCache.putInt(AppUtils.TabType.TAB_SPONSOR.ordinal(), mainPage1, "lasttab");
                mainPage1.switchTab("sponsor");
                mainPage1.updateTabBar(false);
                mainPage1.showSponsorTab(false);
                return;
            case 1:
                int state1 = MainPage.sessionState;
                mainPage1.logTabClick("tv");
                PreferenceCache.putInt(AppUtils.TabType.TAB_TV.ordinal(), mainPage1, "lasttab");
                mainPage1.switchTab("tv");
                mainPage1.updateTabBar(false);
                mainPage1.showTvTab();
                return;
            case 2:
                int state2 = MainPage.sessionState;
                mainPage1.getClass();
                MixerBoxUtils.logEvent(mainPage1, "ClickLoginBanner", null);
                AccountHelper.openLogin(mainPage1, "mainPage");
                return;
            default:
                MixerBoxApi2.handleAction(mainPage1, mainPage1.bannerItem.data, null, null, view);

        }
    }
}
