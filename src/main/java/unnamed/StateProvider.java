/*
 * Two boolean queries an implementer answers about its state: whether it is ready and whether it
 * is enabled.
 */
package unnamed;

public interface StateProvider {
    boolean isReady();

    boolean isEnabled();
    
}
