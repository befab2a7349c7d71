// Stand-in for the Facebook SDK's CallbackManager (com.facebook, sign-in): passes activity
// results to the login flow.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
