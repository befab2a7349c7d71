/*
 * KeySpec holding a dimension, two short matrices and a short vector; the arrays are stored as
 * passed, not copied, so caller changes show through.
 */
package unnamed;

import java.security.spec.KeySpec;

public final class KeyMaterialSpec
  implements KeySpec
{
  public final int dimension;
  public final short[][] matrixA;
  public final short[][] matrixB;
  public final short[] vector;
  
  public KeyMaterialSpec(int dimension, short[][] matrixA, short[][] matrixB, short[] vector)
  {
    this.dimension = dimension;
    this.matrixA = matrixA;
    this.matrixB = matrixB;
    this.vector = vector;
  }
}
