package com.synelix.mbid.loginsdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import unnamed.ActivityCallbackRegistry;
import unnamed.AppContextHolder;
import unnamed.Continuation2;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScope;
import unnamed.CoroutineSingletons;
import unnamed.CoroutinesKt;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.KotlinRuntime;
import unnamed.LifecycleTracker;
import unnamed.NativeLibraryLoader;
import unnamed.NativeLoadCallback;
import unnamed.NotificationChannelSetup;
import unnamed.SuspendLambda;
import unnamed.UnitResult;

/**
 * A content provider used only for its onCreate, which the platform runs at app start-up; its data
 * methods return null or 0.
 */
public final class MBIDAutoInitializer extends ContentProvider {
  @Override
  public boolean onCreate() {
    // Initialization runs on the IO dispatcher so the library loading and key setup below do not
    // block start-up.
    CoroutinesKt.launch(KotlinRuntime.createScope(CoroutineDispatchers.io), null, null, new InitializeSdkTask(null), 3);
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @DebugMetadata(
      c = "com.synelix.mbid.loginsdk.MBIDAutoInitializer$onCreate$1",
      f = "MBIDAutoInitializer.kt",
      l = {},
      m = "invokeSuspend"
  )
  final class InitializeSdkTask extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      KotlinRuntime.throwOnFailure(result);
      Context context = MBIDAutoInitializer.this.getContext();
      // getContext can be null, in which case all setup is skipped.
      if (context != null) {
        AppContextHolder.appContext = context;
        NotificationChannelSetup channelSetup = new NotificationChannelSetup(context);
        // Notification channels exist only from API 26 on.
        if (Build.VERSION.SDK_INT >= 26) {
          channelSetup.invoke();
        }
        // This cast assumes the provider's context is the Application.
        Application application = (Application) context;
        // The null checks make sure the lifecycle tracker and the registry are each created only
        // once.
        if (LifecycleTracker.instance == null) {
          application.registerActivityLifecycleCallbacks(LifecycleTracker.instance = new LifecycleTracker());
        }
        if (LifecycleTracker.registry == null) {
          LifecycleTracker.registry = new ActivityCallbackRegistry();
        }
        SdkInitCallback initCallback = new SdkInitCallback(context);
        try {
          // When the bundled native library loads, setup goes ahead at once; otherwise a fallback
          // loader reports the outcome to the same callback.
          System.loadLibrary("sqlcipher");
          initCallback.invoke(Boolean.TRUE);
        } catch (UnsatisfiedLinkError e) {
          NativeLoadCallback loadCallback = new NativeLoadCallback(initCallback);
          NativeLibraryLoader loader = new NativeLibraryLoader();
          loader.loadWithCallback(context, loadCallback);
        }
      }
      return UnitResult.INSTANCE;
    }

    @Override
    public final Continuation2<UnitResult> create(Object obj, Continuation2<?> completion) {
      InitializeSdkTask it = new InitializeSdkTask((Continuation2) completion);
      return (Continuation2) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
      return ((InitializeSdkTask) (Object) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(UnitResult.INSTANCE);
    }

    public InitializeSdkTask(Continuation2<? super MBIDAutoInitializer.InitializeSdkTask> completion) {
      super(2, (Continuation2) completion);
    }
  }
}
