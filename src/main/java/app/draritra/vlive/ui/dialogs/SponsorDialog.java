/*
 * Builds a two-button prompt offering to sponsor a named user, with text and labels from string
 * resources. Accepting opens the sponsor page through the podcaster interface of DraritraSDK. Each
 * impression and each button press is logged to analytics with the mbId attached. The constructor
 * fills the parent's text and runnable fields before calling initUI.
 */
package app.draritra.vlive.ui.dialogs;

import android.content.Context;

import app.draritra.R;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.utils.AnalyticUtils;

import java.util.Map;

public class SponsorDialog extends MessageDialogDualButtons {
    private String mMbId;

    public SponsorDialog(final Context context, String userName, final String mbId) {
        super(context);
        this.mMbId = mbId;
        // The title resource is a format string whose placeholder takes userName.
        this.mContent = String.format(context.getString(R.string.cr_dialog_sppnsor_title), userName);
        this.mNegativeAction = context.getString(R.string.cr_dialog_sppnsor_negative_button);
        this.mPositiveAction = context.getString(R.string.cr_dialog_sppnsor_positive_button);
        this.mNegativeActionRunnable = () -> {
            Map<String, Object> params = AnalyticUtils.getDialogParams(
                    "sponsor", "cancel"
            );
            params.put("mbId", mbId);
            AnalyticUtils.log(getContext(), "dialogClick", params);
        };
        this.mPositiveActionRunnable = () -> {
            DraritraSDK.PodcasterInterface podcasterInterface
                    = DraritraSDK.getInstance().getPodcasterInterface();
            // With no podcaster interface registered the page is not opened, but the accept click
            // is still logged below.
            if (podcasterInterface != null) {
                podcasterInterface.openSponsorPage(mMbId, "DraritraLeaveRoomPrompt");
            }
            Map<String, Object> params = AnalyticUtils.getDialogParams(
                    "sponsor", "accept"
            );
            params.put("mbId", mbId);
            AnalyticUtils.log(getContext(), "dialogClick", params);
        };
        initUI();
    }

    @Override
    public void show() {
        super.show();

        // Built with the same params helper as the clicks but with no action value, and logged as
        // dialogImpression once super.show has run.
        Map<String, Object> params = AnalyticUtils.getDialogParams("sponsor", null);
        params.put("mbId", mMbId);
        AnalyticUtils.log(getContext(), "dialogImpression", params);
    }

    /** The sponsor offer was declined (the merged runnable unnamed.ActivityUiRunnable kind 3): only logged. */
    public static void onSponsorCancelled(SponsorDialog dialog) {
        if (dialog.mNegativeActionRunnable != null) {
            dialog.mNegativeActionRunnable.run();
        }
    }
}
