/*
 * Static one-line wrappers around Android calls: a read-storage permission check, a big-picture
 * notification's large icon, an icon tint mode and a StaticLayout alignment.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.text.Layout;
import android.text.StaticLayout;

public final class NotificationHelpers {
   public static int checkReadStoragePermission(Activity activity){
      // Returns the platform's result code unchanged, PackageManager.PERMISSION_GRANTED or
      // PERMISSION_DENIED.
      return activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
   }

   public static void setBigLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon b64){
      bigPictureStyle.bigLargeIcon(b64);
   }

   public static void setIconTintMode(Icon b64, PorterDuff.Mode mode){
      b64.setTintMode(mode);
   }

   public static void setLayoutAlignment(StaticLayout.Builder staticLayoutBuilder, Layout.Alignment alignment){
      staticLayoutBuilder.setAlignment(alignment);
   }
}
