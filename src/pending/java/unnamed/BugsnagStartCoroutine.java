/*
 * Coroutine body that starts the error-reporting client from manifest meta-data and then registers
 * a callback on it. invokeSuspend reads the application info and builds a config from its
 * meta-data. It creates the shared client under ErrorReporting.lock only if none exists, then adds
 * a ReportingCallback to the client's registry. create makes a fresh copy bound to the given
 * completion, and invoke runs that copy with Unit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

@DebugMetadata(
    f = "BugsnagInitializer.kt",
    l = {},
    m = "invokeSuspend",
    c = "lanmevia.mb32.initializer.BugsnagInitializer$create$1"
)
public final class BugsnagStartCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  public final Context context;

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((BugsnagStartCoroutine) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the coroutine was resumed with a failure result.
    ResultKt.throwOnFailure(result);
    Context context = this.context;
    // Load the configuration from the manifest meta-data and start the client only once.
    ReportingConfig config;
    try {
      ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
      config = ManifestConfigReader.fromMetaData(applicationInfo.metaData);
    } catch (Exception e) {
      // Any failure while reading the manifest becomes an IllegalStateException, so no client is
      // built from a missing config.
      throw new IllegalStateException("Bugsnag is unable to read config from manifest.", e);
    }
    synchronized (ErrorReporting.lock) {
      // A second start keeps the existing client and only logs a warning. The callback below is
      // still added to whichever client exists.
      if (ErrorReporting.client == null) {
        ErrorReporting.client = new ReportingClient(context, config);
      } else {
        ErrorReporting.getClient().logger.warn("Multiple Bugsnag.start calls detected. Ignoring.");
      }
    }
    ReportingCallback callback = new ReportingCallback(this.context);
    CallbackRegistry registry = ErrorReporting.getClient().callbackRegistry;
    // The listener is notified only when add reports that the callback was newly added.
    if (registry.callbacks.add(callback)) {
      registry.listener.onCallbackAdded();
    }
    return Unit.INSTANCE;
  }

  public BugsnagStartCoroutine(Context context, Continuation<? super BugsnagStartCoroutine> completion) {
    super(2, (Continuation) completion);
    this.context = context;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation) (new BugsnagStartCoroutine(context, (Continuation) completion));
  }

}
