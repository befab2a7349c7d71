package unnamed;

public final class EqualityUtils {
    /**
     * Whether the given kind equals {@link ItemKind#DEFAULT}.
     *
     * @return whether the kind is the default one
     */
    public static final boolean isDefault(ItemKind kind) {
        // Delegates the comparison to ObjectChecks.areEqual.
        return ObjectChecks.areEqual(kind, ItemKind.DEFAULT);
    }
}
