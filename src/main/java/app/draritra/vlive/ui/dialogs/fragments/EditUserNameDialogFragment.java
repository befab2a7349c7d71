/*
 * Lets the user edit a two-part name in a full-screen dialog, sends the combined name to the
 * server, and saves it locally once the server accepts it. initUI puts one shared input filter and
 * this fragment as text watcher on both fields, so every edit re-checks whether Done is enabled.
 * onClick builds the full, first and last name in the order the current language uses and keeps
 * them in fields. onEditUserResponse later reads those fields to update the profile and
 * preferences, so it relies on a Done click having run first. An unchanged name sends nothing and
 * just closes the dialog.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.events.EditUserProfileFinishEvent;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.protocol.model.response.EditUserResponse;
import app.draritra.vlive.ui.dialogs.MessageDialogSingleButton;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.UserUtil;
import app.draritra.vlive.utils.ViewUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringBuilderUtils;

/**
 * Change User Name Fragment
 */
public class EditUserNameDialogFragment extends BaseDialogFragment implements View.OnClickListener, TextWatcher {

    /**
     * Per-field character cap, enforced by the LengthFilter that initUI adds after the validity
     * filter.
     */
    private final int mMaxTextLength = 20;

    // View control
    private AppCompatEditText mName1EditText;
    private AppCompatEditText mName2EditText;
    private ImageView mCancelBtn;
    private TextView mDoneBtn;

    // Old and new name
    private String mOldUsername;
    /**
     * These name fields are filled in onClick and read back in onEditUserResponse, so they carry
     * the submitted values across the server round trip.
     */
    private String mNewName1;
    private String mNewName2;
    private String mNewUsername;
    private String mNewFirstName;
    private String mNewLastName;

