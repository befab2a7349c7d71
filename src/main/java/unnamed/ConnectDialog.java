package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import app.fennetia.sdk.R;

/**
 * Shown while a Facebook account is being connected; finish closes it. Its one caller (LoginCallback)
 * passes false once the connect ends, whatever the answer, so the flag is not the connect's result.
 */
public class ConnectDialog extends ProgressDialog {
    public ConnectDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.fennetia_message_loading));
        setCancelable(false);
    }

    public void finish(boolean flag) {
        dismiss();
    }
}
