/*
 * Small static helpers that join strings and numbers with StringBuilder. Some build a new builder
 * from their arguments and return either the builder or its string. Others append to the caller's
 * builder, changing it in place, and return the builder's full text, not just the part they added.
 * noOp does nothing.
 */
package unnamed;

import java.util.List;

/**
 * Bundles unrelated static string helpers.
 */
public final class ComposeUtil {
    public static String appendLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Appends to the given builder, so the result includes what it already held; for example, a
     * builder holding "n=" with 5 and ';' returns "n=5;" and still holds that text afterwards.
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The list goes in through String.valueOf, so its toString form is appended and a null list
     * appends "null".
     */
    public static String appendListChar(StringBuilder builder, List list, char suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBooleanChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a string so callers can keep appending to it.
     */
    public static StringBuilder builderWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void noOp() {
    }

    /**
     * Returns nothing; the caller reads the result from its own builder.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
