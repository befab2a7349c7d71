/*
 * Extends BaseSelection and nests a callback taking one boolean change flag.
 */
package unnamed;

public interface SelectionContract extends BaseSelection {
    interface Callback2 {
        void onChanged(boolean value);
    }
}
