/*
 * Runnable that opens a new web fragment on MainPage for a given URL. If a web fragment is already
 * showing, it is cleared first. The page's fragment type is then set to web, the URL and flags are
 * packed into arguments, and the fragment is pushed. Because the type check comes before the
 * assignment, run must read the current type before marking the page as web.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;

public final class OpenWebFragmentTask implements Runnable {
    public final MainPage mainPage;
    public final String url;
    public final boolean isTv;
    public final boolean shouldHideMessage;

    public OpenWebFragmentTask(MainPage mainPage, String url, boolean isTv, boolean shouldHideMessage) {
        this.mainPage = mainPage;
        this.url = url;
        this.isTv = isTv;
        this.shouldHideMessage = shouldHideMessage;
    }

    @Override
    public final void run() {
        // Clearing happens only when the current fragment type is already web.
        if (mainPage.fragmentType == AppUtils.FragmentType.FRAGMENT_WEB) {
            mainPage.clearWebFragment();
        }

        mainPage.fragmentType = AppUtils.FragmentType.FRAGMENT_WEB;

        Fragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isTv", isTv);
        // isEmbedded is always false for fragments opened through this task.
        args.putBoolean("isEmbedded", false);
        args.putBoolean("shouldHideMessage", shouldHideMessage);
        fragment.setArguments(args);

        // The fragment is pushed with true as the second argument and is tracked as an other-type
        // browsing page.
        mainPage.pushFragment(fragment, true, PageTracker.BrowsingPage.BROWSING_PAGE_OTHERS);
    }
}
