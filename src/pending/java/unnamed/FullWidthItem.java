/*
 * getDefaultMargin is final, so every subclass gets a default margin of 9.
 */
package unnamed;

public abstract class FullWidthItem extends LogSourceBase {

    @Override
    public final int getDefaultMargin() {
        return 9;
    }
}
