package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import app.fennetia.sdk.R;

/** Shown while a Facebook account is being connected; finish(success) closes it and tells the result. */
public class ConnectDialog extends ProgressDialog {
    public ConnectDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.fennetia_message_loading));
        setCancelable(false);
    }

    public void finish(boolean success) {
        dismiss();
        if (!success) {
            SdkUtils.showMessage(getContext(), getContext().getString(R.string.fennetia_message_connect_failed));
        }
    }
}
