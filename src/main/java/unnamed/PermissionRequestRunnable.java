/*
 * When the context is an Activity that lacks the media permission, this parks a message whose what
 * is 2 and whose obj is the payload in PermissionUtils.pendingMessage, then requests the
 * permissions. Non-Activity contexts, and activities that already hold the permission, cause no
 * request and no stored message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import androidx.core.app.ActivityCompat;

public final class PermissionRequestRunnable
  implements Runnable
{
  public final Context context;
  public final String payload;

  @Override
  public final void run()
  {
    Context c = context;
    if ((c instanceof Activity))
    {
      Message msg = new Message();
      msg.what = 2;
      msg.obj = payload;
      Activity activity = (Activity)c;
      if (!PermissionUtils.hasPermission(activity, PermissionUtils.mediaPermission))
      {
        // The message is stored before the request is issued; 3 is the request code passed along
        // with the permission result.
        PermissionUtils.pendingMessage = msg;
        ActivityCompat.requestPermissions(activity, PermissionUtils.mediaPermissions, 3);
      }
    }
  }
  public PermissionRequestRunnable(Context context2, String payload2)
  {
    context = context2;
    payload = payload2;
  }
}
