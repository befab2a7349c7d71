/*
 * Serializable class whose constructor reads defaults from SharedSettings, TypeSettings and
 * FeatureFlags into locals and stores no instance fields.
 */
package unnamed;

import java.io.Serializable;

public final class ConfigHolder implements Serializable {

    public ConfigHolder() {
        SharedSettings settings = SharedSettings.DEFAULT;
        TypeSettings typeSettings = TypeSettings.DEFAULT;
        int defaultFlags = FeatureFlags.DEFAULT_FLAGS;
    }

    private static final long serialVersionUID = 1L;
}
