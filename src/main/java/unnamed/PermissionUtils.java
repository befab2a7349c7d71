/*
 * Checks and requests Android runtime permissions for media access and notifications, choosing
 * permission names by SDK level. Request codes 8, 1 and 7 let the activity tell results apart when
 * they come back. requestMediaPermission saves its URL in the static pendingRequest before asking,
 * so the URL can be read once the result arrives.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {
  /**
   * On API 33 and above, audio access needs READ_MEDIA_AUDIO; older versions use
   * READ_EXTERNAL_STORAGE.
   */
  public static final String mediaPermission =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
          ? Manifest.permission.READ_MEDIA_AUDIO
          : Manifest.permission.READ_EXTERNAL_STORAGE;
  /**
   * Both media request methods check only mediaPermission but request this whole array. The
   * request is therefore skipped when that single permission is granted, even if another entry is
   * not.
   */
  public static final String[] mediaPermissions =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
          ? new String[] { Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO }
          : new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
          };

  public static boolean hasPermission(Context context, String permission) {
    // Below API 23 permissions are granted at install time, so this returns true without checking.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || ContextCompat.checkSelfPermission(context, permission)
            == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean hasNotificationPermission(Activity activity) {
    return ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
        == PackageManager.PERMISSION_GRANTED;
  }

  public static void requestNotificationPermission(Activity activity) {
    boolean hasPermission =
        hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS);
    if (!hasPermission) {
      ActivityCompat.requestPermissions(
          activity,
          new String[] {Manifest.permission.POST_NOTIFICATIONS},
          8);
    }
  }

  public static void requestMediaPermission(Activity activity, String url) {
    boolean hasPermission =
        PermissionUtils.hasPermission(activity, mediaPermission);
    if (!hasPermission) {
      pendingRequest = url;
      ActivityCompat.requestPermissions(
          activity,
          mediaPermissions,
          1);
    }
  }

  public static void requestMediaPermissions(Activity activity) {
    boolean hasAllPermissions =
        PermissionUtils.hasPermission(activity, mediaPermission);
    if (!hasAllPermissions) {

      ActivityCompat.requestPermissions(
          activity,
          mediaPermissions,
          7);
    }
  }

  public static String pendingRequest;
  public static View pendingView;
  public static Message pendingMessage;
}
