/*
 * Holds five authentication strings in an immutable object, with a mutable Builder whose equality
 * and hash cover the same five fields; null is allowed for each.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCredentials {
    public final String accessToken;
    public final String challengeResponse;
    public final String code;
    public final String identityToken;
    public final String verifyToken;

    /**
     * Arguments are stored as given, with no null checks; the parameter order differs from the
     * field declaration order.
     */
    public AuthCredentials(String identityToken, String accessToken, String code, String verifyToken, String challengeResponse) {
        this.identityToken = identityToken;
        this.accessToken = accessToken;
        this.code = code;
        this.verifyToken = verifyToken;
        this.challengeResponse = challengeResponse;
    }

    /**
     * Fields are public and start as null, so callers fill them in directly.
     */
    public static final class Builder {
        public String accessToken;
        public String challengeResponse;
        public String code;
        public String identityToken;
        public String verifyToken;

        public Builder() {
            // Delegates to the int constructor, which ignores its argument and does nothing.
            this(0);
        }

        @Override
        public final String toString() {
            return "Builder(identityToken=" + identityToken + ", accessToken=" + accessToken + ", code=" + code + ", verifyToken=" + verifyToken + ", challengeResponse=" + challengeResponse + ')';
        }

        public Builder(int i) {
        }

        /**
         * Compares all five fields with null-safe equality, so two builders with the same values,
         * including the same nulls, are equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Builder)) {
                return false;
            }
            Builder builder = (Builder) obj;
            if (!Intrinsics.areEqual(identityToken, builder.identityToken)) {
                return false;
            }
            if (!Intrinsics.areEqual(accessToken, builder.accessToken)) {
                return false;
            }
            if (!Intrinsics.areEqual(code, builder.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(verifyToken, builder.verifyToken)) {
                return false;
            }
            return Intrinsics.areEqual(challengeResponse, builder.challengeResponse);
        }

        @Override
        public final int hashCode() {
            // Combines the five fields in order with a multiplier of 31, null counting as 0; for
            // example, only challengeResponse set to "a" gives 0 * 31 + 97 = 97.
            String str = identityToken;
            int i = 0;
            int hashCode = ((str == null ? 0 : str.hashCode()) * 31) + (accessToken == null ? 0 : accessToken.hashCode());
            String str2 = code;
            int hashCode2 = (((hashCode * 31) + (str2 == null ? 0 : str2.hashCode())) * 31) + (verifyToken == null ? 0 : verifyToken.hashCode());
            String str3 = challengeResponse;
            if (str3 != null) {
                i = str3.hashCode();
            }
            return (hashCode2 * 31) + i;
        }
    }
}
