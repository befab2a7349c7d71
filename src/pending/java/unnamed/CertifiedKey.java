/*
 * Interface combining KeyedSequence and ShapeContent2, adding no members of its own.
 */
package unnamed;

public interface CertifiedKey extends KeyedSequence, ShapeContent2 {
}
