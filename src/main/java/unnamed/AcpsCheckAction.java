/*
 * Kotlin function object that, when invoked, posts a kind-2 MainPageAction for the held MainPage
 * to the main thread, but only while AdConfig reports the ACPS v2 flag on; it returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import lanmevia.mb32.MainPage;

public final class AcpsCheckAction implements Function0<Object> {
    public final MainPage mainPage;

    public AcpsCheckAction(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public final Object invoke() {
        int i = MainPage.initMarker;
        MainPage mainPage = this.mainPage;
        // getClass() throws NullPointerException here if mainPage is null.
        mainPage.getClass();
        if (AdConfig.getInstance().getAcpsv2Enable()) {
            MainThreadDispatcher.post(new MainPageAction(2, mainPage));
        }
        return null;
    }
}
