package unnamed;

import android.content.Context;

/** An AlertPopup of one of the module's styles (0 normal, 3 warning: the title reads "!"). */
public class StyledAlertPopup extends AlertPopup {
    public final int type;

    public StyledAlertPopup(Context context, int type) {
        super(context);
        this.type = type;
        setTitle(type == 3 ? "!" : "");
    }
}
