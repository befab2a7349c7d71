/*
 * Sends the app's backend requests through Retrofit service interfaces and passes every outcome to
 * registered ClientProxyListener objects. The constructor builds one OkHttp client whose
 * interceptor adds device, locale, region and client-identity headers to each request, then
 * creates six service proxies from a single Retrofit instance. Each request method builds a call
 * and enqueues it with a callback. The callback either calls a typed success method or calls
 * onResponseError, tagging the error with a request number. Callbacks run on a ten-thread pool and
 * read a copy-on-write listener list, so a listener must be registered before a response is
 * dispatched to receive it.
 */
package app.draritra.vlive.protocol;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.protocol.interfaces.AdminService;
import app.draritra.vlive.protocol.interfaces.FeedService;
import app.draritra.vlive.protocol.interfaces.GeneralService;
import app.draritra.vlive.protocol.interfaces.RoomService;
import app.draritra.vlive.protocol.interfaces.SeatService;
import app.draritra.vlive.protocol.interfaces.UserService;
import app.draritra.vlive.protocol.model.body.AdminLoginRequestBody;
import app.draritra.vlive.protocol.model.body.BanRoomBody;
import app.draritra.vlive.protocol.model.body.BanUserBody;
import app.draritra.vlive.protocol.model.body.BatchFollowRequestBody;
import app.draritra.vlive.protocol.model.body.ConnectFacebookRequestBody;
import app.draritra.vlive.protocol.model.body.ConnectInstagramRequestBody;
import app.draritra.vlive.protocol.model.body.ConnectTwitterRequestBody;
import app.draritra.vlive.protocol.model.body.CreateRoomRequestBody;
import app.draritra.vlive.protocol.model.body.CreateUserRequestBody;
import app.draritra.vlive.protocol.model.body.LoginRequestBody;
import app.draritra.vlive.protocol.model.body.ModifySeatStateRequestBody;
import app.draritra.vlive.protocol.model.body.ModifyUserStateRequestBody;
import app.draritra.vlive.protocol.model.body.SeatInteractionRequestBody;
import app.draritra.vlive.protocol.model.body.UserRequestBody;
import app.draritra.vlive.protocol.model.body.UserSearchRequestBody;
import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.protocol.model.response.AdminLoginResponse;
import app.draritra.vlive.protocol.model.response.BanRoomResponse;
import app.draritra.vlive.protocol.model.response.BanUserResponse;
import app.draritra.vlive.protocol.model.response.BooleanResponse;
import app.draritra.vlive.protocol.model.response.ChallengeResponse;
import app.draritra.vlive.protocol.model.response.ConnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.ConnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.ConnectTwitterResponse;
import app.draritra.vlive.protocol.model.response.CreateRoomResponse;
import app.draritra.vlive.protocol.model.response.CreateUserResponse;
import app.draritra.vlive.protocol.model.response.DisconnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.DisconnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.DisconnectTwitterResponse;
import app.draritra.vlive.protocol.model.response.EditUserResponse;
import app.draritra.vlive.protocol.model.response.EnterRoomResponse;
import app.draritra.vlive.protocol.model.response.FeedListResponse;
import app.draritra.vlive.protocol.model.response.LeaveRoomResponse;
import app.draritra.vlive.protocol.model.response.LoginResponse;
import app.draritra.vlive.protocol.model.response.LongResponse;
import app.draritra.vlive.protocol.model.response.ModifySeatStateResponse;
import app.draritra.vlive.protocol.model.response.ModifyUserStateResponse;
import app.draritra.vlive.protocol.model.response.RecommendUserListResponse;
import app.draritra.vlive.protocol.model.response.RefreshTokenResponse;
import app.draritra.vlive.protocol.model.response.RefreshUserTokenResponse;
import app.draritra.vlive.protocol.model.response.RoomListResponse;
import app.draritra.vlive.protocol.model.response.SeatStateResponse;
import app.draritra.vlive.protocol.model.response.UploadAvatarResponse;
import app.draritra.vlive.protocol.model.response.UserFollowListResponse;
import app.draritra.vlive.protocol.model.response.UserListResponse;
import app.draritra.vlive.protocol.model.response.UserProfileResponse;
import app.draritra.vlive.protocol.model.response.UserSearchResponse;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.UserUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Every request method returns as soon as its call is enqueued, and results arrive later on the
 * callback executor's threads. Across all callbacks, onResponseError receives three things: a
 * request number; a code that is -1 for a transport failure, the HTTP status when no body was
 * parsed, or the server's own nonzero code; and a message.
 */
class Client {

    /**
     * Default base URL for all services. The constructor uses it only when the backend.url system
     * property is not set.
     */
    private static final String PRODUCT_API_URL = "https://api.talkhall.example";
    private static final String PRODUCT_DEV_URL = "https://dev.talkhall.example";
    private static final String PRODUCT_DEV_ZZ_URL = "https://zz.talkhall.example";

    /**
     * Fallback error text. It is kept when a response has no parsed body and either has no error
     * body or has one that could not be read, for example an empty success reply.
     */
    private static final String MSG_NULL_RESPONSE = "Response content is null";

    /**
     * Applied separately to connecting, reading and writing, with no overall call limit. A slow
     * request can therefore run well past 30 seconds in total as long as no single phase exceeds
     * its own limit.
     */
    private static final int DEFAULT_TIMEOUT_IN_SECONDS = 30;
    /**
     * Size of the fixed pool that runs Retrofit callbacks. At most ten responses are dispatched to
     * listeners at the same moment, and further callbacks wait in the pool's queue.
     */
    private static final int MAX_RESPONSE_THREAD = 10;

    /**
     * Copy-on-write so that callbacks on pool threads can iterate while the app registers or
     * removes listeners. Each loop walks the snapshot taken when it started, so a listener added
     * mid-dispatch misses that response and one just removed may still get it.
     */
    private List<ClientProxyListener> mProxyListeners = new CopyOnWriteArrayList<>();

    // retrofit service
    private final GeneralService mGeneralService;
    /**
     * All service proxies are created once in the constructor from the same Retrofit instance.
     * Every call on any of them goes through the shared OkHttp client, its timeouts and the header
     * interceptor.
     */
    private final UserService mUserService;
    private final RoomService mRoomService;
    private final SeatService mSeatService;
    private final FeedService mFeedService;
    private final AdminService mAdminService;

