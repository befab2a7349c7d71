/*
 * Builds the full-screen settings dialog: one click dispatcher serves the settings rows, opening
 * policy pages in web view dialogs, a mail chooser, region selection or an admin login prompt. The
 * Facebook, Instagram and Twitter rows are driven by stored connection flags. Each setter saves
 * its flag and, once the fragment is added, sets the row's text and click listener to either start
 * a login through the SDK's listener or confirm and send a numbered disconnect request through
 * proxy(). Admin login hashes the typed password with a server challenge and sends the answer as
 * request 1001. The context and activity are held only between onAttach and onDetach.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.request.AdminLoginRequest;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.protocol.model.response.ChallengeResponse;
import app.draritra.vlive.ui.dialogs.MessageDialogDualButtons;
import app.draritra.vlive.ui.dialogs.SelectRegionDialog;
import app.draritra.vlive.ui.dialogs.WebViewDialog;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.UserUtil;

import com.safedk.android.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;

import unnamed.StringBuilderUtils;

public class SettingsDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set in onAttach and cleared in onDetach; the confirm dialogs and row setters read their
     * strings through it.
     */
    private Context mContext;
    /**
     * Taken from getActivity() in onAttach and nulled in onDetach; showAdminLoginDialog checks it
     * before building its dialog.
     */
    private Activity mActivity = null;
    /**
     * Assigned in onCreateView; refreshSettings treats null here as meaning the views are not
     * built yet.
     */
    private TextView mFacebookActionTextView;
    /**
     * whether the user connected Instagram account
     */
    private boolean mInstagramConnected;
    /**
     * Assigned in onCreateView from the Instagram action row and rewritten by setInstagramAction.
     */
    private TextView mInstagramActionTextView;
    /**
     * whether the user connected Facebook account
     */
    private boolean mFacebookConnected;
    /**
     * whether the user connected Twitter account
     */
    private boolean mTwitterConnected;
    /**
     * Assigned in onCreateView from the Twitter action row and rewritten by setTwitterAction.
     */
    private TextView mTwitterActionTextView;

    /**
     * Builds the admin login answer: SHA-1 over the UTF-8 bytes of password + "_" + nonce, shown
     * as hex, keeping only the last 16 hex digits (the low 64 bits). Any exception gives ""
     * instead.
     */
    private String calculateAnswer(String password, String s2) {
        MessageDigest instance;
        BigInteger bigInteger;
        try {
            instance = MessageDigest.getInstance("SHA-1");
            instance.reset();
            instance.update((password + "_" + s2).getBytes("UTF-8"));
            // Signum 1 reads the digest as unsigned, so the number is never negative. Leading zero
            // bytes vanish in toString(16), so the hex can be shorter than 40 digits.
            bigInteger = new BigInteger(1, instance.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        String out = bigInteger.toString(16);
        // For a full 40-digit hex string this keeps digits 25 through 40, the tail of the digest.
        return out.substring(out.length() - 16);
    }

    /**
     * Appends a clientBundle query parameter holding the URL-encoded client appId. With no client
     * info, or an empty or null appId, the URL is returned unchanged. Encoding failure is logged
     * and also leaves it unchanged.
     */
    private String getPolicyUrlWithClientBundle(String url) {
        DraritraManager.ClientInfo clientInfo = DraritraManager.getInstance().client();

        if (clientInfo != null) {
            if (clientInfo.appId != null && !clientInfo.appId.isEmpty()) {
                try {
                    // URLEncoder turns spaces into '+' and escapes reserved characters, so an
                    // appId of "a b" is sent as "a+b".
                    url += "?clientBundle=" + URLEncoder.encode(clientInfo.appId, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return url;
    }

    /**
     * Show dialog to confirm the action of disconnect with Facebook
     *
     * @param v view clicked
     */
    private void confirmFacebookDisconnect(View v) {
        // Shown from the connected Facebook row; the dialog's callback sends request 15 with the
        // current user token.
        new MessageDialogDualButtons(mActivity, mContext.getString(R.string.cr_dialog_confirm_disconnect_facebook_title),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_facebook_content),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_action),
                () -> sendRequest15Nested()).show();
    }

    /**
     * Show dialog to confirm the action of disconnect with Instagram
     *
     * @param v view clicked
     */
    private void confirmInstagramDisconnect(View v) {
        // Shown from the connected Instagram row; the callback sends request 13 with the user
        // token.
        new MessageDialogDualButtons(mActivity,
                mContext.getString(R.string.cr_dialog_confirm_disconnect_instagram_title),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_instagram_content),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_action),
                () -> sendRequest13Nested()).show();
    }

    /**
     * Show dialog to confirm the action of disconnect with Twitter
     *
     * @param v view clicked
     */
    private void confirmTwitterDisconnect(View v) {
        // Shown from the connected Twitter row; the callback sends request 18 with the user token.
        new MessageDialogDualButtons(mActivity, mContext.getString(R.string.cr_dialog_confirm_disconnect_twitter_title),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_twitter_content),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_action),
                () -> sendRequest18Nested()).show();
    }

    /**
     * Confirm button handler: sends the typed text as the password, then dismisses. The dismiss in
     * turn fires toggleKeyboardOnDismiss.
     */
    private void submitAdminLogin(AppCompatEditText password, Dialog dialog, View v) {
        final String passwordStr = password.getText().toString();
        requestAdminLogin(passwordStr);
        dialog.dismiss();
    }

    /**
     * Toggles the soft keyboard when the admin dialog closes. performClick opened the keyboard
     * when the dialog was shown, so a toggle here normally hides it again.
     */
    private void toggleKeyboardOnDismiss(DialogInterface dialogInterface) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Puts only the tag into the arguments. The three connection keys read in onCreate are then
     * absent and come out false.
     */
    public static SettingsDialogFragment newInstance(String tag) {
        Bundle args = StringBuilderUtils.bundleOf("fragment-tag", tag);
        SettingsDialogFragment fragment = new SettingsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestAdminLogin(String password) {
        // The password is stored in the admin profile before the challenge is checked, so it is
        // saved even when no request is sent.
        config().getAdminProfile().setPassword(password);

        ChallengeResponse.ChallengeInfo challengeInfo = null;
        // A null settings object surfaces as a NullPointerException here, and a null challenge is
        // checked below. The login is then dropped silently and no reply will follow.
        try {
            challengeInfo = config().getUserSettings().getChallengeInfo();
        } catch (NullPointerException e) {
            // no challenge available, the login cannot be answered
            return;
        }
        if (challengeInfo == null) {
            // no challenge available, the login cannot be answered
            return;
        }
        // The challenge nonce salts the hash, and the challenge token goes along unchanged so the
        // answer can be matched to its challenge.
        final String answer = calculateAnswer(password, challengeInfo.nonce);
        AdminLoginRequest request =
                new AdminLoginRequest(config().getUserProfile().getToken(), answer, challengeInfo.token);
        // Request code 1001 carries the admin login.
        proxy().sendRequest(1001, request);
    }

    /**
     * Builds a small edit-text dialog with cancel and confirm buttons. It is skipped while the
     * activity is detached or finishing, because the Dialog needs a live activity window.
     */
    private void showAdminLoginDialog(@StringRes int titleRes, @StringRes int hintRes) {
        if (mActivity == null || mActivity.isFinishing()) {
            // nothing to show
            return;
        }
        Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window);
        dialog.setContentView(R.layout.cr_dialog_edit_text);
        final AppCompatTextView title = dialog.findViewById(R.id.cr_dialog_title);
        title.setText(titleRes);
        final AppCompatEditText edit = dialog.findViewById(R.id.cr_dialog_message);
        // Tapping the field shows the keyboard; performClick after show() uses this same listener
        // to raise the keyboard at once.
        edit.setOnClickListener((v) -> showKeyboardOnClick(edit, v));
        edit.setHint(hintRes);
        final AppCompatTextView cancelBtn = dialog.findViewById(R.id.cr_dialog_negative_button);
        cancelBtn.setOnClickListener((v) -> dismissDialog(dialog, v));
        final AppCompatTextView confirmBtn = dialog.findViewById(R.id.cr_dialog_positive_button);
        confirmBtn.setOnClickListener((v) -> submitAdminLogin(edit, dialog, v));
        // Runs on every dismissal (cancel, confirm or back), so the keyboard toggle always happens
        // when the dialog closes.
        dialog.setOnDismissListener(this::toggleKeyboardOnDismiss);
        dialog.show();
        // Must come after show(), since the keyboard can only attach to a field in a visible
        // window.
        edit.performClick();
    }

    /**
     * Only stores the flags and touches no views. onCreate calls it again from the arguments
     * whenever arguments are set, replacing earlier values, and onCreateView then applies the
     * flags to the rows.
     */
    public void initSocialAppConfig(boolean instagramConnected, boolean facebookConnected,
                                    boolean twitterConnected) {
        mInstagramConnected = instagramConnected;
        mFacebookConnected = facebookConnected;
        mTwitterConnected = twitterConnected;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; ids with no branch, such as the Twitter row, do nothing here.
        int id = view.getId();
        if (id == R.id.cr_dialog_settings_close) {
            // finish() is inherited and closes this dialog.
            finish();
        } else if (id == R.id.cr_settings_community_guidelines) {
            // The three policy rows differ only in title string and page URL; each URL gets the
            // clientBundle parameter before loading.
            WebViewDialog webViewDialog = new WebViewDialog(mActivity,
                    mContext.getString(R.string.cr_settings_communication_guidelines),
                    getPolicyUrlWithClientBundle("https://static.chatapp.example/policy/community_guidelines.html"));
            webViewDialog.show();
        } else if (id == R.id.cr_settings_terms_of_service) {
            WebViewDialog webViewDialog = new WebViewDialog(mActivity,
                    mContext.getString(R.string.cr_settings_terms_of_service),
                    getPolicyUrlWithClientBundle("https://static.chatapp.example/policy/end_user_license_agreement.html"));
            webViewDialog.show();
        } else if (id == R.id.cr_settings_privacy_policy) {
            WebViewDialog webViewDialog = new WebViewDialog(mActivity,
                    mContext.getString(R.string.cr_settings_privacy_policy),
                    getPolicyUrlWithClientBundle("https://static.chatapp.example/policy/privacy_policy.html"));
            webViewDialog.show();
        } else if (id == R.id.cr_settings_contact_us) {
            DraritraSDK.ClientConfigInterface clientConfigInterface =
                    DraritraSDK.getInstance().getClientConfigInterface();
            // Default address, replaced only by a non-null, non-empty address from the client
            // config interface.
            String contactEmail = "help@chatapp.example";
            if (clientConfigInterface != null) {
                String tmpEmail = clientConfigInterface.getContactEmail();
                if (tmpEmail != null && !tmpEmail.isEmpty()) {
                    contactEmail = tmpEmail;
                }
            }
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // Uri.encode escapes the address so it forms a valid mailto URI; ACTION_SENDTO with
            // mailto offers only mail apps in the chooser.
            intent.setData(Uri.parse("mailto:" + Uri.encode(contactEmail)));
            // Routed through safeStartActivity, which ignores a null intent.
            safeStartActivity(SettingsDialogFragment.this,Intent.createChooser(intent, "Send mail..."));
        } else if (id == R.id.cr_settings_facebook_action_tv) {
            // can only disconnect facebook
            new MessageDialogDualButtons(mActivity,
                    mContext.getString(R.string.cr_dialog_confirm_disconnect_facebook_title),
                    mContext.getString(R.string.cr_dialog_confirm_disconnect_facebook_content),
                    mContext.getString(R.string.cr_dialog_confirm_disconnect_action),
                    () -> sendRequest15FromClick()).show();
        } else if (id == R.id.cr_settings_instagram_action_tv) {
                new MessageDialogDualButtons(mActivity,
                        mContext.getString(R.string.cr_dialog_confirm_disconnect_instagram_title),
                        mContext.getString(R.string.cr_dialog_confirm_disconnect_instagram_content),
                        mContext.getString(R.string.cr_dialog_confirm_disconnect_action),
                        () -> sendRequest13FromClick()).show();
        } else if (id == R.id.cr_settings_region) {
            SelectRegionDialog selectRegionDialog = new SelectRegionDialog(mActivity);
            selectRegionDialog.show();
        } else if (id == R.id.cr_settings_admin_login) {
            // The row is hidden in onCreateView for users who are not power users, so this branch
            // is normally reached only by them.
            showAdminLoginDialog(R.string.cr_user_profile_admin_login, R.string.cr_user_profile_admin_login_hint);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, combined with the full-screen theme.
        setStyle(0, R.style.cr_fullscreen_dialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as false, so an argument bundle without these keys marks every
            // account as not connected.
            boolean instagramConnected = bundle.getBoolean("instagramConnected");
            boolean facebookConnected = bundle.getBoolean("facebookConnected");
            boolean twitterConnected = bundle.getBoolean("twitterConnected");
            initSocialAppConfig(instagramConnected, facebookConnected, twitterConnected);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null root, so the layout's own root layout params are not applied
        // against a parent.
        View view = inflater.inflate(R.layout.cr_fragment_settings, null);
        view.findViewById(R.id.cr_dialog_settings_close).setOnClickListener(this);
        // set app version
        TextView appVersion = (TextView) view.findViewById(R.id.cr_settings_app_version);
        appVersion.setText("v 0.67");

        // Hides the admin login row from anyone the user profile does not mark as a power user.
        if (!isPowerUser()) {
            view.findViewById(R.id.cr_settings_admin_login).setVisibility(View.GONE);
        }

        // Region selection is hidden for users in the "IN" country and for clients that are not
        // the Draritra app.
        if (UserUtil.getUserCountry(mActivity).equals("IN") || !DraritraManager.getInstance().clientIsDraritraApp()) {
            view.findViewById(R.id.cr_settings_region).setVisibility(View.GONE);
        }

        ViewGroup list = view.findViewById(R.id.cr_dialog_settings_ll);

        // Only direct children of the list get this fragment as listener; views nested deeper keep
        // whatever listener they have.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setOnClickListener(this);
        }

        mFacebookActionTextView = view.findViewById(R.id.cr_settings_facebook_action_tv);
        mInstagramActionTextView = view.findViewById(R.id.cr_settings_instagram_action_tv);
        mTwitterActionTextView = view.findViewById(R.id.cr_settings_twitter_action_tv);

        // Runs after the child listeners are set, so for the action rows the setters' listeners
        // replace this fragment's.
        setFacebookAction(mFacebookConnected);
        setInstagramAction(mInstagramConnected);
        setTwitterAction(mTwitterConnected);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        mActivity = null;
    }

    /**
     * Set the Facebook account action
     *
     * @param connected whether FB is connected
     */
    public void setFacebookAction(boolean connected) {
        // The flag is saved before the isAdded check, so a call made too early is not lost;
        // onCreateView or refreshSettings applies it later.
        mFacebookConnected = connected;
        if (!isAdded()) {
            // the view might not ready at this point, the facebook connected state will be setup later
            return;
        }

        // handle FB
        if (DraritraSDK.getInstance().getFacebookLoginManagerListener() != null) {
            if (!mFacebookConnected) {
                mFacebookActionTextView.setText(
                        mContext.getString(R.string.cr_user_profile_add_facebook));
                // Not connected: the row reads as "add" and starts a login.
                mFacebookActionTextView.setOnClickListener((v) -> loginWithFacebook(v));
            } else {
                mFacebookActionTextView.setText(
                        mContext.getString(R.string.cr_dialog_confirm_disconnect_facebook_title));
                // Connected: the row shows the disconnect title and asks for confirmation before
                // sending request 15.
                mFacebookActionTextView.setOnClickListener((v) -> confirmFacebookDisconnect(v));
            }
            mFacebookActionTextView.setVisibility(View.VISIBLE);
        } else {
            // facebook not enabled
            mFacebookActionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Set the Instagram account action
     *
     * @param connected whether Instagram is connected
     */
    public void setInstagramAction(boolean connected) {
        // Same scheme as setFacebookAction: save the flag, then only when added pick login or
        // disconnect, or hide the row when the SDK has no Instagram listener.
        mInstagramConnected = connected;
        if (!isAdded()) {
            // the view might not ready at this point, the instagram connected state will be setup later
            return;
        }

        // handle Instagram
        if (DraritraSDK.getInstance().getInstagramLoginManagerListener() != null) {
            if (!mInstagramConnected) {
                mInstagramActionTextView.setText(
                        mContext.getString(R.string.cr_user_profile_add_instagram));
                mInstagramActionTextView.setOnClickListener((v) -> loginWithInstagram(v));
            } else {
                mInstagramActionTextView.setText(
                        mContext.getString(R.string.cr_dialog_confirm_disconnect_instagram_title));
                mInstagramActionTextView.setOnClickListener((v) -> confirmInstagramDisconnect(v));
            }
            mInstagramActionTextView.setVisibility(View.VISIBLE);
        } else {
            mInstagramActionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Set the Twitter account action
     *
     * @param connected whether twitter is connected
     */
    public void setTwitterAction(boolean connected) {
        // Same scheme again; the disconnect path sends request 18. Twitter has no branch in
        // onClick, so this listener is the row's only handler.
        mTwitterConnected = connected;
        if (!isAdded()) {
            // the view might not ready at this point, the twitter connected state will be setup later
            return;
        }

        // handle Twitter
        if (DraritraSDK.getInstance().getTwitterLoginManagerListener() != null) {
            if (!mTwitterConnected) {
                mTwitterActionTextView.setText(
                        mContext.getString(R.string.cr_user_profile_add_twitter));
                mTwitterActionTextView.setOnClickListener((v) -> loginWithTwitter(v));
            } else {
                mTwitterActionTextView.setText(
                        mContext.getString(R.string.cr_dialog_confirm_disconnect_twitter_title));
                mTwitterActionTextView.setOnClickListener((v) -> confirmTwitterDisconnect(v));
            }
            mTwitterActionTextView.setVisibility(View.VISIBLE);
        } else {
            mTwitterActionTextView.setVisibility(View.GONE);
        }
    }

    private boolean isPowerUser() {
        // Reads the flag from the user profile in config() each time, so it reflects the profile
        // at the moment onCreateView runs.
        return config().getUserProfile().getIsPowerUser();
    }

    /**
     * Request 13 follows Instagram disconnect confirmation; both Instagram paths send the same
     * request.
     */
    private void sendRequest13Nested() {
        proxy().sendRequest(13, new UserRequest(token()));
    }

    /**
     * Request 15 follows Facebook disconnect confirmation from the row's own listener.
     */
    private void sendRequest15Nested() {
        proxy().sendRequest(15, new UserRequest(token()));
    }

    /**
     * Request 18 follows Twitter disconnect confirmation.
     */
    private void sendRequest18Nested() {
        proxy().sendRequest(18, new UserRequest(token()));
    }

    /**
     * Same request as sendRequest15Nested, reached from the onClick Facebook branch.
     */
    private void sendRequest15FromClick() {
        proxy().sendRequest(15, new UserRequest(token()));
    }

    /**
     * Same request as sendRequest13Nested, reached from the onClick Instagram branch.
     */
    private void sendRequest13FromClick() {
        proxy().sendRequest(13, new UserRequest(token()));
    }

    /**
     * Only installed while the SDK's Facebook listener is non-null; this call passes the activity,
     * while the other two logins pass the context.
     */
    private void loginWithFacebook(View view) {
        DraritraSDK.getInstance().getFacebookLoginManagerListener().requestLogin(getActivity());
    }

    private void loginWithInstagram(View view) {
        DraritraSDK.getInstance().getInstagramLoginManagerListener().requestLogin(getContext());
    }

    private void loginWithTwitter(View view) {
        DraritraSDK.getInstance().getTwitterLoginManagerListener().requestLogin(getContext());
    }

    /**
     * The clicked view is ignored; only the captured field matters.
     */
    private static void showKeyboardOnClick(AppCompatEditText edit, View v) {
        Global.showKeyboard(edit);
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Logs a debug line, then starts the intent from the given fragment; a null intent is ignored.
     */
    public static void safeStartActivity(Fragment fragment, Intent intent) {


        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if(intent==null)return;
        fragment.startActivity(intent);
    }


    /** The click of the merged click dispatcher (unnamed.ClickDispatcher) for this fragment's view. */
    public static void onOptionClicked(SettingsDialogFragment page, android.view.View view) {
        // Static forwarder so a shared click dispatcher can reach onClick without a reference to
        // this instance's listener.
        page.onClick(view);
    }

    /** The click of the merged click dispatcher (unnamed.CloseClickListener). */
    public static void handleClick(SettingsDialogFragment page, android.view.View view) {
        // Another static forwarder into onClick, used by a separate close-click listener.
        page.onClick(view);
    }

    /** Shows the social rows again from the stored connection flags (the merged runnable dispatcher unnamed.RefreshTask kind 8). */
    public static void refreshSettings(SettingsDialogFragment page) {
        if (page.mFacebookActionTextView == null) {
            // the views are not built yet; onCreateView applies the flags
            return;
        }
        // Re-applies each stored flag; the setters store the same value again and then redraw
        // their rows.
        page.setFacebookAction(page.mFacebookConnected);
        page.setInstagramAction(page.mInstagramConnected);
        page.setTwitterAction(page.mTwitterConnected);
    }
}
