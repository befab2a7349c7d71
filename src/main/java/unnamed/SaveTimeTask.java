/*
 * Runnable that writes the given long time to the virtual-currency preferences under "TIME_" plus
 * the key, e.g. key "bonus" is stored as "TIME_bonus".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SaveTimeTask implements Runnable {

   public final Context context;
   public final String key;
   public final long time;
   
   public SaveTimeTask(long time, String key, Context context) {
      super();
      this.context = context;
      this.key = key;
      this.time = time;
   }
   
   @Override
   public final void run() {
      final SharedPreferences perfs = VirtualCurrencySettings.getPreferences(context);
      final SharedPreferences.Editor editor = perfs.edit();
      editor.putLong(("TIME_" + key), time);
      // apply() queues the disk write asynchronously, so run returns before the value is
      // persisted.
      editor.apply();
   }
   
}