    /**
     * Passed as the code from every onFailure. Retrofit calls onFailure when no usable response
     * was obtained, such as a network error or a body that failed to convert. This lets listeners
     * tell transport errors apart from HTTP statuses and server codes.
     */
    private static final int ERROR_CONNECTION = -1;
    private static final int ERROR_NULL = -2;
    /**
     * The server's success code. Any other result.code on a parsed body is passed to listeners as
     * an error together with result.msg.
     */
    private static final int ERROR_OK = 0;


    /**
     * Builds the HTTP stack once. The context is captured by the interceptor and reused for every
     * request's user-agent, country and device id lookups.
     */
    public Client(Context context) {
        // Runs once per call before the request is sent and rebuilds it with extra headers. It
        // reads the manager's state each time, so changes to client info or stored preferences
        // take effect on the next request without rebuilding this client.
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();

            // May be null. In that case the client-identity part of the user agent and all
            // CR-Client headers are left out.
            DraritraManager.ClientInfo clientInfo = DraritraManager.getInstance().client();
            // Example: with appId "demo" and version "2.1", the value becomes "DraritraSDK/0.67
            // demo/2.1 " followed by the WebView default agent. Without client info it is
            // "DraritraSDK/0.67 " plus that agent. The 0.67 here must match CR-SDKVersion below.
            String baseUserAgent = "DraritraSDK/0.67"; // client_sdk_version
            if (clientInfo != null) {
                baseUserAgent = baseUserAgent + " " + clientInfo.appId + "/" + clientInfo.version;
            }
            // Asks the platform for the WebView default agent string on every request and appends
            // it after a space, so the SDK and client tags come first.
            baseUserAgent = baseUserAgent + " " + WebSettings.getDefaultUserAgent(context);
            // addHeader appends rather than replaces, so this value sits next to any User-Agent
            // the incoming request already carried.
            builder.addHeader("User-Agent", baseUserAgent);

            // A non-empty CR-Region already set on the request is kept, and the country lookup is
            // skipped. Only a missing or empty value triggers the lookup below.
            String region = request.header("CR-Region");
            if (region == null || region.isEmpty()) {
                region = UserUtil.getUserCountry(context);
                builder.addHeader("CR-Region", region);
            }

            // Sends only the language part of the default locale, such as "en" for an English
            // (United States) locale, and not the country.
            builder.addHeader("CR-Language", Locale.getDefault().getLanguage());

            // Integer division by 1000 drops the last three digits, so a stored 86400500 becomes
            // 86400. When the key has never been written, the default 0 is sent as "0".
            long firstLaunch = DraritraManager.getInstance().preferences().getLong("key-first-launch", 0) / 1000;
            builder.addHeader("CR-FirstLaunch", String.valueOf(firstLaunch));
            // The device id and model are added on every request, whether or not client info
            // exists.
            String deviceId = AnalyticUtils.getDeviceId(context);
            builder.addHeader("CR-DeviceId", deviceId);
            String deviceModel = android.os.Build.MODEL;
            builder.addHeader("CR-DeviceModel", deviceModel);

            // Sent as a separate header in addition to the user-agent tag, so both carry the same
            // version text.
            builder.addHeader("CR-SDKVersion", "0.67");
            builder.addHeader("CR-Platform", "Android");

            // Bundle and version come from the same client info object as the user agent, so they
            // are present exactly when the agent includes the appId/version part.
            if (clientInfo != null) {
                builder.addHeader("CR-ClientBundle", clientInfo.appId);
                builder.addHeader("CR-ClientVersion", clientInfo.version);

                // The id token is optional even when client info exists. A null or empty token
                // leaves the header out instead of sending an empty value.
                if (clientInfo.idToken != null && !clientInfo.idToken.isEmpty()) {
                    builder.addHeader("CR-ClientIdToken", clientInfo.idToken);
                }
            }

            // Sends the rebuilt request. The original request from the chain is not sent, so only
            // this copy carries the added headers.
            return chain.proceed(builder.build());
        };

        // Timeouts and the interceptor are set here once. Every service proxy shares this client
        // and therefore its connection pool and dispatcher.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

