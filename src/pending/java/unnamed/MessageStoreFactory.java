/*
 * Builds a new MessageStore on every get() from five providers. Three are fixed singleton
 * instances and two are supplied to the constructor.
 */
package unnamed;

public final class MessageStoreFactory implements Getter {

    public final Provider2<ColorValue> configProvider = ModelFactory.Holder.INSTANCE;
    public final Provider2<ColorValue> otherProvider = SecondaryModelFactory.Holder.INSTANCE;
    public final Provider2<StoreSettings> settingsProvider = ProvidedInstanceFactory.InstanceHolder.INSTANCE;
    public final Provider2<ConstantsHolder2> constantsProvider;
    public final Provider2<String> tagProvider;

    public MessageStoreFactory(final Provider2 constantsProvider, final Provider2 tagProvider) {
        this.constantsProvider = constantsProvider;
        this.tagProvider = tagProvider;
    }

    @Override
    public final Object get() {
        // The first four providers are resolved at this moment. tagProvider is passed as the
        // provider itself, so the store resolves the tag later, when it needs it.
        return new MessageStore(configProvider.get(), otherProvider.get(), (StoreSettings) settingsProvider.get(), (ConstantsHolder2) constantsProvider.get(), tagProvider);
    }
}
