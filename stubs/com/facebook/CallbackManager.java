// Stand-in for the Facebook SDK's CallbackManager (com.facebook, sign-in): passes activity
// results to the login flow. Factory.create() gives one that handles no result (no sign-in here).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
