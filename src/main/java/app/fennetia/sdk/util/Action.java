package app.fennetia.sdk.util;

/** A start or finish step handed to the gift module's controls (see unnamed.SimpleCallback). */
public interface Action extends ActionCallback {
}
