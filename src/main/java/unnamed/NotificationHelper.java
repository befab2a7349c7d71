/*
 * Thin static wrappers over two Android notification APIs: creating an empty Person.Builder and
 * tagging an Intent's RemoteInput results with a source.
 */
package unnamed;

import android.app.Person;
import android.app.RemoteInput;
import android.content.Intent;

/**
 * Helper class for notification
 */
public final class NotificationHelper {
    public static Person.Builder newPersonBuilder() {
        return new Person.Builder();
    }

    public static void setRemoteInputSource(int i, Intent intent) {
        RemoteInput.setResultsSource(intent, i);
    }
}
