/*
 * Entry tied to a constant pool: the constructor adds name and descriptor, plus signature and
 * constant value when non-null, to the pool and keeps the returned indices. A missing signature or
 * value leaves that index at 0. The linked entries and extra stay null until set elsewhere.
 */
package unnamed;

public final class PoolEntry extends LinkedNode {
   public final ConstantPool pool;
   public final int tag;
   public final int nameIndex;
   public final int descriptorIndex;
   public int signatureIndex;
   public int valueIndex;
   public LinkedEntry primary;
   public LinkedEntry secondary;
   public LinkedEntry tertiary;
   public LinkedEntry quaternary;
   public Attribute extra;

   public PoolEntry(ConstantPool pool, int tag, String name, String descriptor, String signature, Object value) {
      this.pool = pool;
      this.tag = tag;
      this.nameIndex = pool.addUtf8Item(name);
      this.descriptorIndex = pool.addUtf8Item(descriptor);
      if (signature != null) {
         this.signatureIndex = pool.addUtf8Item(signature);
      }

      if (value != null) {
         this.valueIndex = pool.addConstant(value).index;
      }

   }
}
