/*
 * Interface with two no-argument callbacks, a primary and a secondary action.
 */
package unnamed;

public interface ActionListener {

    void onPrimaryAction();

    void onSecondaryAction();

}
