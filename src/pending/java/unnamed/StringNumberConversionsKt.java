/*
 * Parses decimal strings into Integer or Long, returning null instead of throwing for empty,
 * malformed or out-of-range input; throwInvalidNumber builds the exception for callers that need
 * one. Both parsers use the same scheme. They accept an optional sign, then accumulate the digits
 * as a negative number, checking it against a limit before each multiply and subtract.
 */
package unnamed;

public class StringNumberConversionsKt extends StringConversionsBase {
   public static final void throwInvalidNumber(String input) {
      KotlinIntrinsics.checkNotNullParameter(input, "input");
      throw new NumberFormatException(StringConcat.concat("Invalid number format: '", input, '\''));
   }

   public static final Integer toIntOrNull(String s) {
      KotlinIntrinsics.checkNotNullParameter(s, "<this>");
      CharDigits.checkRadix(10);
      int length = s.length();
      if (length != 0) {
         int result = 0;
         char firstChar = s.charAt(0);
         int index;
         int limit;
         boolean isNegative;
         // Any first char below '0' is treated as a sign. Only '-' or '+' is accepted, and a sign
         // on its own returns null.
         if (KotlinIntrinsics.compare(firstChar, 48) < 0) {
            index = 1;
            if (length == 1) {
               return null;
            }

            if (firstChar == '-') {
               // A '-' allows values down to Integer.MIN_VALUE. Otherwise the limit is the
               // negation of Integer.MAX_VALUE, since the result is negated at the end.
               limit = Integer.MIN_VALUE;
               isNegative = true;
            } else {
               if (firstChar != '+') {
                  return null;
               }

               limit = -2147483647;
               isNegative = false;
            }
         } else {
            index = 0;
            limit = -2147483647;
            isNegative = false;
         }

         // digits are accumulated as a negative value so that the minimum value fits
         int limitBeforeMul = -59652323;
         while (index < length) {
            // Character.digit also accepts non-ASCII decimal digits. Any other char returns null.
            int digit = Character.digit((int) s.charAt(index), 10);
            if (digit < 0) {
               return null;
            }

            // The first time result drops below the starting threshold, the threshold is replaced
            // by limit / 10. A second crossing, or a result still below limit / 10, returns null,
            // because multiplying by 10 would pass the limit.
            if (result < limitBeforeMul) {
               if (limitBeforeMul != -59652323) {
                  return null;
               }

               limitBeforeMul = limit / 10;
               if (result < limitBeforeMul) {
                  return null;
               }
            }

            int shifted = result * 10;
            // Checks result * 10 - digit against the limit without overflowing. For "2147483648",
            // -2147483640 is below -2147483647 + 8, so the result is null. For "2147483647", the
            // result reaches exactly -2147483647 and 2147483647 is returned.
            if (shifted < limit + digit) {
               return null;
            }

            result = shifted - digit;
            index++;
         }

         return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
      }
      return null;
   }

   public static final Long toLongOrNull(String s) {
      KotlinIntrinsics.checkNotNullParameter(s, "<this>");
      CharDigits.checkRadix(10);
      int length = s.length();
      if (length != 0) {
         boolean isNegative = false;
         char firstChar = s.charAt(0);
         int index;
         long limit;
         // Uses the same scheme as toIntOrNull with long limits. A '-' allows Long.MIN_VALUE;
         // otherwise the limit is the negation of Long.MAX_VALUE.
         if (KotlinIntrinsics.compare(firstChar, 48) < 0) {
            index = 1;
            if (length == 1) {
               return null;
            }

            if (firstChar == '-') {
               limit = Long.MIN_VALUE;
               isNegative = true;
            } else {
               if (firstChar != '+') {
                  return null;
               }

               limit = -9223372036854775807L;
            }
         } else {
            index = 0;
            limit = -9223372036854775807L;
         }

         // digits are accumulated as a negative value so that the minimum value fits
         long result = 0L;
         long limitBeforeMul = -256204778801521550L;
         while (index < length) {
            int digit = Character.digit((int) s.charAt(index), 10);
            if (digit < 0) {
               return null;
            }

            if (result < limitBeforeMul) {
               if (limitBeforeMul != -256204778801521550L) {
                  return null;
               }

               limitBeforeMul = limit / 10;
               if (result < limitBeforeMul) {
                  return null;
               }
            }

            long shifted = result * 10;
            long digitValue = digit;
            if (shifted < limit + digitValue) {
               return null;
            }

            result = shifted - digitValue;
            index++;
         }

         return isNegative ? Long.valueOf(result) : Long.valueOf(-result);
      }
      return null;
   }
}
