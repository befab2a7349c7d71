package unnamed;

import android.view.ContextMenu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import lanmevia.mb32.model.SocialFeed;
import lanmevia.mb32.model.Sysinfo;

import org.json.JSONObject;

/**
 * The social feed's topics (from the remote settings) and the comment pages' context menu: the
 * episode comments page and the post comments page hand themselves in as the menu's host.
 */
public final class TopicRepository {

    private TopicRepository() {
    }

    /** The topics of the remote settings ({@code socialFeed.topics}); empty when none. */
    public static ArrayList<Topic> getTopics() {
        ArrayList<Topic> topics = new ArrayList<>();
        SocialFeed feed = socialFeed();
        if (feed != null && feed.getTopics() != null) {
            for (lanmevia.mb32.model.Topic t : feed.getTopics()) {
                topics.add(new Topic(t.getId(), t.getName()));
            }
        }
        return topics;
    }

    /** Whether posts carry a topic ({@code socialFeed.isTopicEnabled}). */
    public static boolean isEnabled() {
        SocialFeed feed = socialFeed();
        return feed != null && feed.isTopicEnabled();
    }

    private static SocialFeed socialFeed() {
        Sysinfo config = AdConfig.getConfig();
        return config == null ? null : config.getSocialFeed();
    }

    /** The comment menu (edit, delete) of the episode comments page. */
    public static void populateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo, final Callback page) {
        SocialCommentMenus.populateCommentMenu(menu, view, menuInfo, new SocialCommentMenus.Host() {
            @Override
            public AppCompatActivity getActivity2() {
                return page.getCompatActivity();
            }

            @Override
            public ArrayList getItems() {
                return page.getItems();
            }

            @Override
            public String getPostId() {
                return page.getObjectId();
            }

            @Override
            public int getSourceType() {
                return SOURCE_EPISODE;
            }

            @Override
            public SocialCommentMenus.Callback2 getCallback() {
                return null;
            }

            @Override
            public ItemAdapter getOverlay() {
                return page.getAdapter();
            }
        });
    }

    /** The comment menu (edit, delete) of the post comments page. */
    public static void showContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo, final TopicCallback page) {
        SocialCommentMenus.populateCommentMenu(menu, view, menuInfo, new SocialCommentMenus.Host() {
            @Override
            public AppCompatActivity getActivity2() {
                return page.getAppCompatActivity();
            }

            @Override
            public ArrayList getItems() {
                return page.getItems();
            }

            @Override
            public String getPostId() {
                return page.getPostId();
            }

            @Override
            public int getSourceType() {
                return SOURCE_POST;
            }

            @Override
            public SocialCommentMenus.Callback2 getCallback() {
                return null;
            }

            @Override
            public ItemAdapter getOverlay() {
                return page.getAdapter();
            }
        });
    }

    /** Source types of a comment menu's host. */
    public static final int SOURCE_POST = 0;
    public static final int SOURCE_EPISODE = 1;

    /** A feed row that shows its post's comment count. */
    public interface CommentCountListener {
        void onCommentCountChanged(int count);
    }

    /** A comment page that takes a newly written comment. */
    public interface TopicListener {
        void addComment(JSONObject comment);
    }

    /** The episode comments page as the comment menu's host. */
    public interface Callback {
        @NonNull
        ArrayList getItems();

        @NonNull
        String getObjectId();

        int getCommentCount();

        @Nullable
        AppCompatActivity getCompatActivity();

        @Nullable
        TopicListener getCommentListener();

        @Nullable
        ItemAdapter getAdapter();
    }

    /** The post comments page as the comment menu's host. */
    public interface TopicCallback {
        @Nullable
        AppCompatActivity getAppCompatActivity();

        @NonNull
        ArrayList getItems();

        @NonNull
        String getPostId();

        @Nullable
        TopicListener getCommentCallbacks();

        @Nullable
        ItemAdapter getAdapter();

        void setFeedPosition(int commentCount);

        int getFeedPosition();
    }
}
