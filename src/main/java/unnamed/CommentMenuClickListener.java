/*
 * Handles the two choices of a comment row's context menu, and both need the host's activity and
 * the list's context-menu info. "Edit" opens a bottom-sheet dialog filled with the comment's
 * current text and hands the answer to EditCommentListener. "Delete" opens a yes/no dialog, and
 * its yes action runs deleteComment. That dims the row, sends the delete request, then either
 * takes the item out of the host's list or restores the row, reporting the outcome either way.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The context menu of a comment row: "edit" asks for the new text (EditCommentListener sends it),
 * "delete" asks for confirmation, then deletes the comment on the server and takes its row out of
 * the host's list.
 */
public final class CommentMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final SocialCommentMenus.Host host;
    public final SocialCommentItem item;

    public CommentMenuClickListener(SocialCommentMenus.Host host, SocialCommentItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        final AppCompatActivity activity = host.getActivity2();
        // Returns false (not handled) when the host has no activity or the menu did not come from
        // an AdapterView, so nothing below can act without a row to work on.
        if (activity == null || !(menuItem.getMenuInfo() instanceof AdapterView.AdapterContextMenuInfo)) {
            return false;
        }
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
        if (menuItem.getItemId() == R.id.edit) {
            // The comment's current message is passed in so the sheet opens with the text the user
            // is about to change.
            DialogFactory.createBottomSheetEditDialog(activity, activity.getString(R.string.menu_edit), null,
                    activity.getString(R.string.dialog_ok), activity.getString(R.string.dialog_cancel),
                    new EditCommentListener(info, host, item), null, item.message, "", 0).show();
            return true;
        }
        if (menuItem.getItemId() == R.id.delete) {
            DialogFactory.createSimpleDialog(activity, activity.getString(R.string.menu_delete), null,
                    activity.getString(R.string.dialog_yes), activity.getString(R.string.dialog_no),
                    () -> deleteComment(activity, info.targetView), null).show();
            return true;
        }
        // Any other menu id is left unhandled.
        return false;
    }

    /** Sends the delete; the row is dimmed until the server answers, then taken out of the list. */
    void deleteComment(final AppCompatActivity activity, final View row) {
        // The row is dimmed and disabled so it cannot be used again while the request runs; only a
        // failure undoes this, since on success the row leaves the list.
        row.setAlpha(0.5F);
        row.setEnabled(false);
        // Held weakly so the pending request does not keep the host alive; if the host is gone
        // when the answer arrives, the list is left alone but the outcome is still reported.
        final WeakReference<SocialCommentMenus.Host> hostRef = new WeakReference<>(host);
        // Read now rather than in the callback, so the report has the post id even if the host is
        // gone by then.
        final String postId = host.getPostId();
        String url = String.format("%s&action=deleteComment&commentId=%s", MixerBoxApi.buildUrl("SocialFeed", null), item.commentId);
        MixerBoxApi.getIgnoringResult(url, new RequestCallbackBase(activity) {
            @Override
            public void success(String body, okhttp3.Response response, okhttp3.Request request) {
                super.success(body, response, request);
                // List, overlay and view changes are made through runOnUIThread, since the answer
                // comes back in a request callback.
                runOnUIThread(() -> {
                    SocialCommentMenus.Host h = hostRef.get();
                    if (h != null) {
                        h.getItems().remove(item);
                        // With no overlay only the backing list changes.
                        if (h.getOverlay() != null) h.getOverlay().setItems(h.getItems());
                    }
                    SocialCommentMenus.reportCommentDelete(activity, postId, item.commentId, true);
                });
            }

            @Override
            public void failure(String body, okhttp3.Response response, Throwable throwable) {
                super.failure(body, response, throwable);
                runOnUIThread(() -> {
                    row.setAlpha(1.0F);
                    row.setEnabled(true);
                    // The false flag marks a failed delete, against true on success.
                    SocialCommentMenus.reportCommentDelete(activity, postId, item.commentId, false);
                });
            }
        });
    }
}
