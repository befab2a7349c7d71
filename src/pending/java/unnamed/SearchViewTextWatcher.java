/*
 * Keeps a SearchView child view in step with the typed text: on each change, the view held in the
 * search view's field m becomes VISIBLE for non-empty text and GONE once the text is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTextWatcher implements TextWatcher {
    public final SearchView searchView;
    public SearchViewTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        View mClearButton = searchView.m;
        mClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
