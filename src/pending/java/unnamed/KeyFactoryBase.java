package unnamed;

import java.security.GeneralSecurityException;

/**
 * Creates primitives of type {@code PrimitiveT} from key protos of type {@code KeyProtoT}.
 */
public abstract class KeyFactoryBase<PrimitiveT, KeyProtoT extends com.google.crypto.tink.shaded.protobuf.x> {
  /** Returns the primitive associated to {@code keyProto}. */
  public abstract PrimitiveT createPrimitive(KeyProtoT keyProto)
      throws GeneralSecurityException;

  /**
   * The primitive type this factory produces, fixed at construction.
   */
  public final Class<PrimitiveT> primitiveClass;

  public KeyFactoryBase(Class<PrimitiveT> primitiveClass) {
    this.primitiveClass = primitiveClass;
  }
}
