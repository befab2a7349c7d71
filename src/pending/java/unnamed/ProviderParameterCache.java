package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public final class ProviderParameterCache {

    static {
        new ConfigKey2("threadLocalEcImplicitlyCa");
        new ConfigKey2("ecImplicitlyCa");
        new ConfigKey2("threadLocalDhDefaultParams");
        new ConfigKey2("DhDefaultParams");
        new ConfigKey2("acceptableEcCurves");
        new ConfigKey2("additionalEcParameters");
    }

    public ProviderParameterCache() {
        new ThreadLocal<>();
        new ThreadLocal<>();
        new HashSet<>();
        new HashMap<>();
    }
}
