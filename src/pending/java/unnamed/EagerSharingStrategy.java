/*
 * Ignores its argument and returns EmitCollector wrapping the START command, so sharing is told to
 * start at once.
 */
package unnamed;

/**
 * Sharing is started immediately and never stops.
 */
public final class EagerSharingStrategy implements SharingStrategy {
    @Override
    public final String toString() {
        return "SharingStarted.Eagerly";
    }

    @Override
    public final Flow2<SharingCommand> command(ValueHolder<Integer> valueHolder) {
        SharingCommand command = SharingCommand.START;
        return new EmitCollector(command);
    }
}
