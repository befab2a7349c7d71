/*
 * Immutable holder whose long value and time zone are both null; EMPTY is one shared instance.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.TimeZone;

public final class NullHolder {
    public static final NullHolder EMPTY = new NullHolder();

    @Nullable
    public final Long longValue;

    @Nullable
    public final TimeZone timeZone;

    public NullHolder() {
        longValue = null;
        timeZone = null;
    }
}
