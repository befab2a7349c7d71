/*
 * Session contract: login, guest and verified flags, session info, a metric and a store.
 */
package unnamed;

public interface UserSession extends ProtoConvertible {
    boolean isLoggedIn();
    boolean isGuest();
    SessionInfo getSessionInfo();
    boolean isVerified();
    PerfMetric getPerfMetric();
    SessionStore getSessionStore();
}
