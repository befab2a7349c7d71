package unnamed;

import android.view.View;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Follow button of a live-room user. The button's tag holds the shown state (true when already
 * following): a click unfollows or follows the user and, once that is done, binds the button
 * again so it shows the new state.
 */
public final class FollowClickListener4 implements View.OnClickListener {
    public final TextView view;
    public final String userId;
    public final String userName;
    public final String description;
    public final String userImage;
    public final String source;
    public final MainPage page;

    public FollowClickListener4(TextView view, String userId, String userName, String description, String userImage, String source, MainPage page) {
        this.view = view;
        this.userId = userId;
        this.userName = userName;
        this.description = description;
        this.userImage = userImage;
        this.source = source;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        FollowRequest item = new FollowRequest(userId, userName, userImage, 0);
        Runnable rebind = new Runnable() {
            @Override
            public void run() {
                DraritraManager2.bindFollowButton(view, userId, userName, userImage, description, source, page, DraritraManager2.getInstance());
            }
        };
        if (Boolean.TRUE.equals(view.getTag())) {
            MixerBoxUtils.unfollowArtist(page, item, true, rebind);
        } else {
            MixerBoxUtils.followArtist(page, item, true, rebind);
        }
    }
}
