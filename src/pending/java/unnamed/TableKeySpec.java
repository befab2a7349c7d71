/*
 * A KeySpec that only carries key material: two matrix-and-vector pairs of shorts, an int array of
 * layer sizes, and an array of KeyLayer objects. The constructor keeps the passed arrays by
 * reference without copying, so later changes by the caller show through.
 */
package unnamed;

import java.security.spec.KeySpec;

public final class TableKeySpec
        implements KeySpec {
    public final short[][] firstMatrix;
    public final short[] firstVector;
    public final short[][] secondMatrix;
    public final short[] secondVector;
    public final int[] layerSizes;
    public final KeyLayer[] layers;

    public TableKeySpec(short[][] firstMatrix, short[] firstVector, short[][] secondMatrix, short[] secondVector, int[] layerSizes, KeyLayer[] layers) {
        this.firstMatrix = firstMatrix;
        this.firstVector = firstVector;
        this.secondMatrix = secondMatrix;
        this.secondVector = secondVector;
        this.layerSizes = layerSizes;
        this.layers = layers;
    }
}
