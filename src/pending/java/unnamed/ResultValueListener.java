/*
 * A callback interface that receives one ResultValue through onResult.
 */
package unnamed;

public interface ResultValueListener {
    void onResult(ResultValue resultValue);
}
