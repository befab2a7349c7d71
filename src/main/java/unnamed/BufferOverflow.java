/*
 * Names three buffer-overflow policies; the shown code gives them no behaviour.
 */
package unnamed;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
