/*
 * Static wrappers over two Android calls: removing an account through AccountManager, and reading
 * a restore flag from a PersistableBundle.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.PersistableBundle;

public final class AccountHelpers {
   public static void removeAccountExplicitly(AccountManager accountManager, Account account){
      accountManager.removeAccountExplicitly(account);
   }

   public static boolean isRestoring(PersistableBundle persistableBundle) {
      // A missing key reads as false, not as an error.
      return persistableBundle.getBoolean("is_restoring", false);
   }
}
