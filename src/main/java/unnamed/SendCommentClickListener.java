package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.MainPage;

import okhttp3.FormBody;

/**
 * The send button of a comment thread's reply field: the typed reply is posted to the thread
 * (social feed, action postComment) and CommentPostCallback puts it into the thread. An empty
 * field sends nothing; while sending, the button gives way to the progress bar. Written for the
 * build from its caller, MixedGridAdapter.
 */
public final class SendCommentClickListener implements View.OnClickListener {
    public final MixedGridAdapter adapter;
    public final MixedGridAdapter.CommentFieldHolder holder;
    public final String threadId;
    public final boolean isMeTopFans;
    public final MainPage mainPage;

    public SendCommentClickListener(MixedGridAdapter adapter, RecyclerView.ViewHolder holder, String threadId,
                                    boolean isMeTopFans, MainPage mainPage) {
        this.adapter = adapter;
        this.holder = (MixedGridAdapter.CommentFieldHolder) holder;
        this.threadId = threadId;
        this.isMeTopFans = isMeTopFans;
        this.mainPage = mainPage;
    }

    @Override
    public final void onClick(View view) {
        String comment = holder.editText.getText().toString().trim();
        if (comment.isEmpty() || mainPage == null) {
            return;
        }
        holder.sendButton.setVisibility(View.GONE);
        holder.sendingProgress.setVisibility(View.VISIBLE);
        FormBody body = new FormBody.Builder().add("text", comment).build();
        String url = MixerBoxApi.buildUrl("socialFeed", null) + "&action=postComment&parentId=" + Uri.encode(threadId);
        MixerBoxApi.postForm(url, body,
                new CommentPostCallback(adapter, mainPage, holder, mainPage, threadId, isMeTopFans, comment));
    }
}
