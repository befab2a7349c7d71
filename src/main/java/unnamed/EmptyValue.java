/*
 * Wraps one value, possibly null, and builds its text from the prefix "Empty[", that value and a
 * ']' character.
 */
package unnamed;

public final class EmptyValue {
    public final Object value;

    public EmptyValue(Object obj) {
        this.value = obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty[");
        return StringBuilderFactory.appendObjectChar(sb, this.value, ']');
    }
}
