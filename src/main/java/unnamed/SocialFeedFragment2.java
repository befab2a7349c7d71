/*
 * Extends the base feed with a topic header: the selected topic chooses between all-topic and
 * single-topic queries, both in the JSON request body and in the pinned-feed URL used on a forced
 * refresh. A forced refresh first requests pinned topic feeds and hands SocialFeedCallback5 a
 * refresh task, while a plain load goes straight to the base class. When the list is built, the
 * base items are followed by a FeedPostFragment item and, if topics are enabled, the header and
 * the pinned feeds in topicFeeds.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feed with topic header. Handles topic-filtered and all-topics feed queries.
 */
public class SocialFeedFragment2 extends BaseFeedFragment {
    public static final int INITIAL_TYPE = 0;

    /**
     * Pinned topic feeds listed right after the header; addFeedItem checks new items against them.
     */
    public ArrayList<SocialFeedItem> topicFeeds;
    public TopicHeaderItem topicHeaderItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicFeeds = new ArrayList<>();
    }

    @Override
    public final JSONObject buildRequestJson() {
        JSONObject requestBody = new JSONObject();

        try {
            requestBody.put("api", "socialFeed");
            JSONObject args = new JSONObject();

            TagKey nextTopicTag = null;
            // A selectedPosition of -1 means no topic is chosen, which selects the all-topics
            // action.
            if (topicHeaderItem != null
                    && topicHeaderItem.topicAdapter != null
                    && topicHeaderItem.topicAdapter.selectedPosition != -1) {
                nextTopicTag = topicHeaderItem.topicAdapter.items.get(topicHeaderItem.topicAdapter.selectedPosition);
            }

            if (nextTopicTag == null) {
                args.put("action", "queryAllTopicFeeds");
            } else {
                args.put("action", "queryTopicFeeds");
                args.put("topicId", nextTopicTag.name);
            }

            args.put("includeMyReactionMode", true);
            requestBody.put("args", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return requestBody;
    }

    @Override
    public final void loadFeed(boolean forceRefresh) {
        if (forceRefresh) {
            ActivityTask refreshTask = new ActivityTask(this, 16);

            // With topics disabled no pinned feeds are requested, and the refresh task runs at
            // once on this thread.
            if (!SocialCommentMenus.isTopicEnabled2()) {
                refreshTask.run();
                return;
            }

            TagKey activeTag = null;
            if (topicHeaderItem != null
                    && topicHeaderItem.topicAdapter != null
                    && topicHeaderItem.topicAdapter.selectedPosition != -1) {
                activeTag = topicHeaderItem.topicAdapter.items.get(topicHeaderItem.topicAdapter.selectedPosition);
            }

            String url;
            if (activeTag == null) {
                url = StringBuilderFactory.appendJsonField(
                        "SocialFeed",
                        null,
                        new StringBuilder(),
                        "&action=queryAllPinnedTopicFeeds"
                                + "&displayable=1"
                                + "&includeMyReactionMode=1");
            } else {
                url = MixerBoxApi.buildUrl("SocialFeed", null)
                        + "&action=queryPinnedTopicFeeds&displayable=1&includeMyReactionMode=1&topicId="
                        + activeTag.name;
            }
            // refreshTask is handed to the callback instead of being run here.
            MixerBoxApi.getIgnoringResult(url, new SocialFeedCallback5(this, activity, refreshTask));
            return;
        }

        // Non-forced loads skip the pinned request and use the base behaviour.
        super.loadFeed(false);
    }

    @Override
    public final void addFeedItem(JSONObject json) {
        SocialFeedItem feedItem = RelatedPodcastFactory.create(activity, json);
        // A null from the factory drops the entry.
        if (feedItem == null) return;

        // An item placed directly after the topic header has its divider hidden.
        if (!listItems.isEmpty() && listItems.get(listItems.size() - 1) instanceof TopicHeaderItem) {
            feedItem.hideDivider = true;
        }

        boolean isDuplicate = false;
        Iterator<SocialFeedItem> iter = topicFeeds.iterator();
        while (iter.hasNext()) {
            // Linear scan by first post id; e.g. a post already pinned in topicFeeds is not added
            // to the main list a second time.
            if (iter.next().getFirstPostId().equals(feedItem.getFirstPostId())) {
                isDuplicate = true;
                break;
            }
        }

        if (!isDuplicate) {
            listItems.add(feedItem);
        }
    }

    @Override
    public final void populateItems() {
        super.populateItems();
        listItems.add(new FeedPostFragment(activity, listView));

        if (SocialCommentMenus.isTopicEnabled2()) {
            if (topicHeaderItem == null) {
                // Created once and reused, so the header keeps its adapter and selection across
                // repopulations.
                topicHeaderItem = new TopicHeaderItem(activity, new DelegatingListener2(this, 15));
            }
            listItems.add(topicHeaderItem);
            listItems.addAll(topicFeeds);
        }
    }

    // Lets other classes run the base class's loadFeed on this fragment
    public static void loadFeedFromSuper(SocialFeedFragment2 fragment) {
        // Bypasses this class's override, so no pinned-topic request is made.
        fragment.superLoadFeed(true);
    }

    private void superLoadFeed(boolean forceRefresh) {
        super.loadFeed(forceRefresh);
    }
}
