/*
 * Click handler on MainPage: which 0 opens the discover tab, and any other value opens the social
 * feed. Either way it selects and updates the tab by name, and saves that tab's TabType ordinal
 * under "lasttab" in PreferenceCache. It then collapses the page and shows the matching content.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;

public final class TabClickListener implements View.OnClickListener {
    public final int which;
    public final MainPage page;

    public TabClickListener(int i, MainPage MainPage) {
        this.which = i;
        this.page = MainPage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        MainPage MainPage = this.page;
        switch (i) {
            case 0: {
                int tabIndex = MainPage.tabIndex;
                MainPage.selectTab("discover");
                // Because the ordinal is saved, reordering TabType changes the meaning of values
                // already stored.
                PreferenceCache.putInt(AppUtils.TabType.TAB_RECOMMEND.ordinal(), MainPage, "lasttab");
                MainPage.updateTab("discover");
                MainPage.setExpanded(false);
                MainPage.showDiscover();
                break;
            }
            // Every value other than 0 lands here, so an unexpected index opens the social feed
            // instead of failing.
            default: {
                int tabIndex = MainPage.tabIndex;
                MainPage.selectTab("social");
                PreferenceCache.putInt(AppUtils.TabType.TAB_SOCIAL_FEED.ordinal(), MainPage, "lasttab");
                MainPage.updateTab("social");
                MainPage.setExpanded(false);
                MainPage.showSocialFeed();
                break;
            }
        }
    }
}
