/*
 * Shows the email entry step of login. onCreate inflates the layout, checks that each required
 * view exists and wires the continue button, the back button and a text watcher. The
 * EmailLoginView callbacks post their UI work with runOnUiThread. openNextScreen routes on the
 * AuthType to one of two verification activities, passing along the incoming extras, the email and
 * the "from" source. The view model and the "from" value are created lazily on first use and then
 * cached.
 */
package lanmevia.mb32.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.safedk.android.utils.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;

import unnamed.AuthType;
import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher2;
import unnamed.DismissListener2;
import unnamed.EmailLoginBinding;
import unnamed.EmailLoginView;
import unnamed.EmailLoginTextWatcher;
import unnamed.EmailValidator;
import unnamed.PreferenceCache;
import unnamed.DispatchRunnable7;
import unnamed.ShowErrorRunnable;

public final class EmailLoginActivity extends AppCompatActivity implements EmailLoginView {
    public EmailLoginBinding binding;
    /** The dialog that tells the user mail to the address bounced (set where it is shown). */
    public AlertDialog bounceDialog;
    public static final int STATE_IDLE = 0;
    /**
     * ViewModelProvider scopes the validator to this activity, so the same instance survives
     * configuration changes.
     */
    public final Lazy viewModel = LazyKt.lazy(new Function0() {
        @Override
        public EmailValidator invoke() {
            return (EmailValidator) new ViewModelProvider(EmailLoginActivity.this).get(EmailValidator.class);
        }
    });

    @Override
    public void showError(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // Posting to the UI thread lets callers report errors from any thread.
        runOnUiThread(new ShowErrorRunnable(12, this, errorMessage));;
    }

    public final Lazy fromSource = LazyKt.lazy(new Function0() {
        @Override
        public String invoke() {
            // Yields "" when the intent has no extras or no "from" entry; otherwise it yields the
            // stored string.
            return getIntent().getExtras() == null && (getIntent().getExtras() != null ? getIntent().getExtras().getString("from") : null) == null ? "" :
                    getIntent().getExtras().getString("from", "");
        }
    });

    @Override
    public void openNextScreen(String email, String trace, String redirectFrom, EmailAuthorizationModel emailAuthModel, AuthType authType) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(trace, "trace");
        Intrinsics.checkNotNullParameter(redirectFrom, "redirectFrom");
        Intrinsics.checkNotNullParameter(authType, "authType");
        // Set before the switch, so it is stored even when the auth type matches neither case.
        PreferenceCache.putBoolean(this, "shouldcopyuserdata", true);
        runOnUiThread(new DismissListener2(this, 19));;
        // Starts from the incoming extras so that keys already passed to this screen reach the
        // next one.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Intent intent = new Intent();
        // Any other AuthType opens no screen; only the flag and the posted runnable take effect.
        switch (authType) {
            case MB_LOGIN:
                bundle.putString("from", (String) fromSource.getValue());
                bundle.putString("userEmail",email);
                // Both enum values travel as Serializable extras.
                bundle.putSerializable("type", MbIdConnectActivity.ConnectionType.ON_BOARDING);
                bundle.putSerializable("verifyLoginType", MBEmailVerifyActivity.VerifyLoginType.NORMAL);
                intent.putExtras(bundle);
                intent.setClass(this, MBEmailVerifyActivity.class);
                safedkStartActivity(this, intent);
                return;
            case AUTH_LOGIN:
                bundle.putString("from", (String) fromSource.getValue());
                bundle.putString("userEmail",email);
                // The model goes across as a JSON string; Gson turns a null model into the text
                // "null".
                bundle.putString("emailAuthModel",new Gson().toJson(emailAuthModel));
                intent.putExtras(bundle);
                intent.setClass(this, EmailVerificationLoginActivity.class);
                safedkStartActivity(this, intent);
                return;
            default:
                break;
        }
    }

    @Override
    public void showEmailError(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        runOnUiThread(new DispatchRunnable7(20, this, email));;
    }

    @Override
    public void showEmailNotice(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // Posts exactly the same runnable as showEmailError, so a notice and an error are handled
        // the same way here.
        runOnUiThread(new DispatchRunnable7(20, this, email));;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_email_login, null, false);
        // id reported when a required view is missing from the layout
        int missingId = R.id.bt_yes;
        // Each lookup result is null-checked in turn; the first one missing decides missingId, and
        // control falls through to the throw at the end.
        Button yesButton = (Button) ViewBindings.a(R.id.bt_yes, view);
        if (yesButton != null) {
            // The layout's root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout root = (ConstraintLayout) view;
            EditText emailText = (EditText) ViewBindings.a(R.id.et_email, view);
            if (emailText != null) {
                ImageView backImage = (ImageView) ViewBindings.a(R.id.iv_back, view);
                if (backImage != null) {
                    ProgressBar progressBar = (ProgressBar) ViewBindings.a(R.id.progress, view);
                    if (progressBar != null) {
                        // The hint and title views are only checked for presence; the binding does
                        // not keep them.
                        if ((TextView) ViewBindings.a(R.id.tv_hint, view) != null) {
                            if ((TextView) ViewBindings.a(R.id.tv_title, view) != null) {
                                binding = new EmailLoginBinding(root, yesButton, emailText, backImage, progressBar);
                                // Called only after every required view was found, so the screen
                                // never shows with a partial binding.
                                setContentView(root);
                                // Continue sends the code (ClickDispatcher2 kind 8), back opens the main screen (ClickDispatcher kind 8).
                                binding.continueButton.setOnClickListener(new ClickDispatcher2(this,8));;
                                binding.backButton.setOnClickListener(new ClickDispatcher(this,8));;
                                binding.emailInput.addTextChangedListener(new EmailLoginTextWatcher(this));
                                return;
                            }
                            missingId = R.id.tv_title;
                        } else {
                            missingId = R.id.tv_hint;
                        }
                    } else {
                        missingId = R.id.progress;
                    }
                } else {
                    missingId = R.id.iv_back;
                }
            } else {
                missingId = R.id.et_email;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // For example, a layout without et_email sets missingId to R.id.et_email, and the message
        // ends with the full resource name, "package:id/et_email".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Logs the call, then starts the activity from the given context; a null intent is ignored
     * without an error.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
