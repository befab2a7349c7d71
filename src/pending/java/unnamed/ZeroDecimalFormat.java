/*
 * A NumberFormatBase variant that yields zero and no text: every transform returns 0, both format
 * methods append nothing, toString is empty and tokenChar is a space.
 */
package unnamed;

import java.text.ParsePosition;

public final class ZeroDecimalFormat extends NumberFormatBase {
    @Override
    public final long transformLong(long j) {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances hashing alike, whatever super.equals compares.
        return 42;
    }

    @Override
    public final String toString() {
        return "";
    }

    public ZeroDecimalFormat(int position, FormatRuleSet ruleSet, RuleFormatter formatter, String description) {
        super(position, ruleSet, formatter, description);
    }

    @Override
    public final char tokenChar() {
        return ' ';
    }

    @Override
    public final double transformValue(double input) {
        return 0.0d;
    }

    @Override
    public final double boundValue(double input) {
        return 0.0d;
    }

    @Override
    public final double composeValue(double input, double factor) {
        return 0.0d;
    }

    @Override
    public final void formatLong(long input, StringBuffer output, int pad) {
    }

    @Override
    public final void formatDouble(double input, StringBuffer output, int pad) {
    }

    @Override
    public final Number parseValue(String s, ParsePosition pos, double minDbl, double maxDbl) {
        long minLong = (long) minDbl;
        // Reads nothing from s or pos; minDbl comes back as a Long when it is integral and as a
        // Double otherwise, so 3.0 gives Long 3 and 2.5 gives Double 2.5.
        if (minDbl == ((double) minLong)) {
            return Long.valueOf(minLong);
        }
        return new Double(minDbl);
    }
}
