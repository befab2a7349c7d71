/*
 * Abstract subclass of bo1 with only a no-argument constructor and no members.
 */
package unnamed;

public abstract class InAppMessageBase extends bo1 {
    public InAppMessageBase() {
    }
}
