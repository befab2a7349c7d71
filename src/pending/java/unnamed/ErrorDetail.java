/*
 * Value holder that adds an error code, a timestamp and optional details to the two values kept by
 * its base class.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ErrorDetail extends SettingsUpdater {
    public final int code;

    @Nullable
    public final String details;

    public final long timestamp;

    public ErrorDetail(long j, String str, int i, int i2, @Nullable String str2) {
        // Argument order matters: the long is the timestamp, the first int and the string go to
        // the base, and the second int becomes the code.
        super(i, str);
        this.code = i2;
        this.timestamp = j;
        this.details = str2;
    }
}
