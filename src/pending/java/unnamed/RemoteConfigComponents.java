/*
 * Component creator whose type picks what it builds from a lookup: 0 gives a RemoteConfigFactory,
 * any other value whatever RemoteConfigRegistrar.a returns.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class RemoteConfigComponents implements ComponentCreator {
    public final int type;
    public final QualifiedKey qualifier;

    public RemoteConfigComponents(QualifiedKey qualifier, int type) {
        this.type = type;
        this.qualifier = qualifier;
    }

    @Override
    public final Object create(ComponentLookup componentLookup) {
        switch (this.type) {
            case 0:
                // The executor is fetched under the stored qualifier, so that qualifier must name
                // an Executor component or the cast fails.
                return new RemoteConfigFactory(componentLookup.get(Context.class), componentLookup.get(AppInstance.class).getInstanceKey(), componentLookup.setOf(ConsumerComponent.class), componentLookup.getProvider(PublisherComponent.class), (Executor) componentLookup.getQualified(this.qualifier));
            default:
                return RemoteConfigRegistrar.a(this.qualifier, componentLookup);
        }
    }
}
