package unnamed;

import android.content.Context;

/** The web page dialog under the name some of the gift module's files use (see WebDialog). */
public class WebDialogFactory extends WebDialog {
    public WebDialogFactory(Context context, String url) {
        super(context, url);
    }
}
