package unnamed;

import android.view.View;

import org.json.JSONObject;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * "Personal feed" on the my page header: opens the user's own page (the follow info page of the
 * user's ref), as the follower count does.
 */
public final class PersonalFeedClickListener implements View.OnClickListener {
    public final ContinueItem item;
    public final int kind;

    public PersonalFeedClickListener(ContinueItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainPage mainPage = item.mainPage;
        MixerBoxUtils.trackEvent(mainPage, "ClickMyPagePersonalFeed", null);
        JSONObject action = new JSONObject();
        try {
            action.put("type", "followInfo");
            action.put("ref", mainPage.userRef);
            action.put("title", "");
        } catch (Exception ignored) {
        }
        new ActionClickListener(mainPage, action, new JSONObject(), null).onClick(view);
    }
}
