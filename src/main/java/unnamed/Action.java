/*
 * Base type for a unit of work, run through its single abstract execute method.
 */
package unnamed;

public abstract class Action {
    public abstract void execute();
}
