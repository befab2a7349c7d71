package unnamed;

import android.view.View;

/**
 * The UI step that ends a callback's request, by kind. 3: the next page of a show's episodes was
 * asked for (ShowEpisodesCallback); the list shows the episodes it has and its loading row hides.
 */
public final class CallbackUiTask implements Runnable {
    public final Object callback;
    public final int kind;

    public CallbackUiTask(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        EpisodeFragment fragment = ((ShowEpisodesCallback) callback).fragment;
        if (!fragment.isAdded()) {
            return;
        }
        fragment.adapter.setItems(fragment.items);
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
    }
}
