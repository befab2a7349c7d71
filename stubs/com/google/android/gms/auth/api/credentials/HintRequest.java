// Stand-in for Google Play services auth (com.google.android.gms:play-services-auth) HintRequest:
// only the members the app calls (the e-mail hint the onboarding's account picker asks for).
package com.google.android.gms.auth.api.credentials;

public final class HintRequest {
    private final boolean emailAddressIdentifierSupported;

    private HintRequest(boolean emailAddressIdentifierSupported) {
        this.emailAddressIdentifierSupported = emailAddressIdentifierSupported;
    }

    public boolean isEmailAddressIdentifierSupported() {
        return emailAddressIdentifierSupported;
    }

    public static final class Builder {
        private boolean emailAddressIdentifierSupported;

        public Builder setEmailAddressIdentifierSupported(boolean supported) {
            this.emailAddressIdentifierSupported = supported;
            return this;
        }

        public HintRequest build() {
            return new HintRequest(emailAddressIdentifierSupported);
        }
    }
}
