package unnamed;

import java.math.BigInteger;

public final class MutableDecimal {
    /**
     * The digit characters of Long.MIN_VALUE without its minus sign; setFromLong copies them
     * because its divide-down loop only runs for positive values.
     */
    public final static byte[] MIN_VALUE_DIGITS;

    /**
     * Power of ten applied to 0.digits; e.g. digits 12 with exponent 4 mean 1200.
     */
    public int exponent = 0;
    public int length = 0;
    public byte[] digits;

    static {
        String longValue = Long.toString(Long.MIN_VALUE);
        // extract each character from position 1 to the end
        final int n = longValue.length() - 1;
        MIN_VALUE_DIGITS = new byte[n];
        for (int i = 0; i < n; ++i) {
            MIN_VALUE_DIGITS[i] = (byte) longValue.charAt(i + 1);
        }
    }

    public MutableDecimal() {
        digits = new byte[19];
    }

    public void appendDigit(int digit) {
        if (this.length + 1 > this.digits.length) {
            byte[] t = new byte[2 * (this.length + 1)];
            System.arraycopy(this.digits, 0, t, 0, this.length);
            this.digits = t;
        }
        this.digits[this.length++] = (byte) digit;
    }

    /**
     * Convert the decimal value to a double.
     */
    public double toDouble() {
        if (length == 0) {
            return 0;
        }
        StringBuilder sb = new StringBuilder(length);
        sb.append('.');
        for (int i = 0; i < length; ++i) {
            sb.append((char) digits[i]);
        }
        sb.append('E').append(Integer.toString(exponent));
        return Double.valueOf(sb.toString());
    }

    /**
     * Rounds the decimal to the specified scale using the ROUND_HALF_EVEN
     * rounding mode.
     */
    public void roundAt(int scale) {
        // scale is how many leading digits to keep; a negative scale, or one not below length,
        // skips rounding but still strips zeros below.
        if (scale >= 0 && scale < length) {
            int pos = scale;
            if (shouldRoundUp(pos)) {
                // Carries leftward; a digit pushed past '9' stays as is because the new length
                // cuts it off. E.g. 1995 at scale 3 carries to 2 with length 1; 995 at scale 2
                // carries off the front, giving 1 and exponent up by one.
                while (true) {
                    --pos;
                    if (pos < 0) {
                        digits[0] = 49;
                        ++exponent;
                        pos = 0;
                        break;
                    }

                    ++digits[pos];
                    if (digits[pos] <= 57) {
                        break;
                    }
                }

                ++pos;
            }

            length = pos;
        }
        while (length > 1 && digits[length - 1] == 48) {
            --length;
        }
    }

