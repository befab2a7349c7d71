package unnamed;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * Puts a picked e-mail suggestion into the onboarding input on the UI thread, as a click in the
 * suggestion list does.
 */
public final class EmailSuggestionRunnable implements Runnable {
    public final OnBoardingActivity activity;
    public final String suggestion;

    public EmailSuggestionRunnable(OnBoardingActivity activity, String suggestion) {
        this.activity = activity;
        this.suggestion = suggestion;
    }

    @Override
    public final void run() {
        new AtMentionHandler(activity).invoke(suggestion);
    }
}
