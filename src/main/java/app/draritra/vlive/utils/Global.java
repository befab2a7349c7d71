/*
 * Holds process-wide static UI state and constants. It keeps the screen size taken from an
 * Activity, plus login, in-room and network flags that start as false, false and true. It offers
 * helpers that show or hide the soft keyboard for a view, and the Constants class of intent and
 * preference keys, fragment type codes and limits. The fields are plain public statics with no
 * synchronization, so any class can read or overwrite them at any time.
 */
package app.draritra.vlive.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Global
{

    /**
     * These hold the pixel size of the default display and stay zero until setDisplayScreenSize
     * runs.
     */
    public static int displayWidth;
    public static int displayHeight;

    /**
     * Shared mutable flags: they start as not logged in, not inside a room and connected, and
     * other classes flip them.
     */
    public static boolean isLogin = false;
    public static boolean isUserInsideRoom = false;
    public static boolean isNetworkConnected = true;

    /**
     * A null view is ignored. Focus is cleared first, then the input method is asked to hide the
     * keyboard tied to the view's window token.
     */
    public static void hideKeyboard(View view) {
        if ( view == null )
            return;

        view.clearFocus();
        // getSystemService may return null, hence the guard before use.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if ( inputMethodManager != null )
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Mirrors hideKeyboard: the view takes focus first so the keyboard has a target.
     */
    public static void showKeyboard(View view) {
        if ( view == null )
            return;

        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's visibility. When the keyboard is hidden it is
        // forced open; when it is already showing, the call may close it.
        if ( inputMethodManager != null )
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * context must be an Activity because it is cast to reach the window manager, and any other
     * Context throws ClassCastException. A 1080 by 2340 pixel display area sets displayWidth=1080
     * and displayHeight=2340.
     */
    public static void setDisplayScreenSize(Context context)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        ( (Activity) context ).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
    }


    /**
     * constants
     */
    public static class Constants
    {
        // action
        public static final String ACTION_CREATE_ROOM = "create";
        /**
         * Action names and keys are plain strings. Renaming one breaks any stored or passed data
         * keyed by the old string.
         */
        public static final String ACTION_JOIN_ROOM = "join";
        public static final String ACTION_PROFILE = "profile";

        public static final String KEY_ACTION = "key-action";
        public static final String KEY_ACTION_PARAMETERS = "key-action-parameters";

        // account info
        public static final String KEY_REGION = "key-region";
        public static final String KEY_TOKEN = "key-token";
        public static final String KEY_USER_NAME = "key-user-name";
        public static final String KEY_USER_DESCRIPTION = "key-user-description";
        public static final String KEY_USER_ID = "key-user-id";
        public static final String KEY_IMAGE_URL = "key-image-url";
        public static final String KEY_ROOM_NAME = "room-name";
        public static final String KEY_ROOM_ID = "room-id";
        public static final String KEY_ROOM_OWNER_ID = "room-owner-id";

        public static final String UNSET_USERNAME = "New User";


        public static final String RESPONSE_ERROR_INVALID_IDENTITY_TOKEN = "invalid_identity_token";
        public static final String RESPONSE_ERROR_EXPIRED_IDENTITY_TOKEN = "expired_identity_token";

        // SharedPreferences
        public static final String SP_NAME = "sp-draritra-sdk";


        public static final String KEY_USER_FIRST_NAME = "key-user-first-name";
        public static final String KEY_USER_LAST_NAME = "key-user-last-name";
        public static final String KEY_USER_TWITTER_NAME = "key-user-twitter-name";
        public static final String KEY_USER_FACEBOOK_NAME = "key-user-facebook-name";
        public static final String KEY_USER_INSTAGRAM_NAME = "key-user-instagram-name";

        public static final String KEY_ADMIN_PASSWORD = "key-admin-password";

        public static final String KEY_IS_ROOM_OWNER = "is-room-owner";
        public static final String KEY_END_WHEN_LEAVE = "end-when-leave";
        /**
         * These two strings are the same literals that AnalyticUtils.log reads from preferences,
         * so changing them here alone would stop the log from finding the stored values.
         */
        public static final String KEY_FIRST_LAUNCH = "key-first-launch";
        public static final String KEY_OPEN_TIME_COUNT = "key-open-time-count";
        public static final String KEY_ENTER_ROOM_BY = "enter-room-by";
        public static final String KEY_FRAGMENT_TAG = "fragment-tag";
        public static final String KEY_OVERRIDE_FRAGMENT_TAG = "override-fragment-tag";
        public static final String KEY_CREATE_ROOM_WITH_ASSIGNED_TOPIC = "create-room-with-assigned-topic";
        public static final String KEY_CREATE_ROOM_WITH_NAME = "create-room-with-name";
        public static final String KEY_CREATE_ROOM_WITH_OPTIONS = "create-room-with-options";
        public static final String KEY_CREATE_ROOM_WITH_UNLIMITED = "create-room-with-unlimited";
        public static final String KEY_CREATE_ROOM_END_WHEN_LEAVE = "create-room-end-when-leave";
        public static final String KEY_CREATE_ROOM_FROM = "create-room-from";

        public static final String KEY_ONBOARDING_FINISH = "key-onboarding-finish";
        public static final String KEY_RENAME_FINISHED = "key-rename-finished";
        public static final String KEY_ONBOARDING_RECOMMEND_ROOM = "key-onboarding-join-room";

        // unset default password
        public static final String DEFAULT_ADMIN_PASSWORD = "";

        // max name length
        public static final int MAX_FIRST_LAST_NAME_LENGTH = 20;
        public static final int MAX_NAME_LENGTH = 15;

        public static final int MAX_DESCRIPTION_LENGTH = 600;
        /**
         * Two distinct codes that select which user field is being modified.
         */
        public static final int MODIFY_USER_NAME = 0;
        public static final int MODIFY_USER_DESCRIPTION = 1;

        // request code
        public static final int REQUEST_CODE_PERMISSIONS_READ_EXTERNAL_STORAGE = 200;
        /**
         * Request codes 200 and 300 differ, so the permission result and the gallery result can be
         * told apart when they come back.
         */
        public static final int REQUEST_CODE_OPEN_GALLERY = 300;

        // fragment type
        public static final int TYPE_FRAGMENT_ONBOARDING = 0;

        /**
         * Fragment type codes run from 0 to 12 and are all distinct, so a new type needs an unused
         * number.
         */
        public static final int TYPE_FRAGMENT_ROOM_LIST = 1;
        public static final int TYPE_FRAGMENT_ROOM = 2;
        public static final int TYPE_FRAGMENT_SEARCH = 3; // user search UI
        public static final int TYPE_FRAGMENT_USERPROFILE = 4;
        public static final int TYPE_FRAGMENT_FOLLOW = 5; // see follower or following
        public static final int TYPE_FRAGMENT_EDIT_NAME = 6;
        public static final int TYPE_FRAGMENT_EDIT_DESCRIPTION = 7;
        public static final int TYPE_FRAGMENT_SETTINGS = 8;
        public static final int TYPE_FRAGMENT_EDIT_AVATAR = 9;

        public static final int TYPE_FRAGMENT_CREATE_ROOM_TYPE = 10;
        public static final int TYPE_FRAGMENT_CREATE_ROOM_OPTION = 11;
        public static final int TYPE_FRAGMENT_CREATE_ROOM = 12;


        // values for room creation
        public static final int ROOM_TYPE_HOST_IN = 2;

        // policy and contact links
        public static final String URL_PRIVACY_POLICY = "https://static.voiceapp.example/policy/privacy_policy.html";
        public static final String URL_TERMS_OF_USE = "https://static.voiceapp.example/policy/end_user_license_agreement.html";
        public static final String URL_COMMUNITY_GUIDELINE = "https://static.voiceapp.example/policy/community_guidelines.html";
        public static final String URL_CONTACT_US = "help@voiceapp.example";

        public static final int VOICE_INDICATE_INTERVAL = 1500;
        public static final int VOICE_INDICATE_SMOOTH = 3;
    }
}