    public void setFromDouble(double value, int fractionDigits, boolean isDecimal) {
        if (value == 0.0D) {
            // Catch both +/- zero
            value = 0.0;
        }
        // Keeps at most 19 digits of the double's text; e.g. 1.0E-4 gives digits 10 and exponent
        // -3.
        setFromString(19, Double.toString(value));

        if (isDecimal) {
            // More zeros after the point than places kept puts the value under a tenth of the last
            // place, so it rounds to zero; e.g. 0.0001 with 2 places.
            if (-exponent > fractionDigits) {
                this.length = 0;
                return;
            }
            // Here the first digit sits one place past the last kept one, so it alone decides:
            // 0.009 at 2 places becomes digit 1 with exponent -1, i.e. 0.01.
            if (-exponent == fractionDigits) {
                if (shouldRoundUp(0)) {
                    length = 1;
                    ++exponent;
                    digits[0] = 49;
                } else {
                    length = 0;
                }
                return;
            }
        }
        // Strip trailing zeros.
        while (length > 1 && digits[length - 1] == 48) {
            --length;
        }

        if (isDecimal) {
            // Turns places after the point into a kept-digit count: 3.14159 has exponent 1, so 2
            // places become scale 3, giving 314.
            fractionDigits += exponent;
        } else if (fractionDigits == 0) {
            // For a non-decimal target 0 means no limit: -1 makes roundAt skip rounding.
            fractionDigits = -1;
        }
        roundAt(fractionDigits);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MutableDecimal) {
            MutableDecimal decimal = (MutableDecimal) obj;
            if (this.length == decimal.length && this.exponent == decimal.exponent) {
                for (int i = 0; i < this.length; i++) {
                    if (this.digits[i] != decimal.digits[i])
                        return false;
                }
                return true;
            }
        }
        return false;
    }

    public void setFromLong(int maxFractionDigits, long longValue) {
        if (longValue > 0) {
            // Writes digits right to left ending at slot 18; e.g. 1200 fills slots 15 to 18,
            // giving exponent 4, then trailing zeros trim it to length 2 before the copy to the
            // front.
            int pos = 19;
            while (longValue > 0) {
                this.digits[--pos] = (byte) (longValue % 10 + 48);
                longValue /= 10;
            }
            this.exponent = 19 - pos;

            // Strip trailing zeros.
            int endPos = 18;
            while (digits[endPos] == 48) {
                --endPos;
            }

            this.length = endPos - pos + 1;
            System.arraycopy(this.digits, pos, this.digits, 0, this.length);
        } else if (longValue == Long.MIN_VALUE) {
            this.length = this.exponent = 19;
            System.arraycopy(MIN_VALUE_DIGITS, 0, this.digits, 0, this.length);
        } else {
            this.exponent = 0;
            this.length = 0;
        }

        // A positive maxFractionDigits serves as a kept-digit count for roundAt; 0 or less keeps
        // every digit.
        if (maxFractionDigits > 0) {
            roundAt(maxFractionDigits);
        }
    }

    public void setFromString(int maxFractionDigits, String stringValue) {
        int i = 0;
        int leadingFractionalZeros = 0;
        this.length = 0;
        // -1 flags that no point has been seen; without one the exponent becomes the stored digit
        // count.
        this.exponent = -1;
        int exponentValue = 0;
        boolean nonZeroFound = false;

        // The sign is skipped and not recorded; stringValue must be non-empty or charAt throws.
        if (stringValue.charAt(i) == '-') {
            ++i;
        }

        for (; i < stringValue.length(); ++i) {
            char c = stringValue.charAt(i);

            if (c == '.') {
                this.exponent = this.length;
            } else if (c == 'e' || c == 'E') {
                int digitPos = i + 1;
                if (stringValue.charAt(digitPos) == '+') {
                    ++digitPos;
                }
                String exponentText = stringValue.substring(digitPos);

                exponentValue = Integer.valueOf(exponentText);
                break;
            } else if (this.length < maxFractionDigits) {
                if (!nonZeroFound) {
                    nonZeroFound = (c != '0');
                    if (nonZeroFound == false && this.exponent != -1) {
                        ++leadingFractionalZeros;
                    }
                }
                if (nonZeroFound) {
                    appendDigit(c);
                }
            }
        }
        if (exponent == -1) {
            this.exponent = this.length;
        }
        this.exponent += -leadingFractionalZeros + exponentValue;
    }

    public void setFromBigInteger(BigInteger bigIntValue, int maxFractionDigits) {
        int offset = 0;
        String unscaledValue = bigIntValue.toString();

        // Starts from the whole text length, sign included, then trims zeros and the sign: -1200
        // gives digits 12 with exponent 4.
        this.exponent = this.length = unscaledValue.length();

        while (length > 1 && unscaledValue.charAt(length - 1) == '0') {
            --length;
        }

        // Skip the sign.
        if (unscaledValue.charAt(0) == '-') {
            --this.length;
            --this.exponent;
            ++offset;
        }

        if (this.length > this.digits.length) {
            byte[] t = new byte[2 * length];
            System.arraycopy(this.digits, 0, t, 0, 0);
            this.digits = t;
        }

        for (int i = 0; i < this.length; ++i) {
            this.digits[i] = (byte) unscaledValue.charAt(i + offset);
        }

        if (maxFractionDigits > 0) {
            roundAt(maxFractionDigits);
        }
    }


    public int hashCode() {
        int result = this.exponent;
        for (int i = 0; i < this.length; ++i) {
            result = result * 37 + this.digits[i];
        }
        return result;
    }

    public boolean shouldRoundUp(int pos) {
        if (pos < length) {
            // Round half to even: a digit above 5 rounds up, exactly 5 rounds up if any later
            // digit is nonzero, else only when the previous digit is odd; 25 at pos 1 stays 2, 35
            // becomes 4, and a bare 5 at pos 0 never rounds up.
            if (digits[pos] > 53) {
                return true;
            }
            if (digits[pos] == 53) {
                for (int i = pos + 1; i < length; ++i) {
                    if (digits[i] != 48) {
                        return true;
                    }
                }
                return pos > 0 && digits[pos - 1] % 2 != 0;
            }
        }
        return false;
    }

    public String toString() {
        // Prints e.g. 0.12x10^4; a value with no digits or only zeros prints 0.
        if (this.isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder("0.");
        for (int i = 0; i < length; ++i) {
            result.append((char) this.digits[i]);
        }
        result.append("x10^").append(Integer.toString(this.exponent));
        return result.toString();
    }

    public boolean isZero() {
        for (int i = 0; i < length; ++i) {
            if (this.digits[i] != 48) {
                return false;
            }
        }
        return true;
    }

}
