/*
 * Runs the login onboarding screen. onCreate picks a remote login configuration from the "source"
 * extra and records an impression. When that configuration is enabled, it inflates the email-entry
 * UI, an "already have an account" popup and an optional email auto-complete setup; when it is
 * disabled, it marks onboarding as shown and opens the main page. An email that is typed or picked
 * goes through startEmailLogin, and the EmailLoginCallbacks methods then launch a verification
 * activity with a copy of the launch extras. Most UI methods dereference binding, which exists
 * only on the enabled path, so they either check loginConfig.getEnable() first or are reached only
 * from that path.
 */
package lanmevia.mb32.onboarding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.Calendar;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.model.OnBoardingLogin;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.DispatchRunnable;
import unnamed.OnboardingHelper;
import unnamed.AtMentionHandler;
import unnamed.EmailSuggestionRunnable;
import unnamed.DispatchRunnable4;
import unnamed.ScrollToEpisodeTask;
import unnamed.LoginRequests;
import unnamed.EmailValidator;
import unnamed.DialogFactory;
import unnamed.EmailAuthCallback;
import unnamed.EmailAutoCompleteAdapter;
import unnamed.AutoCompleteType;
import unnamed.ClickDispatcher;
import unnamed.EmailLoginCallbacks;
import unnamed.ActivityRunnable;
import unnamed.ContinueClickListener;
import unnamed.PopupDismissListener;
import unnamed.GlobalLayoutListener;
import unnamed.DismissAction;
import unnamed.OldUserClickListener;
import unnamed.AuthType;
import unnamed.SessionTracker;
import unnamed.SourceType;
import unnamed.OnBoardingBinding;
import unnamed.PreferenceCache;
import unnamed.AdConfig;
import unnamed.MixerBoxApi;
import unnamed.CoroutineUtils;

public class OnBoardingActivity extends AppCompatActivity implements EmailLoginCallbacks{

    //account picker
    public static final int RC_CREDENTIALS_PICKER = 111;
    /**
     * Read from the "isLogIn" extra in onCreate, and false when the extra is absent; it is only
     * passed on to OnboardingHelper.openMainPage when onboarding is disabled.
     */
    public boolean isLogIn;
    public EmailValidator viewModel;
    public SessionTracker sessionTracker;
    /**
     * Sent as "from" in the tracking events and login requests. It stays "onboarding" unless the
     * source is DEMO_TIME_OUT ("demoTimeOut") or NOT_LOGIN ("oldUser"); onActivityResult compares
     * it against "oldUser" to decide whether to show the alert dialog.
     */
    public String fromSource = "onboarding";
    /**
     * Holds a default instance until onCreate replaces it from AdConfig; its getEnable() decides
     * whether binding is ever created.
     */
    public OnBoardingLogin loginConfig = new OnBoardingLogin();
    /**
     * Launch extras, replaced by an empty Bundle in onCreate when absent, so they are non-null
     * afterwards; each verification intent is built from a parcel copy of them.
     */
    public Bundle extraBundle;

    /**
     * Inflated only when loginConfig is enabled and null otherwise, which is why applyUiSettings,
     * hideKeyboard and onActivityResult check getEnable() before touching it.
     */
    public OnBoardingBinding binding;


    public int selectedState = 0;

    //fb login
    public CallbackManager callbackManager;

    /**
     * Set only on the MB_LOGIN path of onEmailAuthSuccess; once true, onStop stops calling
     * sessionTracker.stop.
     */
    public boolean loginStarted = false;
    /** Set when the user skipped the onboarding. */
    public boolean skipped;

