package unnamed;

/**
 * A page pushed above the tabs (MainPage.fragmentNavigator's stack) that MainPageTask4 4 colours
 * again when the theme changes; the settings page (SettingsFragment, whose layout switch takes a
 * MainFragment2 in LayoutSwitchListener) is one. The first commit names it but does not hold it;
 * written for the build from its callers.
 */
public class MainFragment2 extends ThemedPageFragment {
    /** Read by CancelCopyUserTask when it runs (a class-init marker; nothing writes it). */
    public static int classInitMarker = 0;
}
