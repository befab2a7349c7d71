/*
 * Relays focus changes of a search field to its hosting page. Gaining focus notifies the page and
 * shows search history, and losing it tells the page about the blur.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.search.SearchEditText;

public final class FocusChangeListener
implements View.OnFocusChangeListener {
    public final int switching_field;
    public final Object target;

    @Override
    public final void onFocusChange(View view, boolean bl) {
        // Drives a SearchEditText whose context must be a MainPage.
        switch (this.switching_field) {
            default: {
                Context context = ((SearchEditText)this.target).context;
                // bl is true when the view gained focus and false when it lost it.
                if (bl) {
                    MainPage mainPage = (MainPage)context;
                    mainPage.onSearchFocused();
                    mainPage.showSearchHistory();
                } else {
                    ((MainPage)context).onSearchBlurred();
                }
                return;
            }
        }
    }

    /**
     * The target is only cast inside each focus callback, so a target of the wrong type fails
     * there and not in this constructor.
     */
    public FocusChangeListener(Object object, int n) {
        int n2;
        this.switching_field = n2 = n;
        this.target = object;
    }
}
