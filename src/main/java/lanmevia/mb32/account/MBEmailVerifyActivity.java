/*
 * Runs the screen where a user enters a six-digit email verification code, using one of two
 * layouts chosen by a remote config flag. onCreate inflates and binds the chosen layout, gives
 * each of the six inputs an EmailCodeTextWatcher, works out the target email and the source screen
 * from intent extras or a preference cache, and subscribes six observers to the digit LiveData of
 * EmailCodeViewModel. Those same LiveData can also be fed from a link delivered to onNewIntent,
 * whose code query parameter is split into single digits. onKeyDown keeps codeDigits and the
 * focused input in step on backspace, and onDestroy cancels the resend timer, which only the older
 * layout starts. Analytics go through small helpers that catch any exception, and most of them
 * then send a fallback error event.
 */
package lanmevia.mb32.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.EmailValidator;
import unnamed.AccountCallback;
import unnamed.DialogFactory;
import unnamed.EmailVerifyErrorHandler;
import unnamed.EmailVerifyTimer;
import unnamed.TextInputCallback;
import unnamed.VerifyCountObserver;
import unnamed.ClickHandler3;
import unnamed.ClickHandler;
import unnamed.SwitchClickListener;
import unnamed.CodeDigit5Observer;
import unnamed.PreferenceCache;
import unnamed.SourceType;
import unnamed.EmailCodeVerifyBinding;
import unnamed.EmailCodeTextWatcher;
import unnamed.EmailCodeViewModel;
import unnamed.CodeDigit4Observer;
import unnamed.AdConfig;
import unnamed.CodeDigit6Observer;
import unnamed.CodeDigit1Observer;
import unnamed.CodeDigit2Observer;
import unnamed.EmailVerifyBinding;
import unnamed.RunnableClickListener;

/**
 * The activity holds both binding fields, but onCreate fills only the one matching
 * isChangeOnboardingUi. Everything after view binding works through the shared codeInput and
 * progressBar fields, so onKeyDown and onNewIntent behave the same with either layout.
 */
public final class MBEmailVerifyActivity extends AppCompatActivity {

    /**
     * Binding for the older mb_email_verify layout. It is set only when isChangeOnboardingUi is
     * false and stays null otherwise, so the code reads it only on that path.
     */
    public EmailVerifyBinding emailVerifyBinding;

    /**
     * Binding for the onboarding-style layout. It is set only when isChangeOnboardingUi is true,
     * and like emailVerifyBinding each read is guarded by a lateinit-style null check.
     */
    public EmailCodeVerifyBinding emailCodeVerifyBinding;

    /**
     * Evaluated once when the activity object is constructed, before onCreate runs, so a later
     * change in AdConfig does not switch layouts for this instance. True selects
     * activity_onboarding_email_code_login_verification and false selects mb_email_verify.
     */
    public final boolean isChangeOnboardingUi = AdConfig.getInstance().getOnBoardingLogin().getUISetting().getChangeOnbaordingVerifyUi();
    /**
     * Address the code was sent to. onCreate fills it from the userEmail extra or the
     * currentverifyemail cache, then passes it to AdConfig.setCurrentEmail and shows it on screen.
     * It stays empty when neither source has a value.
     */
    public String userEmail = "";
    /**
     * Screen that opened this one, taken from the from extra or, when that is empty, from the
     * currentverifyfrom cache.
     */
    public String fromSource = "";

    /**
     * Both view models come from a ViewModelProvider scoped to this activity in onCreate, so the
     * same instances survive a configuration change. Reading either before onCreate finds null.
     */
    public EmailValidator loginViewModel;
    public EmailCodeViewModel viewModel;
    /**
     * Shortcuts to the six code fields of whichever binding was inflated, copied in onCreate.
     * onKeyDown compares the focused view against them to decide which slot to clear and where to
     * move focus.
     */
    public EditText codeInput1, codeInput2, codeInput3, codeInput4, codeInput5, codeInput6;
    public ProgressBar progressBar;
    /**
     * One slot per input: index 0 belongs to codeInput1 and index 5 to codeInput6. It starts as
     * six empty strings, so set with any index from 0 to 5 never goes out of range. onKeyDown
     * blanks a slot when backspace is pressed in its field.
     */
    public final ArrayList<String> codeDigits = CollectionsKt.arrayListOf("", "", "", "", "", "");
    /**
     * Countdown started only in the older-layout branch of onCreate. It is kept so onDestroy can
     * cancel it, and it is null for the onboarding layout.
     */
    public CountDownTimer resendTimer;
    /**
     * Reset to false in onCreate each time the activity is created.
     */
    public boolean isVerifyInProgress;

    /**
     * Defaults to ON_BOARDING and is replaced by the type extra when one is present. onBackPressed
     * uses it to tell old users apart.
     */
    public MbIdConnectActivity.ConnectionType connectType = MbIdConnectActivity.ConnectionType.ON_BOARDING;
    /**
     * Defaults to NORMAL and is replaced by the verifyLoginType extra when one is present.
     */
    public VerifyLoginType verifyLoginType = VerifyLoginType.NORMAL;
    /**
     * Extras bundle captured in onCreate. When the from extra is empty, the cached from value is
     * written back into this bundle.
     */
    public Bundle intentExtras;
    /**
     * Becomes true only after applyBackground has set a colour or drawable on the root layout.
     * When that happens, onCreate also turns the main texts white.
     */
    public boolean hasCustomBackground;

