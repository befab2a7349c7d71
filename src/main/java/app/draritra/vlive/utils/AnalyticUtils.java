/*
 * Builds analytics payloads and sends them. Each get...Params method returns a new mutable
 * ArrayMap of event fields. log takes one of the PATHNAME_ event names with such a map, adds the
 * current user's id and name plus the first-launch value and open count from preferences, and
 * hands the result to the analysis listener held by the SDK singleton. The PAGE_ names are the
 * values that getPageImpressionParams compares against for its "page" field. getDeviceId builds an
 * identifier from the Android ID and tags it when isEmulator matches the build properties.
 */
package app.draritra.vlive.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.request.Request;

import java.util.Map;

/**
 * Holds only static members. The PATHNAME_ constants are passed as log's pathname and reach the
 * listener's sendLog unchanged, and the PAGE_ constants are page values.
 */
public class AnalyticUtils
{

    /**
     * event list, you should add all your event to this list!
     */

    public static final String PATHNAME_ONBOARDING_IMPRESSION = "onboardingImpression";
    public static final String PATHNAME_ONBOARDING_CLICK = "onboardingClick";
    public static final String PATHNAME_JOIN_ROOM = "joinRoom";
    public static final String PATHNAME_LEAVE_ROOM = "leaveRoom";
    public static final String PATHNAME_CLICK_BUTTON_IN_ROOM = "clickButtonInRoom";
    public static final String PATHNAME_FOLLOW_USER = "followUser";
    public static final String PATHNAME_UNFOLLOW_USER = "unfollowUser";
    public static final String PATHNAME_REPORT_USER = "reportUser";
    public static final String PATHNAME_CREATE_ROOM = "createRoom";
    public static final String PATHNAME_DIALOG_CLICK = "dialogClick";
    public static final String PATHNAME_DIALOG_IMPRESSION = "dialogImpression";
    public static final String PATHNAME_UPDATE_METADATA = "updateMetadata";
    public static final String PATHNAME_OWNER_NULL = "ownerNull";                             // owner 为 null
    public static final String PATHNAME_EXCEPTION = "exception";
    public static final String PATHNAME_RAISE_HAND = "raiseHand";
    public static final String PATHNAME_PAGE_IMPRESSION = "pageImpression";
    public static final String PATHNAME_BECOME_HOST = "becomeHost";
    public static final String PATHNAME_BECOME_SPEAKER = "becomeSpeaker";
    public static final String PATHNAME_BECOME_AUDIENCE = "becomeAudience";
    /**
     * The error event carries getResponseErrorParams and the heartbeat event carries
     * getRoomHeartbeatParams.
     */
    public static final String PATHNAME_RESPONSE_ERROR = "responseError";
    public static final String PATHNAME_ROOM_HEARTBEAT = "roomHeartbeat";
    public static final String PATHNAME_SEARCH_BUTTON_CLICK = "searchBtnClick";

    /**
     * page list
     */
    public static final String PAGE_ROOM_LIST = "roomList";
    /**
     * getPageImpressionParams matches PAGE_ROOM and the three user pages to choose extra fields.
     * The other page names only ever produce the page field.
     */
    public static final String PAGE_ROOM = "room";
    public static final String PAGE_USER_PROFILE = "userProfile";
    public static final String PAGE_SEARCH = "search";
    public static final String PAGE_CREATE_ROOM_CATEGORY = "createRoomCategory";
    public static final String PAGE_CREATE_ROOM_NAME = "createRoomName";
    public static final String PAGE_CREATE_ROOM_OPTIONS = "createRoomOptions";
    public static final String PAGE_USER_FOLLOWING = "userFollowing";
    public static final String PAGE_USER_FOLLOWERS = "userFollowers";



    /**
     * general params
     */

    public static String getDeviceId(Context context)
    {
        // This value is returned as is when context is null.
        String deviceId = "";
        if ( context != null )
        {
            // Reads the Android ID from the secure settings store.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // On an emulator the ID gets a prefix, so an ID of "abc" becomes "emulator:abc".
            if ( isEmulator() )
            {
                deviceId = "emulator:" + deviceId;
            }
        }

        return deviceId;
    }

