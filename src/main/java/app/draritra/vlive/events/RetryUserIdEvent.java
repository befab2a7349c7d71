/*
 * Empty signal; OnboardingFragment answers it by clearing the current page's error.
 */
package app.draritra.vlive.events;

public class RetryUserIdEvent {
}
