// Stand-in for Google Play services auth (com.google.android.gms:play-services-auth) CredentialsClient:
// only getHintPickerIntent. The hint picker is Play services' own screen; here its intent names an
// action that no activity of this machine answers, so starting it fails and no Credential comes back.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

public class CredentialsClient {
    public static final String ACTION_HINT_PICKER = "com.google.android.gms.auth.api.credentials.PICKER";

    private final Activity activity;

    CredentialsClient(Activity activity) {
        this.activity = activity;
    }

    public PendingIntent getHintPickerIntent(HintRequest request) {
        return PendingIntent.getActivity(activity, 0, new Intent(ACTION_HINT_PICKER), PendingIntent.FLAG_IMMUTABLE);
    }
}
