/*
 * A Runnable that acts only when called under this app's own uid. It first marks proxy
 * notification setup as done in shared preferences. Then it either enables the notification proxy,
 * or clears the notification delegate when that delegate is com.google.android.gms. The completion
 * source gets a null result whether the work ran, was skipped or threw.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ProxyNotificationInitTask implements Runnable {
   public final Context context;
   public final boolean enabled;
   public final TaskCompletionSource completion;

   public ProxyNotificationInitTask(Context context, boolean enabled, TaskCompletionSource completion) {
      this.context = context;
      this.enabled = enabled;
      this.completion = completion;
   }

   @Override
   public final void run() {
      Context context = this.context;
      TaskCompletionSource completion = this.completion;
      try {
         // Nothing is changed unless the caller runs under this app's own uid
         if(Binder.getCallingUid() != context.getApplicationInfo().uid) {
            context.getPackageName();
            return;
         }

         Context applicationContext = context.getApplicationContext();
         // Falls back to the given context when getApplicationContext returns null; apply writes
         // the flag in the background rather than blocking.
         SharedPreferences.Editor editor = (applicationContext == null ? context : applicationContext)
               .getSharedPreferences("com.google.firebase.messaging", 0).edit();
         editor.putBoolean("proxy_notification_initialized", true);
         editor.apply();
         NotificationManager manager = (NotificationManager) ApiCompat2.getNotificationManager(context);

         boolean enabled = this.enabled;
         if(enabled) {
            NotificationProxyCompat.enableProxy(manager);
         } else if("com.google.android.gms".equals(manager.getNotificationDelegate())) {
            AndroidApiCompat2.clearNotificationDelegate(manager);
         }
      } finally {
         // Runs on every exit, including the early uid return; trySetResult does not throw if the
         // task was already completed.
         completion.trySetResult(null);
      }
   }
}
