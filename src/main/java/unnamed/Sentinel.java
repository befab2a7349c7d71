/*
 * Holds one stateless shared Object, distinguishable only by reference identity.
 */
package unnamed;

public final class Sentinel {

    public static final Object instance = new Object();
}
