/*
 * Immutable holder for a token, its expiration timestamp and an AuthStatus, exposed through the
 * AuthResult getters. equals accepts any AuthResult and compares through its getters, treating two
 * null tokens or two null statuses as equal; hashCode folds the same three fields, so equal
 * objects hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TokenResult2 extends AuthResult {
    public final String token;

    public final long tokenExpirationTimestamp;

    public final AuthStatus responseCode;

    public TokenResult2(@Nullable String token, long tokenExpirationTimestamp, @Nullable AuthStatus responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AuthResult) {
            AuthResult that = (AuthResult) o;
            return (this.token == null ? that.getToken() == null : this.token.equals(that.getToken()))
                    && this.tokenExpirationTimestamp == that.getTimeout()
                    && (this.responseCode == null ? that.getStatus() == null : this.responseCode.equals(that.getStatus())
                    );
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and xors in one field, with a null field adding 0.
        int h = 1;
        h *= 1000003;
        h ^= (this.token == null) ? 0 : this.token.hashCode();
        h *= 1000003;
        // The long is folded by xoring its high and low halves: 2^32 + 5 gives 1 ^ (2^32 + 5) =
        // 2^32 + 4, which casts to 4.
        h ^= (int) ((tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp);
        h *= 1000003;
        h ^= (this.responseCode == null) ? 0 : this.responseCode.hashCode();
        return h;
    }

    @Nullable
    @Override
    public final AuthStatus getStatus() {
        return responseCode;
    }

    @Nullable
    @Override
    public final String getToken() {
        return token;
    }

    @NonNull
    @Override
    public final long getTimeout() {
        return tokenExpirationTimestamp;
    }

    @Override
    public final String toString() {
        // Labels the output TokenResult rather than the class name.
        return "TokenResult{"
                + "token=" + token + ", "
                + "tokenExpirationTimestamp=" + tokenExpirationTimestamp + ", "
                + "responseCode=" + responseCode
                + "}";
    }
}
