/*
 * Holds one MainPage reference in a final field.
 */
package unnamed;

import lanmevia.mb32.MainPage;

public final class MainPageRef {
    public final MainPage page;

    public MainPageRef(MainPage pageREFERENCE) {
        this.page = pageREFERENCE;
    }
}
