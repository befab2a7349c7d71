/*
 * Creates objects from five stored providers in two ways. provide builds a NotifyBridge: it
 * resolves the first, third and fifth providers at once and wraps the second and fourth as lazy
 * values. get builds a ThemeConfig for type 0 or an ExtractorFactory for any other type. The
 * providers are kept as Object, so each call casts them to the interface it needs.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Fábrica que crea, según el tipo, uno de dos objetos a partir de cinco proveedores. */
public final class ProviderFactory2 implements Getter, ValueProvider {
    public final int type;
    public final Object firstProvider;
    public final Object secondProvider;
    public final Object thirdProvider;
    public final Object fourthProvider;
    public final Object fifthProvider;

    @Override
    public final Object provide() {
        // A provider of the wrong kind is detected only here, as a ClassCastException, not in the
        // constructor.
        return new NotifyBridge((BridgeContext) ((ValueProvider) firstProvider).provide(), DoubleCheckProvider2.asLazy(
                (ValueProvider) secondProvider), (BridgeExecutor) ((ValueProvider) thirdProvider).provide(), DoubleCheckProvider2.asLazy((ValueProvider) fourthProvider), (BridgeConfig) ((ValueProvider) fifthProvider).provide());
    }

    @Override
    public final Object get() {
        // On each call every provider is fetched in order, first to fifth, and a new object is
        // built from the results.
        switch (this.type) {
            case 0: {
                ColorValue colorA = ((ColorValue)((Provider2)this.firstProvider).get());
                ColorValue colorB = ((ColorValue) ((Provider2) this.secondProvider).get());
                LoadCallback c = ((LoadCallback) ((Provider2) this.thirdProvider).get());
                SettingsStore d = ((SettingsStore) ((Provider2) this.fourthProvider).get());
                AppDependencies e = ((AppDependencies)((Provider2) this.fifthProvider).get());
                return new ThemeConfig(colorA, colorB, c, d, e);
            }
            default: {
                Executor a = (Executor) ((Provider2) this.firstProvider).get();
                Lookup2 b = (Lookup2) ((Provider2) this.secondProvider).get();
                TrackEventListener c = (TrackEventListener) ((Provider2) this.thirdProvider).get();
                ByteChannel d = (ByteChannel) ((Provider2) this.fourthProvider).get();
                WorkerRunner e = (WorkerRunner) ((Provider2) this.fifthProvider).get();
                return new ExtractorFactory(a, b, c, d, e);
            }
        }
    }

    public ProviderFactory2(Object provider1, Object provider2, ValueProvider provider3, Object provider4, Object provider5, int type) {
        this.type = type;
        firstProvider = provider1;
        secondProvider = provider2;
        thirdProvider = provider3;
        fourthProvider = provider4;
        fifthProvider = provider5;
    }
}
