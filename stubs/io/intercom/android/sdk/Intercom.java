// Stand-in for the Intercom support-chat SDK (io.intercom.android:intercom-sdk), which does not link
// with this build's aapt: only the client calls MainPageAction2 makes; the user and the launcher's
// visibility are kept in memory.
package io.intercom.android.sdk;

import io.intercom.android.sdk.identity.Registration;

public final class Intercom {
    public enum Visibility { VISIBLE, GONE }

    private static final Intercom CLIENT = new Intercom();

    /** The user registered last (null before). */
    public Registration registration;
    public Visibility launcherVisibility = Visibility.VISIBLE;

    public static Intercom client() {
        return CLIENT;
    }

    public void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
    }

    public void setLauncherVisibility(Visibility visibility) {
        launcherVisibility = visibility;
    }
}
