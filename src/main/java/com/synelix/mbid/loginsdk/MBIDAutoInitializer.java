/*
 * A ContentProvider used only for its onCreate, which launches SDK setup on the IO dispatcher and
 * returns true without waiting. Its query, insert, update, delete and getType methods all return
 * null or 0, so it serves no data. The setup coroutine stores the context in MbidConfig and
 * registers the shared lifecycle callbacks once. It then loads the sqlcipher native library and
 * hands the outcome to SdkInitCallback.
 */
package com.synelix.mbid.loginsdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.getkeepsafe.relinker.ReLinker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.ActivityCallbackRegistry;
import unnamed.MbidConfig;
import unnamed.NativeLoadCallback;
import unnamed.NotificationChannelSetup;
import unnamed.TimeChangeLifecycleCallbacks;

public final class MBIDAutoInitializer extends ContentProvider {
  @Override
  public boolean onCreate() {
    // A new scope is made here and the returned Job is not kept, so the work cannot be cancelled
    // from this class. Code reading MbidConfig.applicationContext right after start-up may run
    // before the value is set.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitializeSdkTask(null));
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
  final class InitializeSdkTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // getContext is null until the provider is attached; in that case the whole setup is skipped
      // and nothing retries it.
      Context context = MBIDAutoInitializer.this.getContext();
      if (context != null) {
        MbidConfig.applicationContext = context;
        NotificationChannelSetup channelSetup = new NotificationChannelSetup(context);
        // NotificationChannelSetup is invoked only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
          channelSetup.invoke();
        }
        // The cast requires the provider's context to be the Application; any other Context throws
        // ClassCastException on this background thread.
        Application application = (Application) context;
        // The static fields guard both steps, so running this task again neither registers the
        // callbacks twice nor replaces the registry.
        if (TimeChangeLifecycleCallbacks.instance == null) {
          application.registerActivityLifecycleCallbacks(TimeChangeLifecycleCallbacks.instance = new TimeChangeLifecycleCallbacks());
        }
        if (TimeChangeLifecycleCallbacks.registry == null) {
          TimeChangeLifecycleCallbacks.registry = new ActivityCallbackRegistry();
        }
        SdkInitCallback initCallback = new SdkInitCallback(context);
        // On the direct path the callback is invoked with TRUE here. On UnsatisfiedLinkError the
        // callback is wrapped in NativeLoadCallback and handed to ReLinker, which reports back
        // through that listener. Any other throwable is not caught.
        try {
          System.loadLibrary("sqlcipher");
          initCallback.invoke(Boolean.TRUE);
        } catch (UnsatisfiedLinkError e) {
          NativeLoadCallback loadCallback = new NativeLoadCallback(initCallback);
          ReLinker.loadLibrary(context, "sqlcipher", loadCallback);
        }
      }
      return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
      InitializeSdkTask it = new InitializeSdkTask((Continuation) completion);
      return (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
      // Builds a fresh task through create and runs its body with Unit as the resumed value; the
      // body never suspends.
      return ((InitializeSdkTask) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public InitializeSdkTask(Continuation<? super MBIDAutoInitializer.InitializeSdkTask> completion) {
      super(2, (Continuation) completion);
    }
  }
}
