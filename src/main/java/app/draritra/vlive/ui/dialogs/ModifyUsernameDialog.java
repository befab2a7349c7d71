/*
 * Lets the user type a name into two fields and saves it both locally and to the server. init
 * builds the view and puts the same character filter and a 20-character limit on each field. It
 * keeps the save button disabled until afterTextChanged finds both fields valid. On save, onClick
 * joins the trimmed parts, writes them to shared preferences and the in-memory profile, and clears
 * the anonymous flag. It then sends a UserRequest, logs the change, notifies the SDK's user-info
 * listener and schedules the success callback 1.5 seconds later on the main looper.
 */
package app.draritra.vlive.ui.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.Config;
import app.draritra.vlive.protocol.ClientProxy;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.UserUtil;

import java.util.Map;

public class ModifyUsernameDialog extends AlertDialog implements View.OnClickListener, TextWatcher {

    /**
     * Maximum number of characters per field; each field gets its own LengthFilter, so the limit
     * applies to each field separately.
     */
    private final int mMaxTextLength = 20;

    /**
     * Full name joined in the positive branch of onClick; nothing else assigns it.
     */
    private String mUpdatedUsername;
    private TextView mNegativeBtn;
    private TextView mPositiveBtn;
    private AppCompatEditText mName1EditText;
    private AppCompatEditText mName2EditText;

    /**
     * Posted with a 1500 ms delay after a save; it may be null.
     */
    private Runnable mPositiveRunnable;
    /**
     * Runs right after the cancel button closes the dialog; only the three-argument constructor
     * sets it.
     */
    private Runnable mNegativeRunnable;

    private Context mContext;

    public ModifyUsernameDialog(Context context, Runnable successRunnable) {
        super(context);
        mContext = context;
        mPositiveRunnable = successRunnable;
        init();
    }

    public ModifyUsernameDialog(Context context, Runnable successRunnable, Runnable cancelRunnable) {
        super(context);
        mContext = context;
        mPositiveRunnable = successRunnable;
        mNegativeRunnable = cancelRunnable;
        init();
    }

    private void init() {
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.cr_dialog_modify_username, null);
        setView(view);
        // Back presses and outside touches do not close the dialog, so the only ways out are the
        // two buttons.
        setCancelable(false);
        mPositiveBtn = view.findViewById(R.id.cr_dialog_positive_button);
        mNegativeBtn = view.findViewById(R.id.cr_dialog_negative_button);

        mName1EditText = view.findViewById(R.id.cr_dialog_modify_username_before_action_first_name_et);
        mName2EditText = view.findViewById(R.id.cr_dialog_modify_username_before_action_last_name_et);

        // If the inserted text fails UserUtil.isValidName, returning "" drops the whole insertion,
        // while returning null keeps it unchanged. The error dialog appears only when more than
        // one character arrives at once, as with a paste, so a single rejected keystroke is
        // dropped silently.
        InputFilter charLimitFilter = (source, start, end, dest, dstart, dend) -> {
            if (source != null && !UserUtil.isValidName(source.toString())) {
                if (source.length() > 1) {
                    new MessageDialogSingleButton(mContext,
                            mContext.getString(R.string.cr_onboarding_full_name_invalid),
                            "",
                            mContext.getString(R.string.cr_dialog_button_ok)).show();
                }
                return "";
            }
            return null;
        };

        // For last-name-first languages the hints are swapped, so the first field asks for the
        // last name. onClick relies on this order when it splits the parts into first and last
        // name.
        if (UserUtil.isLastNameFirstLanguage()) {
            CharSequence name1Hint = mName1EditText.getHint();
            CharSequence name2Hint = mName2EditText.getHint();
            mName1EditText.setHint(name2Hint);
            mName2EditText.setHint(name1Hint);
        }

        // The character check comes before the length limit in the filter chain.
        mName1EditText.setFilters(new InputFilter[]{charLimitFilter, new InputFilter.LengthFilter(mMaxTextLength)});
        // Both fields share this listener, so an edit in either one rechecks both.
        mName1EditText.addTextChangedListener(this);

        mName2EditText.setFilters(new InputFilter[]{charLimitFilter, new InputFilter.LengthFilter(mMaxTextLength)});
        mName2EditText.addTextChangedListener(this);

        mPositiveBtn.setOnClickListener(this);
        mNegativeBtn.setOnClickListener(this);

