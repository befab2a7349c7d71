/*
 * Runs the account login requests and records their outcome in preferences.
 * loginWithSavedCredentials picks one of three routes, loginWithMbId posts ID credentials, and
 * checkFacebookLogin re-checks an existing login. Each passes an anonymous RequestCallbackBase
 * whose handlers write shared preference keys such as servererror, loginType, authloginstatus and
 * the login flags, send a loginStatus analytics event, and then usually run afterLogin on the UI
 * thread. Failure handlers read the body's authLogin.error.code to decide which saved tokens or
 * flags to clear.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.MbId;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.model.AuthLoginResponse;
import lanmevia.mb32.model.AuthVerify;
import lanmevia.mb32.model.MbIdVerify;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.StringOutlines;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginHelper {
    /**
     * Bundles the failure details into a JSON payload and sends it as an mb_id_auth_error
     * analytics event; any exception while building or sending it is swallowed, so reporting never
     * interrupts the caller's error handling.
     */
    public static void reportMbIdAuthError(Context activity, String loginBy, int errorCode, String errorMessage, String verify, String from) {
        try {
            JSONObject userdata = new JSONObject();
            userdata.put("errorCode", errorCode);
            userdata.put("errorMessage", errorMessage);
            userdata.put("loginType", loginBy);
            userdata.put("verifyCode", verify);
            userdata.put("from", from);
            MixerBoxUtils.trackEvent(activity, "mb_id_auth_error", userdata);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the body parsed as a JSON object with status set to fail. When r is not a JSON
     * object, for example the text timeout, it returns a new object
     * {"getTrackMessageError":"timeout"} that holds the raw string instead.
     */
    public static JSONObject toFailResponseJson(String r) {
        JSONObject json = null;
        try {
            json = new JSONObject(r);
            json.put("status", "fail");
        } catch (Exception ignored) {
        }
        if (json == null) {
            json = new JSONObject();
            try {
                json.put("getTrackMessageError", r);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Route precedence: a non-empty pending verify code in AdConfig wins and is posted with the
     * current e-mail as an e-mail auth body; otherwise a saved current account triggers a plain
     * GET of the same login URL; with neither, it falls back to authLoginWithConnections, which
     * takes neither from nor accountCallback.
     */
    public static void loginWithSavedCredentials(final Context activity, final Runnable afterLogin, final String from, AccountCallback accountCallback) {
        // Stays empty when no account is saved, which selects the fallback route unless a verify
        // code is pending.
        String currentAccount = "";
        if (!TextUtils.isEmpty(AccountHelper.getCurrentAccount(activity))) {
            currentAccount = AccountHelper.getCurrentAccount(activity);
        }
        // Built up front but used only by the first two routes.
        EmailLoginCallback2 emailLoginCallback = new EmailLoginCallback2(activity, activity, from, afterLogin, accountCallback);
        if (!TextUtils.isEmpty(AdConfig.getInstance().getMbVerifyCode())) {
            AuthVerify authVerify = new AuthVerify();
            authVerify.getEmailAuth().setCode(AdConfig.getInstance().getMbVerifyCode());
            authVerify.getEmailAuth().setEmail(AdConfig.getInstance().getCurrentEmail());
            String verify = new Gson().toJson(authVerify);
            MixerBoxApi.postJsonStringAsync(MixerBoxApi.getFcmLoginUrl(activity), verify, emailLoginCallback);
        } else if (!TextUtils.isEmpty(currentAccount)) {
            MixerBoxApi.getIgnoringResultWithCallback(MixerBoxApi.getFcmLoginUrl(activity), emailLoginCallback);
        } else {
            authLoginWithConnections(activity, afterLogin);
        }
    }

    /**
     * Requests an auth login that also asks the server to return the account's auth connections.
     * afterLogin runs on the UI thread after every successful reply, but after a failure only when
     * the body parses into a response with an error code.
     */
    public static void authLoginWithConnections(final Context ctx, final Runnable afterLogin) {
        String url = MixerBoxApi.buildAuthLoginUrl(ctx, true, null);
        url = StringOutlines.concat(url, "&returnAuthConnections=1", "");
        MixerBoxApi.getIgnoringResult(url, new RequestCallbackBase(ctx, true) {
            @Override
            public void failure(String response, Response rawResponse, Throwable error) {
                super.failure(response, rawResponse, error);
                int code;
                // Without a raw response the code becomes -1, which takes the non-401 branch and
                // marks a server error.
                if (rawResponse == null) {
                    code = -1;
                } else {
                    code = rawResponse.code();
                }
                if (code == 401) {
                    // Stays 0 if the body isn't JSON or lacks authLogin.error.code, which lands in
                    // the final else and marks a server error.
                    int errorCode = 0;
                    try {
                        JSONObject eResult = new JSONObject(response);
                        JSONObject authLogin = eResult.optJSONObject("authLogin");
                        if (authLogin != null) {
                            JSONObject error2 = authLogin.optJSONObject("error");
                            if (error2 != null) {
                                errorCode = error2.optInt("code", 0);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // 9004/9005 clear the Facebook token, 9001-9003 the e-mail token
                    if (errorCode == 9004 || errorCode == 9005) {
                        PreferenceCache.putString(ctx, "facebooktoken", "");
                    } else if (errorCode == 9001 || errorCode == 9002 || errorCode == 9003) {
                        PreferenceCache.putString(ctx, "emailtoken", "");
                    } else {
                        // Unlisted 401 codes mark a server error and, when the context is the main
                        // page, post MainPageTask5 to its UI thread.
                        PreferenceCache.putBoolean(ctx, "servererror", true);
                        if (ctx instanceof MainPage) {
                            final MainPage mainPage = (MainPage) ctx;
                            mainPage.runOnUiThread(new MainPageTask5(10, mainPage));
                        }
                    }
                } else {
                    PreferenceCache.putBoolean(ctx, "servererror", true);
                }
                // The failure is tracked and stored as authloginstatus whatever branch ran above;
                // a 503, for example, is stored as {"type":"fail","code":503}.
                try {
                    Context context = ctx;
                    JSONObject userdata = new JSONObject();
                    userdata.put("type", "fail");
                    userdata.put("code", code);
                    MixerBoxUtils.trackEvent(context, "loginStatus", userdata);
                    PreferenceCache.putString(context, "authloginstatus", userdata.toString());
                    // If the body doesn't parse or has no authLogin.error, this throws, the catch
                    // swallows it and afterLogin does not run.
                    AuthLoginResponse loginResponse = (AuthLoginResponse) new Gson().fromJson(response, AuthLoginResponse.class);
                    int errCode = loginResponse.getAuthLogin().getError().getCode();
                    // These codes clear both the e-mail and Facebook login flags and run
                    // afterLogin after the relogin notice (ErrorToast 0). Every other code runs afterLogin
                    // directly.
                    if (errCode == 9201 || errCode == 9202 || errCode == 9203 || errCode == 9204 || errCode == 9206
                            || errCode == 9805) {
                        PreferenceCache.putBoolean(ctx, "isemaillogin", false);
                        PreferenceCache.putBoolean(ctx, "keyisfacebooklogin", false);
                        runOnUIThread(new ErrorToast(ctx, 0));
                        runOnUIThread(afterLogin);
                        return;
                    } else {
                        runOnUIThread(afterLogin);
                        return;
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void success(String result, Response response, Request rawResponse) {
                super.success(result, response, rawResponse);
                final Context context = ctx;
                try {
                    JSONObject jResult = new JSONObject(result);
                    JSONObject userdata = new JSONObject();
                    String type = jResult.getJSONObject("authLogin").optString("type");
                    userdata.put("type", type);
                    userdata.put("email", jResult.getJSONObject("authLogin").optString("email"));
                    userdata.put("method", "authLoginInLoginBridge");
                    MixerBoxUtils.trackEvent(context, "loginStatus", userdata);
                    PreferenceCache.putString(context, "authloginstatus", jResult.getJSONObject("authLogin").toString());
                    // Only a uuid login type is saved as loginType here, and it also clears both
                    // login flags; other types leave loginType as it was.
                    if (type.equals("uuid")) {
                        PreferenceCache.putString(context, "loginType", type);
                        PreferenceCache.putBoolean(context, "keyisfacebooklogin", false);
                        PreferenceCache.putBoolean(context, "isemaillogin", false);
                    }
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                // Runs even when parsing above failed, so any successful HTTP reply clears the
                // server-error flag and goes on to afterLogin.
                PreferenceCache.putBoolean(context, "servererror", false);
                runOnUIThread(afterLogin);
            }
        });
    }

    /**
     * Falls back to authLoginWithConnections when accessToken, code and identityToken are all
     * empty. Otherwise it posts those three, plus challengeResponse and verifyToken, as a JSON
     * MbId auth body to the login URL with the FCM token appended.
     */
    public static void loginWithMbId(final Context activity, AuthCredentials authCredentials, final Runnable afterLogin, AccountCallback accountCallback, final String from) {
        MbIdVerify mbIdVerify = new MbIdVerify();
        String accessToken = authCredentials.accessToken;
        String code = authCredentials.code;
        String token = authCredentials.identityToken;
        if (TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(code) && TextUtils.isEmpty(token)) {
            authLoginWithConnections(activity, afterLogin);
        } else {
            mbIdVerify.getMbIdAuth().setAccessToken(accessToken);
            mbIdVerify.getMbIdAuth().setIdentityToken(token);
            mbIdVerify.getMbIdAuth().setChallengeResponse(authCredentials.challengeResponse);
            mbIdVerify.getMbIdAuth().setCode(code);
            mbIdVerify.getMbIdAuth().setVerifyToken(authCredentials.verifyToken);
            // read but not used
            String apiBaseUrl = MixerBoxApi.baseUrl;
            String loginUrl = MixerBoxApi.buildAuthLoginUrl(activity, false, authCredentials);
            String fcmToken = PreferenceCache.getString(activity, "keyfcmtoken", "");
            // A stored BLACKLISTED marker is sent as an empty fcmToken parameter.
            if (fcmToken.equals("BLACKLISTED")) {
                fcmToken = "";
            }
            loginUrl = loginUrl + "&fcmToken=" + fcmToken;
            String json = new Gson().toJson(mbIdVerify);
            MixerBoxApi.postJsonStringAsync(loginUrl, json, new RequestCallbackBase(activity, true) {
                @Override
                public void success(String result, Response response, Request rawResponse) {
                    super.success(result, response, rawResponse);
                    Context context = activity;
                    // The pending verify code and ID token are cleared as soon as any success
                    // arrives, before the body is parsed, so a later loginWithSavedCredentials
                    // won't post the code again.
                    AdConfig.getInstance().setMbVerifyCode("");
                    AdConfig.getInstance().setMbIdToke("");
                    try {
                        AuthLoginResponse loginResponse = (AuthLoginResponse) new Gson().fromJson(result, AuthLoginResponse.class);
                        // When the reply carries an access token, it is saved as mbidtoken and set
                        // as an mbid_access_token cookie on three domains in the WebView cookie
                        // store.
                        if (!TextUtils.isEmpty(loginResponse.getAuthLogin().getData().getMbIdAuth().getAccessToken())) {
                            String mb = loginResponse.getAuthLogin().getData().getMbIdAuth().getAccessToken();
                            PreferenceCache.putString(context, "mbidtoken", mb);
                            CookieManager cookieManager = CookieManager.getInstance();
                            cookieManager.setAcceptCookie(true);
                            CookieManager.getInstance().acceptCookie();
                            CookieManager.getInstance().setCookie(".mbpay.com", "mbid_access_token=" + mb);
                            CookieManager.getInstance().setCookie(".mixerbox.com", "mbid_access_token=" + mb);
                            CookieManager.getInstance().setCookie(".mbplayer.com", "mbid_access_token=" + mb);
                        }
                        PreferenceCache.putString(context, "useremail", loginResponse.getAuthLogin().getData().getEmail());
                        try {
                            // Registers the account with the login SDK's local store, using the
                            // identity token or an empty string; a failure here is printed and
                            // does not undo the useremail already saved.
                            MbId existingAccountInfo = new MbId(
                                    0,
                                    loginResponse.getAuthLogin().getIdentifier(),
                                    "",
                                    loginResponse.getAuthLogin().getData().getEmail(),
                                    "",
                                    !TextUtils.isEmpty(loginResponse.getAuthLogin().getData().getMbIdAuth().getIdentityToken()) ? loginResponse.getAuthLogin().getData().getMbIdAuth().getIdentityToken() : ""
                            );
                            AccountManagerHelper.addLocalAccount(existingAccountInfo);
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    // Independent of the Gson parse above, so the event, loginType and
                    // authloginstatus are still recorded if that parse threw.
                    try {
                        JSONObject jResult = new JSONObject(result);
                        JSONObject userdata = new JSONObject();
                        userdata.put("type", jResult.getJSONObject("authLogin").optString("type"));
                        userdata.put("email", jResult.getJSONObject("authLogin").optString("email"));
                        userdata.put("from", from);
                        userdata.put("method", "authLoginWithMBID");
                        MixerBoxUtils.trackEvent(context, "loginStatus", userdata);
                        PreferenceCache.putString(context, "loginType", jResult.getJSONObject("authLogin").optString("type"));
                        PreferenceCache.putString(context, "authloginstatus", jResult.getJSONObject("authLogin").toString());
                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                    // Whatever the parsing outcome, the old emailtoken is cleared, the e-mail and
                    // login flags are set, servererror is cleared and afterLogin runs.
                    PreferenceCache.putString(context, "emailtoken", "");
                    PreferenceCache.putBoolean(context, "isemaillogin", true);
                    PreferenceCache.putBoolean(context, "islogin", true);
                    PreferenceCache.putBoolean(context, "servererror", false);
                    runOnUIThread(afterLogin);
                }

                @Override
                public void failure(String response, Response rawResponse, Throwable error) {
                    super.failure(response, rawResponse, error);
                    // verifyCode is read before it is cleared so the error report still carries
                    // it. On a network error or an unparsable body the report is skipped and the
                    // catch tells the caller; afterLogin never runs on failure.
                    try {
                        String verifyCode = AdConfig.getInstance().getMbVerifyCode();
                        AdConfig.getInstance().setMbVerifyCode("");
                        AuthLoginResponse authLoginResponse = (AuthLoginResponse) new Gson().fromJson(response, AuthLoginResponse.class);
                        reportMbIdAuthError(activity, "email_mb_id_login", authLoginResponse.getAuthLogin().getError().getCode(), authLoginResponse.getAuthLogin().getError().getMessage(), verifyCode, from);
                        // accountCallback receives the server's own code, message and error
                        // object; it must be non-null on this path.
                        accountCallback.onError(authLoginResponse.getAuthLogin().getError().getCode(), authLoginResponse.getAuthLogin().getError().getMessage(), authLoginResponse.getAuthLogin().getError());
                    } catch (Exception e) {
                        // Passed on as code -1 with the failure's message, as
                        // AuthConnectRequestCallback does.
                        lanmevia.mb32.model.Error err = new lanmevia.mb32.model.Error();
                        String message = error != null ? String.valueOf(error.getMessage()) : String.valueOf(e.getMessage());
                        err.setMessage(message);
                        accountCallback.onError(-1, message, err);
                    }
                }
            });
        }
    }

    /**
     * Repeats the saved-credential login with requireTransferUser=1 and stores the returned
     * e-mail, login type and connection count. With caredCode false, or with no HTTP response,
     * every failure just runs failure.
     */
    public static void checkFacebookLogin(final Context ctx, final Runnable afterLogin, final Runnable failure, final boolean caredCode) {
        String url = MixerBoxApi.getFcmLoginUrl(ctx);
        url = StringOutlines.concat(url, "&requireTransferUser=1", "");
        MixerBoxApi.getIgnoringResult(url, new RequestCallbackBase(ctx, true) {
            @Override
            public void failure(String response, Response rawResponse, Throwable error) {
                if (!caredCode || rawResponse == null) {
                    runOnUIThread(failure);
                    return;
                }
                try {
                    int code = rawResponse.code();
                    // Defaults to -1 when the body has no authLogin.error.code; a body that isn't
                    // JSON throws and runs failure through the catch.
                    int errCode = -1;
                    JSONObject jObject = new JSONObject(response).optJSONObject("authLogin");
                    if (jObject != null) {
                        JSONObject error2 = jObject.optJSONObject("error");
                        if (error2 != null) {
                            errCode = error2.optInt("code", -1);
                        }
                    }
                    // On 401 with code 9999 an anonymous auth request starts with an
                    // AuthRetryCallback holding afterLogin and failure, and failure also runs at
                    // once without waiting for it.
                    if (code == 401 && errCode == 9999) {
                        MixerBoxApi.getIgnoringResult(MixerBoxApi.buildAnonymousAuthUrl(), new AuthRetryCallback(ctx, ctx, null, afterLogin, failure, "facebook"));
                        runOnUIThread(failure);
                    } else {
                        final Context context = ctx;
                        // Codes 9206 and 9805, also in authLoginWithConnections' list, drop both
                        // login flags, show ErrorToast 0 and retry through
                        // authLoginWithConnections, which later runs afterLogin.
                        if (errCode == 9206 || errCode == 9805) {
                            PreferenceCache.putBoolean(context, "isemaillogin", false);
                            PreferenceCache.putBoolean(context, "keyisfacebooklogin", false);
                            runOnUIThread(new ErrorToast(context, 0));
                            LoginHelper.authLoginWithConnections(context, afterLogin);
                        } else {
                            runOnUIThread(failure);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUIThread(failure);
                }
            }

            @Override
            public void success(String result, Response response, Request raw) {
                final Context context = ctx;
                super.success(result, response, raw);
                try {
                    JSONObject jResult = new JSONObject(result);
                    JSONObject jsonObject = jResult.getJSONObject("authLogin");
                    String type = jsonObject.optString("type");
                    // Throws if authLogin has no data object; the catch then skips the rest, yet
                    // servererror is still cleared and afterLogin runs below.
                    String email = jsonObject.optJSONObject("data").optString("email");
                    // fbemail keeps the last non-empty e-mail, while useremail is overwritten even
                    // with an empty one.
                    if (!email.isEmpty()) {
                        PreferenceCache.putString(context, "fbemail", email);
                    }
                    PreferenceCache.putString(context, "useremail", email);
                    PreferenceCache.putString(context, "loginType", type);
                    PreferenceCache.putString(context, "authloginstatus", jResult.getJSONObject("authLogin").toString());
                    JSONArray connections = jResult.getJSONObject("authLogin").optJSONArray("authConnections");
                    // True only when the array exists and has fewer than two entries: one
                    // connection gives true, while a missing array gives false and is tracked as
                    // connections -1.
                    PreferenceCache.putBoolean(context, "needbindingmbid", connections != null && connections.length() < 2);
                    JSONObject userdata = new JSONObject();
                    userdata.put("type", type);
                    userdata.put("email", email);
                    userdata.put("method", "checkFacebookLogin");
                    if (connections == null) {
                        userdata.put("connections", -1);
                        userdata.put("needBinding", false);
                    } else {
                        userdata.put("connections", connections.length());
                        userdata.put("needBinding", connections.length() < 2);
                    }
                    MixerBoxUtils.trackEvent(context, "loginStatus", userdata);
                    MixerBoxUtils.fetchMyInfo(context, false);
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                PreferenceCache.putBoolean(context, "servererror", false);
                runOnUIThread(afterLogin);
            }
        });
    }

}
