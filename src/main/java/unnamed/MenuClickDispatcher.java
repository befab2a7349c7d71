package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The options button of a feed post: shows the post's menu (edit, delete) as a bottom list; the
 * chosen entry goes to the post's menu handler (SdkInitCallback kind 15).
 */
public final class MenuClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final SocialFeedItem item;
    public final ArrayList<HashMap<String, Object>> options;

    public MenuClickDispatcher(int kind, SocialFeedItem item, ArrayList<HashMap<String, Object>> options) {
        this.kind = kind;
        this.item = item;
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        if (item.mainPage.isFinishing()) return;
        DialogFactory.createBottomListDialog(item.mainPage, options, new SdkInitCallback(item, 15), false).show();
    }
}
