package unnamed;

/**
 * The target of SdkInitCallback's default accept case: holds the last Boolean a source delivered
 * to it (FlagHolder, the name the case used, is an immutable event and cannot take it). Written
 * for the build from that case.
 */
public final class BooleanFlag {
    public boolean enabled;
}
