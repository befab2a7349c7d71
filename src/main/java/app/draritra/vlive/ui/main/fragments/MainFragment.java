/*
 * Hosts the SDK's screens in a child fragment back stack whose entries are tagged with their stack
 * position as a decimal string, so the top entry is looked up by tag count-1. On creation it
 * clears the global login flags and starts verification. A connection event then drives login, and
 * the response callbacks create the user, store profile fields in preferences and set
 * Global.isLogin. An action passed to handleAction is cached and replayed by setFragmentWithAction
 * once the user is logged in and the fragment is shown. Back stack pops are posted to the main
 * thread and deferred to onResume while paused.
 */
package app.draritra.vlive.ui.main.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.classes.ActionHandler;
import app.draritra.vlive.events.ConnectionChangedEvent;
import app.draritra.vlive.events.LeaveRoomEvent;
import app.draritra.vlive.onboarding.OnboardingFragment;
import app.draritra.vlive.protocol.model.model.User;
import app.draritra.vlive.protocol.model.request.UploadAvatarRequest;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.protocol.model.response.CreateUserResponse;
import app.draritra.vlive.protocol.model.response.LoginResponse;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.dialogs.fragments.BaseDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.CreateRoomDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.CreateRoomOptionDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.CreateRoomTypeDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.EditUserAvatarDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.EditUserDescriptionDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.EditUserNameDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.FollowDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SearchUserDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;
import app.draritra.vlive.utils.DataUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.RandomUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment
{
    //region Variables
    private JSONObject mActionParameters;
    /**
     * Parameters of a join action held back until popFragment has finished a pop, then handed to
     * ActionHandler.handleJoin.
     */
    private JSONObject mJoinRoomParameters;
    /**
     * Last action given to handleAction; shouldHandleAction accepts only "join", "profile" or
     * "create".
     */
    private String mAction;

    /**
     * Added by fragment type 0 without a tag or back stack entry, so it is tracked here and
     * removed explicitly by type 1 rather than found by tag.
     */
    private OnboardingFragment mOnboardingFragment;
    /**
     * Created lazily; the join and create flows parse its tag as a number to find the back stack
     * entry just above it.
     */
    private RoomListFragment mRoomListFragment;

    /**
     * Tag kept when popFragment runs while paused; onResume retries the pop with it when
     * mIsPopBackStackUnfinished is set.
     */
    private String mTmpPopBackStackFragmentTag;

    /**
     * Cleared while onboarding is shown so onLoginResponse returns early; login() sets it again.
     */
    private boolean mIsOnLoginResponseEnable = true;

    /**
     * Starts true so nothing is replayed until handleAction stores an action and clears it.
     */
    private boolean mIsActionHandled = true;

    /**
     * Set by the join flow before a pop; popFragment clears it and issues the stored join right
     * after the pop.
     */
    private boolean mShouldJoinRoomLater = false;
    /**
     * Follows onResume and onPause; while false, setFragment drops requests and popFragment defers
     * its pop.
     */
    private boolean mIsAppVisible = true;
    /**
     * Mirrors onHiddenChanged; handleAction does not replay the action while this is true.
     */
    private boolean mIsMainFragmentHidden = false;
    private boolean mIsPopBackStackUnfinished = false;
    //endregion

    private RoomListFragment getRoomListFragment()
    {
        // The tag is the back stack count at first call, so when created inside setFragment type 1
        // with, say, 0 entries it gets "0", the same tag setFragment then adds it under.
        if (mRoomListFragment == null)
            mRoomListFragment = RoomListFragment.newInstance(Integer.toString(getBackStackFragmentCount()));
        return mRoomListFragment;
    }

    /**
     * Builds the profile from preferences, generating and persisting a random user name when none
     * is stored, then sends request 1 with those fields. Runs on login's background thread, or
     * from onResponseError.
     */
    private void createUser()
    {
        String userName = preferences().getString("key-user-name", "");

        if (userName.isEmpty())
        {
            userName = RandomUtil.randomUserName(getContext());
            preferences().edit().putString("key-user-name", userName).apply();
        }

        config().getUserProfile().setUserName(userName);

        String userFirstName = preferences().getString("key-user-first-name", "");
        String userLastName = preferences().getString("key-user-last-name", "");

        config().getUserProfile().setUserFirstName(userFirstName);
        config().getUserProfile().setUserLastName(userLastName);

        String lastUserId = preferences().getString("key-user-id", "");
        String userId;

        // Stored ids are given a leading "@": "abc" becomes "@abc", "@abc" stays as is, and an
        // empty id stays empty.
        if (!lastUserId.isEmpty() && !lastUserId.startsWith("@"))
            userId = "@" + lastUserId;
        else
            userId = lastUserId;

        config().getUserProfile().setUserId(userId);

        String avatar = preferences().getString("key-image-url", "");

        config().getUserProfile().setAvatar(avatar);

        sendRequest(1, new UserRequest(userName, userFirstName, userLastName, userId, avatar));
    }

    /**
     * Only a client holding a non-empty id token sends request 21; without one, verification is
     * reported finished at once. Errors on request 21 are handled in onResponseError.
     */
    private void verify()
    {
        boolean userHasIdToken = DraritraManager.getInstance().client().idToken != null && !DraritraManager.getInstance().client().idToken.isEmpty();
        if (userHasIdToken)
            sendRequest(21, null);
        else
            DraritraManager.getInstance().onVerifyFinish();
    }

    //region Public

    /**
     * Get the back stack entry count of the child fragment manager.
     *
     * @return Back stack fragment count.
     */
    public int getBackStackFragmentCount()
    {
        // Before the fragment is attached the child fragment manager cannot be used, so an empty
        // stack is reported.
        if (!isAdded())
            return 0;

        return getChildFragmentManager().getBackStackEntryCount();
    }

    /**
     * Handle what action should the app do after back button pressed.
     */
    public void goBack()
    {
        int fragmentCount = getBackStackFragmentCount();
        FragmentManager fragmentManager = getChildFragmentManager();

        // With an empty stack back does nothing here, and a top fragment that is none of the
        // listed types is left alone.
        if (fragmentCount > 0)
        {
            // The top entry's tag is count-1 because setFragment tags each new entry with the
            // count before it was added; with three entries the tags are "0", "1", "2" and "2" is
            // looked up.
            Fragment shownFragment = fragmentManager.findFragmentByTag(Integer.toString(fragmentCount-1));

            if (shownFragment instanceof BaseDialogFragment)
            {
                if (shownFragment instanceof CreateRoomDialogFragment)
                {
                    //If the create room flow should end when leaving, finish the SDK instead of going back.
                    if (((CreateRoomDialogFragment) shownFragment).getCreateRoomEndWhenLeave() &&
                        DraritraSDK.getInstance().getEventListener() != null)
                        DraritraSDK.getInstance().getEventListener().onSdkFinished();
                    else
                        ((BaseDialogFragment)shownFragment).onBackButtonPress();
                }
                else if (shownFragment instanceof CreateRoomTypeDialogFragment)
                {
                    if (((CreateRoomTypeDialogFragment) shownFragment).getCreateRoomEndWhenLeave() &&
                        DraritraSDK.getInstance().getEventListener() != null)
                        DraritraSDK.getInstance().getEventListener().onSdkFinished();
                    else
                        ((BaseDialogFragment)shownFragment).onBackButtonPress();
                }
                else if (shownFragment instanceof CreateRoomOptionDialogFragment)
                {
                    if (((CreateRoomOptionDialogFragment) shownFragment).getCreateRoomEndWhenLeave() &&
                        DraritraSDK.getInstance().getEventListener() != null)
                        DraritraSDK.getInstance().getEventListener().onSdkFinished();
                    else
                        ((BaseDialogFragment)shownFragment).onBackButtonPress();
                }
                else
                    ((BaseDialogFragment) shownFragment).onBackButtonPress();
            }
            else if (shownFragment instanceof RoomListFragment)
                ((RoomListFragment) shownFragment).onBackButtonPress();
            else if (shownFragment instanceof RoomFragment)
                ((RoomFragment) shownFragment).onBackButtonPress();
        }
    }

  /**
   * Cache the action and its parameters, and handle it right away if possible.
   *
   * @param action     Action from DraritraSDK caller
   * @param parameters Action parameters, caller can use this to bring value from their activity.
   */
    public void handleAction(String action, JSONObject parameters)
    {
        // Dereferences parameters first, so a null argument throws before any state below changes.
        parameters.toString();

        // Storing a new action clears the handled flag so onResume, onHiddenChanged or
        // onLoginResponse can replay it if it cannot run now.
        mIsActionHandled = false;
        mAction = action;
        mActionParameters = parameters;

        // Runs at once only when the fragment is shown and the user is logged in; otherwise it
        // waits for one of those callbacks.
        if (!mIsMainFragmentHidden && Global.isLogin && shouldHandleAction())
            setFragmentWithAction();
    }

    /**
     * Start to login user to draritra server.
     * Creates the user first if the stored profile is not valid.
     */
    public void login()
    {
        // Re-enables login responses that showing onboarding may have disabled.
        mIsOnLoginResponseEnable = true;

        // Profile creation or login runs on a new background thread, so createUser and
        // loginToServer are called off the main thread.
        Thread startLogin = new Thread(() ->
        {
            // Create user and login.
            if (!config().getUserProfile().isValid())
                createUser();
            else // login user.
                loginToServer();
        });

        startLogin.start();
    }

    /**
     * Set fragment by type.
     *
     * @param fragmentType Fragment type.
     * @param args         Bundle, fragment arguments. Use this argument to transfer data between
     *                     these fragments.
     */
    public void setFragment(int fragmentType, Bundle args)
    {
        // While paused the request is dropped, not queued.
        if (!mIsAppVisible)
            return;

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        transaction.setCustomAnimations(R.anim.cr_slide_in, R.anim.cr_fade_out,
                R.anim.cr_fade_in, R.anim.cr_slide_out);

        int fragmentCount = getBackStackFragmentCount();
        String previousFragmentTag = fragmentCount > 0 ? Integer.toString(fragmentCount-1) : null;
        // The new entry is tagged with the current count and the entry below it is count-1; with 2
        // entries the new tag is "2" and the fragment tagged "1" is hidden.
        String currentFragmentTag = Integer.toString(fragmentCount);

        if (previousFragmentTag != null)
        {
            Fragment lastFragment = childFragmentManager.findFragmentByTag(previousFragmentTag);
            if (lastFragment != null)
                transaction.hide(lastFragment);
        }

        switch (fragmentType)
        {
            case 0:

                // Ignore login responses while onboarding is shown.
                mIsOnLoginResponseEnable = false;
                // Onboarding sits outside the back stack, so it does not shift the position tags
                // of later entries.
                mOnboardingFragment = new OnboardingFragment();
                transaction.add(R.id.cr_fragment_draritra_container, mOnboardingFragment, null);
                transaction.commit();

                break;

            case 1:

                // Leaving onboarding removes it in the same transaction that shows the room list.
                if (mOnboardingFragment != null && mOnboardingFragment.isAdded())
                {
                    transaction.remove(mOnboardingFragment);
                    mOnboardingFragment = null;
                }

                RoomListFragment roomListFragment = getRoomListFragment();

                // The room list becomes a back stack entry only once; later calls show the
                // existing instance instead of adding another.
                if (!roomListFragment.isAdded() && childFragmentManager.findFragmentByTag(roomListFragment.getFragmentTag()) == null)
                {
                    transaction.add(R.id.cr_fragment_draritra_container, roomListFragment, currentFragmentTag);
                    transaction.addToBackStack(currentFragmentTag);
                }
                else
                    transaction.show(roomListFragment);

                transaction.commit();

                break;

            // Cases 2 to 12 share one pattern: create the screen with the new position tag, merge
            // the caller's args into its own arguments, then add it and push a back stack entry
            // under that same tag.
            case 2:

                RoomFragment roomFragment = RoomFragment.newInstance(currentFragmentTag);
                roomFragment.setArguments(DataUtils.mergeBundle(roomFragment.getArguments(), args));

                transaction.add(R.id.cr_fragment_draritra_container, roomFragment, currentFragmentTag);
                transaction.addToBackStack(currentFragmentTag);
                transaction.commit();

                break;

            case 3:

                BaseDialogFragment searchUserDialogFragment = SearchUserDialogFragment.newInstance(currentFragmentTag);
                searchUserDialogFragment.setArguments(DataUtils.mergeBundle(searchUserDialogFragment.getArguments(), args));

                transaction.add(R.id.cr_fragment_draritra_container, searchUserDialogFragment, currentFragmentTag);
                transaction.addToBackStack(currentFragmentTag);
                transaction.commit();

                break;

            case 4:

                BaseDialogFragment userProfileDialogFragment = UserProfileDialogFragment.newInstance(currentFragmentTag);
                userProfileDialogFragment.setArguments(DataUtils.mergeBundle(userProfileDialogFragment.getArguments(), args));

                transaction.add(R.id.cr_fragment_draritra_container, userProfileDialogFragment, currentFragmentTag);
                transaction.addToBackStack(currentFragmentTag);
                transaction.commit();

                break;

            case 5:

                BaseDialogFragment followDialogFragment = FollowDialogFragment.newInstance(currentFragmentTag);
                followDialogFragment.setArguments(DataUtils.mergeBundle(followDialogFragment.getArguments(), args));

                transaction.add(R.id.cr_fragment_draritra_container, followDialogFragment, currentFragmentTag);
                transaction.addToBackStack(currentFragmentTag);
                transaction.commit();

                break;

            case 6:

                BaseDialogFragment editUserNameDialogFragment = EditUserNameDialogFragment.newInstance(currentFragmentTag);
                editUserNameDialogFragment.setArguments(DataUtils.mergeBundle(editUserNameDialogFragment.getArguments(), args));

                transaction.add(R.id.cr_fragment_draritra_container, editUserNameDialogFragment, currentFragmentTag);
                transaction.addToBackStack(currentFragmentTag);
                transaction.commit();

                break;

            case 7:

                BaseDialogFragment editUserDescriptionDialogFragment = EditUserDescriptionDialogFragment.newInstance(currentFragmentTag);
                editUserDescriptionDialogFragment.setArguments(DataUtils.mergeBundle(editUserDescriptionDialogFragment.getArguments(), args));

                transaction.add(R.id.cr_fragment_draritra_container, editUserDescriptionDialogFragment, currentFragmentTag);
                transaction.addToBackStack(currentFragmentTag);
                transaction.commit();

                break;

            case 8:

                BaseDialogFragment settingsDialogFragment = SettingsDialogFragment.newInstance(currentFragmentTag);
                settingsDialogFragment.setArguments(DataUtils.mergeBundle(settingsDialogFragment.getArguments(), args));

                transaction.add(R.id.cr_fragment_draritra_container, settingsDialogFragment, currentFragmentTag);
                transaction.addToBackStack(currentFragmentTag);
                transaction.commit();

                break;

            case 9:

                BaseDialogFragment editUserAvatarFragment = EditUserAvatarDialogFragment.newInstance(currentFragmentTag);
                editUserAvatarFragment.setArguments(DataUtils.mergeBundle(editUserAvatarFragment.getArguments(), args));

                transaction.add(R.id.cr_fragment_draritra_container, editUserAvatarFragment, currentFragmentTag);
                transaction.addToBackStack(currentFragmentTag);
                transaction.commit();

                break;

            case 10:

                BaseDialogFragment createRoomDialogFragment = CreateRoomTypeDialogFragment.newInstance(currentFragmentTag);
                createRoomDialogFragment.setArguments(DataUtils.mergeBundle(createRoomDialogFragment.getArguments(), args));

                transaction.add(R.id.cr_fragment_draritra_container, createRoomDialogFragment, currentFragmentTag);
                transaction.addToBackStack(currentFragmentTag);
                transaction.commit();

                break;

            case 11:

                BaseDialogFragment createRoomOptionDialogFragment = CreateRoomOptionDialogFragment.newInstance(currentFragmentTag);
                createRoomOptionDialogFragment.setArguments(DataUtils.mergeBundle(createRoomOptionDialogFragment.getArguments(), args));

                transaction.add(R.id.cr_fragment_draritra_container, createRoomOptionDialogFragment, currentFragmentTag);
                transaction.addToBackStack(currentFragmentTag);
                transaction.commit();

                break;

            case 12:

                BaseDialogFragment createRoomFragment = CreateRoomDialogFragment.newInstance(currentFragmentTag);
                createRoomFragment.setArguments(DataUtils.mergeBundle(createRoomFragment.getArguments(), args));

                transaction.add(R.id.cr_fragment_draritra_container, createRoomFragment, currentFragmentTag);
                transaction.addToBackStack(currentFragmentTag);
                transaction.commit();

                break;
        }
    }

    /**
     * This method will call after check action availaibility. If action should be handle.
     */
    public void setFragmentWithAction()
    {
        // Marked handled before branching, so the action is consumed even when a branch below
        // changes nothing, such as joining the room already open.
        mIsActionHandled = true;

        if (mAction.equals("profile")) {
            getRoomListFragment().setAction(mAction, mActionParameters);

            setFragment(1, null);
        }
        else if (mAction.equals("create"))
        {
            // Inside a room the room is left through the event; otherwise everything above the
            // room list is popped, e.g. list tag "1" pops from "2" upward inclusive.
            if (Global.isUserInsideRoom)
            {
                Global.isUserInsideRoom = false;
                EventBus.getDefault().post(new LeaveRoomEvent());
            }
            else if (mRoomListFragment != null)
            {
                int currentFragCount = Integer.parseInt(mRoomListFragment.getFragmentTag());
                popFragment(Integer.toString(currentFragCount + 1));
            }

            getRoomListFragment().setAction(mAction, mActionParameters);

            setFragment(1, null);
        }
        else if (mAction.equals("join"))
        {
            String roomId = mActionParameters.optString("roomId");

            // An empty or missing roomId just shows the room list.
            if (!roomId.isEmpty())
            {
                if (Global.isUserInsideRoom)
                {
                    String currentRoomId = DraritraManager.getInstance().getCurrentRoomId();

                    // Asking to join the room already open does nothing.
                    if (!roomId.equals(currentRoomId))
                    {
                        Global.isUserInsideRoom = false;
                        EventBus.getDefault().post(new LeaveRoomEvent());
                        // The join is deferred: the parameters wait in mJoinRoomParameters and the
                        // next popFragment run calls ActionHandler.handleJoin with them.
                        mShouldJoinRoomLater = true;
                        mJoinRoomParameters = mActionParameters;

                        setFragment(1, null);
                    }
                }
                else if (mRoomListFragment != null)
                {
                    String fragmentTag = mRoomListFragment.getFragmentTag();
                    mShouldJoinRoomLater = true;
                    mJoinRoomParameters = mActionParameters;

                    setFragment(1, null);
                    // Shows the list, then pops every entry above it; the posted pop issues the
                    // stored join once it completes.
                    popFragment(Integer.toString(Integer.parseInt(fragmentTag) + 1));
                }
                else
                {
                    // Cache parameters
                    getRoomListFragment().setAction(mAction, mActionParameters);

                    // With no room list yet, the action goes to the new room list instead of the
                    // deferred join path.
                    setFragment(1, null);
                }
            }
            else // Room id is empty
                setFragment(1, null);
        }
    }

    /**
     * Detect if action should handle.
     *
     * @return Return true if action can handled and should be handled.
     */
    public boolean shouldHandleAction()
    {
        // An action counts only while unhandled and one of the three supported names; a null
        // mAction gives false.
        boolean availableFlow = "join".equals(mAction) || "profile".equals(mAction) || "create".equals(mAction);
        return !mIsActionHandled && availableFlow;
    }

    public boolean isMainFragmentHidden()
    {
        return mIsMainFragmentHidden;
    }

    //endregion

    //region protocol
    @Override
    public void onCreateUserResponse(CreateUserResponse response)
    {
        //Skip when onboarding is not finished.
        boolean onboardingFinish = preferences().getBoolean("key-onboarding-finish", false);

        // Until onboarding is marked finished, the new user id is neither stored nor used to log
        // in.
        if (!onboardingFinish)
            return;

        config().getUserProfile().setUserId(response.data.userId);
        // Persisting the id means the next createUser call reads it back and prefixes it with "@"
        // if needed.
        preferences().edit().putString("key-user-id", response.data.userId).apply();

        if (DraritraSDK.getInstance().getEventListener() != null)
            DraritraSDK.getInstance().getEventListener().onUserCreated();

        loginToServer();
    }

    @Override
    public void onVerifyUserResponse(LoginResponse response)
    {
        User profile = response.data.profile;
        String userId = profile.account;
        String userName = profile.name;
        String avatar = profile.avatar;

        //Cache user id and user name to use when login
        config().getUserProfile().setUserId(response.data.profile.account);
        config().getUserProfile().setUserName(response.data.profile.name);
        config().getUserProfile().setAvatar(response.data.profile.avatar);

        // The profile returned by verification replaces the stored id, name and avatar and marks
        // onboarding finished.
        SharedPreferences.Editor editor = preferences().edit();
        editor.putString("key-user-id", response.data.profile.account);
        editor.putString("key-user-name", response.data.profile.name);
        editor.putString("key-image-url", response.data.profile.avatar);
        editor.putBoolean("key-onboarding-finish", true);
        // commit writes synchronously, so the values are on disk before onVerifyFinish runs.
        editor.commit();

        DraritraManager.getInstance().onVerifyFinish();
    }

    @Override
    public void onLoginResponse(LoginResponse response)
    {
        super.onLoginResponse(response);

        // Disabled while onboarding is shown.
        if (!mIsOnLoginResponseEnable)
            return;

        // Only a non-null response with code 0 sets Global.isLogin; other responses still run the
        // navigation below.
        if (response != null && response.code == 0)
        {
            // Update user info on login.
            sendRequest(2, new UserRequest(config().getUserProfile().getToken(), config().getUserProfile().getUserId(), config().getUserProfile().getUserName(), config().getUserProfile().getUserFirstName(), config().getUserProfile().getUserLastName(), config().getUserProfile().getAvatar()));

            String image = config().getUserProfile().getAvatar();

            // A non-null avatar value containing "client-avatar" is also sent with request 4
            // through the proxy.
            if (image != null && image.contains("client-avatar"))
            {
                UploadAvatarRequest request = new UploadAvatarRequest(config().getUserProfile().getToken(), config().getUserProfile().getAvatar());
                proxy().sendRequest(4, request);
            }

            Global.isLogin = true;
        }

        DraritraManager.getInstance().checkShouldUpdateUserInfo(mActivity);

        // A pending action takes priority; otherwise the room list is shown only when the stack is
        // empty.
        if (shouldHandleAction())
            setFragmentWithAction();
        else if (getBackStackFragmentCount() == 0)
            setFragment(1, null);
    }

    @Override
    public void onResponseError(int lang, int code, String message)
    {
        super.onResponseError(lang, code, message);

        // Any error on request 21, sent by verify, finishes verification, and a 404 also clears
        // the onboarding flag. A 404 on request 3 creates the user again.
        if (lang == 21)
        {
            if (code == 404)
                preferences().edit().putBoolean("key-onboarding-finish", false).commit();

            DraritraManager.getInstance().onVerifyFinish();
        }
        else if (lang == 3 && code == 404)
            createUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Stored before the early return so handleAction sees the hidden state right away.
        mIsMainFragmentHidden = hidden;

        if (hidden)
            return;

        if (Global.isLogin && shouldHandleAction())
            setFragmentWithAction();

        // Becoming visible again refreshes the room list when it is added and not itself hidden;
        // this may create the list lazily.
        if (getRoomListFragment().isAdded() && !getRoomListFragment().isHidden())
            getRoomListFragment().onRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Global flags are reset for this instance before verify starts.
        Global.isLogin = false;
        Global.isUserInsideRoom = false;

        verify();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.cr_fragment_main, null);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registered from onStart to onStop, so connection events reach onEvent only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mIsAppVisible = true;

        // Finishes a pop that was requested while paused, before any pending action is replayed.
        if (mIsPopBackStackUnfinished)
            popFragment(mTmpPopBackStackFragmentTag);

        if (Global.isLogin && shouldHandleAction())
            setFragmentWithAction();
    }

    @Override
    public void onPause()
    {
        // Cleared before super so pops posted from now until onResume are deferred.
        mIsAppVisible = false;
        super.onPause();
    }

    @Override
    public void onStop()
    {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
    }

    /**
     * Pops the entry tagged fragmentTag and every entry above it; with entries "0" to "4", tag "2"
     * leaves "0" and "1". Only the latest deferred tag is kept, so a second deferred pop replaces
     * the first.
     */
    public void popFragment(String fragmentTag)
    {
        // Pop on the main thread; if the app is not visible, defer the pop until onResume.
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (mIsAppVisible)
            {
                mIsPopBackStackUnfinished = false;
                getChildFragmentManager().popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                // A join deferred by setFragmentWithAction runs only after its pop, once the stack
                // is back at the room list.
                if (mShouldJoinRoomLater)
                {
                    mShouldJoinRoomLater = false;
                    ActionHandler.handleJoin(mActivity, mJoinRoomParameters);
                }
            }
            else
            {
                mIsPopBackStackUnfinished = true;
                mTmpPopBackStackFragmentTag = fragmentTag;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectionChangedEvent event)
    {
        // A reconnect triggers login only when the user is not already logged in.
        if (event.getIsConnected())
        {
            if (!Global.isLogin)
                login();
        }
    }
    //endregion
}
