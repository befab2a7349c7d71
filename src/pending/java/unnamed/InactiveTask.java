/*
 * Task state that is never active and only carries the ActiveJobBinding it was built with;
 * toString falls back to Object's default class-name-and-hash form.
 */
package unnamed;

public final class InactiveTask implements TaskState {
    public final ActiveJobBinding binding;

    public InactiveTask(ActiveJobBinding activeJobBinding) {
        binding = activeJobBinding;
    }

    @Override
    public final ActiveJobBinding getBinding() {
        return binding;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
