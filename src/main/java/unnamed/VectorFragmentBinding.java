/*
 * Inflates the vector fragment layout and gathers its views into one binding, failing fast when
 * one is absent. inflate checks the views in a fixed order, each check nested inside the previous
 * one, so the first missing view stops it; the constructor then just stores references, and
 * getRoot returns the RelativeLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.ObservableListView;

public final class VectorFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout circleProgressLayout;

    @NonNull
    public final DonutProgress donutProgress;

    @NonNull
    public final ObservableListView listView;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout stickyHeader;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public static VectorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // attachToRoot is false: root, when given, only supplies layout params and the caller adds
        // the view itself.
        View view = inflater.inflate(R.layout.fragment_vector, root, false);
        // Id of the view being looked up, reported if it is missing.
        int id = R.id.circle_progress_layout;
        // A null result counts as missing and falls through every enclosing if to the throw below.
        RelativeLayout circleProgressLayout = (RelativeLayout)ViewBindings.a(R.id.circle_progress_layout, view);
        if (circleProgressLayout != null) {
            id = R.id.donut_progress;
            DonutProgress donutProgress = (DonutProgress)ViewBindings.a(R.id.donut_progress, view);
            if (donutProgress != null) {
                id = R.id.list_view;
                ObservableListView listView = (ObservableListView)ViewBindings.a(R.id.list_view, view);
                if (listView != null) {
                    id = app.draritra.R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar)ViewBindings.a(app.draritra.R.id.progress_bar, view);
                    if (progressBar != null) {
                        // The layout's top view is cast here; a root of another type throws
                        // ClassCastException before any later check.
                        RelativeLayout rootLayout = (RelativeLayout)view;
                        id = R.id.simple_progress_bar;
                        // Only its presence is checked; the binding keeps no field for it, but
                        // without it inflate still throws.
                        if ((RelativeLayout)ViewBindings.a(R.id.simple_progress_bar, view) != null) {
                            id = R.id.sticky_header;
                            RelativeLayout stickyHeader = (RelativeLayout)ViewBindings.a(R.id.sticky_header, view);
                            if (stickyHeader != null) {
                                id = R.id.swipe_refresh_layout;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.a(R.id.swipe_refresh_layout, view);
                                if (swipeRefreshLayout != null) {
                                    // Reached only when every lookup above returned non-null.
                                    return new VectorFragmentBinding(rootLayout, circleProgressLayout, donutProgress, listView, progressBar, stickyHeader, swipeRefreshLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last value set before the failed check; for example, if list_view is
        // absent, id was just set to R.id.list_view, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Stores references as given and does no checks; callers other than inflate must supply
     * non-null views themselves.
     */
    public VectorFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout circleProgressLayout, @NonNull DonutProgress donutProgress, @NonNull ObservableListView listView, @NonNull ProgressBar progressBar, @NonNull RelativeLayout stickyHeader, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.circleProgressLayout = circleProgressLayout;
        this.donutProgress = donutProgress;
        this.listView = listView;
        this.progressBar = progressBar;
        this.stickyHeader = stickyHeader;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