        // The button starts disabled and gray; afterTextChanged is where it gets enabled.
        mPositiveBtn.setEnabled(false);
        mPositiveBtn.setTextColor(mContext.getResources().getColor(R.color.cr_gray));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are validated together on every edit, and the button's enabled state and
        // colour follow the result.
        boolean isValid = UserUtil.isValidName(mName1EditText, mName2EditText);
        mPositiveBtn.setEnabled(isValid);
        mPositiveBtn.setTextColor(isValid ? mContext.getResources().getColor(R.color.cr_theme) : mContext.getResources().getColor(R.color.cr_gray));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cr_dialog_negative_button) {
            // 日志
            Map<String, Object> params = AnalyticUtils.getDialogParams("userName", "cancel");
            AnalyticUtils.log(mContext, "dialogClick", params);

            // The dialog is closed before the cancel callback runs.
            cancel();
            if (mNegativeRunnable != null) {
                mNegativeRunnable.run();
            }
        } else if (v.getId() == R.id.cr_dialog_positive_button) {
            // 日志
            Map<String, Object> params = AnalyticUtils.getDialogParams("userName", "accept");
            AnalyticUtils.log(mContext, "dialogClick", params);

            String name1 = mName1EditText.getText().toString().trim();
            String name2 = mName2EditText.getText().toString().trim();
            boolean isLastNameFirst = UserUtil.isLastNameFirstLanguage();

            // Example: with last-name-first off, "Ana" and "Lee" give "Ana Lee". With it on,
            // fields "Kim" and "Min" give "KimMin", with first name "Min" and last name "Kim".
            StringBuilder sb = new StringBuilder();
            if (isLastNameFirst) {
                sb.append(name1).append(name2);
            } else {
                sb.append(name1).append(" ").append(name2);
            }
            mUpdatedUsername = sb.toString();

            String userFirstName = isLastNameFirst ? name2 : name1;
            String userLastName = isLastNameFirst ? name1 : name2;

            // apply writes the preferences asynchronously, and the in-memory profile is updated
            // right after. Both are done before the request is built, so the request reads the new
            // values from the profile.
            SharedPreferences.Editor editor = preferences().edit();
            editor.putString("key-user-name", mUpdatedUsername);
            editor.putString("key-user-first-name", userFirstName);
            editor.putString("key-user-last-name", userLastName);
            editor.apply();
            config().getUserProfile().setUserName(mUpdatedUsername);
            config().getUserProfile().setUserFirstName(userFirstName);
            config().getUserProfile().setUserLastName(userLastName);
            config().getUserProfile().setAnonymous(false);

            // Token, user id and avatar come from the current profile; only the name parts are
            // new.
            UserRequest req = new UserRequest(config().getUserProfile().getToken(),
                    config().getUserProfile().getUserId(),
                    mUpdatedUsername,
                    userFirstName,
                    userLastName,
                    config().getUserProfile().getAvatar());

            // 直接把用户信息发送给服务器
            proxy().sendRequest(2, req);

            // 日志
            Map<String, Object> params2 = AnalyticUtils.getUpdateMetadataParams("userName", mUpdatedUsername);
            AnalyticUtils.log(mContext, "updateMetadata", params2);

            // 回调方法
            DraritraSDK.ClientUserInfoInterface userInfoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
            if (userInfoInterface != null) {
                userInfoInterface.onUserNameChanged(mUpdatedUsername);
            }

            // The success callback is posted after the dialog closes and runs on the main looper
            // 1500 ms later.
            cancel();
            if (mPositiveRunnable != null) {
                new Handler(Looper.getMainLooper()).postDelayed(mPositiveRunnable, 1500);
            }
        }
    }

    @Override
    public void show() {
        super.show();

        // 日志
        Map<String, Object> params = AnalyticUtils.getDialogParams("userName", null);
        AnalyticUtils.log(mContext, "dialogImpression", params);
    }

    /**
     * These helpers fetch config, preferences and proxy from the DraritraManager singleton on
     * every call instead of holding them in fields.
     */
    private Config config() {
        return DraritraManager.getInstance().config();
    }

    private SharedPreferences preferences() {
        return DraritraManager.getInstance().preferences();
    }

    private ClientProxy proxy() {
        return DraritraManager.getInstance().proxy();
    }
}
