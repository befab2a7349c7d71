/*
 * Account authenticator that supports no real operation: every request gets an empty Bundle back
 * and the token label is an empty string, so callers receive no account, token or error keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

public final class StubAccountAuthenticator2 extends AbstractAccountAuthenticator {
    public StubAccountAuthenticator2(Context context) {
        super(context);
        // Java requires the super call first, so the null check on context can only come after it.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // Returning a Bundle rather than null answers the request at once; a null return would
        // mean the result comes later through response.
        return new Bundle();
    }

    @Override
    public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return new Bundle();
    }

    @Override
    public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return new Bundle();
    }

    @Override
    public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return new Bundle();
    }

    @Override
    public final String getAuthTokenLabel(String authTokenType) {
        // An empty label is returned for any token type, including null.
        return "";
    }

    @Override
    public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return new Bundle();
    }

    @Override
    public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return new Bundle();
    }
}
