/*
 * Serializable holder whose static setup fixes defaultMode at 0 and constructs one instance that
 * is not kept.
 */
package unnamed;

public final class DefaultModeHolder extends SerializableBase {
    public static final int defaultMode;
    private static final long serialVersionUID = 1;

    static {
        defaultMode = 0;
        new DefaultModeHolder();
    }
}
