/*
 * Declares a single yes-or-no test, check, for implementers to answer.
 */
package unnamed;

public interface Checker {
    public abstract boolean check();
}
