package unnamed;

import android.widget.ImageView;

import lanmevia.mb32.utils.ImageLoader;

/**
 * Work posted to a view once it is laid out, by kind. 9: the playlist comments page's header
 * loads the playlist's cover into its background image at the image's laid-out size.
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final String url;
    public final ImageView view;

    public PostedAction(int kind, Object owner, String url, ImageView view) {
        this.kind = kind;
        this.owner = owner;
        this.url = url;
        this.view = view;
    }

    @Override
    public void run() {
        CommentsFragment2 fragment = (CommentsFragment2) owner;
        if (fragment.getActivity() == null || url == null || url.isEmpty()) {
            return;
        }
        ImageLoader.loadImage(fragment.getActivity(), url, view, view.getWidth(), view.getHeight());
    }
}
