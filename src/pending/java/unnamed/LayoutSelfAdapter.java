/*
 * Adapter built from LayoutParams that serves as its own FieldType: both asFieldType and
 * resolveFieldType return this same instance.
 */
package unnamed;

public final class LayoutSelfAdapter extends BaseAdapter2 {
   @Override
   public final FieldType asFieldType() {
      return this;
   }

   @Override
   public final FieldType resolveFieldType() {
      return this;
   }

   public LayoutSelfAdapter(LayoutParams params) {
      super(params);
   }
}
