package unnamed;

/**
 * Shortens stack traces longer than maxDepth by trying each filter in turn, then truncating
 * whatever is still too long.
 */
public final class ChainedStackTraceTrimmer implements StackTraceFilter {
    public final int maxDepth;
    public final Object filters;
    public StackTraceFilter fallback;

    public ChainedStackTraceTrimmer(StackTraceFilter... filters) {
        // The varargs form uses a fixed limit of 1024 frames.
        maxDepth = 1024;
        this.filters = filters;
        fallback = new TruncatingStackTraceFilter();
    }

    /**
     * This form stores a single source in place of a filter array, and a trimmer as the fallback;
     * the trim loop applies no filters for it.
     */
    public ChainedStackTraceTrimmer(int maxFrames, StackTraceSource source, ChainedStackTraceTrimmer fallbackTrimmer) {
        maxDepth = maxFrames;
        filters = source;
        fallback = fallbackTrimmer;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stack) {
        if (stack.length <= maxDepth) return stack;
        StackTraceElement[] returnArr = stack;
        // Each filter is tried on the original stack until one brings it within maxDepth.
        for (StackTraceFilter filter : filters instanceof StackTraceFilter[] ? (StackTraceFilter[]) filters : new StackTraceFilter[0]) {
            if (returnArr.length <= maxDepth) break;
            // Each filter gets the untrimmed stack, so results do not compound between filters.
            returnArr = filter.trim(stack);
        }
        // Any filter may be stored as the fallback.
        return (returnArr.length <= maxDepth) ? returnArr : fallback.trim(returnArr);
    }
}
