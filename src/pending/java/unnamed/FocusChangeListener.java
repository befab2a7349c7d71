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
        // 0 drives a PopupStateHolder. Every other value drives a SearchEditText whose context
        // must be a MainPage.
        switch (this.switching_field) {
            case 0: {
                PopupStateHolder popupStateHolder = (PopupStateHolder)this.target;
                // The focus flag is stored before refreshState so the refresh sees the new value.
                popupStateHolder.focused = bl;
                popupStateHolder.refreshState();
                if (!bl) {
                    // Losing focus also unchecks the popup and clears popupDirty, after the
                    // refresh.
                    popupStateHolder.setChecked(false);
                    popupStateHolder.popupDirty = false;
                }
                return;
            }
            default: {
                Context context = ((SearchEditText)this.target).context;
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

    public FocusChangeListener(Object object, int n) {
        int n2;
        this.switching_field = n2 = n;
        this.target = object;
    }
}
