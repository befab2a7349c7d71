package unnamed;

/**
 * Layout of the e-mail domain suggestions on the onboarding screen, named by the remote setting
 * onBoardingEmailAutoCompleteContent.type: a grid popup under the input or a strip at the bottom.
 */
public enum AutoCompleteType {
    GRID,
    LINEAR
}
