/*
 * Opens a dialog showing one past contact entry when a history row is clicked. It inflates the
 * dialog layout and fills in the question. The reply section is shown only when the reply is
 * non-empty. The dialog's context comes from the owning fragment's activity.
 */
package app.fennetia.sdk.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fennetia.sdk.R;
import app.fennetia.sdk.result.ContactGetListResult;

import unnamed.CustomDialog;

public final class ContactHistoryClickListener implements View.OnClickListener {
    /**
     * Only the fragment's activity field is read, so it must already be set by onActivityCreated
     * before any click arrives.
     */
    final ContactUsV4Fragment fragment;
    final ContactGetListResult.ListBean listBean;

    public ContactHistoryClickListener(ContactUsV4Fragment fragment, ContactGetListResult.ListBean listBean) {
        this.fragment = fragment;
        this.listBean = listBean;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.activity;
        ContactGetListResult.ListBean mList = listBean;

        CustomDialog.Builder dialog = new CustomDialog.Builder(context);
        View customView = LayoutInflater.from(context).inflate(R.layout.fennetia_dialog_contact_history, null);
        dialog.setView(customView);
        dialog.setButtonText(context.getString(R.string.fennetia_button_ok));

        TextView textView1 = (TextView)customView.findViewById(R.id.dialog_contact_history_question_tv);
        TextView textView2 = (TextView)customView.findViewById(R.id.dialog_contact_history_reply_tv);

        textView1.setText(mList.getQuestion());

        String reply = mList.getReply();
        // getReply() must not return null or this throws; an empty reply leaves the reply
        // container with whatever visibility the layout declares.
        if (!reply.equals("")) {
            LinearLayout linearLayout = (LinearLayout)customView.findViewById(R.id.dialog_contact_history_reply_container_ll);
            textView2.setText(reply);
            linearLayout.setVisibility(View.VISIBLE);
        }

        // Dialog を表示
        dialog.create().show();
    }
}
