/*
 * Dialog subclass built with a null context, whose setMessage throws a NullPointerException on
 * every call.
 */
package unnamed;

import android.app.Dialog;

public final class StubDialog extends Dialog {

    protected StubDialog() {
        super(null);
    }

    public static final int STYLE_NONE = 0;

    public final void setMessage(String message) {
        throw null;
    }
}
