/*
 * Runs the delegate's factory inside a named system trace section. endSection sits in finally, so
 * the section closes even when the factory throws.
 */
package unnamed;

import android.os.Trace;

public final class TracedAction implements InstanceFactory {
    public final String tag;
    public final ComponentSpec delegate;

    @Override
    public final Object execute(ComponentLookup context) {
        String tag = this.tag;
        ComponentSpec action = this.delegate;
        try {
            Trace.beginSection(tag);
            return action.factory.execute(context);
        } finally {
            Trace.endSection();
        }
    }

    public TracedAction(String tag, ComponentSpec action) {
        this.tag = tag;
        this.delegate = action;
    }
}
