package app.fennetia.sdk.util;

import unnamed.SimpleCallback;

/** A start or finish step handed to the gift module's controls (see unnamed.SimpleCallback). */
public interface ActionCallback extends SimpleCallback {
}
