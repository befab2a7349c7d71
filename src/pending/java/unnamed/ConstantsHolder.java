/*
 * Holds one shared SharedInstance, created when the class is first initialised.
 */
package unnamed;

public final class ConstantsHolder {

    public static final SharedInstance defaultInstance = new SharedInstance();

}
