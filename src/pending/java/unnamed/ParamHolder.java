/*
 * Holds an owner context plus two parallel arrays, values and callbacks, both sized to maxParam at
 * construction.
 */
package unnamed;

public final class ParamHolder {
   /**
    * Starts at 0, since it is not set in the constructor.
    */
   public int index;
   public final ExecutionContext owner;
   public final Object[] values;
   public final StateBase<Object>[] callbacks;

   public ParamHolder(ExecutionContext context, int maxParam) {
      this.owner = context;
      this.values = new Object[maxParam];
      this.callbacks = new StateBase[maxParam];
   }
}
