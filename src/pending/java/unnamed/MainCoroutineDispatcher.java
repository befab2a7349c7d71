/*
 * Names the main dispatcher in toString: "Dispatchers.Main" if this is MainDispatcherHolder's
 * dispatcher, "Dispatchers.Main.immediate" if it is that dispatcher's immediate variant, and
 * otherwise the simple class name, '@' and an identity hex.
 */
package unnamed;

public abstract class MainCoroutineDispatcher extends BaseDispatcher {
    public abstract MainCoroutineDispatcher getImmediate();

    @Override
    public String toString() {
        String str;
        MainCoroutineDispatcher mainCoroutineDispatcher = MainDispatcherHolder.dispatcher;
        if (this == mainCoroutineDispatcher) {
            str = "Dispatchers.Main";
        } else {
            MainCoroutineDispatcher mainCoroutineDispatcher2;
            try {
                mainCoroutineDispatcher2 = mainCoroutineDispatcher.getImmediate();
            } catch (UnsupportedOperationException unused) {
                mainCoroutineDispatcher2 = null;
            }
            if (this == mainCoroutineDispatcher2) {
                str = "Dispatchers.Main.immediate";
            } else {
                str = null;
            }
        }
        if (str == null) {
            return getClass().getSimpleName() + '@' + DexPathHelper.identityHex(this);
        }
        return str;
    }

    @Override
    public BaseDispatcher withParallelism(int i) {
        CoroutineUtils.throwUnsupported(1);
        return this;
    }
}
