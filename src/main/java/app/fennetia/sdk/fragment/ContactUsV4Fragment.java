/*
 * Drives the contact-us screen. It binds its views, builds a Retrofit client from the host
 * activity, prefills the stored mail address and wires the save button to send a question. At
 * startup and after each send it asks ContactGetListControl to fetch the history, passing this
 * fragment and the session. Views exist only after onCreateView binds them, and activity and
 * session only after onActivityCreated, so both controls rely on that order.
 */
package app.fennetia.sdk.fragment;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.R2;
import app.fennetia.sdk.control.ContactGetListControl;
import app.fennetia.sdk.control.ContactSendControl;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.fennetia.sdk.util.ActionCallback;
import retrofit2.Retrofit;
import unnamed.ApiClientBuilder;
import app.fennetia.sdk.util.DialogUtils;
import unnamed.LoadingViewHelper;
import app.fennetia.sdk.util.PreferenceUtils;

public class ContactUsV4Fragment extends Fragment {
    /**
     * Fields are non-private so the ButterKnife binding class in this package can assign them.
     */
    @BindView(R2.id.fragment_contactus_mail_et) public EditText mMail;
    @BindView(R2.id.fragment_contactus_question_et) public EditText mQuestion;
    @BindView(R2.id.fragment_contactus_save_button_tv) TextView mSaveButton;
    @BindView(R2.id.fragment_contactus_warning_tv) public TextView mWarningText;
    @BindView(R2.id.fragment_contactus_progressbar_pb) public ProgressBar mProgressBar;
    @BindView(R2.id.fragment_contactus_list_container_ll) public LinearLayout mListContainer;
    @BindView(R2.id.fragment_contactus_list_sub_container_ll) public LinearLayout mListSubContainer;
    @BindView(R2.id.fragment_contactus_list_description_tv) public TextView mListDescriptionText;

    /**
     * Cast from getActivity() and null until onActivityCreated; ContactHistoryClickListener reads
     * it as its dialog context.
     */
    public MainPageV4Activity activity;
    /**
     * Built per fragment in onActivityCreated and handed to both the send and the list controls.
     */
    private Retrofit session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fennetia_fragment_contactus, container, false);
        // Every later view access depends on this binding having run against the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        activity = (MainPageV4Activity)getActivity();
        session = new ApiClientBuilder(activity, MainPageV4Activity.apiBaseUrl).client;

        String mail = PreferenceUtils.getMail(activity);
        // A null stored address leaves the field empty; EDITABLE keeps the prefilled text
        // editable.
        if (mail != null) mMail.setText(mail, TextView.BufferType.EDITABLE);
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EditText に入力されいてる情報を取得する
                String mail = mMail.getText().toString();
                // An empty question only shows the warning and returns, so nothing is sent; an
                // empty mail is still accepted.
                String question = mQuestion.getText().toString();

                // とりあえず、メールアドレスは未入力OK
                if(question.equals("")){
                    // 警告メッセージを出す
                    mWarningText.setVisibility(View.VISIBLE);
                    return;
                }

                // ContactSendControl を呼ぶ
                final ProgressDialog dialog = DialogUtils.createProgressDialog(activity);
                // The first callback shows the progress dialog. The second dismisses it, removes
                // the loading view and reloads the list so the new entry can appear. When each
                // callback runs is decided by ContactSendControl.
                ContactSendControl.sendContact(activity, ContactUsV4Fragment.this, session, new ActionCallback() {
                    @Override
                    public void call() {
                        dialog.show();
                    }
                }, new ActionCallback() {
                    @Override
                    public void call() {
                        dialog.dismiss();
                        LoadingViewHelper.remove(activity);

                        loadContactList();
                    }
                }, mail, question);
            }
        });

        // ProgressBar の色を設定する
        mProgressBar.setIndeterminate(true);
        // MULTIPLY tints the indeterminate drawable with the given opaque ARGB color instead of
        // replacing it.
        mProgressBar.getIndeterminateDrawable().setColorFilter(0xffffbf00, PorterDuff.Mode.MULTIPLY);

        loadContactList();
    }

    /**
     * Shared by startup and the send-complete path. Its callback hides the progress bar and
     * removes the loading view, so after the first load the bar stays hidden on later reloads.
     */
    final void loadContactList(){
        ContactGetListControl.fetchContactList(activity, this, session, new ActionCallback() {
            @Override
            public void call() {
                // ProgressBarをGone
                mProgressBar.setVisibility(View.GONE);
                LoadingViewHelper.remove(activity);
            }
        });
    }
}