    /**
     * Used both as the first index into codeDigits and as the second argument to
     * TextInputCallback.
     */
    public static final int ZERO = 0;

    /**
     * Login variant passed in through the verifyLoginType extra. A missing extra leaves NORMAL.
     */
    public enum VerifyLoginType {
        NORMAL,
        CROSS
    }

    /**
     * Callback that receives error results as an int code, a message and an Error object, and
     * forwards all three to EmailVerifyErrorHandler together with this activity.
     */
    public final AccountCallback errorCallback = new AccountCallback() {
        @Override
        public final void onError(int errorCode, String msg, lanmevia.mb32.model.Error error) {
            // The Kotlin intrinsics reject a null msg or error with an exception before anything
            // is posted to the UI thread.
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter(error, "error");
            // runOnUiThread runs the handler at once when called on the main thread and queues it
            // otherwise, so the handler runs on the main thread whichever thread onError is called
            // from.
            MBEmailVerifyActivity.this.runOnUiThread(new EmailVerifyErrorHandler(MBEmailVerifyActivity.this, errorCode, error, msg));
        }
    };

    public final DialogFactory.TextInputListener cancelClickListener = new TextInputCallback(this, ZERO);

    /**
     * Sends an AuthConnectConflictedDialog event with the given action. Any exception from
     * building the JSON or sending the event is caught and wrapped by createFailure, and the
     * wrapped result is dropped, so no further event follows. It is static and takes the activity
     * as an argument.
     */
    public static final void logConflictedDialog(MBEmailVerifyActivity activity, String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("action", action);
            MixerBoxUtils.trackEvent(activity, "AuthConnectConflictedDialog", jsonObject);
            Unit unitResult = Unit.INSTANCE;
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
    }

    /**
     * Sends a VerificationCodeExpiredDialog event with the given action. On success result holds
     * Unit, so the failure check below yields null and nothing else is sent. If put or trackEvent
     * throws, result holds a Result.Failure, its exception is non-null, and a
     * VerificationCodeExpiredDialogError event with no payload is sent instead.
     */
    public static final void logVerificationCodeExpired(MBEmailVerifyActivity activity, String action) {
        JSONObject jsonObject = new JSONObject();
        Object result;
        try {
            jsonObject.put("action", action);
            MixerBoxUtils.trackEvent(activity, "VerificationCodeExpiredDialog", jsonObject);
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
            MixerBoxUtils.trackEvent(activity, "VerificationCodeExpiredDialogError", null);
        }
    }

