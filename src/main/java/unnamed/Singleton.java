/*
 * Holds one shared instance, created eagerly when the class initializes.
 */
package unnamed;

public final class Singleton extends BaseObject {
    public static final Singleton INSTANCE = new Singleton();
}
