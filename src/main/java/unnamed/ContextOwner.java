package unnamed;

import android.content.Context;

/**
 * The owner of the library's registration request: it keeps the context the request was sent
 * from (in a ContextHolder3), and the request's answer (androidx.core.view.inputmethod.a's
 * onResponse) marks the registration as done in that context's preferences.
 */
public final class ContextOwner {

    /** Holds the context the registration was sent from. */
    public final ContextHolder3 contextHolder;

    public ContextOwner(Context context) {
        this.contextHolder = new ContextHolder3(context);
    }
}
