/*
 * Callable that defers TaskHelper.apply on the stored helper and name until call runs, then
 * returns null. Any exception from apply propagates to the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StringCallable implements Callable {
   public final TaskHelper helper;
   public final String name;

   public StringCallable(TaskHelper helper, String name) {
      this.helper = helper;
      this.name = name;
   }

   @Override
   public final Object call() throws Exception {
      TaskHelper current = this.helper;
      TaskHelper.apply(current, this.name);
      return null;
   }
}
