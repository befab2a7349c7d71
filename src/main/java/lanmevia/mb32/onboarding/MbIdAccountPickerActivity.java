/*
 * Opens the external account picker as soon as it is created and routes a successful cross-app
 * login to the matching verification screen. The constructor registers the result launcher with
 * AccountPickerResultCallback. onCreate copies the launch extras into resultIntent, tracks the
 * impression, picks logo, theme and background from the remote onboarding background name, and
 * launches the picker. onSuccess marks user data for copying and, depending on the auth type,
 * starts MBEmailVerifyActivity or EmailVerificationLoginActivity.
 */
package lanmevia.mb32.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.AccountPickerActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import unnamed.CrossAppLoginCallback;
import unnamed.AuthType;
import unnamed.PreferenceCache;
import unnamed.AdConfig;
import unnamed.AccountPickerResultCallback;

public final class MbIdAccountPickerActivity extends AppCompatActivity implements CrossAppLoginCallback {

    /**
     * Holds the launch extras, or an empty bundle when there are none, so it is non-null after
     * onCreate.
     */
    public Bundle launchExtras;
    public Intent resultIntent;
    /**
     * Final and assigned in the constructor, because an activity result launcher must be
     * registered before the activity starts.
     */
    public final ActivityResultLauncher<Intent> accountPickerLauncher;

