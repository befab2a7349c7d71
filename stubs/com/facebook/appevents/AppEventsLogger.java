// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.appevents, analytics): activateApp is
// called when the application starts; no events are sent here.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}
