/*
 * Supplies fixed client settings: a constant contact email, and a config lookup that answers true
 * only for the onboarding welcome key.
 */
package unnamed;

import app.draritra.vlive.DraritraSDK;

public final class DraritraConfigProvider implements DraritraSDK.ClientConfigInterface {
    @Override // app.draritra.vlive.DraritraSDK.ClientConfigInterface
    public final String getContactEmail() {
        return "support@contact.example";
    }

    @Override // app.draritra.vlive.DraritraSDK.ClientConfigInterface
    public final void getConfig(String group, String key, DraritraSDK.ClientConfigCallback callback) {
        // The group is ignored, and for any other key the callback is never invoked.
        if (key.equals("onboarding_welcome_enabled")) {
            callback.onGetConfig(true);
        }
    }
}
