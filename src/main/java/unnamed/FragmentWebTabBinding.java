/*
 * bind looks up the three required children of an inflated fragment_web_tab view by id. If any is
 * absent it fails at once, naming that id. Otherwise it wraps them with the root, which must be a
 * FrameLayout, and getRoot hands that root back to the fragment.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Holds the views of fragment_web_tab (missing generated binding, written in the form of the
 * present ones): the pull-to-refresh layout, its web view and the loading spinner.
 */
public final class FragmentWebTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final WebView wv;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentWebTabBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull WebView wv, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.wv = wv;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebTabBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants and returns null when no view has the
        // id.
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
        WebView wv = ViewBindings.findChildViewById(rootView, R.id.wv);
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        // A null here means the inflated layout does not match this class.
        if (swipeRefreshLayout == null || wv == null || progressBar == null) {
            // Only the first missing id is named, checked in the order refresh layout, web view,
            // progress bar: with wv and progressBar both absent, the message names wv.
            throw new NullPointerException("Missing required view in fragment_web_tab: " + rootView.getResources().getResourceName(
                    swipeRefreshLayout == null ? R.id.swipe_refresh_layout : wv == null ? R.id.wv : R.id.progress_bar));
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new FragmentWebTabBinding((FrameLayout) rootView, swipeRefreshLayout, wv, progressBar);
    }
}