    /**
     * Evaluated once at construction by exact match against "LINEAR"; when true, focusEmailInput
     * and hideKeyboard swap focusedLayout and alreadyHaveAccountArea.
     */
    public final boolean linearAutoComplete = AdConfig.getConfig().getOnBoardingEmailAutoCompleteContent().getType().equals("LINEAR");
    /**
     * Built at construction from the configured suggestion list and attached to the RecyclerView
     * only in the GRID auto-complete case.
     */
    public final EmailAutoCompleteAdapter emailAdapter = new EmailAutoCompleteAdapter(AdConfig.getConfig().getOnBoardingEmailAutoCompleteContent().getEmailList(),
            new AtMentionHandler(this));
    /**
     * Created in onCreate only when the config is enabled; dispatchTouchEvent dismisses it on any
     * touch-down while it is showing.
     */
    public PopupWindow haveAccountPopup;
    /**
     * Only created for the GRID auto-complete type and stays null for LINEAR or when auto-complete
     * is off.
     */
    public PopupWindow autoCompletePopup;



    @Override
    public final void onEmailSuggestionPicked(@NonNull String emailSuggestion) {
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise, so the suggestion is applied on the UI thread either way.
        runOnUiThread(new EmailSuggestionRunnable(this, emailSuggestion));
    }

    @Override
    public final void onEmailAuthSuccess(@NonNull String userEmailAddress, @NonNull String emailAuthCode, @NonNull String loginTrace, @Nullable EmailAuthorizationModel emailAuthorizationModel, @NonNull AuthType loginMethod) {
        // The extras are copied through a Parcel so the per-login keys below go into clonedBundle
        // and never into extraBundle, which would otherwise keep stale "userEmail" and "type"
        // values for later attempts.
        Intent intent = new Intent();
        Bundle bundle = extraBundle==null? new Bundle() : extraBundle;
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed before reading; without it readFromParcel would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        Bundle clonedBundle = new Bundle();
        clonedBundle.readFromParcel(parcel);
        parcel.recycle();
        // MB_LOGIN opens MBEmailVerifyActivity with the on-boarding connection type; AUTH_LOGIN
        // opens EmailVerificationLoginActivity with the authorization model serialized to JSON by
        // Gson. Other AuthType values launch nothing but still reach the dispatch below.
        switch (loginMethod) {
            case MB_LOGIN:
                // Set before startActivity so the onStop that follows the launch already sees it
                // and leaves sessionTracker running.
                loginStarted = true;
                clonedBundle.putString("from", fromSource);
                clonedBundle.putString("userEmail", userEmailAddress);
                clonedBundle.putSerializable("type", MbIdConnectActivity.ConnectionType.ON_BOARDING);
                clonedBundle.putSerializable("verifyLoginType", MBEmailVerifyActivity.VerifyLoginType.NORMAL);
                intent.putExtras(clonedBundle);
                intent.setClass(this, MBEmailVerifyActivity.class);
                startActivity(intent);
                break;
            case AUTH_LOGIN:
                clonedBundle.putString("redirectFrom", fromSource);
                clonedBundle.putString("from", fromSource);
                clonedBundle.putString("userEmail", userEmailAddress);
                clonedBundle.putString("emailAuthModel", new Gson().toJson(emailAuthorizationModel));
                intent.putExtras(clonedBundle);
                intent.setClass(this, EmailVerificationLoginActivity.class);
                startActivity(intent);
                break;
        }

        // Runs after either launch. It uses the same DispatchRunnable code 29 as the failure and
        // cancel callbacks, but passes the auth code where they pass the email address.
        runOnUiThread(new DispatchRunnable(29, this, emailAuthCode));
    }

    @Override
    public final void onEmailAuthFailed(@NonNull String userEmailAddress) {
        // Failure and cancellation both hand the address to the same code-29 runnable, so they end
        // the same way.
        runOnUiThread(new DispatchRunnable(29, this, userEmailAddress));

    }

    @Override
    public final void onEmailAuthCancelled(@NonNull String userEmailAddress) {
        runOnUiThread(new DispatchRunnable(29, this, userEmailAddress));
    }