    @Override
    public final void onBackPressed() {
        // Compares the typeStr values rather than the enum constants, so any ConnectionType whose
        // typeStr equals OLD_USER's takes this branch. Old users go to OnBoardingActivity. Every
        // other type gets the default back handling.
        if (Intrinsics.areEqual(this.connectType.getTypeStr(), MbIdConnectActivity.ConnectionType.OLD_USER.getTypeStr())) {
            Bundle bundle = new Bundle();
            // SourceType is sent as its ordinal, so the int value depends on the declaration order
            // of SourceType's constants.
            bundle.putInt("source", SourceType.NOT_LOGIN.ordinal());
            Intent intent = new Intent(this, OnBoardingActivity.class);
            intent.putExtras(bundle);
            // Starts the activity through safedkStartActivity, which logs a line first. finish
            // then removes this activity, so it is not left in the back stack under the onboarding
            // screen.
            safedkStartActivity(this, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labeled block. Each successful branch ends with break bindViews and continues after the
        // block. Falling out of the nested if chain means a required view lookup came back null,
        // and control reaches the throw at the end of that branch.
        bindViews:
        {
            // Onboarding-style layout. Each id is stored in i before its lookup, and each else
            // branch stores the same id again, so when a lookup yields null, i names exactly that
            // view for the exception message.
            if (isChangeOnboardingUi) {
                View inflate = getLayoutInflater().inflate(R.layout.activity_onboarding_email_code_login_verification, null, false);
                int i = app.draritra.R.id.cancel_button;
                TextView cancel_button = (TextView) ViewBindings.a(i, inflate);
                if (cancel_button != null) {
                    // The inflated root is cast directly and is the same layout later handed to
                    // applyBackground as clBackground.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = R.id.email_login_instruction_content;
                    TextView email_login_instruction_content = (TextView) ViewBindings.a(i, inflate);
                    if (email_login_instruction_content != null) {
                        i = R.id.email_login_instruction_title;
                        TextView email_login_instruction_title = (TextView) ViewBindings.a(i, inflate);
                        if (email_login_instruction_title != null) {
                            i = R.id.mb_verify_input_1;
                            EditText input1 = (EditText) ViewBindings.a(i, inflate);
                            if (input1 != null) {
                                i = R.id.mb_verify_input_2;
                                EditText input2 = (EditText) ViewBindings.a(i, inflate);
                                if (input2 != null) {
                                    i = R.id.mb_verify_input_3;
                                    EditText input3 = (EditText) ViewBindings.a(i, inflate);
                                    if (input3 != null) {
                                        i = R.id.mb_verify_input_4;
                                        EditText input4 = (EditText) ViewBindings.a(i, inflate);
                                        if (input4 != null) {
                                            i = R.id.mb_verify_input_5;
                                            EditText input5 = (EditText) ViewBindings.a(i, inflate);
                                            if (input5 != null) {
                                                i = R.id.mb_verify_input_6;
                                                EditText input6 = (EditText) ViewBindings.a(i, inflate);
                                                if (input6 != null) {
                                                    i = R.id.mb_verify_input_group;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.a(i, inflate);
                                                    if (linearLayout != null) {
                                                        i = R.id.ok_button;
                                                        TextView ok_button = (TextView) ViewBindings.a(i, inflate);
                                                        if (ok_button != null) {
                                                            i = R.id.ok_button_layout;
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.a(i, inflate);
                                                            if (constraintLayout2 != null) {
                                                                i = R.id.progress;
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.a(i, inflate);
                                                                if (progressBar != null) {
                                                                    i = R.id.tv_notice;
                                                                    TextView tv_notice = (TextView) ViewBindings.a(i, inflate);
                                                                    if (tv_notice != null) {
                                                                        i = R.id.tv_user_email;
                                                                        TextView tv_user_email = (TextView) ViewBindings.a(i, inflate);
                                                                        if (tv_user_email != null) {
                                                                            i = R.id.tv_verify;
                                                                            TextView tv_verify = (TextView) ViewBindings.a(i, inflate);
                                                                            if (tv_verify != null) {
                                                                                // Built only after all fifteen lookups succeeded.
                                                                                // The root layout is passed in two argument
                                                                                // positions.
                                                                                EmailCodeVerifyBinding emailCodeVerifyBinding = new EmailCodeVerifyBinding(constraintLayout, cancel_button, constraintLayout, email_login_instruction_content, email_login_instruction_title, input1, input2, input3, input4, input5, input6, ok_button, progressBar, tv_notice, tv_user_email, tv_verify);
                                                                                this.emailCodeVerifyBinding = emailCodeVerifyBinding;
                                                                                cancel_button.setOnClickListener((new ClickHandler(this, 8)));

                                                                                // Each of the six inputs gets its own
                                                                                // EmailCodeTextWatcher built with that field and
                                                                                // this activity. The older-layout branch repeats the
                                                                                // same wiring for its inputs.
                                                                                emailCodeVerifyBinding.codeInput1.addTextChangedListener(
                                                                                        (new EmailCodeTextWatcher(emailCodeVerifyBinding.codeInput1, this)));

                                                                                emailCodeVerifyBinding.codeInput2.addTextChangedListener(
                                                                                        (new EmailCodeTextWatcher(emailCodeVerifyBinding.codeInput2, this)));

                                                                                emailCodeVerifyBinding.codeInput3.addTextChangedListener(
                                                                                        (new EmailCodeTextWatcher(emailCodeVerifyBinding.codeInput3, this)));

                                                                                emailCodeVerifyBinding.codeInput4.addTextChangedListener(
                                                                                        (new EmailCodeTextWatcher(emailCodeVerifyBinding.codeInput4, this)));

                                                                                emailCodeVerifyBinding.codeInput5.addTextChangedListener(
                                                                                        (new EmailCodeTextWatcher(emailCodeVerifyBinding.codeInput5, this)));

                                                                                emailCodeVerifyBinding.codeInput6.addTextChangedListener(
                                                                                        (new EmailCodeTextWatcher(emailCodeVerifyBinding.codeInput6, this)));

                                                                                // Intent for the launcher entry of an email app,
                                                                                // made from ACTION_MAIN plus CATEGORY_APP_EMAIL.
                                                                                // FLAG_ACTIVITY_NEW_TASK opens that app in its own
                                                                                // task.
                                                                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                                                                                // resolveActivity returns null when no installed app
                                                                                // matches the intent. In that case the ok button is
                                                                                // hidden and NoMailApp is logged, so the button is
                                                                                // only shown when an email app can be found.
                                                                                if (intent.resolveActivity(getPackageManager()) != null) {
                                                                                    ok_button.setOnClickListener((new SwitchClickListener(3, this,
                                                                                            intent)));
                                                                                } else {
                                                                                    logButtonClick("NoMailApp");
                                                                                    ok_button.setVisibility(View.GONE);
                                                                                }

                                                                                // applyBackground returns true only when it actually
                                                                                // set a colour or drawable. The text colour -1 is
                                                                                // the ARGB int 0xFFFFFFFF, opaque white.
                                                                                ConstraintLayout clBackground = constraintLayout;
                                                                                Intrinsics.checkNotNullExpressionValue(clBackground, "clBackground");
                                                                                boolean applyed = this.applyBackground(clBackground);
                                                                                if (applyed) {
                                                                                    this.hasCustomBackground = true;
                                                                                    email_login_instruction_title.setTextColor(-1);
                                                                                    email_login_instruction_content.setTextColor(-1);
                                                                                    tv_verify.setTextColor(-1);
                                                                                    tv_user_email.setTextColor(-1);
                                                                                    tv_notice.setTextColor(-1);
                                                                                }
                                                                                // Read again from the field before setContentView.
                                                                                // The null check follows the Kotlin lateinit pattern
                                                                                // and cannot fire here, because the field was
                                                                                // assigned above and nothing clears it.
                                                                                emailCodeVerifyBinding = this.emailCodeVerifyBinding;

                                                                                if (emailCodeVerifyBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("emailCodeVerifyBinding");
                                                                                }

                                                                                // The content view is set only after every listener,
                                                                                // the email button and the background are in place.
                                                                                setContentView(emailCodeVerifyBinding.root);
                                                                                emailCodeVerifyBinding = this.emailCodeVerifyBinding;
                                                                                if (emailCodeVerifyBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("emailCodeVerifyBinding");
                                                                                }

                                                                                // Copied into the shared fields so that onKeyDown
                                                                                // and later code work with either layout without
                                                                                // knowing which binding is in use.
                                                                                this.codeInput1 = emailCodeVerifyBinding.codeInput1;
                                                                                this.codeInput2 = emailCodeVerifyBinding.codeInput2;
                                                                                this.codeInput3 = emailCodeVerifyBinding.codeInput3;
                                                                                this.codeInput4 = emailCodeVerifyBinding.codeInput4;
                                                                                this.codeInput5 = emailCodeVerifyBinding.codeInput5;
                                                                                this.codeInput6 = emailCodeVerifyBinding.codeInput6;
                                                                                this.progressBar = emailCodeVerifyBinding.progressBar;
                                                                                // Jumps past the missing-view throw to the view
                                                                                // model setup after the labeled block.
                                                                                break bindViews;
                                                                            } else {
                                                                                i = R.id.tv_verify;
                                                                            }
                                                                        } else {
                                                                            i = R.id.tv_user_email;
                                                                        }
                                                                    } else {
                                                                        i = R.id.tv_notice;
                                                                    }
                                                                } else {
                                                                    i = R.id.progress;
                                                                }
                                                            } else {
                                                                i = R.id.ok_button_layout;
                                                            }
                                                        } else {
                                                            i = R.id.ok_button;
                                                        }
                                                    } else {
                                                        i = R.id.mb_verify_input_group;
                                                    }
                                                } else {
                                                    i = R.id.mb_verify_input_6;
                                                }
                                            } else {
                                                i = R.id.mb_verify_input_5;
                                            }
                                        } else {
                                            i = R.id.mb_verify_input_4;
                                        }
                                    } else {
                                        i = R.id.mb_verify_input_3;
                                    }
                                } else {
                                    i = R.id.mb_verify_input_2;
                                }
                            } else {
                                i = R.id.mb_verify_input_1;
                            }
                        } else {
                            i = R.id.email_login_instruction_title;
                        }
                    } else {
                        i = R.id.email_login_instruction_content;
                    }
                } else {
                    i = app.draritra.R.id.cancel_button;
                }
                // Reached only when a lookup returned null. getResourceName turns the id in i into
                // a full resource name of the form package:id/name for the NullPointerException
                // message.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                // Older layout. It uses the same id-tracking pattern as the branch above with its
                // own set of views, including a back arrow image, a resend text view and a resend
                // countdown.
                View inflate = getLayoutInflater().inflate(R.layout.mb_email_verify, null, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                int i = R.id.mb_open_email;
                TextView mb_open_email = (TextView) ViewBindings.a(i, inflate);
                if (mb_open_email != null) {
                    i = R.id.mb_verify_email;
                    TextView mb_verify_email = (TextView) ViewBindings.a(i, inflate);
                    if (mb_verify_email != null) {
                        i = R.id.mb_verify_hint;
                        TextView mb_verify_hint = (TextView) ViewBindings.a(i, inflate);
                        if (mb_verify_hint != null) {
                            i = R.id.mb_verify_img_back;
                            ImageView mb_verify_img_back = (ImageView) ViewBindings.a(i, inflate);
                            if (mb_verify_img_back != null) {
                                i = R.id.mb_verify_input_1;
                                EditText mb_verify_input_1 = (EditText) ViewBindings.a(i, inflate);
                                if (mb_verify_input_1 != null) {
                                    i = R.id.mb_verify_input_2;
                                    EditText mb_verify_input_2 = (EditText) ViewBindings.a(i, inflate);
                                    if (mb_verify_input_2 != null) {
                                        i = R.id.mb_verify_input_3;
                                        EditText mb_verify_input_3 = (EditText) ViewBindings.a(i, inflate);
                                        if (mb_verify_input_3 != null) {
                                            i = R.id.mb_verify_input_4;
                                            EditText mb_verify_input_4 = (EditText) ViewBindings.a(i, inflate);
                                            if (mb_verify_input_4 != null) {
                                                i = R.id.mb_verify_input_5;
                                                EditText mb_verify_input_5 = (EditText) ViewBindings.a(i, inflate);
                                                if (mb_verify_input_5 != null) {
                                                    i = R.id.mb_verify_input_6;
                                                    EditText mb_verify_input_6 = (EditText) ViewBindings.a(i, inflate);
                                                    if (mb_verify_input_6 != null) {
                                                        i = R.id.mb_verify_input_group;
                                                        LinearLayout mb_verify_input_group = (LinearLayout) ViewBindings.a(i, inflate);
                                                        if (mb_verify_input_group != null) {
                                                            i = R.id.mb_verify_resend;
                                                            TextView mb_verify_resend = (TextView) ViewBindings.a(i, inflate);
                                                            if (mb_verify_resend != null) {
                                                                i = R.id.mb_verify_send_to;
                                                                TextView mb_verify_send_to = (TextView) ViewBindings.a(i, inflate);
                                                                if (mb_verify_send_to != null) {
                                                                    i = R.id.mb_verify_title;
                                                                    TextView mb_verify_title = (TextView) ViewBindings.a(i, inflate);
                                                                    if (mb_verify_title != null) {
                                                                        i = R.id.progress;
                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.a(i, inflate);
                                                                        if (progressBar != null) {
                                                                            EmailVerifyBinding emailVerifyBinding = new EmailVerifyBinding(constraintLayout, constraintLayout, mb_open_email, mb_verify_email, mb_verify_hint, mb_verify_img_back, mb_verify_input_1, mb_verify_input_2, mb_verify_input_3, mb_verify_input_4, mb_verify_input_5, mb_verify_input_6, mb_verify_resend, mb_verify_send_to, mb_verify_title, progressBar);
                                                                            this.emailVerifyBinding = emailVerifyBinding;
                                                                            mb_verify_img_back.setOnClickListener(new ClickHandler3(this, 7));
                                                                            emailVerifyBinding.codeInput1.addTextChangedListener(new EmailCodeTextWatcher(emailVerifyBinding.codeInput1, this));
                                                                            emailVerifyBinding.codeInput2.addTextChangedListener(new EmailCodeTextWatcher(emailVerifyBinding.codeInput2, this));
                                                                            emailVerifyBinding.codeInput3.addTextChangedListener(new EmailCodeTextWatcher(emailVerifyBinding.codeInput3, this));
                                                                            emailVerifyBinding.codeInput4.addTextChangedListener(new EmailCodeTextWatcher(emailVerifyBinding.codeInput4, this));
                                                                            emailVerifyBinding.codeInput5.addTextChangedListener(new EmailCodeTextWatcher(emailVerifyBinding.codeInput5, this));
                                                                            emailVerifyBinding.codeInput6.addTextChangedListener(new EmailCodeTextWatcher(emailVerifyBinding.codeInput6, this));
                                                                            // The cooldown length comes from AdConfig and is
                                                                            // passed to EmailVerifyTimer together with 1000L.
                                                                            // The timer starts immediately, and only this layout
                                                                            // runs a countdown.
                                                                            long resendCoolDown = AdConfig.getInstance().getMbResendCoolDown();
                                                                            CountDownTimer start = new EmailVerifyTimer(this, resendCoolDown, 1000L).start();
                                                                            Intrinsics.checkNotNullExpressionValue(start, "private fun countDownTim\u2026\n\n        }.start()\n    }");
                                                                            // Kept in resendTimer so onDestroy can cancel it
                                                                            // when the activity goes away.
                                                                            this.resendTimer = start;
                                                                            // The resend view's listener is given the whole
                                                                            // binding along with this activity.
                                                                            mb_verify_resend.setOnClickListener(new RunnableClickListener(2, this, emailVerifyBinding));
                                                                            Intent intent = new Intent(Intent.ACTION_MAIN);
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                            intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                                                                            // Same email-app check as in the onboarding branch.
                                                                            // Without a matching app the open-email view is
                                                                            // hidden and NoMailApp is logged.
                                                                            if (intent.resolveActivity(getPackageManager()) != null) {
                                                                                mb_open_email.setOnClickListener(new SwitchClickListener(3, this, intent));
                                                                            } else {
                                                                                logButtonClick("NoMailApp");
                                                                                // 8 is the value of View.GONE, the constant the
                                                                                // onboarding branch uses by name.
                                                                                mb_open_email.setVisibility(8);
                                                                            }
                                                                            ConstraintLayout constraintLayout3 = constraintLayout;
                                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "clBackground");
                                                                            boolean applyBackground = this.applyBackground(constraintLayout3);
                                                                            // On a custom background, the title, send-to, email
                                                                            // and hint texts turn white, while resend takes the
                                                                            // mb_verify_resend colour resource instead.
                                                                            if (applyBackground) {
                                                                                this.hasCustomBackground = true;
                                                                                mb_verify_title.setTextColor(-1);
                                                                                mb_verify_send_to.setTextColor(-1);
                                                                                mb_verify_email.setTextColor(-1);
                                                                                mb_verify_hint.setTextColor(-1);
                                                                                mb_verify_resend.setTextColor(ContextCompat.getColor(this, R.color.mb_verify_resend));
                                                                                // BlendModeColorFilter needs API 29, so older
                                                                                // devices use the PorterDuff overload. Both tint the
                                                                                // back arrow white with SRC_ATOP, which keeps the
                                                                                // image's alpha and replaces its colour.
                                                                                if (Build.VERSION.SDK_INT >= 29) {
                                                                                    mb_verify_img_back.setColorFilter(new BlendModeColorFilter(-1, BlendMode.SRC_ATOP));
                                                                                } else {
                                                                                    ImageView verifyBack = mb_verify_img_back;
                                                                                    verifyBack.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                                                                                }
                                                                            }
                                                                            // Same lateinit-style guard as in the other branch.
                                                                            // The field was assigned above, so the check does
                                                                            // not fire.
                                                                            emailVerifyBinding = this.emailVerifyBinding;

                                                                            if (emailVerifyBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("emailVerifyBinding");
                                                                            }

                                                                            setContentView(emailVerifyBinding.root);
                                                                            emailVerifyBinding = this.emailVerifyBinding;

                                                                            if (emailVerifyBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("emailVerifyBinding");
                                                                            }

                                                                            // As in the other branch, the fields and the
                                                                            // progress bar are copied so the rest of the
                                                                            // activity does not depend on which layout was
                                                                            // inflated.
                                                                            this.codeInput1 = emailVerifyBinding.codeInput1;
                                                                            this.codeInput2 = emailVerifyBinding.codeInput2;
                                                                            this.codeInput3 = emailVerifyBinding.codeInput3;
                                                                            this.codeInput4 = emailVerifyBinding.codeInput4;
                                                                            this.codeInput5 = emailVerifyBinding.codeInput5;
                                                                            this.codeInput6 = emailVerifyBinding.codeInput6;
                                                                            this.progressBar = emailVerifyBinding.progressBar;
                                                                            break bindViews;
                                                                        } else {
                                                                            i = R.id.progress;
                                                                        }
                                                                    } else {
                                                                        i = R.id.mb_verify_title;
                                                                    }
                                                                } else {
                                                                    i = R.id.mb_verify_send_to;
                                                                }
                                                            } else {
                                                                i = R.id.mb_verify_resend;
                                                            }
                                                        } else {
                                                            i = R.id.mb_verify_input_group;
                                                        }
                                                    } else {
                                                        i = R.id.mb_verify_input_6;
                                                    }
                                                } else {
                                                    i = R.id.mb_verify_input_5;
                                                }
                                            } else {
                                                i = R.id.mb_verify_input_4;
                                            }
                                        } else {
                                            i = R.id.mb_verify_input_3;
                                        }
                                    } else {
                                        i = R.id.mb_verify_input_2;
                                    }
                                } else {
                                    i = R.id.mb_verify_input_1;
                                }
                            } else {
                                i = R.id.mb_verify_img_back;
                            }
                        } else {
                            i = R.id.mb_verify_hint;
                        }
                    } else {
                        i = R.id.mb_verify_email;
                    }
                } else {
                    i = R.id.mb_open_email;
                }
                // Reached only when a lookup in the older layout returned null. The message names
                // the id that was missing.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        // These view models come from this activity's ViewModelProvider, so digits already posted
        // to EmailCodeViewModel survive a configuration change.
        loginViewModel = new ViewModelProvider(this).get(EmailValidator.class);
        viewModel = new ViewModelProvider(this).get(EmailCodeViewModel.class);
        isVerifyInProgress = false;

        // getSerializableExtra returns null when the key is absent, so the defaults stay. A value
        // of another type would make the cast throw ClassCastException.
        Serializable serializableExtra = getIntent().getSerializableExtra("type");
        if (serializableExtra != null) {
            connectType = (MbIdConnectActivity.ConnectionType) serializableExtra;
        }

        Serializable serializableExtra2 = getIntent().getSerializableExtra("verifyLoginType");
        if (serializableExtra2 != null) {
            verifyLoginType = (VerifyLoginType) serializableExtra2;
        }

        // Extras are read only after the layout is bound. applyBackground has already read the raw
        // from extra directly from the intent.
        intentExtras = getIntent().getExtras();
        Bundle extras = this.intentExtras;
        Unit unit = null;
        if (extras != null) {
            String mail = extras.getString("userEmail", "");
            Intrinsics.checkNotNullExpressionValue(mail, "it.getString(\"userEmail\", \"\")");
            // Finishes when neither the userEmail extra nor the cached currentverifyemail has a
            // value. finish() does not end onCreate, so the remaining setup still runs with
            // userEmail left empty.
            if ((mail.length() == 0) && PreferenceCache.getString(this, "currentverifyemail", "").length() == 0) {
                this.finish();
            } else {
                mail = extras.getString("userEmail", "");
                Intrinsics.checkNotNullExpressionValue(mail, "mail");

                if (mail.length() > 0) {
                    PreferenceCache.putString(this, "currentverifyemail", mail);
                } else {
                    mail = PreferenceCache.getString(this, "currentverifyemail", "");
                    Intrinsics.checkNotNullExpressionValue(mail, "{\n                    Mi\u2026IL, \"\")\n                }");
                }

                this.userEmail = mail;
            }

            // from follows the same extra-then-cache rule. The second logImpression argument is
            // false when the value came from the extra and true when it came from the cache. The
            // cached value is also written into intentExtras.
            String from = extras.getString("from", "");
            Intrinsics.checkNotNullExpressionValue(from, "from");

            if (from.length() > 0) {
                logImpression(from, false);
                PreferenceCache.putString(this, "currentverifyfrom", from);
            } else {
                from = PreferenceCache.getString(this, "currentverifyfrom", "");
                extras.putString("from", from);
                Intrinsics.checkNotNullExpressionValue(from, "backupFrom");
                logImpression(from, true);
            }

            this.fromSource = from;
            unit = Unit.INSTANCE;
        }
        // unit is still null only when getIntent().getExtras() returned null, meaning the intent
        // had no extras at all. As above, finish() lets the rest of onCreate run.
        if (unit == null) {
            this.finish();
        }

        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, which locks this screen to portrait.
        this.setRequestedOrientation(1);

        EmailCodeViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // One observer per digit LiveData, each bound to this activity's lifecycle, so they stop
        // receiving values once it is destroyed. onNewIntent posts into these same LiveData, and
        // the values arrive here on the main thread.
        viewModel.codeDigit1.observe(this, new CodeDigit1Observer(this, 1));
        viewModel.codeDigit2.observe(this, new CodeDigit2Observer(this, 1));
        viewModel.codeDigit3.observe(this, new VerifyCountObserver(this));
        viewModel.codeDigit4.observe(this, new CodeDigit4Observer(this, 1));
        viewModel.codeDigit5.observe(this, new CodeDigit5Observer(this));
        viewModel.codeDigit6.observe(this, new CodeDigit6Observer(this, 2));

        // AdConfig receives the resolved address, which is empty when onCreate is finishing for
        // lack of an email.
        AdConfig.getInstance().setCurrentEmail(this.userEmail);
        TextView emailText;
        // The flag that chose the layout also chooses the text view, so the binding read here is
        // always the one inflated above.
        if (isChangeOnboardingUi) {
            EmailCodeVerifyBinding emailCodeVerifyBinding = this.emailCodeVerifyBinding;
            if (emailCodeVerifyBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emailCodeVerifyBinding");
            }

            emailText = emailCodeVerifyBinding.userEmailText;

        } else {
            EmailVerifyBinding emailVerifyBinding = this.emailVerifyBinding;
            if (emailVerifyBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emailVerifyBinding");
            }

            emailText = emailVerifyBinding.emailText;
        }

        emailText.setText(this.userEmail);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // resendTimer may be null, because only the older layout creates a timer. Cancelling stops
        // further ticks and the finish callback against a destroyed activity, and clearing the
        // field drops the reference.
        CountDownTimer countDownTimer = this.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.resendTimer = null;
    }

    /**
     * Sends a LoginMbIdPageButton event with the action, for example NoMailApp from onCreate. If
     * building or sending the event throws, the caught Result.Failure triggers a
     * LoginMbIdPageError event with no payload.
     */
    public final void logButtonClick(String action) {
        JSONObject jsonObject = new JSONObject();
        Object result;
        try {
            jsonObject.putOpt("action", action);
            MixerBoxUtils.trackEvent(this, "LoginMbIdPageButton", jsonObject);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
            MixerBoxUtils.trackEvent(this, "LoginMbIdPageError", null);
        }
    }

    /**
     * Sends an impression event with from, the isFromUrlScheme flag and the login method from
     * AdConfig under the key for. onCreate passes true only when from was taken from the
     * currentverifyfrom cache. A thrown exception produces LoginMbIdPageError.
     */
    public final void logImpression(String from, boolean fromUrlScheme) {
        JSONObject jsonObject = new JSONObject();
        Object result;
        try {
            jsonObject.putOpt("from", from);
            jsonObject.putOpt("isFromUrlScheme", Boolean.valueOf(fromUrlScheme));
            jsonObject.putOpt("for", AdConfig.getInstance().getOnBoardingLoginMethod());
            MixerBoxUtils.trackEvent(this, "MBEmailVerifyActivityImpression", jsonObject);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
            MixerBoxUtils.trackEvent(this, "LoginMbIdPageError", null);
        }
    }

    /**
     * Sends a LoginMbIdPage event with the given path, plus email, from and redirectFrom when the
     * intent extras carry them. A thrown exception produces LoginMbIdPageError instead.
     */
    public final void logPageView(String path) {
        JSONObject jsonObject = new JSONObject();
        Object result;
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // areEqual("", null) is false, so a missing from key still enters this branch.
                // Then getString returns null, and JSONObject.putOpt skips null values, so no
                // email or from key is added. Only an explicitly empty from skips both keys.
                if (!Intrinsics.areEqual("", extras.getString("from"))) {
                    jsonObject.putOpt("email", extras.getString("userEmail"));
                    jsonObject.putOpt("from", extras.getString("from"));
                }
                if (!Intrinsics.areEqual("", extras.getString("redirectFrom"))) {
                    jsonObject.putOpt("redirectFrom", extras.getString("redirectFrom"));
                }
            }
            jsonObject.putOpt("path", path);
            MixerBoxUtils.trackEvent(this, "LoginMbIdPage", jsonObject);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
            MixerBoxUtils.trackEvent(this, "LoginMbIdPageError", null);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Backspace handling. The slot of the focused field is cleared, and if the focused field
        // is not the first, the previous field's text is cleared and focus moves back to it. For
        // example, backspace in codeInput4 sets codeDigits[3] to an empty string, empties
        // codeInput3 and focuses codeInput3.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            View currentFocus = this.getCurrentFocus();
            // The first field has no previous field, so only codeDigits[0] is cleared and focus
            // stays where it is.
            if (Intrinsics.areEqual(currentFocus, this.codeInput1)) {
                this.codeDigits.set(ZERO, "");
            } else if (Intrinsics.areEqual(currentFocus, this.codeInput2)) {
                this.codeDigits.set(1, "");
                EditText codeInput1 = this.codeInput1;
                if (codeInput1 != null) {
                    codeInput1.setText("");
                }
                EditText codeInput11 = this.codeInput1;
                if (codeInput11 != null) {
                    codeInput11.requestFocus();
                }
            } else if (Intrinsics.areEqual(currentFocus, this.codeInput3)) {
                this.codeDigits.set(2, "");
                EditText codeInput2 = this.codeInput2;
                if (codeInput2 != null) {
                    codeInput2.setText("");
                }
                EditText codeInput21 = this.codeInput2;
                if (codeInput21 != null) {
                    codeInput21.requestFocus();
                }
            } else if (Intrinsics.areEqual(currentFocus, this.codeInput4)) {
                this.codeDigits.set(3, "");
                EditText codeInput3 = this.codeInput3;
                if (codeInput3 != null) {
                    codeInput3.setText("");
                }
                EditText codeInput31 = this.codeInput3;
                if (codeInput31 != null) {
                    codeInput31.requestFocus();
                }
            } else if (Intrinsics.areEqual(currentFocus, this.codeInput5)) {
                this.codeDigits.set(4, "");
                EditText codeInput4 = this.codeInput4;
                if (codeInput4 != null) {
                    codeInput4.setText("");
                }
                EditText codeInput41 = this.codeInput4;
                if (codeInput41 != null) {
                    codeInput41.requestFocus();
                }
            } else if (Intrinsics.areEqual(currentFocus, this.codeInput6)) {
                this.codeDigits.set(5, "");
                EditText codeInput5 = this.codeInput5;
                if (codeInput5 != null) {
                    codeInput5.setText("");
                }
                EditText codeInput51 = this.codeInput5;
                if (codeInput51 != null) {
                    codeInput51.requestFocus();
                }
            }
        }
        // The event is passed on to super in every case, so the framework's own key handling still
        // runs after the fields are updated.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Reads a code query parameter from the data URI of a new intent sent to this existing
        // activity. An intent without data or without that parameter changes nothing.
        super.onNewIntent(intent);
        String code;
        if (intent != null) {
            Uri data = intent.getData();
            // isOpaque is checked first because Uri.getQueryParameter throws
            // UnsupportedOperationException for opaque URIs such as mailto: ones. Only
            // hierarchical URIs reach the parameter lookup.
            if (data != null && !data.isOpaque() && (code = data.getQueryParameter("code")) != null) {
                EmailCodeViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                // Split the code from the link into single digits, one per input
                ArrayList<String> digits = new ArrayList<>(code.length());
                for (int i = 0; i < code.length(); i++) {
                    digits.add(String.valueOf(code.charAt(i)));
                }
                // index counts characters from 0. Only indices 0 to 5 are posted, so characters
                // after the sixth are ignored, and a code shorter than six characters leaves the
                // remaining digits unposted.
                String[] digitArray = digits.toArray(new String[0]);
                int index = 0;
                // Each character is parsed with Integer.parseInt and posted to its LiveData. For
                // example, code 482913 posts 4, 8, 2, 9, 1 and 3 to codeDigit1 through codeDigit6.
                for (String digit : digitArray) {
                    if (index == 0) {
                        // postValue hands the value to the main thread. If the same LiveData is
                        // posted twice before dispatch, observers receive only the last value.
                        viewModel.codeDigit1.postValue(Integer.parseInt(digit));
                    } else if (index == 1) {
                        viewModel.codeDigit2.postValue(Integer.parseInt(digit));
                    } else if (index == 2) {
                        viewModel.codeDigit3.postValue(Integer.parseInt(digit));
                    } else if (index == 3) {
                        viewModel.codeDigit4.postValue(Integer.parseInt(digit));
                    } else if (index == 4) {
                        viewModel.codeDigit5.postValue(Integer.parseInt(digit));
                    } else if (index == 5) {
                        viewModel.codeDigit6.postValue(Integer.parseInt(digit));
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Chooses a UI setting from AdConfig based on the from extra and applies its background image
     * name to the given layout. It returns true only when a colour or drawable was actually set,
     * and onCreate uses that to switch the text colours.
     */
    public final boolean applyBackground(ConstraintLayout constraintLayout) {
        Object fallback = "";
        String str;
        boolean applied = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Object stringByKey;
            try {
                // If reading the extra throws, the Result.Failure check falls back to the empty
                // string. A null extras bundle gives null instead, and neither case matches
                // oldUser.
                stringByKey = extras.getString("from", "");
            } catch (Throwable th) {
                stringByKey = ResultKt.createFailure(th);
            }
            str = (String) (!(stringByKey instanceof Result.Failure) ? stringByKey : fallback);
        } else {
            str = null;
        }
        // from equal to oldUser selects the UI setting of getNotLoginOnBoarding. Any other value,
        // including null or empty, selects the UI setting of getOnBoardingLogin.
        String backgroundImg = (Intrinsics.areEqual(str, "oldUser") ? AdConfig.getInstance().getNotLoginOnBoarding() : AdConfig.getInstance().getOnBoardingLogin())
                .getUISetting().getBackgroundImg();
        // The literal name black uses the black colour resource instead of a drawable, and counts
        // as applied.
        if (Intrinsics.areEqual("black", backgroundImg)) {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            applied = true;
        } else {
            int identifier;
            // Images whose name contains "3" use their "_2" drawable variant
            if (backgroundImg.contains("3")) {
                // For example, a name bg3 resolves the drawable bg3_2 and bg1 resolves bg1 as
                // written. Because contains matches a 3 anywhere in the name, bg13 also gets the
                // _2 suffix.
                identifier = getResources().getIdentifier(backgroundImg.concat("_2"), "drawable", getPackageName());
            } else {
                identifier = getResources().getIdentifier(backgroundImg, "drawable", getPackageName());
            }
            // getIdentifier returns 0 when no drawable of that name exists in this package. An
            // unknown name therefore leaves the background untouched, and the method returns
            // false.
            if (identifier != 0) {
                Drawable drawable = ContextCompat.getDrawable(this, identifier);
                if (drawable != null) {
                    constraintLayout.setBackground(drawable);

                    applied = true;
                }
            }
        }
        // false means the layout keeps its default background and onCreate leaves the text colours
        // unchanged.
        return applied;
    }

    /**
     * Writes a fixed trace line through Logger.d, then starts the intent with the given context. A
     * null intent is dropped after the log line, and nothing is started.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
