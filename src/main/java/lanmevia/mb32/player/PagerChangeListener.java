/*
 * Loads a player pager page's content when that page is selected: the explore page shows its list
 * and asks the client for explore items, and the details page shows the description and asks for
 * it. Each request is sent only while its flag on WindowMusicService is set, and the flag is
 * cleared at once, so returning to the page sends nothing more until the flag is set again.
 */
package lanmevia.mb32.player;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import lanmevia.mb32.utils.AppUtils;

public final class PagerChangeListener implements ViewPager.OnPageChangeListener {

    public final WindowMusicService service;

    public PagerChangeListener(WindowMusicService _service) {
        service = _service;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are compared with PagerPage ordinals, so the pager's page order must match the
        // enum's declaration order.
        if (position == WindowMusicService.PagerPage.PLAYER_PAGER_PAGE_EXPLORE.ordinal()) {
            if (service.songStarted) {
                service.songStarted = false;

                // Show explore contents
                service.exploreProgress.setVisibility(View.GONE);
                service.exploreList.setVisibility(View.VISIBLE);

                // Fetch the contents
                service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_EXPLORE.ordinal(), null);
            }
        } else if (position == WindowMusicService.PagerPage.PLAYER_PAGER_PAGE_DETAILS.ordinal()) {
            // Show the description page
            if (service.songChanged) {
                service.songChanged = false;

                // Show description contents
                service.songDescription.setVisibility(View.VISIBLE);

                // Fetch the description
                service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_DESCRIPTION.ordinal(), null);
            }
        }
    }
}
