/*
 * Runs one onboarding step against a row of the search results list. If the row at position is a
 * carousel whose adapter has a title view, it adds a spotlight step on that view and calls
 * showNext on the sequence. In every other case it records overlayonboardingfinished as true
 * instead of adding a step.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import mb32r.musica.gratis.music.player.free.download.R;

public final class OverlayOnboardingTask implements Runnable {
  public final SearchResultsFragment fragment;
  public final int position;
  public final OnboardingHelper.ShowcaseSequence tourBuilder;

  @Override
  public final void run() {
    int i = SearchResultsFragment.DEFAULT_VALUE;
    SearchResultsFragment fragment = this.fragment;
    // With no activity the step cannot be shown, so the preference is written at once.
    if (fragment.getActivity() == null) {
      Activity activity = fragment.getActivity();

      PreferenceCache.putBoolean(activity, "overlayonboardingfinished", true);
    } else {
      // position must be a valid index into fragment.items.
      ListItem listitem = (ListItem) fragment.items.get(this.position);
      if (listitem instanceof CarouselItem) {
        CarouselAdapter adapter = ((CarouselItem) listitem).getAdapter();
        if (adapter == null || adapter.titleView == null) {
          Activity activity = fragment.getActivity();

          PreferenceCache.putBoolean(activity, "overlayonboardingfinished", true);
        } else {
          // The spotlight options turn tinting off and set a radius of 80.
          HashMap<String, Object> options = new HashMap<>();
          options.put("shouldTint", false);
          options.put("radius", 80);

          this.tourBuilder.items.add(
              new OnboardingHelper.ShowcaseItem(
                  adapter.titleView,
                  fragment.getActivity().getResources().getString(R.string.onboarding_text3),
                  OnboardingHelper.ShowcaseType.SPOTLIGHT,
                  options));
          // The step is added before showNext, so the sequence holds it when it advances.
          this.tourBuilder.showNext();
        }
      } else {
        Activity activity = fragment.getActivity();

        PreferenceCache.putBoolean(activity, "overlayonboardingfinished", true);
      }
    }
  }

  public OverlayOnboardingTask(
      SearchResultsFragment fragment, int position, OnboardingHelper.ShowcaseSequence tourBuilder) {
    this.fragment = fragment;
    this.position = position;
    this.tourBuilder = tourBuilder;
  }
}
