/*
 * On dialog dismissal, stores the login source given at construction under the "LoginFrom" key
 * through PreferenceCache, passing the main page along.
 */
package unnamed;

import android.content.DialogInterface;

import lanmevia.mb32.MainPage;

public final class LoginSourceDismissListener implements DialogInterface.OnDismissListener {
   public final MainPage mainPage;
   public final String loginSource;

   public LoginSourceDismissListener(String loginSource, MainPage mainPage) {
      this.mainPage = mainPage;
      this.loginSource = loginSource;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // The same string is written on every dismissal, however the dialog closed.
      PreferenceCache.putString(this.mainPage, "LoginFrom", this.loginSource);
   }
}
