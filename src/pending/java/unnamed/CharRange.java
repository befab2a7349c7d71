package unnamed;

public final class CharRange extends CharProgression implements ClosedRange<Character> {
    static {
        new CharRange('\u0001', '\u0000');
    }

    public CharRange(char c, char c2) {
        super(c, c2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CharRange) {
            if (!isEmpty() || !((CharRange) obj).isEmpty()) {
                CharRange charRange = (CharRange) obj;
                if (this.first != charRange.first || this.last != charRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final Character getStart() {
        return Character.valueOf(this.first);
    }

    @Override
    public final Character getEnd() {
        return Character.valueOf(this.last);
    }

    public final boolean contains(char c) {
        return KotlinIntrinsics.compare(this.first, c) <= 0 && KotlinIntrinsics.compare(c, this.last) <= 0;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return KotlinIntrinsics.compare(this.first, this.last) > 0;
    }

    @Override
    public final String toString() {
        return ((char) this.first) + ".." + ((char) this.last);
    }
}
