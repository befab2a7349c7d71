/*
 * Reacts to each edit of a SearchEditText. After every change it shows the clear button only while
 * text exists. Once a suggestion adapter has been assigned, it runs the adapter's filter on the
 * new text. On the onboarding screen it also calls dismiss or refresh on the host, depending on
 * whether the field is empty.
 */
package lanmevia.mb32.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import lanmevia.mb32.onboarding.SearchOnboardingActivity;

import unnamed.KeyboardController;

public final class SearchTextWatcher
        implements TextWatcher {
    public final SearchEditText searchEditText;
    public final Context context;

    @Override
    public final void afterTextChanged(Editable editable) {
        if (searchEditText.clearTextButton != null) {
            // Deleting the last character gives length 0, which hides the button; typing the first
            // character shows it again.
            searchEditText.clearTextButton.setVisibility(0 == editable.length() ? View.GONE : View.VISIBLE);
        }

        if (searchEditText.suggestionAdapter != null) {
            // On a host that is neither the main page nor the onboarding screen, no filtering
            // happens.
            if (searchEditText.fromMainPage) {
                searchEditText.suggestionAdapter.filter.filter(editable.toString());
            } else if (context instanceof SearchOnboardingActivity) {
                // The onboarding activity must implement KeyboardController; non-empty text calls
                // dismiss, empty text calls refresh, and both happen before filtering.
                if (editable.length() > 0) {
                    ((KeyboardController) context).dismiss();
                } else {
                    ((KeyboardController) context).refresh();
                }
                searchEditText.suggestionAdapter.filter.filter(editable.toString());
            }
        }
    }

    public SearchTextWatcher(Context context, SearchEditText searchEditText) {
        this.searchEditText = searchEditText;
        this.context = context;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int n, int n2, int n3) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {

    }
}
