/*
 * Handles a tap on a comment's like button optimistically, redrawing the row and changing the
 * shared count before the request goes out. The button's Boolean tag picks the action: liked means
 * undoReact and a decrement, and not liked means react and an increment. Each request carries a
 * callback that reverses the change on the UI thread through the matching runnable if the request
 * fails.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public final class LikeClickListener implements View.OnClickListener {

        public final MixedGridAdapter adapter;
        /**
         * One-element box shared with the failure runnables, so the optimistic change and any
         * rollback land on the same number.
         */
        public final int[] likeCounts;
        public final MixedGridAdapter.CommentHolder holder;
        public final String commentId;
        public final JSONObject comment;

        @Override
        public void onClick(View view) {
            // Unboxing needs the Boolean tag that bindCommentReactions and updateLikeState always
            // set on the like button.
            boolean isLike = (boolean) view.getTag();
            if (isLike) {
                MixedGridAdapter.updateLikeState(adapter, false, holder, --likeCounts[0]);
                // The request goes out only after the UI has changed; only failure is handled, by
                // UndoReactCallback adding the like back.
                MixerBoxApi.getIgnoringResult(
                        String.format("%s&action=undoReact&objectId=%s&mode=%s&type=comment",
                                MixerBoxApi.buildUrl("SocialFeed", null), commentId, "like"),
                        new UndoReactCallback(this, adapter.context));
                MixedGridAdapter.reportCommentLike(adapter, comment, false);
            } else {
                MixedGridAdapter.updateLikeState(adapter, true, holder, ++likeCounts[0]);
                MixerBoxApi.getIgnoringResult(
                        String.format("%s&action=react&objectId=%s&mode=%s&type=comment",
                                MixerBoxApi.buildUrl("SocialFeed", null), commentId, "like"),
                        new ReactCallback(this, adapter.context));
                MixedGridAdapter.reportCommentLike(adapter, comment, true);
            }
        }

        public LikeClickListener(MixedGridAdapter adapter, int[] likeCnt, MixedGridAdapter.CommentHolder holder, String commentId, JSONObject comment) {
            this.adapter = adapter;
            this.likeCounts = likeCnt;
            this.holder = holder;
            this.commentId = commentId;
            this.comment = comment;
        }

    }
