/*
 * Builds and drives one page of an onboarding flow, choosing its layout and behavior from the
 * "type" string of a JSON object: welcome text, first and last name entry, user id entry, avatar
 * selection and upload, a list of suggested users to follow, or creating a user without any input.
 * The constructor inflates the view and wires its listeners. The owner then calls start when the
 * page is shown, and passes later results back through setPreviewAvatar, setSuggestionUsers,
 * showErrorText and resetIsViewClicked. A page advances either by running the supplied action
 * runnable or by sending a request through the fragment. The fragment's user profile and shared
 * preferences are the shared state that the pages write their results into.
 */
package app.draritra.vlive.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.draritra.R;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.model.UserFollowInfo;
import app.draritra.vlive.protocol.model.request.BatchFollowRequest;
import app.draritra.vlive.protocol.model.request.UploadAvatarRequest;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.ui.components.UserIdEditText;
import app.draritra.vlive.ui.dialogs.MessageDialogSingleButton;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.AvatarUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.RandomUtil;
import app.draritra.vlive.utils.UserUtil;
import app.draritra.vlive.utils.ViewUtils;

import com.bumptech.glide.Glide;
import com.safedk.android.utils.Logger;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.RequestOptions;

public class OnboardingPage {

    private String LOG_TAG = getClass().getSimpleName();

    /**
     * Set only at the end of start, so isInitialized reports whether the page has been started at
     * least once.
     */
    private boolean mIsInitialized = false;
    private Activity mActivity;
    private OnboardingFragment mFragment;
    private View mView;
    /**
     * Page type read from the JSON. Every type-specific method compares against it, and nothing
     * reassigns it after the constructor.
     */
    private String mType;
    /**
     * Last path passed to setPreviewAvatar. It starts empty, so the no-argument overload does
     * nothing until a preview has been set.
     */
    private String mLocalAvatarPath = "";
    private PageListener mPageListener;
    /**
     * Advances the flow. It is run by the welcome next button, name submission, the avatar skip
     * button and the suggestion skip button.
     */
    private Runnable mActionRunnable;

