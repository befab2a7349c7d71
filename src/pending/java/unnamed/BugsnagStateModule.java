/*
 * Builds two objects through lazyValue from the injected modules: an internal client, made only
 * when internal error reporting is enabled in the config, and a second object that takes the
 * config, its logger, the notifier, the background task service, that internal client and the
 * callback state. The second reaches the first through callbackStateHolder.
 */
package unnamed;

import android.content.Context;
import android.os.storage.StorageManager;

public final class BugsnagStateModule extends ClientBase {
    public final AppConfig2 config;
    public final Lazy callbackStateHolder;
    public final Lazy notifierHolder;

    public BugsnagStateModule(AppContextHolder contextModule, AppContainer configModule,
            DataCollectionModule systemServiceModule, BackgroundTaskService bgTaskService,
            TrackerModule trackerModule, StorageModule storageModule, NotifierInfo notifier,
            CallbackState callbackState) {
        super();
        Intrinsics.g(bgTaskService, "bgTaskService");
        Intrinsics.g(notifier, "notifier");
        Intrinsics.g(callbackState, "callbackState");
        // Only the config is stored from configModule, and the other modules are captured by the
        // supplier classes below.
        this.config = configModule.config;

        final class InternalClientSupplier extends Lambda implements Function0 {
            public InternalClientSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                com.bugsnag.android.i internalClient = null;
                BugsnagStateModule outer = BugsnagStateModule.this;
                // the internal client only exists when internal error reporting is enabled
                if (outer.config.enabledErrorTypes.contains(ErrorType2.INTERNAL_ERRORS)) {
                    // Every module value is read inside invoke, so each one is taken when the
                    // supplier runs, not when this module is constructed.
                    Context context = contextModule.context;
                    AppConfig2 config = outer.config;
                    Logger5 logger = config.logger;
                    StorageManager storageManager = storageModule.storageManager;
                    DataCollectionModule croker = systemServiceModule;
                    AppDataCollector anr = (AppDataCollector) croker.appDataCollector.getValue();
                    DeviceDataCollector accessor = (DeviceDataCollector) croker.deviceDataCollector.getValue();
                    com.bugsnag.android.m bugsnagClient = trackerModule.tracker;
                    NotifierInfo notifierInfo = notifier;
                    BackgroundTaskService taskService = bgTaskService;
                    internalClient = new com.bugsnag.android.i(context, logger, config, storageManager, anr, accessor, notifierInfo, taskService);
                }
                // This is null when internal errors are not in enabledErrorTypes, and
                // NotifierSupplier then passes that null on.
                return internalClient;
            }
        }
        // Assigned before notifierHolder because NotifierSupplier reads this field when it runs.
        this.callbackStateHolder = lazyValue(new InternalClientSupplier());

        final class NotifierSupplier extends Lambda implements Function0 {
            public NotifierSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BugsnagStateModule outer = BugsnagStateModule.this;
                return new com.bugsnag.android.e(outer.config, outer.config.logger, notifier, bgTaskService,
                        (com.bugsnag.android.i) outer.callbackStateHolder.getValue(), callbackState);
            }
        }
        this.notifierHolder = lazyValue(new NotifierSupplier());
    }
}
