package unnamed;

import android.view.View;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.onboarding.SearchOnboardingActivity;

/**
 * Focus on the onboarding search input leaves the onboarding grid: the screen switches to the
 * results grid, the close button goes and the suggestion drop-down shows.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchOnboardingActivity activity;

    public SearchFocusListener(SearchOnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        if (activity.isOnboardingMode) {
            activity.showResultsGrid();
            View close = activity.findViewById(R.id.close_search);
            if (close != null) {
                close.setVisibility(View.GONE);
            }
        }
        activity.dismiss();
    }
}
