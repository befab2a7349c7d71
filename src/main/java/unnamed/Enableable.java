/*
 * One-method interface whose isEnabled returns nothing, so callers get no value back from it.
 */
package unnamed;

public interface Enableable {
    void isEnabled();
}
