package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The feed tab's first page: the posts of the users the viewer follows. Written for the build from
 * its caller (FeedTabFragment; the first commit names it but does not hold it), in the form of the
 * other feed pages (UserFeedFragment, SocialFeedFragment2): the SocialFeed API's query of the
 * followed users' posts, with the viewer's reactions, under the new-post entry.
 */
public class FollowingFeedFragment extends BaseFeedFragment {

    @Override
    public final JSONObject buildRequestJson() {
        JSONObject params = new JSONObject();
        try {
            params.put("api", "socialFeed");
            JSONObject args = new JSONObject();
            args.put("action", "queryFollowingFeeds");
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
        listItems.add(new FeedPostFragment(activity, listView));
    }
}
