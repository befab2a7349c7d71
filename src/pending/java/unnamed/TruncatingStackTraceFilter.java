/*
 * Caps stack traces at 1024 frames by keeping the start and end of a long trace and dropping the
 * frames in between.
 */
package unnamed;

public final class TruncatingStackTraceFilter implements StackTraceFilter {
    public final int maxDepth;

    public TruncatingStackTraceFilter() {
        this.maxDepth = 1024;
    }

    // Keeps the first and the last frames of an overly deep trace
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // A trace within the limit is returned as the same array, not a copy.
        if (elements.length <= this.maxDepth) {
            return elements;
        }
        // Example: 3000 frames gives 512 tail and 512 head, so frames 0–511 and 2488–2999 are
        // kept. For an odd limit, the extra frame goes to the head.
        int tailCount = this.maxDepth / 2;
        int headCount = this.maxDepth - tailCount;
        StackTraceElement[] trimmed = new StackTraceElement[this.maxDepth];
        System.arraycopy(elements, 0, trimmed, 0, headCount);
        System.arraycopy(elements, elements.length - tailCount, trimmed, headCount, tailCount);
        return trimmed;
    }
}
