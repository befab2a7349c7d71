/*
 * Tracks a position over a CodedInput. Size is read once at construction, so hasNext compares
 * against that fixed count.
 */
package unnamed;

public final class ItemIterator extends CodedInput.BaseIterator {
    public final CodedInput input;
    public int index = 0;
    public final int size;

    public ItemIterator(CodedInput codedInput) {
        this.input = codedInput;
        this.size = codedInput.size();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }
}
