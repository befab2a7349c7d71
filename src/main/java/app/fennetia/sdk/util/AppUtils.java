package app.fennetia.sdk.util;

import unnamed.SdkPreferences;

/** The gift module's stored state under the name some of its files use (see unnamed.SdkPreferences). */
public class AppUtils extends SdkPreferences {
}
