/*
 * Starts an activity in tests by passing the intent to the registered instrumentation, which must
 * be a TestInstrumentation or the cast fails.
 */
package unnamed;

import android.content.Intent;

import androidx.test.internal.platform.app.ActivityInvoker;
import androidx.test.platform.app.InstrumentationRegistry;

public final class TestActivityInvoker implements ActivityInvoker {
    @Override
    public void startActivity(Intent intent) {
        ((TestInstrumentation) InstrumentationRegistry.getInstrumentation()).launch(intent);
        throw null;
    }
}
