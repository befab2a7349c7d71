/*
 * A predicate that ignores the constraints and always answers with the flag fixed at construction,
 * which getFlag also returns.
 */
package unnamed;

public final class ConstantFlag implements Predicate2 {
   public final boolean flag;

   public ConstantFlag(boolean flag) {
      this.flag = flag;
   }

   @Override
   public boolean matches(Constraints2 constraints2) {
      return this.flag;
   }

   @Override
   public boolean getFlag() {
      return this.flag;
   }
}
