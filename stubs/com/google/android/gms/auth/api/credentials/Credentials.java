// Stand-in for Google Play services auth (com.google.android.gms:play-services-auth) Credentials:
// only getClient(Activity), which gives the hint picker's client.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Activity activity) {
        return new CredentialsClient(activity);
    }
}