    /**
     * Used with "impression" from showConfirmEmailDialog; JSON errors are swallowed so that
     * tracking can never interrupt the login flow.
     */
    public final void trackEmailSignUpConfirm(String action) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("action", action);
            eventObject.put("from", fromSource);
            MixerBoxUtils.trackEvent(this, "EmailSignUpConfirmDialog", eventObject);
        }catch (Exception ignored){ }

    }

    /**
     * Unlike the other tracking helpers, this event carries only the action and no "from" source.
     */
    public final void trackEmailAutoCompletePopup(String action) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("action", action);
            MixerBoxUtils.trackEvent(this, "EmailAutoCompletePopup", eventObject);
        }catch (Exception ignored){ }

    }

    /**
     * Records which login button was tapped together with the current fromSource, so it must run
     * after onCreate has chosen the source.
     */
    public final void trackLoginButtonClick(String type) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("type", type);
            eventObject.put("from", fromSource);
            MixerBoxUtils.trackEvent(this, "ClickLoginOnboardingButton", eventObject);
        }catch (Exception ignored){ }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Extras are read once here and defaulted to an empty Bundle, so later getBoolean calls
        // and the parcel copy in onEmailAuthSuccess never see null.
        extraBundle = getIntent().getExtras();
        if (extraBundle == null) {
            extraBundle = new Bundle();
        }
        callbackManager = CallbackManager.Factory.create();
        // Started in onResume and stopped in onStop, unless a login has been started.
        sessionTracker = new SessionTracker(this, 1);
        // Scoped to this activity through ViewModelProvider, so the same EmailValidator instance
        // is returned after a configuration change.
        viewModel=new ViewModelProvider(this).get(EmailValidator.class);
        isLogIn = extraBundle.getBoolean("isLogIn");
        // Stores the current time in milliseconds under "firstdemoTime" only when the demo feature
        // is enabled in the remote config.
        if (AdConfig.getConfig().getDemoContent().getEnable()) {
            PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "firstdemoTime", this);
        }
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The raw extras are read again here; when the intent carries none, loginConfig keeps its
        // default instance and fromSource stays "onboarding".
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            SourceType[] types = SourceType.values();
            // "source" holds an ordinal into SourceType.values(), so its meaning follows the
            // enum's declaration order; an absent key gives 0, the first constant.
            int sourceType = bundle.getInt("source", 0);
            switch (types[sourceType]) {
                case DEMO_TIME_OUT:
                    loginConfig = AdConfig.getConfig().getDemoContent().getOnBoardingContent();
                    fromSource = "demoTimeOut";
                    break;
                case ON_BOARDING:
                    loginConfig = AdConfig.getConfig().getOnBoardingLogin();
                    break;
                case NOT_LOGIN:
                    loginConfig = AdConfig.getConfig().getNotLoginOnBoarding();
                    fromSource = "oldUser";
                    break;
            }
        }
        // Runs after the source switch so that the "from" property already holds the chosen
        // source.
        try {
            JSONObject eventProperty = new JSONObject();
            eventProperty.put("from", fromSource);
            MixerBoxUtils.trackEvent(this, "LoginOnboardingImpression", eventProperty);
        }catch (Exception ignored){}



        // Only this branch creates binding; the else branch leaves the activity without content
        // and goes to the main page.
        if(loginConfig.getEnable()) {
            binding = OnBoardingBinding.inflate(getLayoutInflater());

            setContentView(binding.getRoot());

            runOnUiThread(new ScrollToEpisodeTask(this,18));

            haveAccountPopup = new PopupWindow(this);
            LayoutInflater layoutInflater
                    = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent because a PopupWindow has no parent view to attach to.
            View haveAccountPopupView = layoutInflater.inflate(R.layout.dialog_have_account, null);
            haveAccountPopup.setContentView(haveAccountPopupView);
            haveAccountPopup.setBackgroundDrawable(null);
            ConstraintLayout clContinueWithEmail = haveAccountPopupView.findViewById(R.id.cl_continue_with_email);
            // The "continue with email" row inside the popup is the popup's only wired action
            // here.
            clContinueWithEmail.setOnClickListener(new ContinueClickListener(this, 0));

            haveAccountPopup.setOnDismissListener(new PopupDismissListener(this));

            // Auto-complete is set up only when it is enabled and has at least one address; the
            // type string must exactly match an AutoCompleteType constant name for valueOf to
            // succeed.
            if(AdConfig.getConfig().getOnBoardingEmailAutoCompleteContent().getEnable() && AdConfig.getConfig().getOnBoardingEmailAutoCompleteContent().getEmailList().size()!=0) {
                switch (AutoCompleteType.valueOf(AdConfig.getConfig().getOnBoardingEmailAutoCompleteContent().getType())) {
                    case GRID: {
                        autoCompletePopup = new PopupWindow(this);
                        // The layout listener is attached to the email field, which positions the
                        // grid popup relative to it.
                        binding.emailInput.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

                        View autoCompletePopupView = getLayoutInflater().inflate(R.layout.dialog_email_auto_complete, null, false);
                        int i = R.id.rv_email_list;
                        RecyclerView emailList = autoCompletePopupView.findViewById(i);
                        // This explicit lookup check fails early with the resource name instead of
                        // a bare NullPointerException later at setAdapter.
                        if (emailList == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(autoCompletePopupView.getResources().getResourceName(i)));
                        }
                        ConstraintLayout constraintLayout = (ConstraintLayout) autoCompletePopupView;
                        emailList.setAdapter(emailAdapter);
                        // Shows the suggestions in two columns, so four addresses fill two rows.
                        emailList.setLayoutManager(new GridLayoutManager(this, 2));

                        autoCompletePopup.setContentView(constraintLayout);
                        autoCompletePopup.setBackgroundDrawable(new BitmapDrawable());
                        break;
                    }
                    case LINEAR:
                        // LINEAR creates no popup; its setup is queued as ActivityRunnable case 0.
                        runOnUiThread(new ActivityRunnable(this, 0));
                        break;
                }
            }
        } else {
            // loginConfig is disabled on this path, so hideKeyboard only hides the keyboard and
            // skips every binding step before the main page opens.
            hideKeyboard();
            PreferenceCache.putBoolean(this, "hasshownewonboarding", true);
            OnboardingHelper.openMainPage(this, isLogIn, extraBundle);

        }

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The popup is dismissed on touch-down, but the event is still passed on, so the same
        // touch also reaches the view beneath it.
        if(ev.getAction()== MotionEvent.ACTION_DOWN && haveAccountPopup != null && haveAccountPopup.isShowing()) haveAccountPopup.dismiss();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns early when disabled because binding is null. A "black" background uses the clickable
     * hint; otherwise the skip button is anchored 20dp above iv_logo, 30dp from the left edge when
     * changeAlreadyAccountPosition is set and 30dp from the right edge otherwise.
     */
    public final void applyUiSettings() {

        if(!loginConfig.getEnable()) return;
        // Calling equals on the constant keeps a null background setting from throwing.
        if ("black".equals(loginConfig.getUISetting().getBackgroundImg())) {
            binding.hint.setText(Html.fromHtml("已經有 Facebook 帳號了嗎？請點<u>這裡</u>"));
            binding.hint.setOnClickListener(alreadyHaveAccountClick);
            binding.hint.setVisibility(View.VISIBLE);
            binding.alreadyHaveAccountArea.setVisibility(View.GONE);
            binding.alreadyHaveAccountText.setVisibility(View.GONE);
            binding.caretIcon.setVisibility(View.GONE);

        } else {
            // New params replace the skip button's params entirely, so constraints from the XML
            // layout are dropped and only the ones set below apply.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            if (loginConfig.getUISetting().getChangeAlreadyAccountPosition()) {
                binding.alreadyHaveAccountArea.setVisibility(View.GONE);
                binding.alreadyHaveAccountText.setVisibility(View.VISIBLE);
                binding.caretIcon.setVisibility(View.VISIBLE);
                binding.hint.setVisibility(View.INVISIBLE);


                layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
                // Margins are converted from dp so the 30dp offset looks the same at any screen
                // density.
                layoutParams.leftMargin = MixerBoxUtils.dpToPx(this, 30);

            } else {
                binding.alreadyHaveAccountArea.setVisibility(View.VISIBLE);
                binding.alreadyHaveAccountText.setVisibility(View.GONE);
                binding.caretIcon.setVisibility(View.GONE);
                binding.hint.setVisibility(View.INVISIBLE);

                layoutParams.rightToRight = ConstraintSet.PARENT_ID;
                layoutParams.rightMargin = MixerBoxUtils.dpToPx(this, 30);
            }

            layoutParams.bottomToTop = R.id.iv_logo;
            layoutParams.bottomMargin = MixerBoxUtils.dpToPx(this, 20);
            binding.skipButton.setLayoutParams(layoutParams);
        }
    }
    /**
     * Only an exactly empty configured text falls back to the dialog_continue string; any other
     * value is shown as given.
     */
    public final void updateContinueButtonText() {
        if(!"".equals(loginConfig.getButtonText()))
            binding.continueButton.setText(loginConfig.getButtonText());
        else
            binding.continueButton.setText(getString(R.string.dialog_continue));
    }
    /**
     * Created at construction with ClickDispatcher code 22; applyUiSettings attaches it to the
     * hint in the "black" layout.
     */
    public final ClickDispatcher alreadyHaveAccountClick = new ClickDispatcher(this,22);
    /**
     * The field is focused only when the remote config wants a keyboard and the account picker
     * will not open by itself; otherwise focusedLayout is hidden.
     */
    public final void focusEmailInput() {
        if(AdConfig.getConfig().getShouldShowKeyboard() && !loginConfig.getAutoShowAccountPicker()) {
            binding.emailInput.requestFocus();

            // CoroutineUtils.instance is created lazily here, as in hideKeyboard, so whichever
            // method runs first initializes it.
            if (CoroutineUtils.instance == null) {
                CoroutineUtils.instance = new CoroutineUtils();
            }
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            if(linearAutoComplete) {
                binding.focusedLayout.setVisibility(View.VISIBLE);
                binding.alreadyHaveAccountArea.setVisibility(View.GONE);
            }
        } else {
            binding.focusedLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Applies the given visibility to the entry group. The already-have-account elements follow
     * the precedence: "black" background, then showAlreadyHaveAccountWhenDialog (which forces
     * VISIBLE), then changeAlreadyAccountPosition, then the default area.
     */
    public final void setViewsVisibility(int visibility) {

        binding.emailInput.setVisibility(visibility);
        binding.continueButton.setVisibility(visibility);
        if ("black".equals(loginConfig.getUISetting().getBackgroundImg())) {
            binding.hint.setVisibility(View.VISIBLE);
        } else if(loginConfig.getUISetting().getShowAlreadyHaveAccountWhenDialog()) {
            binding.alreadyHaveAccountText.setVisibility(View.VISIBLE);
            binding.caretIcon.setVisibility(View.VISIBLE);
        } else if (loginConfig.getUISetting().getChangeAlreadyAccountPosition()) {
            binding.alreadyHaveAccountText.setVisibility(visibility);
            binding.caretIcon.setVisibility(visibility);
        } else {
            binding.alreadyHaveAccountArea.setVisibility(visibility);
        }
        binding.contentText.setVisibility(visibility);
        // The divider ignores the argument: with changeAccountPickerType set,
        // setViewsVisibility(GONE) still leaves it VISIBLE.
        if(loginConfig.getUISetting().getChangeAccountPickerType()) {
            binding.dividerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.dividerLayout.setVisibility(View.INVISIBLE);
        }
        // When the picker is disabled or its type is changed, accountPickerText keeps whatever
        // visibility it already had.
        if(loginConfig.getAccountPickerEnable() && !loginConfig.getUISetting().getChangeAccountPickerType())
            binding.accountPickerText.setVisibility(visibility);
    }
    /**
     * The dialog is kept in confirmEmailDialog so other code can reach it. Send runs
     * DispatchRunnable4 case 10 with the address and origin, and modify runs ActivityRunnable case
     * 1; the impression is tracked after show.
     */
    public final void showConfirmEmailDialog(String emailAddress, String from) {
        this.confirmEmailDialog = DialogFactory.createEmailConfirmDialog(this,
                getString(R.string.confirm_email_address_dialog_title),
                emailAddress,
                getString(R.string.send),
                getString(R.string.modify_button),
                new DispatchRunnable4(10,this,emailAddress,from),
                new ActivityRunnable(this,1));

        this.confirmEmailDialog.show();
        trackEmailSignUpConfirm("impression");
    }
    public AlertDialog confirmEmailDialog;
    public AlertDialog alertDialog;
    public final void showContinueWithEmailDialog() {
        String eMamil = getResources().getString(R.string.continue_with_email);
        // The auto-enable note is shown only when the onboarding login config is enabled;
        // otherwise null is passed.
        String eNote = loginConfig.getEnable() ? getString(R.string.email_login_and_auto_enable_ems_note) : null;
        BottomSheetDialog continueWithEmailSheet = DialogFactory.createBottomSheetEditDialog(this,
                eMamil,
                eNote,
                getResources().getString(R.string.dialog_ok),
                getResources().getString(R.string.dialog_cancel),
                new DialogFactory.TextInputListener() {

                    @Override
                    public void onTextEntered(String text) {
                        String email = text.trim();
                        if (AccountHelper.isValidEmail(email)) {
                            showConfirmEmailDialog(email,"email");
                        } else {
                            // An invalid address only shows a toast; no confirmation dialog opens.
                            MixerBoxUtils.showToast(1, OnBoardingActivity.this, getResources().getString(R.string.enter_valid_email));
                        }
                    }
                }, null, "",
                "example@email.com",
                0);
        continueWithEmailSheet.setOnDismissListener(new DismissAction(this,1));
        // ADJUST_RESIZE lets the keyboard shrink the sheet instead of covering the input field.
        continueWithEmailSheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        EditText etDialogInput = continueWithEmailSheet.findViewById(R.id.et_dialog_bottom_sheet_edittext);
        if(etDialogInput != null) {
            etDialogInput.requestFocus();
        }
        // Set as non-cancelable, so the back key and outside touches do not dismiss it.
        continueWithEmailSheet.setCancelable(false);
        continueWithEmailSheet.show();
    }
    /**
     * When enabled, the continue button switches to a loading state (empty, disabled, progress
     * visible). The server-chosen method then picks the request: 0 uses the email authorization
     * URL with EmailAuthCallback, 1 requests an ID code, and 2 requests an email login; any other
     * value sends no request.
     */
    public final void startEmailLogin(String email, String from) {
        if(loginConfig.getEnable()) {
            binding.continueButton.setText("");
            binding.continueButton.setEnabled(false);
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        switch (AdConfig.getConfig().getOnBoardingLoginMethod()) {

            case 0:
                MixerBoxApi.getIgnoringResult(
                        MixerBoxApi.emailAuthorizationUrl(email, fromSource),
                        new EmailAuthCallback(this, email, from, fromSource, this)
                );
                break;
            case 1:
                LoginRequests.requestMbIdCode(this,email, fromSource, from,this);
                break;
            case 2:
                LoginRequests.requestEmailLogin(this,email,fromSource,from,this);
                break;
        }
    }
    public static final int defaultFlag = 0;
    /** A static marker that R8-merged callers read before they use the activity (its value is not looked at). */
    public static final int INIT_MARKER = 0;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns before anything else when disabled, so in that state even non-picker results
        // never reach callbackManager.
        if(!loginConfig.getEnable()) return;
        if (requestCode == RC_CREDENTIALS_PICKER) {
            // A successful pick fills the email field with the credential id. An "oldUser" source
            // with shouldShowAlert shows an alert first; otherwise login starts at once with
            // "continue_with_email". A "send" event is tracked in both cases.
            if (resultCode == RESULT_OK) {  // Handle the result from the accountpicker activity
                if (data != null) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    binding.emailInput.setText(credential.getId());
                    if(fromSource.equals("oldUser") && loginConfig.getUISetting().getShouldShowAlert()) {
                        OldUserClickListener oldUserClickListener = new OldUserClickListener(6,this,credential);
                        View view = LayoutInflater.from(this)
                                .inflate(R.layout.dialog_old_user_alert, null);
                        // Non-cancelable with a transparent window background, so only the
                        // layout's own shape is drawn and only the yes button moves the flow on.
                        Dialog dialog = new Dialog(this, R.style.customDialog);
                        dialog.setCancelable(false);
                        dialog.setContentView(view);
                        dialog.getWindow()
                                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        LinearLayout container = view.findViewById(app.draritra.R.id.container);
                        FrameLayout.LayoutParams layoutParams
                                = ((FrameLayout.LayoutParams)container.getLayoutParams());
                        // setMargins takes raw pixels, so these 25-unit margins vary in size with
                        // screen density.
                        layoutParams.setMargins(25, 0, 25, 0);
                        TextView continueButton = view.findViewById(R.id.btn_dialog_yes);
                        continueButton.setOnClickListener(oldUserClickListener);
                        // Kept in a field so OldUserClickListener code can reach and dismiss the
                        // dialog after the yes tap.
                        oldUserAlertDialog = dialog;
                        //track

                        JSONObject eventObject = new JSONObject();
                        try{
                            eventObject.put("action", "impression");
                            MixerBoxUtils.trackEvent(this,"oldUserAlertDialog",eventObject);
                        }catch (Exception ignored){}
                        this.oldUserAlertDialog.show();
                    }
                    else
                        startEmailLogin(credential.getId(), "continue_with_email");
                    //track
                    String source = this.fromSource;
                    JSONObject eventObject = new JSONObject();
                    try {
                        eventObject.put("action", "send");
                        eventObject.put("from", source);
                        MixerBoxUtils.trackEvent(this, "AccountPicker", eventObject);

                    } catch (Exception ignored) {
                    }
                    // Credential Retrieved
                }
            } else {
                // Any non-OK result, such as a back press in the picker, restores the "black"
                // background color, shows the entry views again, tracks "cancel" and focuses the
                // email field unless the picker type is changed.
                if("black".equals(loginConfig.getUISetting().getBackgroundImg())) {

                    binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.onboarding_bg2));
                }
                setViewsVisibility(View.VISIBLE);
                //track
                String source = this.fromSource;
                JSONObject eventObject = new JSONObject();
                try {
                    eventObject.put("action", "cancel");
                    eventObject.put("from", source);
                    MixerBoxUtils.trackEvent(this, "AccountPicker", eventObject);
                } catch (Exception ignored) {
                }
                if(!loginConfig.getUISetting().getChangeAccountPickerType())
                    focusEmailInput();

            }
        } else {
            // Other request codes go to the Facebook CallbackManager, which must receive them for
            // its login callbacks to fire.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The keyboard is always hidden; the view reset runs only when enabled, because binding is
     * null otherwise.
     */
    public final void hideKeyboard() {
        if (CoroutineUtils.instance == null) {
            CoroutineUtils.instance = new CoroutineUtils();
        }
        CoroutineUtils.hideKeyboard(this);
        if(loginConfig.getEnable()) {
            // applyUiSettings is rerun to restore the already-have-account layout that focusing
            // may have changed.
            applyUiSettings();
            binding.emailInput.clearFocus();
            if(linearAutoComplete) {
                binding.focusedLayout.setVisibility(View.GONE);
                binding.alreadyHaveAccountArea.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The tracker is started on every resume, so returning from a verification screen or the
        // picker starts it again.
        sessionTracker.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // After a login has started, the tracker is left running while the verification activity
        // is in front.
        if(!loginStarted) sessionTracker.stop();

    }
    /**
     * Assigned only in the account-picker path of onActivityResult, so it stays null unless that
     * alert was shown.
     */
    public Dialog oldUserAlertDialog;


    public int pendingCount = 0;
}