    /**
     * The onboarding impression payload holds only the page shown.
     */
    public static Map<String, Object> getOnboardingImpressionParams ( String page )
    {
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        return params;
    }

    public static Map<String, Object> getOnboardingClickParams ( String page, String button )
    {
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("button", button);
        return params;
    }

    /**
     * "by" is added only when it is non-null and non-empty. getRoomParams("1", "Chat", null)
     * yields just roomId and roomName, while passing "link" also adds by=link.
     */
    public static Map<String, Object> getRoomParams (String roomId, String roomName, String by) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("roomId", roomId);
        params.put("roomName", roomName);
        if ( by != null && !by.isEmpty() )
            params.put("by", by);

        return params;
    }

    /**
     * Shorthand for the three-argument form, so the "by" key is left out.
     */
    public static Map<String, Object> getRoomParams ( String roomId, String roomName )
    {
        return getRoomParams(roomId, roomName, null);
    }

    /**
     * A single-field payload naming the user acted on.
     */
    public static Map<String, Object> getFollowParams ( String targetUserId )
    {
        Map<String, Object> params = new ArrayMap<>();
        params.put("targetUserId", targetUserId);

        return params;
    }

    /**
     * Unlike the room params, roomId and roomName are always present here, with "" stored for
     * null. The four required fields are stored as given, nulls included.
     */
    public static Map<String, Object> getReportUserParams ( String type, String reason,
                                                       String targetUserId, String targetUserName,
                                                       @Nullable String roomId,
                                                       @Nullable String roomName)
    {
        Map<String, Object> params = new ArrayMap<>();

        params.put("type", type);                                           // required  举报信息类型    例值 incident
        params.put("reason", reason);                                       // required
        params.put("targetUserId", targetUserId);                           // required  目标用户id
        params.put("targetUserName", targetUserName);                       // required
        params.put("roomId", roomId == null ? "" : roomId);                 // 在房间外举报用户则为空
        params.put("roomName", roomName == null ? "" : roomName);           // 在房间外举报用户则为空

        return params;
    }

    /**
     * action is optional: null or empty leaves the key out, so only type is sent.
     */
    public static Map<String, Object> getDialogParams(String type, String action) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", type);                                           // required

        if ( action != null && !action.isEmpty() )
            params.put("action", action);

        return params;
    }

    public static Map<String, Object> getUpdateMetadataParams ( String metaName, String value )
    {
        Map<String, Object> params = new ArrayMap<>();
        params.put("metaName", metaName);
        params.put("value", value);

        return params;
    }

    /**
     * e must be non-null. errorClass holds the Class object itself, not its name, and errorMessage
     * is null when the exception carries no message.
     */
    public static Map<String, Object> getExceptionParams ( Exception e )
    {
        Map<String, Object> params = new ArrayMap<>();
        params.put("errorClass", e.getClass());
        params.put("errorMessage", e.getMessage());

        return params;
    }

    /**
     * page must be non-null because equals is called on it. For PAGE_ROOM, id goes under roomId
     * together with roomName. For the profile, following and followers pages the same id goes
     * under targetUserId and roomName is ignored. For example, ("search", x, y) yields only
     * page=search.
     */
    public static Map<String, Object> getPageImpressionParams (  String page, String id, String roomName )
    {
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);       // required

        if ( page.equals(PAGE_ROOM) )
        {
            params.put("roomId", id);
            params.put("roomName", roomName);
        }
        else if ( page.equals(PAGE_USER_PROFILE) || page.equals(PAGE_USER_FOLLOWING) ||
            page.equals(PAGE_USER_FOLLOWERS) )
        {
            params.put("targetUserId", id);
        }

        return params;
    }

    /**
     * Both codes are stored as boxed Integer values next to the message.
     */
    public static Map<String, Object> getResponseErrorParams (  int requestTypeCode, int errorCode, String errorMsg )
    {
        Map<String, Object> params = new ArrayMap<>();
        params.put("requestTypeCode", requestTypeCode);     // 服务端协议号
        params.put("errorCode", errorCode);
        params.put("errorMsg", errorMsg);

        String name = Request.getRequestString(requestTypeCode); //  翻译 requestTypeCode 为请求名字
        params.put("requestTypeName", name);

        return params;
    }

    /**
     * Counts and minutes are stored as Integers as given, with no range checks.
     */
    public static Map<String, Object> getRoomHeartbeatParams ( String roomId, String roomName, int speakerCount, int audienceCount, int minutes )
    {
        Map<String, Object> params = new ArrayMap<>();
        params.put("roomId", roomId);
        params.put("roomName", roomName);
        params.put("speakerCount", speakerCount);
        params.put("audienceCount", audienceCount);
        params.put("minutes", minutes);

        return params;
    }

    /**
     * check emulate or not
     */
    private static boolean isEmulator ()
    {
        // The checks run in order and the first match returns true. This first check needs both
        // brand and device to start with "generic"; each later check tests a single build field.
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
        {
            return true;
        }
        if (Build.FINGERPRINT.startsWith("generic"))
        {
            return true;
        }
        if (Build.FINGERPRINT.startsWith("unknown"))
        {
            return true;
        }
        if (Build.HARDWARE.contains("goldfish"))
        {
            return true;
        }
        if (Build.HARDWARE.contains("ranchu"))
        {
            return true;
        }
        if (Build.MODEL.contains("google_sdk"))
        {
            return true;
        }
        if (Build.MODEL.contains("Emulator"))
        {
            return true;
        }
        if (Build.MODEL.contains("Android SDK built for x86"))
        {
            return true;
        }
        if (Build.MANUFACTURER.contains("Genymotion"))
        {
            return true;
        }
        if (Build.PRODUCT.contains("sdk_google"))
        {
            return true;
        }
        if (Build.PRODUCT.contains("google_sdk"))
        {
            return true;
        }
        if (Build.PRODUCT.contains("sdk"))
        {
            return true;
        }
        if (Build.PRODUCT.contains("sdk_x86"))
        {
            return true;
        }
        if (Build.PRODUCT.contains("vbox86p"))
        {
            return true;
        }
        if (Build.PRODUCT.contains("emulator"))
        {
            return true;
        }
        if (Build.PRODUCT.contains("simulator"))
        {
            return true;
        }
        // No build field matched, so the device counts as real hardware.
        return false;
    }

    /**
     * params may be null, in which case a new map is used. Otherwise the map must be mutable,
     * because the user fields are written into it in place and replace any userId, userName,
     * sdkFirstLaunch or sdkShowCount the caller put there.
     */
    public static void log(Context context, String pathname, Map<String, Object> params)
    {
        if ( params == null )
            params = new ArrayMap<>();

        // These calls need the manager's config to hold a user profile before any event is logged.
        params.put("userId", DraritraManager.getInstance().config().getUserProfile().getUserId());
        params.put("userName", DraritraManager.getInstance().config().getUserProfile().getUserName());
        // The stored long is integer-divided by 1000, so 12345 becomes 12, and 0 is used when the
        // key is absent. Both key strings equal Global.Constants.KEY_FIRST_LAUNCH and
        // KEY_OPEN_TIME_COUNT.
        params.put("sdkFirstLaunch", DraritraManager.getInstance().preferences().getLong("key-first-launch", 0) / 1000);
        params.put("sdkShowCount", DraritraManager.getInstance().preferences().getInt("key-open-time-count", 0));

        // With no listener registered, the payload is built and then dropped. The listener getter
        // is called again for the send.
        if ( DraritraSDK.getInstance().getAnalysisListener() != null )
            DraritraSDK.getInstance().getAnalysisListener().sendLog(context, pathname, params);
    }
}
