/*
 * Sets the content view's bottom padding to the bottom bar's height plus bottomPadding, zeroing
 * the other sides, only when that height changed.
 */
package unnamed;

import lanmevia.mb32.MainPage;

public final class PaddingUpdater implements Runnable {
    public final MainPage page;

    @Override
    public final void run() {
        MainPage m = this.page;
        int noPadding = 0;
        // 0 is View.VISIBLE; other states count as 0.
        int height = m.bottomBar.getVisibility() == 0 ? m.bottomBar.getHeight() : 0;
        if (m.bottomBarHeight != height) {
            m.bottomBarHeight = height;
            m.contentView.setPadding(noPadding, noPadding, noPadding, height + m.bottomPadding);
        }
    }

    public PaddingUpdater(MainPage mainPage) {
        this.page = mainPage;
    }
}
