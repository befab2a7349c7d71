/*
 * Holds a constraint-layout root together with a button, a swipe-refresh container, a web view and
 * a progress bar, all passed in already built. getRoot returns the root as the ViewBinding
 * contract requires.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Every argument is marked non-null and stored as is; the binding does no inflation or lookup
     * of its own.
     */
    public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull WebView webView,
            @NonNull ProgressBar progressBar) {
        this.root = rootView;
        this.button = button;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