    /**
     * Get new instance of EditUserNameDialogFragment
     *
     * @param fragmentTag Fragment tag
     * @return EditUserNameDialogFragment instance
     */
    public static EditUserNameDialogFragment newInstance(String fragmentTag) {
        // The bundle carries only the fragment tag, stored under the fragment-tag key.
        Bundle bundle = StringBuilderUtils.bundleOf("fragment-tag", fragmentTag);
        EditUserNameDialogFragment fragment = new EditUserNameDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the full-screen look comes from the theme
        // alone.
        setStyle(0, R.style.cr_fullscreen_dialog);

        Bundle bundle = getArguments();
        if (null != bundle) {
            // If the key is absent this stays null, and the equals check in onClick then never
            // matches, so any name is sent.
            mOldUsername = bundle.getString("key-user-name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.cr_fragment_modify_user_name, null);

        bindView(root);
        initUI();

        return root;
    }

    private void bindView(View parent) {
        mName1EditText = parent.findViewById(R.id.cr_modify_user_profile_first_name_edit_text);
        mName2EditText = parent.findViewById(R.id.cr_modify_user_profile_last_name_edit_text);
        mCancelBtn = parent.findViewById(R.id.cr_modify_user_profile_cancel_btn);
        mDoneBtn = parent.findViewById(R.id.cr_modify_user_profile_done_btn);
    }

    private void initUI() {
        // Rejects input that is not a valid name; a pasted invalid text also shows an error dialog.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // Returning an empty string drops the inserted text, while returning null accepts it
            // unchanged. A null source is always accepted.
            if (null != source && !UserUtil.isValidName(source.toString())) {
                // Only multi-character insertions, such as a paste, raise the error dialog. A
                // single invalid typed character is rejected silently.
                if (source.length() > 1) {
                    String errorMsg = getString(R.string.cr_onboarding_full_name_invalid);
                    new MessageDialogSingleButton(mActivity, errorMsg, "", getString(R.string.cr_dialog_button_ok)).show();
                }

                return "";
            }
            return null;
        };

        // In last-name-first languages the hints are swapped, so the first field asks for the last
        // name. onClick maps the fields back the same way.
        if (UserUtil.isLastNameFirstLanguage()) {
            CharSequence hint1 = mName1EditText.getHint();
            CharSequence hint2 = mName2EditText.getHint();
            mName1EditText.setHint(hint2);
            mName2EditText.setHint(hint1);
        }

        mName1EditText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(mMaxTextLength)});
        mName1EditText.addTextChangedListener(this);
        mName2EditText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(mMaxTextLength)});
        mName2EditText.addTextChangedListener(this);

        mCancelBtn.setOnClickListener(this);
        mDoneBtn.setOnClickListener(this);
        // Sets the initial Done state. afterTextChanged keeps it in step after that.
        mDoneBtn.setEnabled(UserUtil.isValidName(mName1EditText, mName2EditText));

        // Opens the keyboard on the first field. onPause hides it again.
        Global.showKeyboard(mName1EditText);
    }

    @Override
    public void onPause() {
        super.onPause();

        Global.hideKeyboard(mName1EditText);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cr_modify_user_profile_cancel_btn) {
            finish();
        } else if (view.getId() == R.id.cr_modify_user_profile_done_btn) {
            mNewName1 = mName1EditText.getText().toString().trim();
            mNewName2 = mName2EditText.getText().toString().trim();

            boolean isLastNameFirst = UserUtil.isLastNameFirstLanguage();
            // With fields "Ab" and "Cd", a last-name-first language gives the name "AbCd", first
            // name "Cd" and last name "Ab". Otherwise it gives "Ab Cd", first name "Ab" and last
            // name "Cd".
            mNewUsername = isLastNameFirst ? mNewName1 + mNewName2 : mNewName1 + " " + mNewName2;
            mNewFirstName = isLastNameFirst ? mNewName2 : mNewName1;
            mNewLastName = isLastNameFirst ? mNewName1 : mNewName2;

            if (!mNewUsername.equals(mOldUsername)) {
                // The profile is marked non-anonymous as soon as a new name is submitted, before
                // any server reply.
                config().getUserProfile().setAnonymous(false);

                UserRequest request = new UserRequest(
                        config().getUserProfile().getToken(),
                        config().getUserProfile().getUserId(),
                        mNewUsername,
                        mNewFirstName,
                        mNewLastName,
                        config().getUserProfile().getAvatar()
                );
                // The dialog stays open after sending; onEditUserResponse closes it whether the
                // edit succeeded or failed.
                proxy().sendRequest(2, request);

                // Analytics
                Map<String, Object> params = AnalyticUtils.getUpdateMetadataParams("userName", mNewUsername);
                AnalyticUtils.log(mActivity, "updateMetadata", params);

                // The host client is told about the new name at once, without waiting for the
                // server to confirm it.
                DraritraSDK.ClientUserInfoInterface userInfoInterface =
                        DraritraSDK.getInstance().getClientUserInfoInterface();

                if (null != userInfoInterface) {
                    userInfoInterface.onUserNameChanged(mNewUsername);
                }

            } else {
                finish();
            }
        }
    }


    @Override
    public void onEditUserResponse(EditUserResponse resp) {
        // On success the new names go into the in-memory profile and preferences, and a finish
        // event is posted. On failure only a toast is shown.
        if (resp.data) {
            config().getUserProfile().setUserName(mNewUsername);
            config().getUserProfile().setUserFirstName(mNewFirstName);
            config().getUserProfile().setUserLastName(mNewLastName);

            SharedPreferences.Editor edit = preferences().edit();
            edit.putString("key-user-name", mNewUsername);
            edit.putString("key-user-first-name", mNewFirstName);
            edit.putString("key-user-last-name", mNewLastName);
            // Records that a rename has been completed, next to the stored name parts.
            edit.putBoolean("key-rename-finished", true);
            edit.apply();

            // Notify user info updated
            EventBus.getDefault().post(new EditUserProfileFinishEvent(0, mNewUsername));

        } else {
            ViewUtils.showShortToast(mActivity, getString(R.string.cr_modify_user_name_error));
        }

        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are re-validated after any edit to either one, because the same watcher
        // serves both.
        mDoneBtn.setEnabled(UserUtil.isValidName(mName1EditText, mName2EditText));
    }
}
