/*
 * Fetches the server list from the address AppUtils.serverUrl gives and uses it in three ways.
 * fetchServerListAndStart picks the API base URL for the main activity and then drives startup.
 * fetchServerListAndGiftMeta picks a URL for a ServerHolder before loading gift metadata.
 * fetchServerList only saves the list. Each builds its request through the shared Service
 * interface and acts in a ResultCallback only when the HTTP response is successful. In the startup
 * path the static MainPageV4Activity.apiBaseUrl must be set before the new API client is built,
 * because the announcement, login and registration calls all go through that client.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.os.Handler;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.result.GetServerListResult;

import com.mopub.mobileads.MoPubInterstitial;

import app.fennetia.sdk.util.Action;
import unnamed.ApiClientFactory;
import app.fennetia.sdk.util.AppUtils;
import retrofit2.Call;
import unnamed.Interstitial;
import app.fennetia.sdk.util.Logs;
import retrofit2.Response;
import app.fennetia.sdk.util.ResultCallback;
import retrofit2.Retrofit;
import unnamed.ServerHolder;
import unnamed.ServerList;
import retrofit2.http.Url;
import retrofit2.http.GET;

public class GetServerListControl {
    /**
     * Prefixes the reports sent from the catch blocks; an exception message x is reported as
     * "app.fennetia.sdk.control.GetServerListControl start. x".
     */
    static final String TAG = GetServerListControl.class.getName();

    /**
     * beforeAction is called synchronously without a null check before the request is queued,
     * while afterAction runs in onFinish only when it is not null, ahead of the base class's own
     * onFinish.
     */
    public static void fetchServerListAndStart(final MainPageV4Activity mainActivity,
                                               Retrofit apiClient, final Action beforeAction, final Action afterAction) {
        beforeAction.run();

        Call<GetServerListResult> call = apiClient.create(Service.class).getResult(AppUtils.serverUrl(mainActivity));
        call.enqueue(new ResultCallback<GetServerListResult>(mainActivity, call) {
            @Override public final void onResponse(Call<GetServerListResult> call, Response<GetServerListResult> response) {
                try {
                    if (response.raw().isSuccessful()) {
                        GetServerListResult result = response.body();
                        // Looks up the entry chosen by ServerList.key for this activity and stores
                        // it in a static field, so every reader of MainPageV4Activity.apiBaseUrl
                        // sees the server chosen here.
                        MainPageV4Activity.apiBaseUrl = ServerList.servers(result).get(ServerList.key(mainActivity, result));

                        // インタースティシャル広告の準備
                        mainActivity.interstitial = new Interstitial(mainActivity);
                        // A new Interstitial replaces any earlier one on the activity; its attempt
                        // count starts at zero, and its first LoadRunnable is posted to a Handler
                        // bound to the looper of the thread running this callback.
                        Interstitial interstitial = mainActivity.interstitial;
                        interstitial.moPubInterstitial = new MoPubInterstitial(mainActivity, AppUtils.interstitialAdUnitId(mainActivity));
                        interstitial.moPubInterstitial.setInterstitialAdListener(interstitial.new AdListener());
                        interstitial.attemptCount = 0;
                        interstitial.handler = new Handler();
                        interstitial.loadRunnable = interstitial.new LoadRunnable();
                        interstitial.handler.post(interstitial.loadRunnable);

                        // Built only after apiBaseUrl is set, so the announcement, login and
                        // registration calls below all target the server just chosen.
                        mainActivity.apiClient =
                                new ApiClientFactory(mainActivity, MainPageV4Activity.apiBaseUrl).client;
                        AnnouncementGetControl.fetchAnnouncement(mainActivity, mainActivity.apiClient, result.getAnnouncement_url());

                        // Facebook login is used whenever that flag is set, even for a registered
                        // user; a user with neither flag has the register-pending flag cleared and
                        // is then registered with the current startupMode.
                        if (AppUtils.isRegistered(mainActivity) || AppUtils.isFacebookLogin(mainActivity)) {
                            if (AppUtils.isFacebookLogin(mainActivity)) {
                                UserFacebookLoginV4Control.loginFacebook(mainActivity, mainActivity.apiClient, mainActivity.loadingCallback);
                            } else {
                                UserLoginV4Control.login(mainActivity, mainActivity.apiClient, mainActivity.loadingCallback);
                            }
                        } else {
                            AppUtils.setRegisterPending(mainActivity, false);
                            UserRegisterV4Control.register(
                                    mainActivity, mainActivity.apiClient, mainActivity.loadingCallback, MainPageV4Activity.startupMode);
                        }
                    }
                } catch (IllegalStateException e) {
                    // Only IllegalStateException is caught; after it is reported, super.onResponse
                    // still runs, while any other exception leaves the method before that call.
                    Logs.report(new Exception(TAG + " start. " + e.getMessage()));
                }
                super.onResponse(call, response);
            }
            @Override public final void onFinish() {
                if (afterAction != null) afterAction.run();
                super.onFinish();
            }
        });
    }

    public static void fetchServerListAndGiftMeta(final Activity hostActivity,
                                                  final ServerHolder serverHolder, Retrofit apiClient) {
        Call<GetServerListResult> call = apiClient.create(Service.class).getResult(AppUtils.serverUrl(hostActivity));
        call.enqueue(new ResultCallback<GetServerListResult>(hostActivity, call, false) {
            @Override public final void onResponse(Call<GetServerListResult> call, Response<GetServerListResult> response) {
                try {
                    if (response.raw().isSuccessful()) {
                        GetServerListResult result = response.body();
                        // The URL and its client are stored on the holder; a null URL ends in
                        // serverHolder.fail() instead of loading the gift list metadata.
                        serverHolder.serverUrl = ServerList.servers(result).get(ServerList.key(serverHolder.activity, result));
                        serverHolder.client = new ApiClientFactory(serverHolder.activity, serverHolder.serverUrl).client;
                        if (serverHolder.serverUrl != null) {
                            GiftGetListMetaControl.loadGiftListMeta(serverHolder, serverHolder.client);
                        } else {
                            serverHolder.fail();
                        }
                    }
                } catch (IllegalStateException e) {
                    Logs.report(new Exception(TAG + " start. " + e.getMessage()));
                }
                super.onResponse(call, response);
            }
            @Override public final void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * サーバーリストを取得して保存するだけ
     */
    public static void fetchServerList(final Activity activity, Retrofit apiClient) {
        Call<GetServerListResult> call = apiClient.create(Service.class).getResult(AppUtils.serverUrl(activity));
        call.enqueue(new ResultCallback<GetServerListResult>(activity, call, false) {
            @Override public final void onResponse(Call<GetServerListResult> call, Response<GetServerListResult> response) {
                try {
                    if (response.raw().isSuccessful()) {
                        GetServerListResult result = response.body();
                        ServerList.save(result);
                    }
                } catch (IllegalStateException e) {
                    Logs.report(new Exception(TAG + " start. " + e.getMessage()));
                }
                super.onResponse(call, response);
            }
            @Override public final void onFinish() {
                super.onFinish();
            }
        });
    }

    interface Service {
        @GET
        Call<GetServerListResult> getResult(@Url String url);
    }
}
