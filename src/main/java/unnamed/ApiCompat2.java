/*
 * Static wrappers that each forward one Android framework call, passing the given object and
 * arguments straight through with no checks. Only the system-service lookup returns anything.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Icon;
import android.os.StrictMode;
import android.security.keystore.KeyGenParameterSpec;
import android.text.StaticLayout;

public final class ApiCompat2 {
   /**
    * The result is typed as Object, so callers must cast it back to NotificationManager before
    * use.
    */
   public static Object getNotificationManager(Context context) {
      return context.getSystemService(NotificationManager.class);
   }

   public static void doNothingOne() {
   }

   public static void setIconTint(Icon icon, ColorStateList tintList) {
      icon.setTintList(tintList);
   }

   public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
      builder.detectResourceMismatches();
   }

   public static void setIndents(StaticLayout.Builder builder, int[] leftIndents, int[] rightIndents) {
      builder.setIndents(leftIndents, rightIndents);
   }

   /**
    * Only the cast has an effect. A non-null argument of any other type throws ClassCastException,
    * and null passes through.
    */
   public static void castToKeyGenSpec(Object value) {
      KeyGenParameterSpec spec = (KeyGenParameterSpec)value;
   }

   public static void doNothingTwo() {
   }
}
