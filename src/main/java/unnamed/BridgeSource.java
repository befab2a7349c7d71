package unnamed;

import java.util.concurrent.Callable;

import lanmevia.mb32.LoginBridge;

/**
 * The source SdkInitCallback's apply builds for the login bridge: it reads, when subscribed,
 * whether the stored login state says the user is logged in ("islogin", false when unset).
 * Written for the build from its caller.
 */
public final class BridgeSource implements Callable<Boolean> {
    public final LoginBridge bridge;

    public BridgeSource(LoginBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Boolean call() {
        return PreferenceCache.getBoolean(bridge, "islogin", false);
    }
}
