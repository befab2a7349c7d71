/*
 * Enableable implementation whose isEnabled callback does nothing.
 */
package unnamed;

public final class NoOpEnabledListener
    implements Enableable {

    @Override
    public final void isEnabled() {
    }

}
