/*
 * Small object helpers. firstNonNull picks the first non-null of two values. ToStringHelper
 * renders a class name and a linked chain of name/value holders in the form Name{a=1, b=2}, or
 * Name{} when the chain is empty.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectUtils {

    public static <T> T firstNonNull(final T first, final T second) {
        if (first != null) {
            return first;
        }
        // Throws only when both values are null, e.g. firstNonNull(null, null); firstNonNull(null,
        // x) returns x.
        if (second == null) {
            throw new NullPointerException("Both parameters are null");
        }
        return second;
    }

    /**
     * Helper class for {@code toString()} methods.
     */
    public static final class ToStringHelper {
        public final String className;
        /**
         * head is an empty sentinel: real entries start at head.next, and tail marks where the
         * next holder would be linked.
         */
        public final ObjectUtils.ToStringHelper.ValueHolder head = new ObjectUtils.ToStringHelper.ValueHolder();
        public ToStringHelper.ValueHolder tail;

        public ToStringHelper(String className) {
            this.tail = this.head;
            this.className = className;
        }

        @Override
        public final String toString() {
            ToStringHelper.ValueHolder valueHolder = this.head.next;
            String separator = "";

            StringBuilder builder = new StringBuilder(32);

            builder.append(this.className).append('{');
            while (valueHolder != null) {
                Object value = valueHolder.value;
                boolean omitNullValues = valueHolder instanceof ToStringHelper.UnconditionalValueHolder;
                builder.append(separator);

                // A holder without a name prints its value alone, so output can look like Name{x,
                // b=2}.
                if (valueHolder.name != null) {
                    builder.append(valueHolder.name).append('=');
                }
                // Arrays are wrapped in a one-element array so that deepToString handles primitive
                // and nested arrays alike; e.g. int[]{1, 2} gives "[[1, 2]]", and cutting the
                // first and last characters leaves "[1, 2]".
                if (value != null && value.getClass().isArray()) {
                    Object objectArray[] = {value};
                    String arrayString = Arrays.deepToString(objectArray);
                    builder.append(arrayString, 1, arrayString.length() - 1);
                } else {
                    builder.append(value);
                }

                valueHolder = valueHolder.next;
                separator = ", ";
            }
            return builder.append('}').toString();
        }

        /**
         * Holds the name/value pair for each property.
         */
        public static class ValueHolder {
            public String name;
            public Object value;
            public ToStringHelper.ValueHolder next;
        }

        public static final class UnconditionalValueHolder extends ToStringHelper.ValueHolder {
        }
    }
}