    /**
     * Logs the call, then starts the activity for a result with the given request code. A null
     * intent is still logged but launches nothing.
     */
    public static void safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(Activity activity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, i);
    }

    /**
     * Tells the owner when the page stops loading; start reports false.
     */
    public interface PageListener {
        void onLoading(boolean isLoading);
    }

    /**
     * Holds the views of one suggested-user row, looked up once when the row is inflated.
     */
    public class SuggestionUserViewHolder extends RecyclerView.ViewHolder{

        TextView iconTextView;
        ImageView iconImageView;
        TextView userNameTextView;
        TextView userIdTextView;
        ImageView followButton;
        TextView userFollowerCountTextView;

        public SuggestionUserViewHolder(@NonNull View itemView) {
            super(itemView);
            iconTextView = itemView.findViewById(R.id.cr_user_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_user_icon_iv);
            userNameTextView = itemView.findViewById(R.id.cr_user_name_tv);
            userIdTextView = itemView.findViewById(R.id.cr_user_id_tv);
            followButton=itemView.findViewById(R.id.cr_follow_action_tv);
            userFollowerCountTextView=itemView.findViewById(R.id.cr_user_follower_count_tv);
        }
    }

    /**
     * Binds suggested users to rows and keeps mFollowedUser in step with the rows' following
     * flags. That count decides the labels and behavior of the next and skip buttons.
     */
    public class SuggestionListViewAdapter extends RecyclerView.Adapter<SuggestionUserViewHolder> {

        private List<UserFollowInfo> mUserList = new ArrayList<>();
        /**
         * Number of rows currently counted as followed. It drives both button labels and decides
         * whether the skip button skips or clears every selection.
         */
        private int mFollowedUser;
        private TextView mNextButton;
        private TextView mSkipButton;

        private SuggestionListViewAdapter() {
        }

        /**
         * Does nothing while the count is zero. Otherwise it logs the click and shows the spinner,
         * then collects on a worker thread the ids of rows whose following flag is set. Those ids
         * go out as one batch follow request through the fragment's proxy with request code 20.
         */
        private void onNextButtonClicked() {
            if (mFollowedUser > 0) {
                Map<String, Object> params = AnalyticUtils.getOnboardingClickParams(mType, "follow");
                AnalyticUtils.log(mActivity, "onboardingClick", params);
                mFragment.showLoadingProgressBar();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<String> selectedIds = new ArrayList<>();
                        for (int i=0; i < mUserList.size(); i++) {
                            UserFollowInfo followInfo = mUserList.get(i);
                            if (followInfo.following)
                                selectedIds.add(followInfo.userId);
                        }
                        BatchFollowRequest request = new BatchFollowRequest(mFragment.config().getUserProfile().getToken(), selectedIds);
                        mFragment.proxy().sendRequest(20, request);
                    }
                }).start();
            }
        }

        /**
         * The skip button has two roles. With nothing selected it logs a skip and advances the
         * flow. With any selection it clears all selections instead, so a second tap then skips.
         */
        private void onSkipButtonClicked() {
            if (mFollowedUser <= 0) {
                Map<String, Object> params = AnalyticUtils.getOnboardingClickParams(mType, "skip");
                AnalyticUtils.log(mActivity, "onboardingClick", params);
                mActionRunnable.run();
            }
            else {
                Map<String, Object> params = AnalyticUtils.getOnboardingClickParams(mType, "individual_select");
                AnalyticUtils.log(mActivity, "onboardingClick", params);
                unFollowAll();
            }
        }

        /**
         * Copies the caller's list into the adapter's own list. The followed count starts at the
         * full list size, so 6 users give a count of 6 and every suggestion is counted as
         * selected.
         */
        public void setData(List<UserFollowInfo> userList) {
            mUserList.clear();
            mUserList.addAll(userList);

            notifyDataSetChanged();

            mFollowedUser = getItemCount();
        }

        @Override
        public void onBindViewHolder(@NonNull SuggestionUserViewHolder holder, int position) {
            // A position beyond the list leaves that row unbound.
            if (position < mUserList.size()) {
                UserFollowInfo info = mUserList.get(position);

                holder.userNameTextView.setText(info.userName);
                holder.userIdTextView.setText(info.userId);
                // The follower count, a space, then the localized followers label, so a count of
                // 120 reads as 120 followed by that label.
                String followTxt=info.followerCount+" "+mActivity.getString(R.string.cr_user_profile_followers);
                holder.userFollowerCountTextView.setText(followTxt);

                ViewUtils.setUserIcon(holder.iconTextView, holder.iconImageView, info.userName, info.avatar);
                setFollowButton(info, holder.followButton);
            }
        }

        @NonNull
        @Override
        public SuggestionUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SuggestionUserViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.cr_onboarding_suggestion_user_item, parent, false));
        }

        @Override
        public int getItemCount() {
            return mUserList.size();
        }

        /**
         * Sets the row's icon from the current flag and installs a listener that flips it. The
         * listener captures this row's info object. Because notifyDataSetChanged rebinds every
         * row, the icon and the listener swap together after each tap, while the count moves by
         * one.
         */
        public void setFollowButton(UserFollowInfo followInfo, ImageView followButton) {
            if(followInfo.following){
                followButton.setImageResource(R.drawable.cr_ic_onboarding_selected);
                followButton.setOnClickListener(view -> {
                    followInfo.following=false;
                    notifyDataSetChanged();
                    mFollowedUser--;
                    updateNextButton();
                    updateSkipButton();
                });
            }
            else {
                followButton.setImageResource(R.drawable.cr_ic_onboarding_unselected);
                followButton.setOnClickListener(view -> {
                    followInfo.following=true;
                    notifyDataSetChanged();
                    mFollowedUser++;
                    updateNextButton();
                    updateSkipButton();
                });
            }
        }

        public void setNextButton(TextView nextButton) {
            mNextButton = nextButton;
            nextButton.setOnClickListener(view -> {
                onNextButtonClicked();
            });
        }

        public void setSkipButton(TextView skipButton) {
            mSkipButton = skipButton;
            skipButton.setOnClickListener(view -> {
                onSkipButtonClicked();
            });
        }

        /**
         * Clears every flag and the count on a worker thread, then posts the list refresh and
         * button relabeling back to the UI thread, since views may only be touched there.
         */
        public void unFollowAll() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mUserList.size(); i++) {
                        UserFollowInfo followInfo = mUserList.get(i);
                        followInfo.following = false;
                    }
                    mFollowedUser = 0;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                            updateNextButton();
                            updateSkipButton();
                        }
                    });
                }
            }).start();
        }

        /**
         * Requires setNextButton to have run first. With no selection the button shows the follow
         * label on a faded background. With some selected, such as 3 of 5, it shows follow; with
         * all selected, such as 5 of 5, it shows the follow-all label. Both selected cases use the
         * solid background.
         */
        public void updateNextButton() {
            if (mFollowedUser <= 0) {
                mNextButton.setText(mActivity.getText(R.string.cr_button_follow));
                mNextButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue_alpha));
            }
            else {
                if (mFollowedUser < getItemCount()) {
                    mNextButton.setText(mActivity.getText(R.string.cr_button_follow));
                }
                else {
                    mNextButton.setText(mActivity.getText(R.string.cr_onboarding_follow_all));
                }
                mNextButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue));
            }
        }

        /**
         * Requires setSkipButton to have run first. The label changes from skip to individual
         * select as soon as one user is selected.
         */
        public void updateSkipButton() {
            if (mFollowedUser <= 0) {
                mSkipButton.setText(mActivity.getText(R.string.cr_onboarding_skip));
            }
            else {
                mSkipButton.setText(mActivity.getText(R.string.cr_onboarding_individual_select));
            }
        }
    }

    /**
     * Inflates the layout for the page type and wires its controls. A type that matches none of
     * the branches leaves mView null.
     */
    public OnboardingPage(Activity activity, OnboardingFragment fragment, JSONObject object,
                          Runnable actionRunnable, PageListener pageListener) {
        mActivity = activity;
        mFragment = fragment;
        mPageListener = pageListener;
        mActionRunnable = actionRunnable;

        mType = object.optString("type");

        // The welcome page shows intro text and a next button that only logs the click and
        // advances.
        if (mType.equals("welcome")) {
            mView = LayoutInflater.from(mActivity).inflate(
                R.layout.cr_onboarding_page_welcome, null, false);
            DraritraSDK.ClientConfigInterface clientConfigInterface = DraritraSDK.getInstance().getClientConfigInterface();
            // When the host app supplies a config source, the text stays hidden behind the spinner
            // until the welcome content arrives. Otherwise the text built into the layout is shown
            // at once.
            if (clientConfigInterface != null) {
                mFragment.showLoadingProgressBar();
                clientConfigInterface.getConfig("string", "onboarding_welcome_content",
                    (result) -> { onWelcomeConfigLoaded(result); });
            }
            else {
                View textView = mView.findViewById(R.id.cr_onboarding_page_text_sv);
                textView.setVisibility(View.VISIBLE);
            }

            TextView nextButton = mView.findViewById(R.id.cr_onboarding_page_welcome_next_tv);
            nextButton.setOnClickListener((view) -> {
                onNextClicked(mActivity, actionRunnable, view);
            });
        }
        else if (mType.equals("userName")) {
            mView = LayoutInflater.from(mActivity).inflate(
                R.layout.cr_onboarding_page_user_name, null, false);
            TextView unnamedTextView = mView.findViewById(R.id.cr_onboarding_page_title_tv);
            TextView hintTextView = mView.findViewById(R.id.cr_onboarding_page_hint_tv);
            EditText editText = mView.findViewById(R.id.cr_onboarding_page_edit_first_name_et);
            EditText edit_last_text = mView.findViewById(R.id.cr_onboarding_page_edit_last_name_et);
            TextView nextButton = mView.findViewById(R.id.cr_onboarding_page_real_name_next_tv);

            // Without a welcome page this is the first screen, so the title and hint switch to
            // alternate strings.
            if(!mFragment.getWelcomePageEnabled()){
                unnamedTextView.setText(R.string.cr_onboarding_no_welcome_title);
                hintTextView.setText(R.string.cr_onboarding_no_welcome_content);
            }

            // In languages that write the family name first, the two fields swap hints, so the
            // first field collects the family name. The prefill below and onUserNameSubmitted rely
            // on this same field order.
            if(UserUtil.isLastNameFirstLanguage()){
                CharSequence firstNameTmp =  editText.getHint();
                editText.setHint(edit_last_text.getHint());
                edit_last_text.setHint(firstNameTmp);
            }

            // Built once and shared by both watchers, so editing either field can enable
            // submission.
            View.OnClickListener onNameSubmit = view -> onUserNameSubmitted(editText, edit_last_text, activity, actionRunnable, view);

            // Runs on each inserted chunk of text, not on the whole field. Returning an empty
            // string drops the chunk, and null accepts it. A rejected single character vanishes
            // silently, while a rejected longer chunk, such as a paste, also shows a dialog.
            InputFilter alphabetFilter = (sequence, i, i1, spanned, i2, i3) -> {
                if (sequence != null) {
                    String first_name = sequence.toString();
                    if (!UserUtil.isValidName(first_name)) {
                        if (sequence.length() > 1) {
                            MessageDialogSingleButton dialog = new MessageDialogSingleButton(mActivity,
                                    mActivity.getString(R.string.cr_onboarding_full_name_invalid),
                                    "",
                                    mActivity.getString(R.string.cr_dialog_button_ok));
                            dialog.show();
                        }

                        return "";
                    }
                }

                return null;
            };

            // After the validity filter, each name field accepts at most 20 characters.
            editText.setFilters(new InputFilter[]{ alphabetFilter , new InputFilter.LengthFilter(20)});
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The next button works only while both trimmed fields are non-empty. Removing
                    // its listener makes taps do nothing, so a blank or space-only name cannot be
                    // submitted.
                    if (editText.getText().toString().trim().isEmpty() || edit_last_text.getText().toString().trim().isEmpty()) {
                        nextButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue_alpha));
                        nextButton.setOnClickListener(null);
                    } else {
                        nextButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue));
                        nextButton.setOnClickListener(onNameSubmit);
                    }
                }
            });
            edit_last_text.setFilters(new InputFilter[]{ alphabetFilter , new InputFilter.LengthFilter(20)});
            edit_last_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same check as the first field's watcher, so editing either field rechecks
                    // both.
                    if (editText.getText().toString().trim().isEmpty() || edit_last_text.getText().toString().trim().isEmpty()) {
                        nextButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue_alpha));
                        nextButton.setOnClickListener(null);
                    } else {
                        nextButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue));
                        nextButton.setOnClickListener(onNameSubmit);
                    }
                }
            });

            // The prefill runs after the watchers are attached, so setText passes through the
            // filters and watchers and enables next when both names are valid. In last-name-first
            // languages the family name goes into the first field, matching the swapped hints.
            DraritraSDK.ClientUserInfoInterface clientUserInfoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
            if (clientUserInfoInterface != null) {
                String first_name = clientUserInfoInterface.getFirstName();
                String last_name = clientUserInfoInterface.getLastName();
                if(UserUtil.isValidName(first_name) && UserUtil.isValidName(last_name)){
                    if(UserUtil.isLastNameFirstLanguage()){
                        editText.setText(last_name);
                        edit_last_text.setText(first_name);
                    }else{
                        editText.setText(first_name);
                        edit_last_text.setText(last_name);
                    }
                }
            }
        }
        else if (mType.equals("userId")) {
            mView = LayoutInflater.from(mActivity).inflate(
                R.layout.cr_onboarding_page_user_id, null, false);
            UserIdEditText userIdTextView = mView.findViewById(R.id.cr_onboarding_page_user_id_et);
            TextView nextButton = mView.findViewById(R.id.cr_onboarding_page_user_id_next_tv);

            // The view tag works as a submitted flag, so repeated taps send only one request until
            // resetIsViewClicked clears it.
            View.OnClickListener onUserIdSubmit = (view4) -> {
                if (!getIsViewClicked(nextButton)) {
                    setIsViewClicked(nextButton, true);
                    String userId = userIdTextView.getText().toString().trim();
                    // The preference keeps the bare id, while the profile and the request get it
                    // with a leading "@". For example, typing ana01 stores ana01 and sends @ana01.
                    mFragment.preferences().edit().putString("key-user-id", userId).apply();
                    userId = "@" + userId;
                    mFragment.config().getUserProfile().setUserId(userId);
                    Map<String, Object> params = AnalyticUtils.getUpdateMetadataParams(
                        "userId", userId);
                    AnalyticUtils.log(mActivity, "updateMetadata", params);
                    params = AnalyticUtils.getOnboardingClickParams(mType, "next");
                    AnalyticUtils.log(mActivity, "onboardingClick", params);
                    Global.hideKeyboard(mActivity.getCurrentFocus());
                    // The request needs a user name. If none was saved earlier, a random one is
                    // generated and saved so later requests reuse it.
                    String userName = mFragment.preferences().getString("key-user-name", "");
                    if (userName.isEmpty()) {
                        userName = RandomUtil.randomUserName(mActivity);
                        mFragment.preferences().edit().putString("key-user-name", userName)
                            .apply();
                    }

                    String firstName = mFragment.preferences().getString("key-user-first-name", "");
                    String lastName = mFragment.preferences().getString("key-user-last-name", "");

                    mFragment.setTypedUserId(userId);

                    UserRequest request = new UserRequest(userName, firstName, lastName, userId, "");
                    mFragment.sendRequest(1, request);
                    mFragment.showLoadingProgressBar();
                }
            };

            userIdTextView.setOnClickListener(view -> onErrorDismissed(view));
            userIdTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The length counts untrimmed text. Three characters or fewer keep the faded
                    // button, whose tap only shows a length toast; four or more install the real
                    // submit listener.
                    int length = s.toString().length();
                    if (length <= 3) {
                        nextButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue_alpha));
                        nextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ViewUtils.showShortToast(
                                        mActivity,
                                        mActivity.getResources()
                                                .getString(R.string.cr_onboarding_user_id_length_error));
                            }
                        });
                    } else {
                        nextButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue));
                        nextButton.setOnClickListener(onUserIdSubmit);
                    }
                }
            });
        }
        else if (mType.equals("avatar")) {
            // The avatar page lets the user pick an image, preview it, crop it and upload it, or
            // skip.
            mView = LayoutInflater.from(mActivity).inflate(
                R.layout.cr_onboarding_page_avatar, null, false);
            ImageView addButton = mView.findViewById(R.id.cr_onboarding_page_avatar_add_iv);
            ImageView avatarImageView = mView.findViewById(R.id.cr_onboarding_page_avatar_image_iv);
            TextView skipButton = mView.findViewById(R.id.cr_onboarding_page_avatar_skip_tv);

            addButton.setOnClickListener(view -> onAddAvatarClicked(view));
            avatarImageView.setOnClickListener(view -> onAvatarImageClicked(view));
            skipButton.setOnClickListener(view -> onSkipClicked(view));

            DraritraSDK.ClientUserInfoInterface clientUserInfoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
            // A host-supplied avatar is compressed and previewed at once, which also enables the
            // upload button.
            if (clientUserInfoInterface != null && clientUserInfoInterface.getAvatar() != null) {
                String resizedImagePath = ViewUtils.compressImageForUploading(activity, clientUserInfoInterface.getAvatar());
                setPreviewAvatar(resizedImagePath);
            }
        }
        else if (mType.equals("suggestion")) {
            // The list is filled later through setSuggestionUsers.
            mView = LayoutInflater.from(mActivity).inflate(
                R.layout.cr_onboarding_page_suggestion, null, false);
        }
        else if (mType.equals("createuser")) {
            // Creates the user without asking for input. The profile starts anonymous and is named
            // New User unless the host supplies a non-empty name.
            mView = LayoutInflater.from(mActivity).inflate(
                    R.layout.cr_onboarding_page_createuser, null, false);
            SharedPreferences.Editor editor = fragment.preferences().edit();
            mFragment.config().getUserProfile().setAnonymous(true);
            String userName="New User";
            String firstName="";
            String lastName="";

            DraritraSDK.ClientUserInfoInterface clientUserInfoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
            if (clientUserInfoInterface != null) {
                firstName = clientUserInfoInterface.getFirstName();
                lastName = clientUserInfoInterface.getLastName();
                String name = UserUtil.concatName(firstName, lastName);
                // An empty joined name discards whatever the host returned, so empty name parts
                // are sent.
                if (name.isEmpty()) {
                    userName= "New User";
                    firstName = "";
                    lastName = "";
                }
                else {
                    // A real name makes the profile non-anonymous and saves the name parts to
                    // preferences.
                    userName= name;
                    mFragment.config().getUserProfile().setUserFirstName(firstName);
                    mFragment.config().getUserProfile().setUserLastName(lastName);
                    mFragment.config().getUserProfile().setAnonymous(false);
                    editor.putString("key-user-name", name);
                    editor.putString("key-user-first-name", firstName);
                    editor.putString("key-user-last-name", lastName);
                }

                // A host avatar is compressed, stored as the profile's local avatar and uploaded
                // right away with request code 4.
                if (clientUserInfoInterface.getAvatar() != null) {
                    String resizedImagePath = ViewUtils.compressImageForUploading(activity, clientUserInfoInterface.getAvatar());
                    mFragment.config().getUserProfile().setLocalAvatar(resizedImagePath);
                    UploadAvatarRequest req = new UploadAvatarRequest(mFragment.config().getUserProfile().getToken(), resizedImagePath);
                    mFragment.proxy().sendRequest(4, req);
                }
            }
            // Applied on both paths. On the named path it overwrites the earlier key-user-name
            // entry with the same value.
            mFragment.config().getUserProfile().setUserName(userName);
            editor.putString("key-user-name", userName);

            // Preferences are written before the user request is sent.
            editor.apply();
            String FirstName=firstName;
            String LastName=lastName;
            // Unlike the userId page, this request sends no user id.
            UserRequest request = new UserRequest(userName,FirstName,LastName, null, "");
            mFragment.sendRequest(1, request);
        }
    }

    /**
     * Reads the submitted flag stored in the view tag; a view that was never tagged counts as not
     * clicked. The cast assumes only setIsViewClicked sets tags on these views.
     */
    private boolean getIsViewClicked(View view) {
        Object tag = view.getTag();
        return tag != null && (boolean) tag;
    }

    /**
     * A result that is not a string, or is empty, keeps the layout's default text. Literal
     * backslash-n pairs in the content become real newlines before HTML parsing. In every case the
     * spinner started in the constructor is hidden and the text is shown.
     */
    private void onWelcomeConfigLoaded(Object result) {
        if (result instanceof String) {
            String contentText = (String) result;
            if (!contentText.isEmpty()) {
                View titleView = mView.findViewById(R.id.cr_onboarding_page_title_tv);
                titleView.setVisibility(View.GONE);
                TextView textView = mView.findViewById(R.id.cr_onboarding_page_content_tv);
                textView.setText(Html.fromHtml(contentText.replace("\\n", "\n")));
            }
        }
        mFragment.hideLoadingProgressBar();
        View textView = mView.findViewById(R.id.cr_onboarding_page_text_sv);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Logs a next click for this page type, then advances the flow.
     */
    private void onNextClicked(Activity activity, Runnable actionRunnable, View view) {
        Map<String, Object> params = AnalyticUtils.getOnboardingClickParams(mType, "next");
        AnalyticUtils.log(activity, "onboardingClick", params);
        actionRunnable.run();
    }

    /**
     * Joins the two trimmed fields into a display name, with a space except in last-name-first
     * languages, and maps the fields back to first and last name. For example, Ana and Silva give
     * Ana Silva, with first name Ana and last name Silva. In a last-name-first language, Kim and
     * Minji give KimMinji, with first name Minji and last name Kim.
     */
    private void onUserNameSubmitted(EditText editText, EditText edit_last_name, Activity activity, Runnable actionRunnable, View view) {

        String first_name = editText.getText().toString().trim();
        String last_name = edit_last_name.getText().toString().trim();

        boolean is_last_name_first = UserUtil.isLastNameFirstLanguage();

        StringBuilder builder = new StringBuilder();
        builder.append(first_name).append(is_last_name_first?"":" ").append(last_name);
        String userName =  builder.toString();

        String save_first_name = is_last_name_first ? last_name : first_name;
        String save_last_name = is_last_name_first ? first_name : last_name;

        // The profile, the preferences and the host are all updated before the flow advances.
        mFragment.config().getUserProfile().setUserName(userName);
        mFragment.config().getUserProfile().setUserFirstName(save_first_name);
        mFragment.config().getUserProfile().setUserLastName(save_last_name);
        SharedPreferences.Editor editor = mFragment.preferences().edit();
        editor.putString("key-user-name", userName);
        editor.putString("key-user-first-name", save_first_name);
        editor.putString("key-user-last-name", save_last_name);

        editor.apply();

        DraritraSDK.ClientUserInfoInterface clientUserInfoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
        if (clientUserInfoInterface != null) {
            clientUserInfoInterface.onUserNameChanged(userName);
        }

        Map<String, Object> params = AnalyticUtils.getUpdateMetadataParams(
            "userName", userName);
        AnalyticUtils.log(activity, "updateMetadata", params);
        params = AnalyticUtils.getOnboardingClickParams(mType, "next");
        AnalyticUtils.log(activity, "onboardingClick", params);

        actionRunnable.run();
    }

    /**
     * Tapping the id field hides any error shown earlier.
     */
    private void onErrorDismissed(View view) {
        View errorTextView = mView.findViewById(R.id.cr_onboarding_page_error_tv);
        errorTextView.setVisibility(View.GONE);
    }

    /**
     * The add button and the avatar image both open the same avatar picker.
     */
    private void onAddAvatarClicked(View view) {
        AvatarUtils.selectAvatar(mActivity);
    }

    private void onAvatarImageClicked(View view) {
        AvatarUtils.selectAvatar(mActivity);
    }

    private void onSkipClicked(View view) {
        Map<String, Object> params = AnalyticUtils.getOnboardingClickParams(mType, "skip");
        AnalyticUtils.log(mActivity, "onboardingClick", params);
        mActionRunnable.run();
    }

    /**
     * Opens the cropper on the current avatar file with a circle overlay, a 1:1 ratio and output
     * capped at 500 by 500 pixels. Source and destination are the same file, so the crop
     * overwrites the previewed image in place. A null or empty path launches nothing, but the edit
     * click is still logged.
     */
    private void openAvatarCropper(String localPath, View view) {
        try {
            Bundle options = new Bundle();
            options.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);

            if (localPath != null && !localPath.isEmpty()) {
                File file = new File(localPath);
                Uri source = Uri.fromFile(file);
                Uri destination = Uri.fromFile(file);

                Intent intent = new Intent();
                Bundle args = new Bundle();
                args.putParcelable("com.yalantis.ucrop.InputUri", source);
                args.putParcelable("com.yalantis.ucrop.OutputUri", destination);
                args.putAll(options);

                // fixed x, y
                args.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
                args.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
                args.putInt("com.yalantis.ucrop.MaxSizeX", 500);
                args.putInt("com.yalantis.ucrop.MaxSizeY", 500);

                intent.setClass(mActivity, UCropActivity.class);
                intent.putExtras(args);

                // The crop result comes back to the activity under request code 69.
                safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(mActivity, intent, 69);
            }

            Map<String, Object> params = AnalyticUtils.getOnboardingClickParams(mType, "editAvatar");
            AnalyticUtils.log(mActivity, "onboardingClick", params);

        }
        catch (Exception e) {
            // Any failure while building or launching the cropper is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }

    /**
     * Uses the same tag guard as the id page, so the upload goes out once until resetIsViewClicked
     * clears the avatar next button.
     */
    private void onUploadAvatarClicked(TextView textView, String localAvatarPath, View view) {
        if (!getIsViewClicked(textView)) {
            setIsViewClicked(textView, true);
            UploadAvatarRequest req = new UploadAvatarRequest(
                mFragment.config().getUserProfile().getToken(), localAvatarPath);
            mFragment.proxy().sendRequest(4, req);
            mFragment.showLoadingProgressBar();

            Map<String, Object> params = AnalyticUtils.getOnboardingClickParams(mType, "next");
            AnalyticUtils.log(mActivity, "onboardingClick", params);
        }
    }

    public void finish() {

    }

    /**
     * the error text must be hidden as well as the soft keyboard should be displayed.
     */
    public void hideErrorTextAndReshowKeyBoard() {
        // Both lookups go through whatever layout this page has, so on pages without these views
        // each step is skipped.
        View errorTv = mView.findViewById(R.id.cr_onboarding_page_error_tv);

        if (errorTv != null && errorTv.getVisibility() == View.VISIBLE) {
            errorTv.setVisibility(View.GONE);
        }

        UserIdEditText userIdEt = mView.findViewById(R.id.cr_onboarding_page_user_id_et);
        if (userIdEt != null) {
            Global.showKeyboard(userIdEt);
            String userId = "";
            try {
                userId = userIdEt.getText().toString();
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Text longer than 20 characters is discarded. Setting the text back and moving the
            // cursor to its end leaves the field ready for typing.
            if (userId.length() > 20) {
                userId = "";
            }

            userIdEt.setText(userId);
            userIdEt.setSelection(userId.length());
        }
    }

    public String getType() {
        return mType;
    }

    public View getView() {
        return mView;
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    /**
     * Clears the submitted flag on the next button of the userId or avatar page so the next tap
     * submits again. Any other type has no guarded button and does nothing.
     */
    public void resetIsViewClicked(String type) {
        View view = null;
        switch (type) {
            case "userId":
                view = mView.findViewById(R.id.cr_onboarding_page_user_id_next_tv);
                break;
            case "avatar":
                view = mView.findViewById(R.id.cr_onboarding_page_avatar_next_tv);
                break;
        }
        if (view != null) {
            setIsViewClicked(view, false);
        }
    }

    /**
     * set next button as clicked or not clicked
     */
    public void setIsViewClicked(View view, boolean clicked) {
        view.setTag(clicked);
    }

    /**
     * Shows the stored preview again; it does nothing before a preview has been set.
     */
    public void setPreviewAvatar() {
        if (!mLocalAvatarPath.isEmpty()) {
            setPreviewAvatar(mLocalAvatarPath);
        }
    }

    /**
     * Acts only on the avatar page. It records the path and enables upload with that path. It also
     * replaces the add and skip controls with the image card and an edit button.
     */
    public void setPreviewAvatar(String localAvatarPath) {
        if (mType.equals("avatar")) {
            mLocalAvatarPath = localAvatarPath;

            TextView uploadButton = mView.findViewById(R.id.cr_onboarding_page_avatar_next_tv);
            uploadButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue));
            uploadButton.setOnClickListener(view -> onUploadAvatarClicked(uploadButton, localAvatarPath, view));

            ImageView avatarImageView = mView.findViewById(R.id.cr_onboarding_page_avatar_image_iv);
            File file = new File(localAvatarPath);
            // The signature changes on every call, so Glide does not serve a cached image for a
            // path whose file the cropper has overwritten.
            Glide.with(avatarImageView)
                .load(file)
                .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))
                .into(avatarImageView);

            ImageView addButton = mView.findViewById(R.id.cr_onboarding_page_avatar_add_iv);
            addButton.setVisibility(View.GONE);

            TextView skipButton = mView.findViewById(R.id.cr_onboarding_page_avatar_skip_tv);
            skipButton.setVisibility(View.GONE);

            View avatarImageViewCardView = mView.findViewById(R.id.cr_onboarding_page_avatar_image_cv);
            avatarImageViewCardView.setVisibility(View.VISIBLE);

            TextView editButton = mView.findViewById(R.id.cr_onboarding_page_avatar_edit_tv);
            editButton.setVisibility(View.VISIBLE);
            editButton.setOnClickListener(view -> openAvatarCropper(localAvatarPath, view));

            TextView pageTitle = mView.findViewById(R.id.cr_onboarding_page_title_tv);
            String title = mActivity.getString(R.string.cr_onboarding_avatar_uploaded_title);
            pageTitle.setText(title);
        }
    }

    /**
     * Acts only on the suggestion page and builds a new adapter on each call. The page's skip and
     * follow-all buttons are handed to the adapter, which then owns their labels and clicks.
     */
    public void setSuggestionUsers(List<UserFollowInfo> userList) {
        if (mType.equals("suggestion")) {
            RecyclerView suggestionUsersListView = mView.findViewById(R.id.cr_suggestion_list);
            TextView skipButton = mView.findViewById(R.id.cr_onboarding_page_avatar_skip_tv);
            TextView nextButton= mView.findViewById(R.id.cr_onboarding_page_avatar_follow_all_tv);

            suggestionUsersListView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            SuggestionListViewAdapter adapter = new SuggestionListViewAdapter();
            adapter.setData(userList);
            adapter.setNextButton(nextButton);
            adapter.setSkipButton(skipButton);
            suggestionUsersListView.setAdapter(adapter);
        }
    }

    /**
     * Pages whose layout has no error view get null here, so the call does nothing for them.
     */
    public void showErrorText() {
        View errorTextView = mView.findViewById(R.id.cr_onboarding_page_error_tv);
        if (errorTextView != null) {
            errorTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when the page is shown. It reports that loading is done, then focuses the first input
     * of the name or id page and opens the keyboard.
     */
    public void start() {
        mPageListener.onLoading(false);
        if (mType.equals("userName")) {
            EditText editText = mView.findViewById(R.id.cr_onboarding_page_edit_first_name_et);
            Global.showKeyboard(editText);
        }
        else if (mType.equals("userId")) {
            UserIdEditText userIdEditText = mView.findViewById(R.id.cr_onboarding_page_user_id_et);
            String userId = "";
            try {
                // Suggests an id from the user name by removing non-alphanumeric characters,
                // lowercasing and cutting to 20, so Ana Silva! becomes anasilva. A missing profile
                // or name throws NullPointerException, which is caught, so a random id is used, as
                // it also is for an empty result.
                userId = mFragment.config().getUserProfile().getUserName()
                    .replaceAll("[^0-9a-zA-Z]", "").toLowerCase();

                if (userId.length() > 20) {
                    userId = userId.substring(0, 20);
                }
            }
            catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (userId.isEmpty()) {
                userId = RandomUtil.randomUserId(mActivity);
            }

            userIdEditText.setText(userId);
            // Selecting the suggested id lets the first keystroke replace it.
            userIdEditText.selectAll();
            Global.showKeyboard(userIdEditText);
        }
        mIsInitialized = true;
    }

    /** The click of the merged click dispatcher (unnamed.ClickDispatcher) for this fragment's view. */
    public static void onErrorDismissed(OnboardingPage page, android.view.View view) {
        page.onErrorDismissed(view);
    }

    /** The avatar "add" click of the merged click dispatcher (unnamed.CloseClickListener). */
    public static void onAddAvatarClicked(OnboardingPage page, android.view.View view) {
        page.onAddAvatarClicked(view);
    }

    /** The skip click of the merged click dispatcher (unnamed.ClickHandler3). */
    public static void onSkipClicked(OnboardingPage page, android.view.View view) {
        page.onSkipClicked(view);
    }

    /** The avatar edit click of the merged click dispatcher (unnamed.SwitchClickListener). */
    public static void openAvatarCropper(OnboardingPage page, String localPath, android.view.View view) {
        page.openAvatarCropper(localPath, view);
    }

    /** The welcome config arrived (the merged callback unnamed.SongSelectCallback): the welcome text is shown. */
    public static void onWelcomeConfigLoaded(OnboardingPage page, Object result) {
        page.onWelcomeConfigLoaded(result);
    }
}
