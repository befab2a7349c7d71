package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.CustomizeBannerButtonInfo;

/**
 * A button of the main page's customize banner (continue or other): a tap runs the button's action
 * (a deep link) through the page's DeepLinkHandler and closes the banner.
 */
public final class CustomizeBannerClickListener implements View.OnClickListener {
    public final MainPage mainPage;
    public final CustomizeBannerButtonInfo button;
    public final DeepLinkHandler handler;

    public CustomizeBannerClickListener(MainPage mainPage, CustomizeBannerButtonInfo button, DeepLinkHandler handler) {
        this.mainPage = mainPage;
        this.button = button;
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        // An empty action only closes the banner.
        if (!button.getAction().isEmpty()) {
            handler.handleDeepLink(button.getAction());
        }
        // 8 is View.GONE: the banner card no longer takes space once a button was used.
        mainPage.binding.bannerCard.setVisibility(8);
        mainPage.customizeBannerState = "";
    }
}
