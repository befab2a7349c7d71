/*
 * Piece iterator over a character sequence that also keeps a reference to the split strategy that
 * created it.
 */
package unnamed;

public final class ResultIterator extends TextSplitter.PieceIterator {
    public final SplitStrategy owner;

    public ResultIterator(SplitStrategy strategy, TextSplitter splitter, CharSequence charSequence) {
        super(splitter, charSequence);
        this.owner = strategy;
    }
}
