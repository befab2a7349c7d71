/*
 * Rule carrying one or more start times, kept sorted ascending and printed after the base
 * description.
 */
package unnamed;

import java.util.Arrays;

/* Правило с набором времён начала */
public final class MultiStartTimeRange extends EnumBase {
    public final int timeType;
    public final long[] startTimes;

    private static final long serialVersionUID = -1117109130077415245L;

    public MultiStartTimeRange(String name, int i, int i2, long[] times) {
        super(name, i, i2);

        // An empty array is rejected; a null array fails here with NullPointerException.
        if (times.length == 0) {
            throw new IllegalArgumentException("No start times are specified.");
        }

        // Cloning keeps the caller's array unsorted and unaffected by later changes.
        this.startTimes = (long[]) times.clone();
        Arrays.sort(this.startTimes);
        this.timeType = 2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append(", timeType=");
        stringBuilder.append(this.timeType);
        stringBuilder.append(", startTimes=[");

        for(int i = 0; i < this.startTimes.length; ++i) {
            if (i != 0) {
                stringBuilder.append(", ");
            }

            // For times {30, 10} the output ends with ", timeType=2, startTimes=[10, 30]".
            stringBuilder.append(Long.toString(this.startTimes[i]));
        }

        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
