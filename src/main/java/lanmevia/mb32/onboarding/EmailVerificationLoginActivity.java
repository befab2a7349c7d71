/*
 * Shows the address an email login was sent to and lets the user either open an email app or ask
 * the server whether the login has gone through. onCreate checks the extras and finishes the
 * screen when there is no userEmail. Otherwise it binds the views, wires the buttons, tracks an
 * impression and may post a delayed status runnable. onNewIntent starts a manual checkLoginStatus,
 * which shows the progress bar, takes one of three branches and uses isRequesting as a guard
 * against overlapping checks. isPaused and backPressed, set by lifecycle callbacks, decide how the
 * secondary button looks on resume and whether onStop updates notifications.
 */
package lanmevia.mb32.onboarding;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoginSuccessDialogListener;
import unnamed.ClickDispatcher3;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler3;
import unnamed.DelayedDispatchRunnable;
import unnamed.DialogFactory;
import unnamed.LoginRequests;
import unnamed.SwitchClickListener;
import unnamed.PreferenceCache;
import unnamed.ProgressDialogBinding;
import unnamed.EmailValidator;
import unnamed.MixerBoxApi;
import unnamed.PostRunnable;
import unnamed.LoginStatusRequestCallback;
import unnamed.NotificationScheduler;
import unnamed.VerificationListener;
import unnamed.EmailLoginStatusCallback;

public class EmailVerificationLoginActivity extends AppCompatActivity implements VerificationListener {

