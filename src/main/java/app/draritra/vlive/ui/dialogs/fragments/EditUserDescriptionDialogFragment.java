/*
 * Full-screen dialog for editing the user's profile description, capped at 600 characters. The old
 * text comes from the "key-user-description" argument. While the user types, afterTextChanged
 * enables Done only for non-empty text and truncates anything over the cap. Done sends request
 * type 9 with the trimmed text and the rest of the stored profile. If the text is unchanged, the
 * dialog just closes instead. The reply arrives in onEditUserResponse, which saves and broadcasts
 * the text on success or shows an error toast, then closes.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.draritra.R;
import app.draritra.vlive.events.EditUserProfileFinishEvent;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.protocol.model.response.EditUserResponse;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.ViewUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringBuilderUtils;

public class EditUserDescriptionDialogFragment extends BaseDialogFragment
        implements TextWatcher, View.OnClickListener {

    /**
     * Initial description, null when no argument was given. It is compared with the trimmed new
     * text to skip saves that change nothing.
     */
    private String mOldText;
    /**
     * Trimmed text last sent. onEditUserResponse persists and broadcasts this value, so it is set
     * before the request goes out.
     */
    private String mNewText;

    private AppCompatEditText mEditText;
    private ImageView mCancelBtn;
    private TextView mDoneBtn;

    public EditUserDescriptionDialogFragment() {
        // The final limit is assigned here because its declaration at the end of the class has no
        // initializer.
        this.mMaxTextLength = 600;
    }

    private void bindView(View v) {
        mEditText = v.findViewById(R.id.cr_modify_user_profile_edit_text);
        mCancelBtn = v.findViewById(R.id.cr_modify_user_profile_cancel_btn);
        mDoneBtn = v.findViewById(R.id.cr_modify_user_profile_done_btn);
    }

    private void initUI() {
        mEditText.setText(mOldText);
        mEditText.addTextChangedListener(this);
        mCancelBtn.setOnClickListener(this);
        mDoneBtn.setOnClickListener(this);
        // Done reflects the initial text and is disabled when the argument was null or empty.
        mDoneBtn.setEnabled(mEditText.length() > 0);
        Global.showKeyboard(mEditText);
    }

    public static EditUserDescriptionDialogFragment newInstance(@NonNull String from) {
        Bundle args = StringBuilderUtils.bundleOf("fragment-tag", from);
        EditUserDescriptionDialogFragment fragment = new EditUserDescriptionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Truncating calls setText, which fires this watcher again with exactly 600 characters and
        // lands in the last branch. For example, pasting 650 characters leaves 600, puts the
        // cursor at the end, shows a toast and enables Done.
        if (s.length() <= 0) {
            mDoneBtn.setEnabled(false);
        } else if (s.length() > mMaxTextLength) {
            mEditText.setText(s.subSequence(0, mMaxTextLength));
            mEditText.setSelection(mMaxTextLength);
            ViewUtils.showShortToast(mActivity, getString(R.string.cr_modify_user_description_too_long));
        } else {
            mDoneBtn.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cr_modify_user_profile_cancel_btn) {
            finish();
        } else if (v.getId() == R.id.cr_modify_user_profile_done_btn) {
            if (TextUtils.isEmpty(mEditText.getText())) {
                return;
            }

            // Surrounding whitespace is dropped before the comparison and the request.
            mNewText = mEditText.getText().toString().trim();

            // For example, old "hi" and typed " hi " are equal after trimming, so the dialog
            // closes without a network call.
            if (!mNewText.equals(mOldText)) {
                // The other fields are copied from the stored profile, and only description is
                // replaced with the new text.
                UserRequest request = new UserRequest(config().getUserProfile().getToken(),
                        config().getUserProfile().getUserId(),
                        config().getUserProfile().getUserName(),
                        config().getUserProfile().getUserFirstName(),
                        config().getUserProfile().getUserLastName(),
                        config().getUserProfile().getAvatar());
                request.description = mNewText;
                // The dialog stays open after sending and closes in onEditUserResponse.
                proxy().sendRequest(9, request);

                Map<String, Object> params = AnalyticUtils.getUpdateMetadataParams("userDescription", mNewText);
                AnalyticUtils.log(mActivity, "updateMetadata", params);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.cr_fullscreen_dialog);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mOldText = arguments.getString("key-user-description");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cr_fragment_modify_user_description, null);
        bindView(view);
        initUI();
        return view;
    }

    @Override
    public void onEditUserResponse(EditUserResponse response) {
        // response.data is the success flag. The dialog closes below in either case.
        if (response.data) {
            preferences().edit().putString("key-user-description", mNewText).apply();

            // Listeners receive the new description together with the code 1.
            EventBus.getDefault().post(new EditUserProfileFinishEvent(
                    1,
                    mNewText));
        } else {
            ViewUtils.showShortToast(mActivity, getString(R.string.cr_modify_user_description_error));
        }

        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard that initUI opened whenever the dialog leaves the foreground.
        Global.hideKeyboard(mEditText);
    }

    /**
     * Character limit enforced by afterTextChanged. The constructor sets it to 600.
     */
    private final int mMaxTextLength;
}
