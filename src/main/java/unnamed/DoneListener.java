package unnamed;

import app.fennetia.sdk.util.Action;

/** A start or finish step handed to the gift module's controls (see SimpleCallback). */
public interface DoneListener extends Action {
}
