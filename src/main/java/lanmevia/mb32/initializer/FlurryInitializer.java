/*
 * Registers with androidx.startup a step that builds the Flurry agent for the given context with
 * logging enabled, then returns Unit as its result.
 */
package lanmevia.mb32.initializer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.startup.Initializer;

import com.flurry.android.FlurryAgent;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.Unit;

public final class FlurryInitializer implements Initializer<Object> {

    @Override
    public Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        new FlurryAgent
                .Builder()
                .withLogEnabled(true)
                .build(context, "YOUR_FLURRY_API_KEY");
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means App Startup needs no other initializer to run before this one.
        return EmptyList.INSTANCE;
    }
}
