/*
 * Feed of one user's posts: onCreate reads the userId from the "userId" argument, buildRequestJson
 * asks the socialFeed api for that user's feeds including the viewer's own reaction mode, and
 * populateItems extends the base items.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFeedFragment extends BaseFeedFragment {

    public static final int DEFAULT_TYPE = 0;
    public String userId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("userId");
        }
    }

    @Override
    public final JSONObject buildRequestJson() {
        JSONObject params = new JSONObject();
        try {
            params.put("api", "socialFeed");
            JSONObject args = new JSONObject();
            args.put("action", "queryUserFeeds");
            args.put("userId", userId);
            args.put("includeMyReactionMode", true);
            params.put("args", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public final void populateItems() {
        super.populateItems();
        // Only on the viewer's own feed, when userId equals the activity's userId, is a
        // FeedPostFragment item added after the base items.
        if (userId.equals(activity.userId)) {
            listItems.add(new FeedPostFragment(activity, listView));
        }
    }

}
