package unnamed;

/** The gift module's stored state under the name some of its files use (see SdkPreferences). */
public class Prefs extends SdkPreferences {
}
