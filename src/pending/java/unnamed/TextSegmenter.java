/*
 * Abstract contract for splitting text into segments: analysis into a Segmentation.Result,
 * character and boundary tests, writing segments forward or reversed into a caller's
 * StringBuilder, and counting segments.
 */
package unnamed;

public abstract class TextSegmenter {

    @Deprecated
    public TextSegmenter() {}

    public abstract Segmentation.Result analyze(final CharSequence spellWord);

    public abstract boolean isSegmentable(final CharSequence text);

    public abstract boolean isWordChar(final int codePoint);

    public abstract boolean isBoundary(final int intl);

    public abstract StringBuilder segmentInto(final CharSequence queryText,final StringBuilder builder);


    public abstract StringBuilder segmentReverse(final CharSequence queryText,final StringBuilder builder);

    public abstract int countSegments(CharSequence queryText);
}
