/*
 * Requests a single runtime permission. onCreate and onNewIntent both pass the intent extras to
 * handlePermissionRequest, which requests the permission under request code 2.
 * onRequestPermissionsResult clears the shared pending flag and posts a DispatchRunnable8 carrying
 * the grant results 500 ms later. It then removes this class's entry from ActivityCallbackRegistry
 * and finishes.
 */
package com.synelix.mbid.loginsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityCallbackRegistry;
import unnamed.DispatchRunnable8;
import unnamed.TimeChangeLifecycleCallbacks;

/**
 * An empty [Activity] used for making permission requests outside the context of an activity.
 *
 * It reads the callback class name from the extra [INTENT_EXTRA_CALLBACK_CLASS],
 * the permission type from [INTENT_EXTRA_PERMISSION_TYPE] and the Android permission
 * to request from [INTENT_EXTRA_ANDROID_PERMISSION_STRING].
 */
public final class PermissionsActivity extends Activity {
  public static interface PermissionCallback {
    void onPermissionDenied();

    void onPermissionGranted();
  }

  /**
   * Static, so it is shared by every instance. While it is true, a new intent or a recreated
   * activity reads the extras but sends no second request; only the result callback sets it back
   * to false.
   */
  public static boolean permissionRequested;

  public String permissionType;

  public static final HashMap<String, PermissionCallback> pendingCallbacks = new HashMap();

  /**
   * Reads the request extras and asks for one permission; on API levels below 23 it finishes
   * without asking.
   */
  public final void handlePermissionRequest(Bundle bundle)
  {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
    {
      finish();
      return;
    }
    Intrinsics.checkNotNull(bundle);
    String callbackClass = bundle.getString("INTENT_EXTRA_CALLBACK_CLASS");
    try {
      // Only checks that the named class can be loaded; a missing class throws RuntimeException
      // before any request is made.
      Class.forName(callbackClass);
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(Intrinsics.stringPlus("Could not find callback class for PermissionActivity: ", callbackClass));
    }
    this.permissionType = bundle.getString("INTENT_EXTRA_PERMISSION_TYPE");
    String permissionString = bundle.getString("INTENT_EXTRA_ANDROID_PERMISSION_STRING");
    if (!permissionRequested)
    {
      permissionRequested = true;
      Intrinsics.checkNotNull(permissionString);
      ActivityCompat.shouldShowRequestPermissionRationale(this, permissionString);
      ActivityCompat.requestPermissions(this, new String[]{permissionString}, 2);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    handlePermissionRequest(this.getIntent().getExtras());
  }

  @Override
  public final void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    handlePermissionRequest(intent.getExtras());
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    permissionRequested = false;
    // The runnable goes to the current thread's looper and runs 500 ms later, after finish()
    // below. If there is no looper, the results are never dispatched.
    if (requestCode == 2)
    {
      Looper looper = Looper.myLooper();

      if (looper != null)
      {
        Handler handler = new Handler(looper);
        Runnable runnable = new DispatchRunnable8(8, grantResults, this);

        handler.postDelayed(runnable, 500L);
      }
    }

    // The registry removal and finish() happen for any request code.
    if (TimeChangeLifecycleCallbacks.registry != null) {
      ActivityCallbackRegistry.callbacks.remove("com.synelix.mbid.loginsdk.PermissionsActivity");
    }

    finish();
  }
}
