package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;

/**
 * The coins area of the my page header: opens the coin page, as the "coin" deep link does.
 */
public final class CoinsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (view.getContext() instanceof MainPage) {
            NetworkUtils.openCoinPage((MainPage) view.getContext());
        }
    }
}
