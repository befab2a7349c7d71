/*
 * Click handler bound to a MainPage whose action code picks the behavior: 0 switches to the
 * sponsor tab, and any other value opens the mailbox.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class MainPageClickListener2 implements View.OnClickListener {
    public final MainPage page;
    public final int action;

    public MainPageClickListener2(int action, MainPage page) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        MainPage mainPage = this.page;
        switch (action) {
            case  0:
                int i = MainPage.currentTab;
                mainPage.selectTab("sponsor");
                // Saves the sponsor tab's ordinal under "lasttab", then reports the tab change and
                // hides both the action bar and the player bar.
                PreferenceCache.putInt(AppUtils.TabType.TAB_SPONSOR.ordinal(), page, "lasttab");
                page.onTabChanged("sponsor");
                page.setActionBarVisible(false);
                page.setPlayerBarVisible(false);
                return;
            default:
                i = MainPage.currentTab;
                mainPage.getClass();
                // Logs the entry event before opening the mailbox.
                MixerBoxUtils.trackEvent(mainPage, "EnterMailboxFromActionbar", null);
                mainPage.openMailbox();
        }
    }
}
