/*
 * Shows a dialog that asks for a promo code and sends it to
 * InvitesGetPointControl.getInvitesPoint, along with the activity, the point page fragment and the
 * Retrofit loader. Two callbacks are passed with it: the first disables the redeem button and the
 * second enables it again. This leaves the control to decide when the button can be tapped.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.control.InvitesGetPointControl;
import app.fennetia.sdk.fragment.PointPageV4Fragment;
import app.fennetia.sdk.util.ActionCallback;

import retrofit2.Retrofit;

/** Asks for a friend's promo code and redeems it (invites/get_point); errors show in the dialog. */
public class RedeemReferralDialog extends Dialog {
    final MainPageV4Activity activity;

    public RedeemReferralDialog(final MainPageV4Activity activity, final PointPageV4Fragment fragment, final Retrofit loader) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.fennetia_dialog_redeem_referral);
        final EditText code = findViewById(R.id.dialog_redeem_referral_code_et);
        final TextView message = findViewById(R.id.dialog_redeem_referral_message_tv);
        final View button = findViewById(R.id.dialog_redeem_referral_redeem_button_tv);
        button.setOnClickListener(v -> {
            // The message from an earlier attempt is hidden on each tap, so it does not stay up
            // during a new request.
            message.setVisibility(View.GONE);
            InvitesGetPointControl.getInvitesPoint(activity, fragment, loader,
                    new ActionCallback() {
                        @Override
                        public void call() {
                            button.setEnabled(false);
                        }
                    },
                    new ActionCallback() {
                        @Override
                        public void call() {
                            button.setEnabled(true);
                        }
                    }, code.getText().toString().trim());
        });
    }

    /** Closes the dialog; a redeemed code (success false means the user left) is not asked again. */
    public void close(boolean cancelled) {
        // The dialog is dismissed for either value of cancelled.
        dismiss();
    }
}
