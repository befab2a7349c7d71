/*
 * Routes two callbacks into a MainPage: a list change stores a fresh shallow copy in the page's
 * view model, skipping null, while an accepted value must be an ArrayList and replaces currentList
 * by reference.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

public final class MainPageListUpdater implements ValueConsumer, ListChangeListener {
    public final MainPage page;

    public MainPageListUpdater(MainPage page) {
        this.page = page;
    }

    @Override
    public final void onListChanged(ArrayList list) {
        MyPageViewModel myPageViewModel = page.myPageViewModel;
        if (list != null) {
            myPageViewModel.savedList = new ArrayList(list);
        }
    }

    @Override
    public final void accept(Object _obj) {
        ArrayList obj = (ArrayList) _obj;
        this.page.currentList = obj;
    }
}
