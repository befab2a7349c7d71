/*
 * Declares one callback, onEvent, that takes nothing and returns nothing.
 */
package unnamed;

public interface Callback4 {
   void onEvent();
}
