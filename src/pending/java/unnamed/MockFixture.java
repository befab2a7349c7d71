/*
 * Builds a set of mock-related services by asking a PluginLocator for each interface in turn. The
 * Enableable resolved first is passed to the later locators, so it must stay declared first
 * because field initializers run in order. The mock maker's locator also gets settings that name
 * "mock-maker-inline". TypeMock is optional: when the lookup returns its NullMarker fallback,
 * typeMock stays null.
 */
package unnamed;

public final class MockFixture {

    public final Enableable bootstrap = (Enableable) new PluginLocator(new NoOpEnabledListener()).resolve(Enableable.class, null);

    public final MockMaker mockMaker = (MockMaker) new PluginLocator(
            new DefaultFactory(),
            new MockMakerSettings(
                    bootstrap,
                    "mock-maker-inline",
                    new DefaultFactory())).resolve(MockMaker.class, null);

    public final StubRegistry stubRegistry = (StubRegistry) new PluginLocator(bootstrap).resolve(StubRegistry.class, null);

    public final VerifierTool verifier = (VerifierTool) new PluginLocator(bootstrap).resolve(VerifierTool.class, null);

    public final MockCreator mockCreator = (MockCreator) new PluginLocator(bootstrap).resolve(MockCreator.class, null);

    public TypeMock typeMock;

    public MockFixture() {
        Object maybeTypeMock = new PluginLocator(bootstrap)
                .resolve(TypeMock.class, NullMarker.class);
        // A NullMarker result means no TypeMock was found, and the field is left null.
        if (maybeTypeMock instanceof NullMarker) {
            NullMarker nullMarker = (NullMarker) maybeTypeMock;
        } else {
            typeMock = (TypeMock) maybeTypeMock;
        }
    }
}
