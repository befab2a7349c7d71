/*
 * Attach-state listener for a search bar that calls one accessibility helper on attach and another
 * on detach, each with the same two search bar fields, so the pairing follows the view's window
 * lifetime.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.search.SearchBar;

public final class SearchBarAttachListener implements View.OnAttachStateChangeListener {
    public final SearchBar searchBar;

    public SearchBarAttachListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        AccessibilityManagerCompat.a(searchBar.q, searchBar.r);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        AccessibilityManagerCompat.b(searchBar.q, searchBar.r);
    }
}
