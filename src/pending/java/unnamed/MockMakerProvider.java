/*
 * Holds one ConfigurationSource per thread. Constructing an instance fills that slot on first use.
 * It defaults to AlwaysTrueChecker, but uses org.mockito.configuration.MockitoConfiguration,
 * created by reflection, when that class is on the classpath. isEnabled reads the calling thread's
 * slot, so the constructor must have run on that thread first.
 */
package unnamed;

import java.io.Serializable;

import org.mockito.exceptions.misusing.MockitoConfigurationException;

public final class MockMakerProvider implements ConfigurationSource, Serializable {
    private static final long serialVersionUID = -2860353062105505938L;
    public static final ThreadLocal<ConfigurationSource> mockMakerHolder = new ThreadLocal<>();

    @Override
    public final boolean isEnabled() {
        return mockMakerHolder.get().isEnabled();
    }

    public MockMakerProvider() {
        // Only the first construction on a thread does the lookup. Later instances on that thread
        // reuse the stored source.
        if (mockMakerHolder.get() == null) {
            ConfigurationSource mockMakerToUse = new AlwaysTrueChecker();

            Class<?> classLoaded = null;
            try {
                classLoaded = Class.forName("org.mockito.configuration.MockitoConfiguration");
            } catch (ClassNotFoundException e) {
                // ignore
            }

            if (classLoaded != null) {
                try {
                    // The class needs a usable no-arg constructor. A class that does not implement
                    // ConfigurationSource ends in the ClassCastException branch.
                    mockMakerToUse = (ConfigurationSource) classLoaded.newInstance();
                } catch (ClassCastException e) {
                    throw new MockitoConfigurationException("MockitoConfiguration class must implement " + ConfigurationSource.class.getName() + " interface.", e);
                } catch (Exception e) {
                    throw new MockitoConfigurationException("Unable to instantiate org.mockito.configuration.MockitoConfiguration class. Does it have a safe, no-arg constructor?", e);
                }
            }
            mockMakerHolder.set(mockMakerToUse);
        }
    }
}