    public AlertDialog loadingDialog;
    public ProgressDialogBinding binding;
    public EmailValidator viewModel;
    /**
     * Created in onCreate before any early finish. Every resume cancels its scheduled job and
     * onStop may update its notifications, so it must exist before either runs.
     */
    public NotificationScheduler statusPoller;
    public Bundle intentExtras;
    /**
     * Set by onPause and never cleared, so after the screen has been left once, every later
     * onResume switches the secondary button to its verification-complete form.
     */
    public boolean isPaused = false;
    /**
     * Guard for checkLoginStatus. endStatusCheck clears it in the two local branches; the network
     * branch returns with it still set.
     */
    public boolean isRequesting = false;
    /**
     * Read in onStop, so leaving the screen with Back skips the notification update.
     */
    public boolean backPressed = false;
    /**
     * True from onCreate and each onResume until the next onStop.
     */
    public boolean isInForeground;
    /** Set once the user pressed the verify ("verification complete") button. */
    public boolean verifyClicked;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // onStop runs after this callback, so the flag is already set when onStop decides whether
        // to update notifications.
        backPressed = true;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInForeground = true;
        // Kept for the life of the activity. onNewIntent and checkLoginStatus read this bundle,
        // not the extras of any newer intent.
        intentExtras = this.getIntent().getExtras();
        statusPoller = new NotificationScheduler(this, 1);
        // Missing extras or an empty userEmail end the screen before the layout is inflated, so
        // binding stays null in that case.
        if (intentExtras == null) {
            this.finish();
        } else {
            String userEmail = intentExtras.getString("userEmail", "");
            if (userEmail.equals("")) {
                this.finish();
            } else {
                intentExtras.getBoolean("isLogIn");
                // 1 is the portrait screen orientation constant.
                this.setRequestedOrientation(1);
                this.viewModel = (EmailValidator)(new ViewModelProvider(this)).get(EmailValidator.class);
                View view = this.getLayoutInflater().inflate(R.layout.activity_onboarding_email_login_verification, null, false);
                // missingId is updated before each lookup, so when a lookup returns null it holds
                // that view's id for the exception below.
                int missingId = app.draritra.R.id.cancel_button;
                Button cancelButton = (Button) ViewBindings.a(app.draritra.R.id.cancel_button, view);
                if (cancelButton != null) {
                    missingId = R.id.email_login_instruction_content;
                    if (ViewBindings.a(R.id.email_login_instruction_content, view) != null) {
                        missingId = R.id.email_login_instruction_title;
                        if (ViewBindings.a(R.id.email_login_instruction_title, view) != null) {
                            missingId = R.id.ok_button;
                            Button okButton = (Button) ViewBindings.a(R.id.ok_button, view);
                            if (okButton != null) {
                                missingId = R.id.ok_button_layout;
                                if (ViewBindings.a(R.id.ok_button_layout, view) != null) {
                                    missingId = R.id.progress;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.a(R.id.progress, view);
                                    if (progressBar != null) {
                                        missingId = R.id.tv_hint;
                                        TextView hintView = (TextView) ViewBindings.a(R.id.tv_hint, view);
                                        if (hintView != null) {
                                            missingId = R.id.tv_notice;
                                            if (ViewBindings.a(R.id.tv_notice, view) != null) {
                                                missingId = R.id.tv_user_email;
                                                TextView userEmailView = (TextView) ViewBindings.a(R.id.tv_user_email, view);
                                                if (userEmailView != null) {
                                                    missingId = R.id.tv_verify;
                                                    if (ViewBindings.a(R.id.tv_verify, view) != null) {
                                                        ConstraintLayout layout = (ConstraintLayout) view;
                                                        binding = new ProgressDialogBinding(layout, cancelButton, okButton, progressBar, hintView, userEmailView);
                                                        this.setContentView(layout);
                                                        binding.messageView.setText(userEmail);
                                                        binding.confirmButton.setOnClickListener(new ClickDispatcher4(this,24));
                                                        Intent emailIntent = new Intent("android.intent.action.MAIN");
                                                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                                                        emailIntent.addFlags(268435456);
                                                        emailIntent.addCategory("android.intent.category.APP_EMAIL");
                                                        // When no app handles the email category, the
                                                        // secondary button becomes the verification-complete
                                                        // button and the extra text view is shown. onResume
                                                        // applies the same look after a pause, differing
                                                        // only in the click listener.
                                                        if (emailIntent.resolveActivity(this.getPackageManager()) != null) {
                                                            binding.cancelButton.setOnClickListener(new SwitchClickListener(6, this, emailIntent));
                                                        } else {
                                                            binding.titleView.setVisibility(View.VISIBLE);
                                                            binding.cancelButton.setText(this.getString(R.string.email_verification_page_verification_complete_button));
                                                            binding.cancelButton.setOnClickListener(new ClickDispatcher3(this,17));
                                                        }

                                                        trackEvent("impression", false);
                                                        // emailAuthModel is optional JSON. Only a parsed
                                                        // model whose emailSending has delivery status
                                                        // enabled schedules the delayed runnable.
                                                        if (intentExtras.getString("emailAuthModel") != null && !intentExtras.getString("emailAuthModel").isEmpty()) {
                                                            EmailAuthorizationModel model = new Gson().fromJson(intentExtras.getString("emailAuthModel"), EmailAuthorizationModel.class);
                                                            if (model != null && model.getEmailSending().getDeliveryStatusEnabled()) {
                                                                // The handler uses the calling thread's looper, and
                                                                // nothing is posted when there is none. The delay
                                                                // converts retryDelaySeconds to milliseconds, so for
                                                                // example 3 becomes 3000.
                                                                Looper looper = Looper.myLooper();
                                                                if (looper != null) {
                                                                    (new Handler(looper)).postDelayed(new DelayedDispatchRunnable(this, "onboarding", model, this, 3), LoginRequests.retryDelaySeconds * 1000L);
                                                                }
                                                            }
                                                        }
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null. getResourceName turns missingId
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the extras saved in onCreate, not those of the new intent, and runs a manual status
        // check when they still carry an email.
        Bundle bundle = this.intentExtras;
        if (bundle == null) {
            this.finish();
        } else {
            String userEmail = bundle.getString("userEmail", "");
            if (userEmail.equals("")) {
                this.finish();
            } else {
                checkLoginStatus(true);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isInForeground = true;
        // Every resume cancels the poller's scheduled job before the button is updated.
        statusPoller.cancelScheduledJob();
        if (isPaused) {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.cancelButton.setText(this.getString(R.string.email_verification_page_verification_complete_button));
            binding.cancelButton.setOnClickListener(new ClickHandler3(this,26));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        isInForeground = false;
        // Reads the current intent's extras rather than the cached copy. Notifications are updated
        // only when the screen came from onboarding and was not left with Back.
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            String sender = intentExtras.getString("from", "");
            if (sender.equals("onboarding") && !backPressed) {
                statusPoller.updateNotifications();
            }
        }
    }

    /**
     * The manual flag is added only for the verify action: (verify, true) sends action=verify and
     * manual=true, while impression sends just the action. Any failure while building or tracking
     * is ignored.
     */
    public final void trackEvent(String action, boolean manual) {
        try {
            JSONObject object = new JSONObject();
            object.put("action", action);
            if ("verify".equals(action)) {
                object.put("manual", manual);
            }
            MixerBoxUtils.trackEvent(this,"EmailVerificationPage", object);
        } catch (Exception e) {
        }
    }

    public final void checkLoginStatus(boolean manually) {
        // A call made while another check is running is dropped, so repeated triggers send a
        // single request.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // binding can be null when onCreate finished early; the progress and button changes are
        // skipped then.
        if (binding != null) {
            this.binding.progressBar.setVisibility(View.VISIBLE);
            this.binding.cancelButton.setVisibility(View.INVISIBLE);
            this.binding.cancelButton.setEnabled(false);
        }

        // Expects intentExtras to be non-null. onCreate and onNewIntent finish the screen
        // otherwise, but this method does not check it itself.
        String userEmail = intentExtras.getString("userEmail");
        String redirectFrom = intentExtras.getString("redirectFrom", "");
        String from = intentExtras.getString("from", "");
        // The callback and runnable are built up front but are handed on only in the network
        // branch.
        EmailLoginStatusCallback loginCallback = new EmailLoginStatusCallback(this, userEmail, from, redirectFrom, manually);
        PostRunnable postRunnable = new PostRunnable(this, 18);

        Bundle bundle = this.intentExtras;
        // First branch: with no email token stored, the failure is tracked and the UI is reset
        // without sending a request.
        if (TextUtils.isEmpty(AccountHelper.getEmailToken(this))) {
            JSONObject errMsg = null;
            try {
                errMsg = new JSONObject("EmailTokenEmpty");
                errMsg.put("status", "fail");
            } catch (Exception e) {}
            // errMsg is still null when the constructor or put above threw. The fallback payload
            // then holds only the getTrackMessageError key.
            if (errMsg == null) {
                errMsg = new JSONObject();
                try {
                    errMsg.put("getTrackMessageError", "EmailTokenEmpty");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            MixerBoxUtils.trackEvent(this, "checkEmailLoginStatusIfNeeded", errMsg);
            endStatusCheck();
        } else if (AccountHelper.isLoggedIn(this)) {
            boolean shouldShowLoginSuccessDialog = PreferenceCache.getBoolean(this, "shouldshowemailloginsuccessdialog", false);
            if (shouldShowLoginSuccessDialog) {
                DialogFactory.createOkDialog(this, getResources().getString(R.string.login_success_title), getResources().getString(R.string.successfully_login_content), getResources().getString(R.string.dialog_ok), new LoginSuccessDialogListener(this)).show();
            }
            endStatusCheck();
        } else {
            // Third branch: the stored session id is read before it is cleared in storage, and the
            // old value is passed to the request callback.
            String phpSID = PreferenceCache.getString(this, "PHPSESSID", "");
            String siteUrl = MixerBoxApi.buildAuthLoginUrl(this, true, null);
            // Added with '&' as an extra query parameter after the built login URL.
            String param = "&requireTransferUser=1";
            String requestUrl = siteUrl + param;
            PreferenceCache.putString(this, "PHPSESSID", "");
            // This branch does not reset isRequesting or the button itself.
            MixerBoxApi.getIgnoringResult(requestUrl, new LoginStatusRequestCallback(this, this, bundle, loginCallback, postRunnable, phpSID));
        }
    }

    /**
     * Ends a check: clears the guard and restores the progress bar and button to their idle state,
     * leaving the views alone when binding is null.
     */
    private void endStatusCheck() {
        isRequesting = false;
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.cancelButton.setEnabled(true);
        }
    }
}
