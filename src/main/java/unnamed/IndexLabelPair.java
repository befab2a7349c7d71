/*
 * Immutable pair of an integer index and its text label.
 */
package unnamed;

public final class IndexLabelPair {
    public IndexLabelPair(int index, String label) {
        this.index = index;
        this.label = label;
    }
    public final int index;
    public final String label;
}
