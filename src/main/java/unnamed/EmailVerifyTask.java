/*
 * A Runnable that carries out one of two follow-up actions on an email-verify activity, chosen by
 * the int given at construction. With 0 it logs a page view; when the login type is CROSS it sends
 * cross-app login analytics and records the login. It then shows the onboarding view if that UI is
 * on, hides the progress bar, and sends the activity's own intent on to MainPage before finishing
 * the activity. Any other value starts a connection-based auth login, passing a new
 * FullNativeLoadTask for the same activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class EmailVerifyTask implements Runnable {
   /**
    * The activity that every branch acts on; run checks that it is non-null before using it.
    */
   public final MBEmailVerifyActivity setPassword;

   /**
    * Chooses the branch in run: 0 for the post-verification path, any other value for the
    * auth-login path.
    */
   public final int resendUnpaidOrders;

   public EmailVerifyTask(MBEmailVerifyActivity activity, int kind) {
      this.resendUnpaidOrders = kind;
      this.setPassword = activity;
   }

   @Override
   public final void run() {
      switch(this.resendUnpaidOrders) {
      case 0: {
         MBEmailVerifyActivity activity = this.setPassword;
         int unused = MBEmailVerifyActivity.ZERO;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.logPageView("mbid");
         if(activity.verifyLoginType == MBEmailVerifyActivity.VerifyLoginType.CROSS) {
            JSONObject object = new JSONObject();

            Object outcome;
            // An exception while building or sending the event is caught into a failure value
            // rather than thrown, so the rest of run still goes ahead.
            try {
               BaseBundle extras = activity.getIntent().getExtras();
               // Email and source are added only when extras exist and their from value is not the
               // empty string; a missing from key also passes, since null does not equal the empty
               // string.
               if(extras != null && !Intrinsics.areEqual("", extras.getString("from"))) {
                  object.putOpt("email", extras.getString("userEmail"));
                  object.putOpt("from", extras.getString("from"));
               }

               object.putOpt("infoSource", AdConfig.getInstance().getMbIdTargetPackage());
               MixerBoxUtils.trackEvent(activity, "CrossAppLogin", object);
               outcome = kotlin.Unit.INSTANCE;
            } catch (Throwable e) {
               outcome = kotlin.ResultKt.createFailure(e);
            }

            // Only a caught failure leads to the error event, which is sent with no properties.
            if((outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null) != null) {
               MixerBoxUtils.trackEvent(activity, "CrossAppLoginError", null);
            }

            // The login is recorded only when the email is not the empty string; a null userEmail
            // passes this check as well.
            if(!Intrinsics.areEqual("", activity.userEmail)) {
               EmailValidator viewModel = activity.loginViewModel;
               if(viewModel == null) {
                  // This call always throws, so the throw null after it never runs; the same holds
                  // for the binding check below.
                  Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                  throw null;
               }
               viewModel.recordLogin(activity.userEmail, "crossAppLogin", "onboarding");
            }
         }

         if(activity.isChangeOnboardingUi) {
            EmailCodeVerifyBinding binding = activity.emailCodeVerifyBinding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("emailCodeVerifyBinding");
               throw null;
            }
            binding.onboardingView.setVisibility(0);
         }

         View progressBar = activity.progressBar;
         if(progressBar != null) {
            progressBar.setVisibility(8);
         }

         // The saved extras gain isLogIn set to true and are merged back into the intent before it
         // is sent on.
         Bundle extras = activity.intentExtras;
         if(extras != null) {
            extras.putBoolean("isLogIn", true);
            activity.getIntent().putExtras(extras);
         }

         // The activity's own intent is reused: its flags are replaced outright, its target
         // becomes MainPage, and it still carries the extras merged above.
         activity.getIntent().setFlags(335544320);
         activity.getIntent().setClass(activity, MainPage.class);
         startActivitySafely(activity, activity.getIntent());
         // The activity finishes only after the start call has returned.
         activity.finish();
         break;
      }
      default: {
         MBEmailVerifyActivity activity = this.setPassword;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         LoginHelper.authLoginWithConnections(activity, new FullNativeLoadTask(activity, 21));
      }
      }

   }

   /**
    * Logs a fixed message first, then starts the intent; a null intent is logged but nothing is
    * started.
    */
   public static void startActivitySafely(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if(intent == null) {
         return;
      }
      context.startActivity(intent);
   }
}
