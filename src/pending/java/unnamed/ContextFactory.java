/*
 * Zero-argument function, arity 0 passed to the parent, that builds a new DeviceCollector every
 * time it is invoked. The collector is assembled from the module's context, resources, build info,
 * data directory and logger, together with the stored config, name and callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.bugsnag.android.RootDetector;

public final class ContextFactory extends ArityLambda implements NoArgFunction {
    public ContextFactory(CollectionModule module, RuntimeConfig runtimeConfig, String name, String secondName, CollectorCallback callback) {
        super(0);
        this.source = module;
        this.config = runtimeConfig;
        this.name = name;
        this.callback = callback;
    }

    public final CollectionModule source;
    public final AppConfig config;
    public final String name;
    public final CollectorCallback callback;

    @Override
    public final Object invoke() {
        AppConfig config = this.config;
        CollectionModule source = this.source;
        Context ctx = source.context;
        Resources resources = ctx.getResources();
        KotlinIntrinsics.checkValueNotNull(resources, "ctx.resources");
        String name = this.name;
        BuildInfo buildInfo = source.buildInfo;
        // The root detector is read through the module's rootDetector holder at invoke time, not
        // in the constructor, and resources are checked for null before use.
        DeviceCollector collector = new DeviceCollector(config, ctx, resources, name, buildInfo, source.dataDir, (RootDetector) source.rootDetector.getValue(), this.callback, source.logger);

        return collector;
    }

}
