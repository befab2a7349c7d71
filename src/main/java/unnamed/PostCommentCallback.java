/*
 * Ends a feed comment request. Success and failure both go through finish, which moves the view
 * work onto the UI thread. Only a sent comment clears the input box. Either way the send button
 * shows again and a LoadingEvent(false) goes out on the EventBus, so listeners that showed a
 * loading state when the comment was sent can hide it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Answer of a feed comment post: the loading state ends either way and the send button comes
 * back; a sent comment also clears the input.
 */
public final class PostCommentCallback extends RequestCallbackBase {
    public final PostCommentView view;
    public final String message;

    public PostCommentCallback(PostCommentView view, Context context, String message) {
        super(context);
        this.view = view;
        this.message = message;
    }

    @Override
    public final void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        finish(true);
    }

    @Override
    public final void failure(String responseBody, Response response, Throwable throwable) {
        super.failure(responseBody, response, throwable);
        finish(false);
    }

    /**
     * Android views may only be changed on the UI thread, so runOnUIThread runs these steps there
     * and not on the calling thread.
     */
    private void finish(final boolean sent) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (sent) {
                    // The input is kept on failure, so the user can tap send again without
                    // retyping.
                    view.commentInput.setText("");
                }
                view.sendButton.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new LoadingEvent(false));
            }
        });
    }
}
