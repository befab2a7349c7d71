package unnamed;

/**
 * Resource ID holder for array resources.
 */
public final class ArrayKeys {
    /** R.array.need_check_app_ids ID. */
    public static final int need_check_app_ids;

    static {
        // Assigned in the static block, so this is not a compile-time constant inlined into
        // callers.
        need_check_app_ids = 2130903048;
    }
}
