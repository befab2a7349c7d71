/*
 * Formats and parses the fractional part of a number for rule text marked with '>'. With the >> or
 * >>> suffix, or when the passed rule set is the stored one, digits are handled one at a time
 * through the rule set. Otherwise work goes to the superclass and the rule set is switched to
 * fraction mode.
 */
package unnamed;

import java.text.ParsePosition;

/* подстановка дробной части числа для правил с символом '>' */
public final class RepeatingDecimalFormat extends NumberFormatBase {

    /**
     * true if the fractional digits are handled one by one
     */
    public boolean repeating = false;

    /**
     * false if the digits are written without separating spaces (">>>")
     */
    public boolean spaced = true;

    public RepeatingDecimalFormat(
            int pos, RuleSet pattern, FormatOwner symbols, String sfix) {
        super(pos, pattern, symbols, sfix);
        // This comparison is by reference: pattern must be the very object held in this.ruleSet.
        if (sfix.equals(">>") || sfix.equals(">>>") || pattern == this.ruleSet) {
            repeating = true;
            if (sfix.equals(">>>"))
                spaced = false;
        } else
            ruleSet.fractionMode = true;
    }

    /**
     * parse text to number
     */
    @Override
    public final Number parse(String text, ParsePosition pos, double pairPos, double pairNeg) {
        if (!repeating) return super.parse(text, pos, pairPos, 0);

        // Starting subPos at 1 lets the loop run at least once. Each pass resets it to 0, and a
        // pass that consumes nothing ends the loop.
        ParsePosition subPos = new ParsePosition(1);
        DigitBuffer digInt = new DigitBuffer();
        int c = 0;
        while (text.length() > 0) {
            if (subPos.getIndex() == 0) break;
            subPos.setIndex(0);
            c = ruleSet.parse(text, subPos,
                    10).intValue();
            if (subPos.getIndex() != 0) {
                digInt.append(c + '0');
                pos.setIndex(pos.getIndex() + subPos.getIndex());
                text = text.substring(subPos.getIndex());
                // Spaces after each digit are skipped and counted into pos, so spaced and unspaced
                // input both parse.
                while (text.length() > 0 && text.charAt(0) == ' ') {
                    text = text.substring(1);
                    pos.setIndex(pos.getIndex() + 1);
                }
            }
        }
        double value;
        if (digInt.count == 0) value = 0;
        else value = digInt.toDouble();
        // pairPos is added to the parsed digits; with no digits the result is just pairPos.
        Double res = new Double(value + pairPos);

        return res;
    }

    /**
     * format number
     */
    @Override
    public final void format(double d, StringBuffer result, int binded) {
        if (!repeating) {
            super.format(d, result, binded);
            return;
        }


        DigitBuffer digInt = new DigitBuffer();
        digInt.set(d, 20,
                true);
        boolean needKomma = false;
        // Digits are taken from the last one backwards, each written at the same offset. A space
        // is inserted before all but the first when spaced is true.
        while (digInt.count > Math.max(0, digInt.decimalAt)) {
            if (needKomma
                    && spaced) result.insert(binded + offset, ' ');
            else needKomma = true;
            d = digInt.digits[--digInt.count];
            ruleSet.format((long) d - (long) '0',
                    result, binded + offset);
        }
        // Each step that decimalAt is below zero writes one more zero: a decimalAt of -1 adds a
        // single zero.
        while (digInt.decimalAt < 0) {
            if (needKomma
                    && spaced) result.insert(binded + offset, ' ');
            else needKomma = true;
            ruleSet.format(0, result, binded + offset);
            ++digInt.decimalAt;
        }
    }

    @Override
    public final char symbol() {
        return '>';
    }

    @Override
    public final long zeroLong(long d) {
        return 0;
    }

    @Override
    public final double sum(double d1, double d2) {
        return d1 + d2;
    }

    @Override
    public final double minimumValue(double d) {
        return 0;
    }

    @Override
    public final double fraction(double d) {
        // For 3.25 this gives 0.25; for -1.25, floor gives -2, so the result is 0.75.
        return d - Math.floor(d);
    }
}