    public static final int DEFAULT_RESULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_mixerbox);

        Bundle extras = this.getIntent().getExtras();
        launchExtras = (extras != null) ? extras : new Bundle();
        resultIntent = new Intent();
        resultIntent.putExtras(launchExtras);
        trackAction(PageAction.IMPRESSION.getActionStr());
        String countryCode = MixerBoxUtils.getCountryCode(this);
        // Looks up a per-country logo drawable by name, so a code xx resolves ic_mb_logo_blue_xx.
        // getIdentifier returns 0 when no such drawable exists, and the extra is then omitted
        // below.
        int resLogo = this.getResources().getIdentifier("ic_mb_logo_blue_" + countryCode, "drawable", this.getPackageName());

        // Open the account picker styled after the onboarding background
        Intent launchIntent = new Intent(this, AccountPickerActivity.class);
        // The theme is chosen by testing the background name in order. A name containing black,
        // then one containing 3, gives BLACK; exactly prompt_login_bg gives BLUE; one containing
        // bg_onboarding gives BLACK; anything else gives REMOTE. For example bg_onboarding_3
        // passes the second test and gets BLACK.
        launchIntent.putExtra("keyExtraResThemeStyle",
                StringsKt.contains(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg(), "black", false) ?
                        AccountPickerActivity.ThemeStyle.BLACK :
                        StringsKt.contains(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg(), "3", false) ?
                                AccountPickerActivity.ThemeStyle.BLACK :
                                Intrinsics.areEqual(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg(), "prompt_login_bg") ?
                                        AccountPickerActivity.ThemeStyle.BLUE :
                                        StringsKt.contains(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg(), "bg_onboarding", false) ?
                                                AccountPickerActivity.ThemeStyle.BLACK :
                                                AccountPickerActivity.ThemeStyle.REMOTE);
        if (resLogo != 0) {
            launchIntent.putExtra("keyExtraResLogo", resLogo);
        }
        // A name containing black sends a solid black colour instead of a drawable. Otherwise a
        // drawable id is sent: the name plus _2 when it contains 3 (bg3 becomes bg3_2), and the
        // name itself in every other case. The id is 0 when no such drawable exists.
        if (StringsKt.contains(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg(), "black", false)) {
            launchIntent.putExtra("keyExtraResBackgroundColor", ContextCompat.getColor(this, R.color.black));
        } else {
            launchIntent.putExtra("keyExtraResBackground", StringsKt.contains(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg(), "3", false) ?
                    this.getResources().getIdentifier(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg() + "_2", "drawable", this.getPackageName()) :
                    Intrinsics.areEqual(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg(), "prompt_login_bg") ?
                            this.getResources().getIdentifier(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg(), "drawable", this.getPackageName()) :
                            StringsKt.contains(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg(), "bg_onboarding", false) ?
                                    this.getResources().getIdentifier(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg(), "drawable", this.getPackageName()) :
                                    this.getResources().getIdentifier(AdConfig.getConfig().getOnBoardingLogin().getUISetting().getBackgroundImg(), "drawable", this.getPackageName()));
        }
        // The result of the picker goes to the AccountPickerResultCallback registered in the
        // constructor.
        accountPickerLauncher.launch(launchIntent);
    }

    public MbIdAccountPickerActivity() {
        // Runs during construction, before the lifecycle starts, which registerForActivityResult
        // requires.
        ActivityResultLauncher<Intent> registerForActivityResult = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new AccountPickerResultCallback(this)
        );
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026        }\n        }\n    }");
        accountPickerLauncher = registerForActivityResult;
    }

    /**
     * Tracks a page action with fixed from and infoSource values. Any throwable from building or
     * sending the event is caught, Kotlin Result style, and reported as a CrossAppLoginPageError
     * event with no properties instead.
     */
    public final void trackAction(String action) {
        Object tempResult;
        JSONObject props = new JSONObject();
        try {
            props.putOpt("action", action);
            props.putOpt("from", "onboarding");
            props.putOpt("infoSource", AdConfig.getConfig().getMbIdTargetPackage());
            MixerBoxUtils.trackEvent(this, "CrossAppLoginPage", props);
            tempResult = Unit.INSTANCE;
        } catch (Throwable throwable) {
            tempResult = kotlin.ResultKt.createFailure(throwable);
        }
        Throwable throwable = (tempResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) tempResult).exception : null);
        if (throwable != null) {
            MixerBoxUtils.trackEvent(this, "CrossAppLoginPageError", null);
        }
    }

    @Override
    public final void onSuccess(String email, String trace, String redirectFrom, EmailAuthorizationModel emailModel, AuthType authType) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(trace, "trace");
        Intrinsics.checkNotNullParameter(redirectFrom, "redirectFrom");
        Intrinsics.checkNotNullParameter(authType, "authType");
        // Set before the switch, so it is stored even for an auth type that neither case starts a
        // screen for.
        PreferenceCache.putBoolean(this, "shouldcopyuserdata", true);
        Intent launchIntent = new Intent();
        Bundle bundle = new Bundle();
        switch (authType) {
            // Goes to the email verify screen tagged as an onboarding connection with the cross
            // verify login type.
            case MB_LOGIN:
                bundle.putString("from", "crossAppLogin");
                bundle.putString("userEmail", email);
                bundle.putSerializable("type", MbIdConnectActivity.ConnectionType.ON_BOARDING);
                bundle.putSerializable("verifyLoginType", MBEmailVerifyActivity.VerifyLoginType.CROSS);
                launchIntent.putExtras(bundle);
                launchIntent.setClass(this, MBEmailVerifyActivity.class);
                startActivity(launchIntent);
                break;
            // These extras match what EmailVerificationLoginActivity reads: userEmail, from,
            // redirectFrom and emailAuthModel. Gson writes a null model as the text null, which
            // that screen parses back to null, so no delayed check is scheduled.
            case AUTH_LOGIN:
                bundle.putString("redirectFrom", "crossAppLogin");
                bundle.putString("from", "crossAppLogin");
                bundle.putString("userEmail", email);
                bundle.putString("emailAuthModel", new Gson().toJson(emailModel));
                launchIntent.putExtras(bundle);
                launchIntent.setClass(this, EmailVerificationLoginActivity.class);
                startActivity(launchIntent);
                break;
        }
    }

    @Override
    public final void onEmailSelected(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
    }

    @Override
    public final void onError(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    }

    @Override
    public final void onEmailConfirmed(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
    }

    /**
     * Action strings sent through trackAction; onCreate sends IMPRESSION.
     */
    public static enum PageAction {
        IMPRESSION("impression"),
        CONTINUE("continue"),
        CANCEL("cancel");

        private final String actionStr;

        private PageAction(String actionStr) {
            this.actionStr = actionStr;
        }

        public final String getActionStr() {
            return this.actionStr;
        }
    }
}
