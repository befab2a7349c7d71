/*
 * Implements MessageInfoSource without data: state and snapshot are null while isEmpty reports
 * false, so callers must handle null results.
 */
package unnamed;

public final class NullSettings implements MessageInfoSource {
    @Override
    public final ProtoVersion getState() {
        return null;
    }

    @Override
    public final com.google.protobuf.u getSnapshot() {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