        // The base URL can be redirected by setting the backend.url system property before
        // construction. Callbacks run on a dedicated fixed pool instead of the Android main thread
        // that Retrofit uses by default, so listeners must switch threads themselves before
        // touching UI. Gson maps JSON bodies to the response classes.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", PRODUCT_API_URL))
                .client(okHttpClient)
                .callbackExecutor(Executors.newFixedThreadPool(MAX_RESPONSE_THREAD))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // All six proxies share this Retrofit instance's base URL, converter, callback executor
        // and HTTP client.
        mGeneralService = retrofit.create(GeneralService.class);
        mUserService = retrofit.create(UserService.class);
        mRoomService = retrofit.create(RoomService.class);
        mSeatService = retrofit.create(SeatService.class);
        mFeedService = retrofit.create(FeedService.class);
        mAdminService = retrofit.create(AdminService.class);
    }

    /**
     * Admin login. Every outcome, whether success, HTTP error, server error or transport failure,
     * is reported under request number 1001. The token is passed to the service unchanged.
     */
    public void adminLogin(String token, String email, String pwd) {
        Call<AdminLoginResponse> call = mAdminService.requestLogin(token, new AdminLoginRequestBody(email, pwd));
        call.enqueue(new Callback<AdminLoginResponse>() {
            @Override
            public void onResponse(Call<AdminLoginResponse> call, retrofit2.Response<AdminLoginResponse> response) {
                // Retrofit leaves body() null for non-2xx statuses and for empty bodies. That null
                // is what selects the HTTP-status branch below.
                AdminLoginResponse result = response.body();
                String errorMsg = MSG_NULL_RESPONSE;
                // An OkHttp response body can be consumed only once. It is therefore read a single
                // time, before the loop, and the same text goes to every listener. If the read
                // fails, the fallback text stays.
                if (response.errorBody() != null) {
                    try {
                        errorMsg = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The three-way choice is made again for each listener. Each registered listener
                // gets exactly one call for this response, and all of them receive the same result
                // object.
                for (ClientProxyListener listener : mProxyListeners) {
                    if (result == null) {
                        // No parsed body, so the HTTP status is reported instead of a server code,
                        // for example 401 together with the error body text.
                        listener.onResponseError(1001, response.code(), errorMsg);
                    } else if (result.code != ERROR_OK) {
                        // A parsed body with a nonzero code means the HTTP exchange succeeded but
                        // the server refused, so the server's own code and message are passed on.
                        listener.onResponseError(1001, result.code, result.msg);
                    } else {
                        // Only a parsed body whose code equals ERROR_OK reaches the success
                        // method.
                        listener.onAdminLoginResponse(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminLoginResponse> call, Throwable t) {
                for (ClientProxyListener listener : mProxyListeners) {
                    // Reached on a timeout after the 30-second limit, a refused connection, or a
                    // body Gson could not parse. The throwable's message may be null, and
                    // listeners receive it as it is.
                    listener.onResponseError(1001, ERROR_CONNECTION, t.getMessage());
                }
            }
        });
    }

    /**
     * HTTP and server errors are reported under 1000, while transport failures are reported under
     * 1002. A listener that filters this request by number must accept both. Number 1000 is also
     * used by banUser and challenge, so an error number alone does not say which of them failed.
     */
    public void banRoom(String token, String roomId, String msg) {
        Call<BanRoomResponse> call = mAdminService.requestBanRoom(token, roomId, new BanRoomBody(msg));
        call.enqueue(new Callback<BanRoomResponse>() {
            @Override
            public void onResponse(Call<BanRoomResponse> call, retrofit2.Response<BanRoomResponse> response) {
                // The room id goes to the service as a path-level argument next to the token,
                // while the ban message travels in the body.
                BanRoomResponse result = response.body();
                String errorMsg = MSG_NULL_RESPONSE;
                if (response.errorBody() != null) {
                    try {
                        errorMsg = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                for (ClientProxyListener listener : mProxyListeners) {
                    if (result == null) {
                        listener.onResponseError(1000, response.code(), errorMsg);
                    } else if (result.code != ERROR_OK) {
                        listener.onResponseError(1000, result.code, result.msg);
                    } else {
                        listener.onBanRoomResponse(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BanRoomResponse> call, Throwable t) {
                for (ClientProxyListener listener : mProxyListeners) {
                    listener.onResponseError(1002, ERROR_CONNECTION, t.getMessage());
                }
            }
        });
    }

    /**
     * Reports exactly like banRoom: 1000 for HTTP and server errors, 1002 for transport failures.
     * The target uid and message go in the body, and the room id and token go to the service
     * directly.
     */
    public void banUser(String token, String roomId, String uid, String msg) {
        Call<BanUserResponse> call = mAdminService.requestBanUser(token, roomId, new BanUserBody(uid, msg));
        call.enqueue(new Callback<BanUserResponse>() {
            @Override
            public void onResponse(Call<BanUserResponse> call, retrofit2.Response<BanUserResponse> response) {
                BanUserResponse result = response.body();
                String errorMsg = MSG_NULL_RESPONSE;
                if (response.errorBody() != null) {
                    try {
                        errorMsg = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                for (ClientProxyListener listener : mProxyListeners) {
                    if (result == null) {
                        listener.onResponseError(1000, response.code(), errorMsg);
                    } else if (result.code != ERROR_OK) {
                        listener.onResponseError(1000, result.code, result.msg);
                    } else {
                        // A success carries the whole BanUserResponse. The uid is not echoed back,
                        // so a listener that needs it must keep it from the request.
                        listener.onBanUserResponse(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<BanUserResponse> call, Throwable t) {
                for (ClientProxyListener listener : mProxyListeners) {
                    listener.onResponseError(1002, ERROR_CONNECTION, t.getMessage());
                }
            }
        });
    }

    /**
     * Passes request number 100 to the service, and the shared createRoomCallback reports under
     * the same number. One callback instance serves every createRoom call because it keeps no
     * per-call state, so concurrent room creations are told apart only by their responses.
     */
    public void createRoom(long uid, String token, String roomTitle, int roomType, String coverImage,
                           boolean privateRoom, String[] tags, List<CreateRoomOption> options) {
        Call<CreateRoomResponse> call = mRoomService.requestCreateLiveRoom(token, uid,
                100, new CreateRoomRequestBody(roomTitle, roomType, coverImage, privateRoom, tags, options));
        call.enqueue(createRoomCallback);
    }

    /**
     * Takes no token. The value 1 is both the number given to the service and the number
     * createUserCallback uses for errors.
     */
    public void createUser(long uid, String name, String email, String phone, String avatar,
                           String country) {
        Call<CreateUserResponse> call = mUserService.requestCreateUser(uid, 1,
                new CreateUserRequestBody(name, email, phone, avatar, country));
        call.enqueue(createUserCallback);
    }

    /**
     * Uses the same edit endpoint as editUser, but with number 9 and with the followUserIds string
     * added to the body. Success goes to onEditUserResponse just like editUser, while errors are
     * tagged 9 instead of 2.
     */
    public void editDescription(long uid, String token, String userId, String followUserIds, String name, String avatarUri, String desc, String lang) {
        Call<EditUserResponse> call = mUserService.requestEditUser(token, uid, 9, userId,
                new UserRequestBody(name, avatarUri, desc, lang, followUserIds));

        call.enqueue(editDescriptionCallback);
    }

    /**
     * Sends number 2 and a body without follow ids. editUserCallback tags errors with 2 so they
     * can be told apart from editDescription failures.
     */
    public void editUser(long uid, String token, String userId, String name, String avatarUri, String desc, String lang) {
        Call<EditUserResponse> call = mUserService.requestEditUser(token, uid, 2, userId,
                new UserRequestBody(name, avatarUri, desc, lang));

        call.enqueue(editUserCallback);
    }

    /**
     * No request number is passed to the service here. modifySeatStateCallback still tags every
     * outcome with 108. Position and state travel in the body.
     */
    public void modifySeatState(String token, String roomId, int position, int state) {
        Call<ModifySeatStateResponse> call = mSeatService.requestModifySeatStates(token, roomId,
                new ModifySeatStateRequestBody(position, state));

        call.enqueue(modifySeatStateCallback);
    }

    /**
     * Role, seat and mute travel together in one body, so every change to a user's state sends all
     * three values. Errors are tagged 107.
     */
    public void modifyUserState(String token, String roomId, String userId, int role, int seat, int mute) {
        Call<ModifyUserStateResponse> call = mRoomService.requestModifyUserState(
                token, roomId, userId, new ModifyUserStateRequestBody(role, seat, mute));

        call.enqueue(modifyUserStateCallback);
    }

    /**
     * A listener already present, as judged by equals, is not added again. Registering the same
     * listener twice therefore still gives one notification per response.
     */
    public void registerProxyListener(ClientProxyListener listener) {
        if (!mProxyListeners.contains(listener)) {
            mProxyListeners.add(listener);
        }
    }

    /**
     * Uses an inline callback, unlike most requests, because the success call needs this request's
     * userId, seatNo and type, which the response does not echo. A new callback object is created
     * for each call and captures those arguments.
     */
    public void requestSeatInteraction(String token, String roomId, String userId, int seatNo,
                                       int type, long seatId) {
        Call<LongResponse> call = mSeatService.requestSeatInteraction(token, roomId, userId,
                new SeatInteractionRequestBody(seatNo, type, seatId));

        call.enqueue(new Callback<LongResponse>() {
            @Override
            public void onResponse(Call<LongResponse> call, retrofit2.Response<LongResponse> response) {
                LongResponse result = response.body();
                String errorMsg = MSG_NULL_RESPONSE;
                if (response.errorBody() != null) {
                    try {
                        errorMsg = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                for (ClientProxyListener listener : mProxyListeners) {
                    if (result == null) {
                        // A missing body, a server refusal and a transport failure are all tagged
                        // 110, so listeners can match every outcome of this request by that one
                        // number.
                        listener.onResponseError(110, response.code(), errorMsg);
                    } else if (result.code != ERROR_OK) {
                        listener.onResponseError(110, result.code, result.msg);
                    } else {
                        // Passes result.data together with the captured request arguments, so a
                        // listener can match the outcome to the seat and interaction type it asked
                        // about even with several requests in flight.
                        listener.onSeatInteractionResponse(result.data, userId, seatNo, type);
                    }
                }
            }

            @Override
            public void onFailure(Call<LongResponse> call, Throwable t) {
                for (ClientProxyListener listener : mProxyListeners) {
                    // On transport failure only the number, -1 and the message are reported. The
                    // captured userId, seatNo and type are not passed on.
                    listener.onResponseError(110, ERROR_CONNECTION, t.getMessage());
                }
            }
        });
    }

    /**
     * Sends number 109 with the channel id, and requestSeatStateCallback reports under the same
     * number.
     */
    public void requestSeatState(long uid, String token, String channelId) {
        Call<SeatStateResponse> call = mRoomService.requestSeatState(token, uid, 109,
                channelId);

        call.enqueue(requestSeatStateCallback);
    }

    /**
     * avatarUrl must be a local file path. The part after the last slash becomes the form file
     * name, so /data/pics/me.png gives me.png. A path without any slash is used whole because
     * lastIndexOf returns -1 and the substring starts at 0. A null path throws here, before any
     * call is made.
     */
    public void uploadAvatar(long userId, String token, String avatarUrl) {
        String avatarName = avatarUrl.substring(avatarUrl.lastIndexOf("/") + 1);
        // Any name that contains "png" anywhere selects image/png, so both me.png and
        // png_photo.jpg map to it. Every other name is sent as image/jpeg.
        MediaType mediaType = MediaType.parse(avatarName.contains("png") ? "image/png" : "image/jpeg");
        // The file is the only form part, named avatar. Its bytes are read when the request body
        // is written, so a missing or unreadable file is not detected here but during the call.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("avatar", avatarName, RequestBody.create(mediaType, new File(avatarUrl)))
                .build();
        // The value 4 is both the number sent to the service and the number uploadAvatarCallback
        // uses for errors.
        Call<UploadAvatarResponse> call = mUserService.requestUploadAvatar(userId, 4, token, multipartBody);
        call.enqueue(uploadAvatarCallback);
    }

    /**
     * Every outcome, including transport failures, is tagged 1000, the same number banRoom and
     * banUser use for HTTP and server errors.
     */
    public void challenge(String token) {
        Call<ChallengeResponse> call = mAdminService.requestChallenge(token);
        call.enqueue(new Callback<ChallengeResponse>() {
            @Override
            public void onResponse(Call<ChallengeResponse> call, retrofit2.Response<ChallengeResponse> response) {
                ChallengeResponse result = response.body();
                String errorMsg = MSG_NULL_RESPONSE;
                if (response.errorBody() != null) {
                    try {
                        errorMsg = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                for (ClientProxyListener listener : mProxyListeners) {
                    if (result == null) {
                        listener.onResponseError(1000, response.code(), errorMsg);
                    } else if (result.code != ERROR_OK) {
                        listener.onResponseError(1000, result.code, result.msg);
                    } else {
                        listener.onChallengeResponse(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<ChallengeResponse> call, Throwable t) {
                for (ClientProxyListener listener : mProxyListeners) {
                    listener.onResponseError(1000, ERROR_CONNECTION, t.getMessage());
                }
            }
        });
    }

    /**
     * The external token travels in the body. connectFacebookCallback tags errors 14, even though
     * no number is passed to the service here.
     */
    public void connectFacebook(long userId, String token, String fbToken) {
        Call<ConnectFacebookResponse> call = mUserService.requestUserConnectFacebook(userId, token,
                new ConnectFacebookRequestBody(fbToken));
        call.enqueue(connectFacebookCallback);
    }

    /**
     * Same shape as connectFacebook, with the token in the body. Errors are tagged 12.
     */
    public void connectInstagram(long userId, String token, String igToken) {
        Call<ConnectInstagramResponse> call = mUserService.requestUserConnectInstagram(userId, token,
                new ConnectInstagramRequestBody(igToken));
        call.enqueue(connectInstagramCallback);
    }

    /**
     * Both the access token and its secret are sent together in one body. Errors are tagged 17.
     */
    public void connectTwitter(long userId, String token, String accessToken, String accessTokenSecret) {
        Call<ConnectTwitterResponse> call = mUserService.requestUserConnectTwitter(userId, token,
                new ConnectTwitterRequestBody(accessToken, accessTokenSecret));
        call.enqueue(connectTwitterCallback);
    }

    /**
     * Sends no body, only the user id and token. Errors are tagged 15, one above connectFacebook's
     * 14.
     */
    public void disconnectFacebook(long userId, String token) {
        Call<DisconnectFacebookResponse> call = mUserService.requestUserDisconnectFacebook(userId, token);
        call.enqueue(disconnectFacebookCallback);
    }

    /**
     * Sends no body. Errors are tagged 13, one above connectInstagram's 12.
     */
    public void disconnectInstagram(long userId, String token) {
        Call<DisconnectInstagramResponse> call = mUserService.requestUserDisconnectInstagram(userId, token);
        call.enqueue(disconnectInstagramCallback);
    }

    /**
     * Sends no body. Errors are tagged 18, one above connectTwitter's 17.
     */
    public void disconnectTwitter(long userId, String token) {
        Call<DisconnectTwitterResponse> call = mUserService.requestUserDisconnectTwitter(userId, token);
        call.enqueue(disconnectTwitterCallback);
    }

    /**
     * The call carries the token, uid, request number 102 and channel id. enterRoomCallback
     * reports every outcome under 102.
     */
    public void enterRoom(long uid, String token, String channelId, String deviceId, String password) {
        Call<EnterRoomResponse> call = mRoomService.requestEnterLiveRoom(token, uid, 102,
                channelId);

        call.enqueue(enterRoomCallback);
    }

    /**
     * Mirrors enterRoom with number 103, reported by leaveRoomCallback.
     */
    public void leaveRoom(long uid, String token, String channelId) {
        Call<LeaveRoomResponse> call = mRoomService.requestLeaveLiveRoom(token, uid, 103,
                channelId);

        call.enqueue(leaveRoomCallback);
    }

    /**
     * Takes no token, since credentials go in the body. Number 3 is sent to the service and reused
     * by loginCallback for errors.
     */
    public void login(long uid, String email, String pwd) {
        Call<LoginResponse> call = mUserService.requestLogin(uid, 3, new LoginRequestBody(email, pwd));
        call.enqueue(loginCallback);
    }

    /**
     * The current token is passed to the service as an argument, with number 105. A successful
     * reply reaches listeners through onRefreshRtcTokenResponse.
     */
    public void refreshRtcToken(long uid, String token) {
        Call<RefreshTokenResponse> call = mGeneralService.requestRefreshToken(uid, 105, token);
        call.enqueue(refreshRtcTokenCallback);
    }

    /**
     * Same shape as refreshRtcToken but with number 106 and its own success method, so the two
     * token refreshes can run at the same time without being confused.
     */
    public void refreshUserToken(long uid, String token) {
        Call<RefreshUserTokenResponse> call = mGeneralService.requestRefreshUserToken(uid, 106, token);
        call.enqueue(refreshUserTokenCallback);
    }

    /**
     * Removes one matching listener, and removing one that is not present does nothing. Dispatch
     * loops already running keep their snapshot, so the removed listener can still receive a
     * response that is being delivered at that moment.
     */
    public void removeProxyListener(ClientProxyListener listener) {
        mProxyListeners.remove(listener);
    }

    /**
     * Sends all ids in one body. Success is reported through onUserFollowResponse, the same method
     * a single follow uses, while errors carry 20 instead of 6.
     */
    public void requestBatchFollow(long uid, String token, List<String> userIds) {
        Call<BooleanResponse> call = mUserService.requestBatchFollowUser(uid, token, new BatchFollowRequestBody(userIds));
        call.enqueue(batchFollowCallback);
    }

    /**
     * Number 200 is sent with the cursor and feed type, and feedListCallback reports under 200. A
     * listener that pages through the feed has to supply the next cursor itself.
     */
    public void requestFeedList(String token, long uid, String cursor, String feedType) {
        Call<FeedListResponse> call = mFeedService.requestFeedList(token, uid, 200, cursor, feedType);
        call.enqueue(feedListCallback);
    }

    /**
     * Number 11 with a language code. Success goes to onRecommendUserListResponse.
     */
    public void requestRecommendUser(long uid, String token, String lang) {
        Call<RecommendUserListResponse> call = mUserService.requestRecommendUser(token, uid, 11, lang);
        call.enqueue(recommendUserCallback);
    }

    /**
     * nextId pages through results, while group and type narrow them. Number 101 is sent and
     * roomListCallback reports under 101.
     */
    public void requestRoomList(long uid, String token, String nextId, int group, int type) {
        Call<RoomListResponse> call = mRoomService.requestRoomList(uid, token, 101, nextId, group, type);
        call.enqueue(roomListCallback);
    }

    /**
     * Sent with number 19. suggestionUserCallback, however, reports every outcome with 11 and
     * delivers success through onRecommendUserListResponse, exactly like requestRecommendUser, so
     * listeners receive both requests through the same method and number.
     */
    public void requestSuggestionUserList(long uid, String lang) {
        Call<RecommendUserListResponse> call = mUserService.requestSuggestionUserList(uid, 19, lang);
        call.enqueue(suggestionUserCallback);
    }

    /**
     * Number 6 for a single follow of userId. Its success method is shared with
     * requestBatchFollow.
     */
    public void requestUserFollow(long uid, String token, String userId) {
        Call<BooleanResponse> call = mUserService.requestUserFollow(uid, 6, token, userId);
        call.enqueue(userFollowCallback);
    }

    /**
     * Number 5 together with a paging id, a target user id, a type string and a follower flag, all
     * passed to the service unchanged.
     */
    public void requestUserFollowList(long uid, String token, String nextId, String userId, String type, int follower) {
        Call<UserFollowListResponse> call = mUserService.requestUserFollowList(uid, 5, token, nextId, userId, type, follower);
        call.enqueue(userFollowListCallback);
    }

    /**
     * Uses an inline callback because the success method it picks depends on this call's group and
     * nextId. Each call therefore captures its own values, and concurrent list requests for
     * different groups do not interfere.
     */
    public void requestUserList(long uid, String token, String channelId, String nextId, int type, int limit, int group) {
        Call<UserListResponse> call = mRoomService.requestUserList(token, uid, 104, channelId, nextId, type, limit, group);
        call.enqueue(new Callback<UserListResponse>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<UserListResponse> call, retrofit2.Response<UserListResponse> response) {
                UserListResponse result = response.body();
                String errorMsg = MSG_NULL_RESPONSE;
                if (response.errorBody() != null) {
                    try {
                        errorMsg = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                for (ClientProxyListener listener : mProxyListeners) {
                    if (result == null) {
                        listener.onResponseError(104, response.code(), errorMsg);
                    } else if (result.code != ERROR_OK) {
                        listener.onResponseError(104, result.code, result.msg);
                    } else {
                        // group: 3 sponsors, 4 creators, 1 audience
                        if (group == 3) {
                            listener.onSponsorListResponse(result);
                        } else if (group == 4) {
                            listener.onCreatorListResponse(result);
                        } else if (group == 1) {
                            // For audience lists, a null or empty nextId means the first page. A
                            // nextId of "" goes to onAudienceListResponse, while a non-empty
                            // cursor such as "u42" goes to onMoreAudienceListResponse.
                            if (nextId == null || nextId.isEmpty()) {
                                listener.onAudienceListResponse(result);
                            } else {
                                listener.onMoreAudienceListResponse(result);
                            }
                        } else {
                            // Any other group, such as 2, reaches the error method even though the
                            // server reported success. The code passed here is therefore ERROR_OK,
                            // and the message is the server's.
                            listener.onResponseError(104, result.code, result.msg);
                        }
                    }
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<UserListResponse> call, Throwable t) {
                for (ClientProxyListener listener : mProxyListeners) {
                    // Transport failures are tagged 104 whatever the group, so listeners cannot
                    // tell from a failure which list was requested.
                    listener.onResponseError(104, ERROR_CONNECTION, t.getMessage());
                }
            }
        });
    }

    /**
     * Number 8 with the target userId. Success goes to onUserProfileResponse.
     */
    public void requestUserProfile(long uid, String token, String userId) {
        Call<UserProfileResponse> call = mUserService.requestUserProfile(token, uid, 8, userId);
        call.enqueue(userProfileCallback);
    }

    /**
     * Takes no token. Query and region go in the body, while nextId and pageNum are passed as
     * strings to the service. Number 10 is used for both the request and its errors.
     */
    public void requestUserSearch(long uid, String query, String region, String nextId, String pageNum) {
        Call<UserSearchResponse> call = mUserService.requestUserSearch(uid, 10, nextId, pageNum, new UserSearchRequestBody(query, region));
        call.enqueue(userSearchCallback);
    }

    /**
     * Number 7. Unlike follow and batch follow, success has its own method,
     * onUserUnfollowResponse.
     */
    public void requestUserUnfollow(long uid, String token, String userId) {
        Call<BooleanResponse> call = mUserService.requestUserUnfollow(uid, 7, token, userId);
        call.enqueue(userUnfollowCallback);
    }

    /***DEAL WITH RESPONSES START***/
    private Callback<CreateRoomResponse> createRoomCallback = new Callback<CreateRoomResponse>() {
        // Shared by every createRoom call, and reports all outcomes under 100. The non-null
        // annotation only declares the parameters' nullness and changes nothing at run time.
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<CreateRoomResponse> call, retrofit2.Response<CreateRoomResponse> response) {
            CreateRoomResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    // For a 5xx reply this carries the status, for example 503, and whatever text
                    // the server put in the error body.
                    listener.onResponseError(100, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(100, result.code, result.msg);
                } else {
                    // Success passes the parsed CreateRoomResponse itself. All listeners share
                    // that one object, so a change made by one listener is visible to the next.
                    listener.onCreateRoomResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<CreateRoomResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(100, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Tags every outcome with 1, matching createUser. On an HTTP error the status code and the raw
     * error body text are reported instead of a server code.
     */
    private Callback<CreateUserResponse> createUserCallback = new Callback<CreateUserResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<CreateUserResponse> call, retrofit2.Response<CreateUserResponse> response) {
            CreateUserResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(1, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(1, result.code, result.msg);
                } else {
                    listener.onCreateUserResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<CreateUserResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(1, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Differs from editUserCallback only in its tag, 9 instead of 2. Both hand a successful
     * EditUserResponse to onEditUserResponse.
     */
    private Callback<EditUserResponse> editDescriptionCallback = new Callback<EditUserResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<EditUserResponse> call, retrofit2.Response<EditUserResponse> response) {
            EditUserResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(9, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(9, result.code, result.msg);
                } else {
                    listener.onEditUserResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<EditUserResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(9, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Tags outcomes with 2, so a failed plain profile edit can be told apart from a failed
     * description edit.
     */
    private Callback<EditUserResponse> editUserCallback = new Callback<EditUserResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<EditUserResponse> call, retrofit2.Response<EditUserResponse> response) {
            EditUserResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(2, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(2, result.code, result.msg);
                } else {
                    listener.onEditUserResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<EditUserResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(2, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 108. A success hands on the whole ModifySeatStateResponse without echoing the
     * seat position, since this shared callback holds no request data.
     */
    private Callback<ModifySeatStateResponse> modifySeatStateCallback = new Callback<ModifySeatStateResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<ModifySeatStateResponse> call, retrofit2.Response<ModifySeatStateResponse> response) {
            ModifySeatStateResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(108, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(108, result.code, result.msg);
                } else {
                    listener.onModifySeatStateResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<ModifySeatStateResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(108, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 107. Like the seat callback, it is a single shared instance, so the role, seat
     * and mute values sent are not available here.
     */
    private Callback<ModifyUserStateResponse> modifyUserStateCallback = new Callback<ModifyUserStateResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<ModifyUserStateResponse> call, retrofit2.Response<ModifyUserStateResponse> response) {
            ModifyUserStateResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(107, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(107, result.code, result.msg);
                } else {
                    listener.onModifyUserStateResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<ModifyUserStateResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(107, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 109, the number requestSeatState sends. Success goes to
     * onRequestSeatStateResponse.
     */
    private Callback<SeatStateResponse> requestSeatStateCallback = new Callback<SeatStateResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<SeatStateResponse> call, retrofit2.Response<SeatStateResponse> response) {
            SeatStateResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(109, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(109, result.code, result.msg);
                } else {
                    listener.onRequestSeatStateResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<SeatStateResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(109, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 14. The connect and disconnect callbacks come in adjacent pairs of numbers: 12
     * and 13, 14 and 15, 17 and 18.
     */
    private Callback<ConnectFacebookResponse> connectFacebookCallback = new Callback<ConnectFacebookResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<ConnectFacebookResponse> call, retrofit2.Response<ConnectFacebookResponse> response) {
            ConnectFacebookResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(14, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(14, result.code, result.msg);
                } else {
                    listener.onConnectFacebookResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<ConnectFacebookResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(14, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 12. Success goes to onConnectInstagramResponse.
     */
    private Callback<ConnectInstagramResponse> connectInstagramCallback = new Callback<ConnectInstagramResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<ConnectInstagramResponse> call, retrofit2.Response<ConnectInstagramResponse> response) {
            ConnectInstagramResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(12, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(12, result.code, result.msg);
                } else {
                    listener.onConnectInstagramResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<ConnectInstagramResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(12, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 17. Success goes to onConnectTwitterResponse.
     */
    private Callback<ConnectTwitterResponse> connectTwitterCallback = new Callback<ConnectTwitterResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<ConnectTwitterResponse> call, retrofit2.Response<ConnectTwitterResponse> response) {
            ConnectTwitterResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(17, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(17, result.code, result.msg);
                } else {
                    listener.onConnectTwitterResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<ConnectTwitterResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(17, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 15. Success goes to onDisconnectFacebookResponse.
     */
    private Callback<DisconnectFacebookResponse> disconnectFacebookCallback = new Callback<DisconnectFacebookResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<DisconnectFacebookResponse> call, retrofit2.Response<DisconnectFacebookResponse> response) {
            DisconnectFacebookResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(15, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(15, result.code, result.msg);
                } else {
                    listener.onDisconnectFacebookResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<DisconnectFacebookResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(15, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 18. Success goes to onDisconnectTwitterResponse.
     */
    private Callback<DisconnectTwitterResponse> disconnectTwitterCallback = new Callback<DisconnectTwitterResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<DisconnectTwitterResponse> call, retrofit2.Response<DisconnectTwitterResponse> response) {
            DisconnectTwitterResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(18, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(18, result.code, result.msg);
                } else {
                    listener.onDisconnectTwitterResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<DisconnectTwitterResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(18, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 13. Success goes to onDisconnectInstagramResponse.
     */
    private Callback<DisconnectInstagramResponse> disconnectInstagramCallback = new Callback<DisconnectInstagramResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<DisconnectInstagramResponse> call, retrofit2.Response<DisconnectInstagramResponse> response) {
            DisconnectInstagramResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(13, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(13, result.code, result.msg);
                } else {
                    listener.onDisconnectInstagramResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<DisconnectInstagramResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(13, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 102, the number enterRoom sends. The parsed EnterRoomResponse is passed on as
     * it is.
     */
    private Callback<EnterRoomResponse> enterRoomCallback = new Callback<EnterRoomResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<EnterRoomResponse> call, retrofit2.Response<EnterRoomResponse> response) {
            EnterRoomResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(102, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(102, result.code, result.msg);
                } else {
                    listener.onEnterRoomResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<EnterRoomResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(102, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 103, matching leaveRoom.
     */
    private Callback<LeaveRoomResponse> leaveRoomCallback = new Callback<LeaveRoomResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<LeaveRoomResponse> call, retrofit2.Response<LeaveRoomResponse> response) {
            LeaveRoomResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(103, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(103, result.code, result.msg);
                } else {
                    listener.onLeaveRoomResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<LeaveRoomResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(103, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 3 for login only. verify also receives a LoginResponse but uses its own
     * callback tagged 21.
     */
    private Callback<LoginResponse> loginCallback = new Callback<LoginResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
            LoginResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(3, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(3, result.code, result.msg);
                } else {
                    listener.onLoginResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<LoginResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(3, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 105. Success goes to onRefreshRtcTokenResponse.
     */
    private Callback<RefreshTokenResponse> refreshRtcTokenCallback = new Callback<RefreshTokenResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<RefreshTokenResponse> call, retrofit2.Response<RefreshTokenResponse> response) {
            RefreshTokenResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(105, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(105, result.code, result.msg);
                } else {
                    listener.onRefreshRtcTokenResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<RefreshTokenResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(105, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 106. Success goes to onRefreshUserTokenResponse.
     */
    private Callback<RefreshUserTokenResponse> refreshUserTokenCallback = new Callback<RefreshUserTokenResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<RefreshUserTokenResponse> call, retrofit2.Response<RefreshUserTokenResponse> response) {
            RefreshUserTokenResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(106, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(106, result.code, result.msg);
                } else {
                    listener.onRefreshUserTokenResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<RefreshUserTokenResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(106, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports errors under 20 but sends success to onUserFollowResponse, the method
     * userFollowCallback also uses.
     */
    private Callback<BooleanResponse> batchFollowCallback = new Callback<BooleanResponse>() {
        @Override
        public void onResponse(Call<BooleanResponse> call, retrofit2.Response<BooleanResponse> response) {
            BooleanResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(20, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(20, result.code, result.msg);
                } else {
                    listener.onUserFollowResponse(result);
                }
            }
        }

        @Override
        public void onFailure(Call<BooleanResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(20, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Carries no non-null annotation, unlike most callbacks above, which makes no difference to
     * how it runs. Reports under 200.
     */
    private Callback<FeedListResponse> feedListCallback = new Callback<FeedListResponse>() {
        @Override
        public void onResponse(Call<FeedListResponse> call, retrofit2.Response<FeedListResponse> response) {
            FeedListResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(200, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(200, result.code, result.msg);
                } else {
                    listener.onFeedListResponse(result);
                }
            }
        }

        @Override
        public void onFailure(Call<FeedListResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(200, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 11. suggestionUserCallback uses the same number and success method.
     */
    private Callback<RecommendUserListResponse> recommendUserCallback = new Callback<RecommendUserListResponse>() {
        @Override
        public void onResponse(Call<RecommendUserListResponse> call, retrofit2.Response<RecommendUserListResponse> response) {
            RecommendUserListResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(11, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(11, result.code, result.msg);
                } else {
                    listener.onRecommendUserListResponse(result);
                }
            }
        }

        @Override
        public void onFailure(Call<RecommendUserListResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(11, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 101. Success goes to onRoomListResponse.
     */
    private Callback<RoomListResponse> roomListCallback = new Callback<RoomListResponse>() {
        @EverythingIsNonNull
        @Override
        public void onResponse(Call<RoomListResponse> call, retrofit2.Response<RoomListResponse> response) {
            RoomListResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(101, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(101, result.code, result.msg);
                } else {
                    listener.onRoomListResponse(result);
                }
            }
        }

        @EverythingIsNonNull
        @Override
        public void onFailure(Call<RoomListResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(101, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Identical in behaviour to recommendUserCallback: tag 11 and onRecommendUserListResponse.
     */
    private Callback<RecommendUserListResponse> suggestionUserCallback = new Callback<RecommendUserListResponse>() {
        @Override
        public void onResponse(Call<RecommendUserListResponse> call, retrofit2.Response<RecommendUserListResponse> response) {
            RecommendUserListResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(11, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(11, result.code, result.msg);
                } else {
                    listener.onRecommendUserListResponse(result);
                }
            }
        }

        @Override
        public void onFailure(Call<RecommendUserListResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(11, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 4. A failure to read the avatar file during upload arrives through onFailure
     * with code -1.
     */
    private Callback<UploadAvatarResponse> uploadAvatarCallback = new Callback<UploadAvatarResponse>() {
        @Override
        public void onResponse(Call<UploadAvatarResponse> call, retrofit2.Response<UploadAvatarResponse> response) {
            UploadAvatarResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(4, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(4, result.code, result.msg);
                } else {
                    listener.onUploadAvatarResponse(result);
                }
            }
        }

        @Override
        public void onFailure(Call<UploadAvatarResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(4, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 5. Success goes to onUserFollowListResponse.
     */
    private Callback<UserFollowListResponse> userFollowListCallback = new Callback<UserFollowListResponse>() {
        @Override
        public void onResponse(Call<UserFollowListResponse> call, retrofit2.Response<UserFollowListResponse> response) {
            UserFollowListResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(5, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(5, result.code, result.msg);
                } else {
                    listener.onUserFollowListResponse(result);
                }
            }
        }

        @Override
        public void onFailure(Call<UserFollowListResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(5, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 6. Success goes to onUserFollowResponse, which is shared with batch follow.
     */
    private Callback<BooleanResponse> userFollowCallback = new Callback<BooleanResponse>() {
        @Override
        public void onResponse(Call<BooleanResponse> call, retrofit2.Response<BooleanResponse> response) {
            BooleanResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(6, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(6, result.code, result.msg);
                } else {
                    listener.onUserFollowResponse(result);
                }
            }
        }

        @Override
        public void onFailure(Call<BooleanResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(6, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 8. Success goes to onUserProfileResponse.
     */
    private Callback<UserProfileResponse> userProfileCallback = new Callback<UserProfileResponse>() {
        @Override
        public void onResponse(Call<UserProfileResponse> call, retrofit2.Response<UserProfileResponse> response) {
            UserProfileResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(8, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(8, result.code, result.msg);
                } else {
                    listener.onUserProfileResponse(result);
                }
            }
        }

        @Override
        public void onFailure(Call<UserProfileResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(8, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 10. Success goes to onUserSearchResponse.
     */
    private Callback<UserSearchResponse> userSearchCallback = new Callback<UserSearchResponse>() {
        @Override
        public void onResponse(Call<UserSearchResponse> call, retrofit2.Response<UserSearchResponse> response) {
            UserSearchResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(10, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(10, result.code, result.msg);
                } else {
                    listener.onUserSearchResponse(result);
                }
            }
        }

        @Override
        public void onFailure(Call<UserSearchResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(10, ERROR_CONNECTION, t.getMessage());
            }
        }
    };

    /**
     * Reports under 7, with its own success method onUserUnfollowResponse.
     */
    private Callback<BooleanResponse> userUnfollowCallback = new Callback<BooleanResponse>() {
        @Override
        public void onResponse(Call<BooleanResponse> call, retrofit2.Response<BooleanResponse> response) {
            BooleanResponse result = response.body();
            String errorMsg = MSG_NULL_RESPONSE;
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (ClientProxyListener listener : mProxyListeners) {
                if (result == null) {
                    listener.onResponseError(7, response.code(), errorMsg);
                } else if (result.code != ERROR_OK) {
                    listener.onResponseError(7, result.code, result.msg);
                } else {
                    listener.onUserUnfollowResponse(result);
                }
            }
        }

        @Override
        public void onFailure(Call<BooleanResponse> call, Throwable t) {
            for (ClientProxyListener listener : mProxyListeners) {
                listener.onResponseError(7, ERROR_CONNECTION, t.getMessage());
            }
        }
    };
    /***DEAL WITH RESPONSES END***/

    public void verify(long userId) {
        // Sends only the user id and number 21, with no token. The inline callback reports under
        // 21 and sends success to onVerifyUserResponse instead of onLoginResponse.
        Call<LoginResponse> call = mUserService.requestVerify(userId, 21);
        call.enqueue(new Callback<LoginResponse>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
                LoginResponse result = response.body();
                String errorMsg = MSG_NULL_RESPONSE;
                if (response.errorBody() != null) {
                    try {
                        errorMsg = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                for (ClientProxyListener listener : mProxyListeners) {
                    if (result == null) {
                        listener.onResponseError(21, response.code(), errorMsg);
                    } else if (result.code != ERROR_OK) {
                        listener.onResponseError(21, result.code, result.msg);
                    } else {
                        listener.onVerifyUserResponse(result);
                    }
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                for (ClientProxyListener listener : mProxyListeners) {
                    // Transport failures are tagged 21, keeping every outcome of verify under one
                    // number.
                    listener.onResponseError(21, ERROR_CONNECTION, t.getMessage());
                }
            }
        });
    }
}
