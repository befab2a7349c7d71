/*
 * Single-method callback that receives a ResultCallback and can be written as a lambda.
 */
package unnamed;

@FunctionalInterface
public interface ActionCallback2 {
    void accept(ResultCallback resultCallback);
}
