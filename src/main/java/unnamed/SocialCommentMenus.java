/*
 * Static helpers for social comments: a topic list built from the social feed config, the topic
 * flag, the long-press context menu on a comment list, and tracking of delete results.
 * populateCommentMenu works through a Host, which supplies the activity. The Host is then handed,
 * together with the pressed SocialCommentItem, to every menu item's CommentMenuClickListener.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.model.Topic;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocialCommentMenus {
    @Nullable
    public static ArrayList getTopicItems() {
        ArrayList arrayList = new ArrayList();
        Iterator<Topic> it = AdConfig.getConfig().getSocialFeed().getTopics().iterator();
        while (it.hasNext()) {
            Topic next = it.next();
            arrayList.add(new TagKey(next.getId(), next.getName()));
        }
        return arrayList;
    }

    public static boolean isTopicEnabled2() {
        return AdConfig.getConfig().getSocialFeed().isTopicEnabled();
    }

    public static void populateCommentMenu(@NonNull ContextMenu contextMenu, @NonNull View view, @Nullable ContextMenu.ContextMenuInfo contextMenuInfo, @NonNull final Host host) {
        final AppCompatActivity activity = host.getActivity2();
        // Leaves the menu untouched unless the view is a ListView, the menu info carries an
        // adapter position, and the host still has an activity.
        if (!(contextMenuInfo instanceof AdapterView.AdapterContextMenuInfo) || !(view instanceof ListView) || activity == null) {
            return;
        }
        Object itemAtPosition = ((ListView) view).getItemAtPosition(((AdapterView.AdapterContextMenuInfo) contextMenuInfo).position);
        // A row that is not a SocialCommentItem gets no menu at all.
        if (!(itemAtPosition instanceof SocialCommentItem)) {
            return;
        }
        activity.getMenuInflater().inflate(R.menu.social_comment_list_item_menu, contextMenu);
        SocialCommentItem item = (SocialCommentItem) itemAtPosition;
        // Edit and delete are removed after inflating, based on the item's flags, so the loop
        // below only attaches listeners to the entries that remain.
        if (!item.editable) {
            contextMenu.removeItem(R.id.edit);
        }
        if (!item.deletable) {
            contextMenu.removeItem(R.id.delete);
        }
        // Every remaining entry gets its own listener instance, all bound to the same host and
        // item.
        for (int i = 0; i < contextMenu.size(); i++) {
            contextMenu.getItem(i).setOnMenuItemClickListener(new CommentMenuClickListener(host, item));
        }
    }

    public static void reportCommentDelete(AppCompatActivity appCompatActivity, String str, String str2, boolean z) {
        // A JSONException from put is only printed, so the event is still tracked with whatever
        // fields were added before it.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("postId", str);
            jSONObject.put("commentId", str2);
            jSONObject.put("isSuccess", z);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(appCompatActivity, "SocialCommentDelete", jSONObject);
    }

    public interface Callback2 {
        void onTopicSelected(int i);
    }

    /**
     * Supplied by the screen that shows the comments; this file itself calls only getActivity2 and
     * passes the whole Host on to the click listener.
     */
    public interface Host {
        @Nullable
        AppCompatActivity getActivity2();

        @NonNull
        ArrayList getItems();

        @NonNull
        String getPostId();

        int getSourceType();

        @Nullable
        Callback2 getCallback();

        @Nullable
        ItemAdapter getOverlay();
    }
}
