/*
 * Turns the answer to a reaction list request into user rows for a ReactionListDialog and swaps
 * them into the dialog's list on the UI thread.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of "queryObjectReactions" for a reaction list dialog: each user who reacted becomes a user
 * row (ArtistItem, whose click opens the user's page) in the dialog's list.
 */
public final class ReactionQueryCallback extends RequestCallbackBase {
    public final ReactionListDialog dialog;
    public final Context context;

    public ReactionQueryCallback(ReactionListDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        // With no body there is nothing to parse, so the dialog keeps what it shows.
        if (body == null) return;
        final ArrayList<ListItem> rows = new ArrayList<>();
        try {
            // A missing socialFeed object throws here and lands in the catch, which leaves the
            // dialog unchanged.
            JSONObject socialFeed = new JSONObject(body).getJSONObject("socialFeed");
            JSONArray reactions = socialFeed.optJSONArray("items");
            for (int i = 0; reactions != null && i < reactions.length(); i++) {
                JSONObject reaction = reactions.optJSONObject(i);
                if (reaction == null) continue;
                JSONObject user = reaction.optJSONObject("operator");
                // A reaction without an operator object is read as the user itself; for example,
                // items [{operator:{…}}, {…}] give two rows.
                if (user == null) user = reaction;
                // The user is copied before type is set to dj, so the answer's own JSON is left
                // unchanged.
                JSONObject row = new JSONObject(user.toString());
                row.put("type", "dj");
                rows.add(new ArtistItem(row, context));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        runOnUIThread(() -> {
            // The whole list is replaced, so an empty items array clears the dialog.
            dialog.items.clear();
            dialog.items.addAll(rows);
            dialog.adapter.setItems(dialog.items);
        });
    }
}
