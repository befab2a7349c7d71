package unnamed;

import lanmevia.mb32.MainPage;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Deferred page actions of a link. Kind 7: an "open" link with browserType "acps" shows its page
 * (link) in the web sheet, tagged with the link's acpsKey.
 */
public final class SelectorRunnable implements Runnable {
    public final int kind;
    public final MainPage mainPage;
    public final String link;
    public final String acpsKey;

    public SelectorRunnable(int kind, MainPage mainPage, String link, String acpsKey) {
        this.kind = kind;
        this.mainPage = mainPage;
        this.link = link;
        this.acpsKey = acpsKey;
    }

    @Override
    public void run() {
        if (kind == 7 && !mainPage.isFinishing()) {
            DialogFactory.createWebViewBottomSheet(mainPage, link, mainPage.getResources().getString(R.string.close_page),
                    acpsKey == null ? "" : acpsKey, "", "acps").show();
        }
    }
}
