/*
 * A value readable as boolean, double, int, long or non-null string; the boolean, double and long
 * reads may throw IllegalArgumentException.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface TypedValue3 {
    boolean getBooleanValue() throws IllegalArgumentException;

    double getDoubleValue() throws IllegalArgumentException;

    int getIntValue();

    long getLongValue() throws IllegalArgumentException;

    @NonNull
    String getStringValue();
}
