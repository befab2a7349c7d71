/*
 * Deletes a session's on-disk data only when the session is in a terminal state. It looks the
 * session up by id in the queue. For states 4, 5 or 6 it removes the session file, and for 5 or 6
 * also the session directory. Any other state throws an ExtractorException carrying the id.
 */
package unnamed;

public final class ErrorEvent implements ValueProvider {
    public final ExtractorQueue store;
    public final int sessionId;

    public ErrorEvent(ExtractorQueue extractorQueue, int i) {
        this.store = extractorQueue;
        this.sessionId = i;
    }

    @Override
    public final Object provideValue() {
        boolean z;
        ExtractorQueue extractorQueue = this.store;
        int i = this.sessionId;
        PositionedItem item = extractorQueue.getItem(i);
        Spacing spacing = item.style;
        int i2 = spacing.state;
        // States 4, 5 and 6 count as terminal; every other state falls through to the exception.
        if (i2 != 5 && i2 != 6 && i2 != 4) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            WorkerFactory factory = extractorQueue.factory;
            int i3 = item.height;
            long j = spacing.version;
            String str = spacing.name;
            // Both paths are rebuilt from the item's height and the style's version and name, so
            // each deletion targets the same path that exists() checked.
            if (factory.sessionFile(i3, j, str).exists()) {
                WorkerFactory.deleteFile(factory.sessionFile(i3, j, str));
            }
            int i4 = spacing.state;
            // State 4 keeps the session directory; only states 5 and 6 remove it as well.
            if ((i4 == 5 || i4 == 6) && factory.sessionDir(i3, j, str).exists()) {
                WorkerFactory.deleteFile(factory.sessionDir(i3, j, str));
            }
            // Null is the provided value once deletion succeeds.
            return null;
        }
        throw new ExtractorException(String.format("Could not safely delete session %d because it is not in a terminal state.", Integer.valueOf(i)), i);
    }
}
