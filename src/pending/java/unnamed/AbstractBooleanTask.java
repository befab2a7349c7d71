/*
 * An abstract callback base that can also be dismissed; subclasses pass a boolean to its
 * constructor.
 */
package unnamed;

public abstract class AbstractBooleanTask extends BaseCallback implements Dismissable {
    public AbstractBooleanTask(boolean flag) {
    }
}
