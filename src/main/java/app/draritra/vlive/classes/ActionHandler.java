/*
 * Turns URLs and action names into in-app navigation. handleScheme parses a URL and branches on
 * its scheme; draritra links have their host taken as the action name and their query parameters
 * copied into a JSONObject, which then goes to handle. handle dispatches join, profile and create:
 * join and profile build a Bundle and ask DraritraManager to show a fragment by number. Create
 * hops to the UI thread, may first ask an anonymous user for a name, and then picks the creation
 * fragment by whether creation options exist.
 */
package app.draritra.vlive.classes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.ui.dialogs.ModifyUsernameDialog;
import app.draritra.vlive.ui.dialogs.WebViewDialog;

import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringBuilderUtils;

public class ActionHandler {
    public static void handle(Activity activity, String action, JSONObject params) {
        Objects.toString(params);
        // Names match exactly and case-sensitively; null, empty or unknown actions do nothing. The
        // checks are separate ifs, but a given string can match only one.
        if (action != null && !action.isEmpty()) {
            if (action.equals("join")) {
                handleJoin(activity, params);
            }
            if (action.equals("profile")) {
                handleOpenProfile(activity, params);
            }
            if (action.equals("create")) {
               handleCreateRoom(activity, params);
            }
        }
    }

    /**
     * If called on the UI thread, runOnUiThread runs the lambda at once, so a BadTokenException
     * from showing the dialog is caught here. From another thread the lambda runs later, outside
     * this try.
     */
    public static void handleCreateRoom(Activity activity, JSONObject params) {
        try {
            activity.runOnUiThread(() -> confirmCreateRoom(activity, params));
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens fragment 2 as a non-owner of the room. optString gives an empty string for a missing
     * roomId or by, so both keys are always put, possibly empty. params must not be null.
     */
    public static void handleJoin(Activity activity, JSONObject params) {
        String roomId = params.optString("roomId");
        boolean endWhenLeave = params.optBoolean("endWhenLeave", false);
        String enterBy = params.optString("by");
        Bundle args = new Bundle();
        args.putBoolean("is-room-owner", false);
        args.putString("room-id", roomId);
        args.putBoolean("end-when-leave", endWhenLeave);
        args.putString("enter-room-by", enterBy);
        DraritraManager.getInstance().setFragment(2, args);
    }

    /**
     * Opens fragment 4 for the user; a missing or empty userId does nothing.
     */
    public static void handleOpenProfile(Activity activity, JSONObject params) {
        String userId = params.optString("userId");
        if (!userId.isEmpty()) {
            Bundle args = StringBuilderUtils.bundleOfString("userId", userId);
            DraritraManager.getInstance().setFragment(4, args);
        }
    }

    /**
     * Returns true when the URL was handled here. http and https open in an in-app web view,
     * market opens the store, draritra becomes an in-app action, and any other scheme goes to an
     * external VIEW intent.
     */
    public static boolean handleScheme(Context ctx, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A URI with no scheme, such as a relative path, or a null ctx returns false and does
        // nothing.
        if (scheme != null && ctx != null) {
            if (!scheme.equals("http") && !scheme.equals("https")) {
                if (scheme.equals("market")) {
                    String packageName = uri.getQueryParameter("id");
                    if (packageName != null && !packageName.isEmpty()) {
                        try {
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(ctx, new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(ctx, new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
                if (scheme.equals("draritra")) {
                    String action = uri.getHost();
                    if (action == null) {
                        return false;
                    } else {
                        JSONObject params = new JSONObject();
                        // getQueryParameterNames yields each name once and getQueryParameter
                        // returns the first value, so ?a=1&a=2 stores a as "1". All values are
                        // strings, so the optBoolean reads downstream must parse text such as
                        // "true".
                        for (String param : uri.getQueryParameterNames()) {
                            if (param != null) {
                                String value = uri.getQueryParameter(param);
                                if (value != null) {
                                    try {
                                        params.put(param, value);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // The cast assumes ctx is an Activity whenever a draritra link arrives;
                        // any other Context throws ClassCastException here.
                        handle((Activity)ctx, action, params);
                        return true;
                    }
                } else {
                    // Any other scheme, such as tel or mailto, goes to the system as a VIEW
                    // intent. Any exception, including no app to handle it, returns false.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addFlags(268435456);
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(ctx, intent);
                        // After handing off to another app, steps the SDK back one page when it
                        // can.
                        if (DraritraSDK.getInstance().canGoBack()) {
                            DraritraSDK.getInstance().goBack();
                        }

                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            } else {
                // Web links stay in the app inside a WebViewDialog.
                String link = uri.toString();
                (new WebViewDialog(ctx, "", link)).show();
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The create action once the user has a name: opens room creation with the action's
     * parameters (where it came from, its name, end-when-leave).
     */
    public static void handleAction(JSONObject params) {
        openCreateRoomFragment(params);
    }

    public static void confirmCreateRoom(Activity activity, JSONObject params) {
        confirmCreateRoomAction(params, activity);
    }

    /**
     * Anonymous users first get a ModifyUsernameDialog that is handed r; other users open room
     * creation at once.
     */
    private static void confirmCreateRoomAction(JSONObject params, Activity activity) {
        Runnable r = () -> handleAction(params);

        if(DraritraManager.getInstance().config().getUserProfile().isAnonymousUser()){
            ModifyUsernameDialog editNickDialog = new ModifyUsernameDialog(activity, r);
            editNickDialog.show();
        } else {
            r.run();
        }
    }

    public static void openCreateRoomFragment(JSONObject params) {
        openCreateRoomFragmentAction(params);
    }

    /**
     * optString returns an empty string for a missing key, so an absent from or roomName is left
     * out of the Bundle. The three flags are always put and default to false.
     */
    private static void openCreateRoomFragmentAction(JSONObject params) {
        String from = params.optString("from");
        String name = params.optString("roomName");
        boolean unlimited = params.optBoolean("unlimited", false);
        boolean assignedTopic = params.optBoolean("assignedTopic", false);
        boolean endWhenLeave = params.optBoolean("endWhenLeave", false);

        Bundle args = new Bundle();
        if (!from.isEmpty()) {
            args.putString("create-room-from", from);
        }

        if (!name.isEmpty()) {
            args.putString("create-room-with-name", name);
        }

        args.putBoolean("create-room-with-unlimited", unlimited);
        args.putBoolean("create-room-with-assigned-topic", assignedTopic);
        args.putBoolean("create-room-end-when-leave", endWhenLeave);

        // A non-empty list, for example two options, opens fragment 10; a null or empty list opens
        // fragment 12. Both get the same args.
        List<CreateRoomOption> feelings = DraritraManager.getInstance().config().getUserProfile().getCreateRoomAvailableOptions();
        if(feelings!= null && feelings.size() > 0) {
            DraritraManager.getInstance().setFragment(10, args);
        } else {
            DraritraManager.getInstance().setFragment(12, args);
        }
    }

    /**
     * Logs and then starts the activity; a null intent is ignored. ActivityNotFoundException is
     * not caught here, and the market branch relies on that to reach its fallback. Every caller in
     * this class passes a new Intent, so the null branch is never taken from here.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
