/*
 * A closed set of session states: signed in or signed out, each carrying an app id, or a single
 * shared Anonymous value with no data.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SessionState2 {
    public static final class SignedIn extends SessionState2 {
        public final String appId;

        public SignedIn(String appId) {
            // Kotlin's intrinsic check throws when appId is null.
            Intrinsics.checkNotNullParameter(appId, "appId");
            this.appId = appId;
        }
    }

    public static final class SignedOut extends SessionState2 {
        public final String appId;

        public SignedOut(String appId) {
            Intrinsics.checkNotNullParameter(appId, "appId");
            this.appId = appId;
        }
    }

    public static final class Anonymous extends SessionState2 {

        /**
         * A single shared instance, since the state holds no data.
         */
        public static final SessionState2.Anonymous INSTANCE = new SessionState2.Anonymous();

    }
}
