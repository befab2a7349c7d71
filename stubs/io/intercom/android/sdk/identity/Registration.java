// Stand-in for the Intercom SDK's user registration (see io.intercom.android.sdk.Intercom).
package io.intercom.android.sdk.identity;

public final class Registration {
    public String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
