package unnamed;

import lanmevia.mb32.onboarding.SearchOnboardingActivity;

/**
 * Holds the onboarding search screen for a deferred step that reopens its suggestion drop-down
 * (ActionRunnable3 kind 1).
 */
public final class ActivityHolder {
    public final SearchOnboardingActivity activity;

    public ActivityHolder(SearchOnboardingActivity activity) {
        this.activity = activity;
    }
}
