package unnamed;

/**
 * Why the onboarding login screen was opened; OnBoardingActivity reads the ordinal from the
 * "source" extra, so a missing extra (0) is the plain onboarding.
 */
public enum SourceType {
    ON_BOARDING,
    DEMO_TIME_OUT,
    NOT_LOGIN
}
