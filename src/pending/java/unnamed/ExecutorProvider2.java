/*
 * Returns one of two objects chosen by the kind given at construction: an empty set for 0, and for
 * any other value a new executor holder built on a fixed pool of four threads whose thread policy
 * detects network access and logs violations.
 */
package unnamed;

import android.os.Build;
import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider2 implements TaskHolder {
   public final int kind;

   public ExecutorProvider2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         return Collections.emptySet();
      default:
         LazySingleton<ScheduledExecutorService> background = ExecutorsRegistrar.a;
         StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder().detectNetwork();
         int sdk = Build.VERSION.SDK_INT;
         // Further policy settings are added at API 23 and up, and more again at 26 and up; older
         // devices keep only network detection.
         if(sdk >= 23) {
            ApiCompat2.applyApi23Policy(builder);
            if(sdk >= 26) {
               ApiCompat26.applyApi26Policy(builder);
            }
         }

         StrictMode.ThreadPolicy policy = builder.penaltyLog().build();
         // Every call with a nonzero kind builds a new pool of four threads, so repeated calls
         // produce separate pools.
         ExecutorService service = Executors.newFixedThreadPool(4,
               new NamedThreadFactory("Firebase Background", 10, policy));
         return new ExecutorHolder(service, ExecutorsRegistrar.d.get());
      }
   }
}
