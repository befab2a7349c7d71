/*
 * Builds the user's profile page: cover image, nickname and avatar, a menu list of up to seven
 * entries, and a Facebook login button. onActivityCreated casts the host to MainPageV4Activity,
 * creates the Retrofit helper and fills menuItems. MenuItemClickListener and LoginCallback are
 * given this fragment and read activity, requestHelper and menuItems from it, so those must be set
 * before any tap. Whether the rating entry and the login button appear depends on
 * SdkPreferences.isLoginEnabled.
 */
package app.fennetia.sdk.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.view.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.Dialogs;
import app.fennetia.sdk.util.ImageLoadCallback;
import unnamed.IndividualPageAdapter;
import unnamed.IndividualPageItem;
import retrofit2.Retrofit;
import unnamed.RequestHelperFactory;
import unnamed.SdkPreferences;

public class IndividualPageV4Fragment extends Fragment {
    /**
     * Public and read by LoginCallback and MenuItemClickListener; null until onActivityCreated.
     */
    public MainPageV4Activity activity;

    @BindView(R.id.fragment_individualpage_cover_iv) ImageView mCoverImageView;
    @BindView(R.id.fragment_individualpage_nickname_tv) TextView mNickname;
    @BindView(R.id.fragment_individualpage_avatar_civ) CircleImageView mAvatar;
    @BindView(R.id.fragment_individualpage_avatar_loading_iv) ImageView mAvatarLoading;
    @BindView(R.id.fragment_individualpage_list_lv) ListView mListView;
    @BindView(R.id.fragment_individualpage_facebook_login_button_lb) public LoginButton mLoginButton;
    @BindView(R.id.fragment_individualpage_username_tv) TextView mUsername;
    public Retrofit requestHelper;

    /**
     * Package-visible so MenuItemClickListener can look up the tapped row by position.
     */
    ArrayList<IndividualPageItem> menuItems;
    private IndividualPageAdapter menuAdapter;
    /**
     * These values serve both as the loop index that builds each entry and as the item type
     * MenuItemClickListener dispatches on, so they must stay distinct and lie in 0 to itemCount -
     * 1.
     */
    static int contactUsType = 0;
    static int starType = 1;
    static int basicInformationType = 2;
    static int huntHistoryType = 3;
    static int luckyHistoryType = 4;
    static int termsOfUseType = 5;
    static int qaType = 6;
    /**
     * Loop bound; with types 0 to 6 it yields one entry per type.
     */
    private static int itemCount = 7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewOfLayout = inflater.inflate(R.layout.fennetia_fragment_individualpage, container, false);
        ButterKnife.bind(this, viewOfLayout);

        return viewOfLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (MainPageV4Activity) getActivity();

        requestHelper = new RequestHelperFactory(activity, MainPageV4Activity.apiBaseUrl).requestHelper;

        // Fixed cover image, loaded with no completion callback.
        Picasso.with(activity).load("https://assets.example/media/cover/cover_green.jpg").into(mCoverImageView, null);
        refreshProfile();

        menuItems = new ArrayList<>();
        menuAdapter = new IndividualPageAdapter(activity, menuItems);
        mListView.setAdapter(menuAdapter);

        // Entries are added in type order: contact us, star, basic information, hunt history,
        // lucky history, terms of use, Q&A.
        for (int index = 0; index < itemCount; index ++) {
            // Placeholder with the loading icon; each index from 0 to 6 matches one branch below,
            // which replaces it.
            IndividualPageItem me = new IndividualPageItem(index, R.drawable.fennetia_loading, "template");
            if (index == basicInformationType) {
                String title = getString(R.string.fennetia_fragment_individualpage_basic_information);
                // The title comes from SdkPreferences under this key, with the bundled string
                // resource passed as the third argument; the same pattern repeats for every entry.
                String translation = SdkPreferences.getTranslation(
                        activity,
                        "fragment_individualpage_basic_information",
                        title);
                me = new IndividualPageItem(index, R.drawable.fennetia_individualpage_information, translation);
            } else if (index == huntHistoryType) {
                String title = getString(R.string.fennetia_fragment_individualpage_hunt_history);
                String translation = SdkPreferences.getTranslation(
                        activity,
                        "fragment_individualpage_hunt_history",
                        title);
                me = new IndividualPageItem(index, R.drawable.fennetia_individualpage_hunthistory, translation);
            } else if (index == luckyHistoryType) {
                String title = getString(R.string.fennetia_fragment_individualpage_lucky_history);
                String translation = SdkPreferences.getTranslation(
                        activity,
                        "fragment_individualpage_lucky_history",
                        title);
                me = new IndividualPageItem(index, R.drawable.fennetia_individualpage_luckyhistory, translation);
            } else if (index == qaType) {
                String title = getString(R.string.fennetia_fragment_individualpage_qa);
                String translation = SdkPreferences.getTranslation(
                        activity,
                        "fragment_individualpage_qa",
                        title);
                me = new IndividualPageItem(index, R.drawable.fennetia_individualpage_qa, translation);
            } else if (index == contactUsType) {
                String title = getString(R.string.fennetia_fragment_individualpage_contact_us);
                String translation = SdkPreferences.getTranslation(
                        activity,
                        "fragment_individualpage_contact_us",
                        title);
                me = new IndividualPageItem(index, R.drawable.fennetia_individualpage_contact_us, translation);
            } else if (index == termsOfUseType) {
                String title = getString(R.string.fennetia_fragment_individualpage_terms_of_use);
                String translation = SdkPreferences.getTranslation(
                        activity,
                        "fragment_individualpage_terms_of_use",
                        title);
                me = new IndividualPageItem(index, R.drawable.fennetia_individualpage_terms_of_use, translation);
            } else if (index == starType) {
                String title = getString(R.string.fennetia_fragment_individualpage_give_us_star);
                String translation = SdkPreferences.getTranslation(
                        activity,
                        "fragment_individualpage_give_us_star",
                        title);
                me = new IndividualPageItem(index, R.drawable.fennetia_individualpage_star, translation);
            }

            // the rating entry is only listed when login is enabled
            if (!SdkPreferences.isLoginEnabled(activity) && index == starType) {
                // With login disabled the list holds six items, so position and type drift apart
                // after index 0: position 1 is basic information (type 2) and position 5 is Q&A
                // (type 6). Code reading the list must go by type, not position.
                continue;
            }

            menuItems.add(me);
        }
        mListView.setOnItemClickListener(new MenuItemClickListener(this));
        // The adapter already holds menuItems from construction; this reassignment and notify make
        // the list redraw with the entries added after setAdapter.
        menuAdapter.items = menuItems;
        menuAdapter.notifyDataSetChanged();

        // Login enabled and not yet connected: register the callback and show the button. Login
        // enabled and already connected: visibility is left as the layout sets it. Login disabled:
        // hide the button.
        if (SdkPreferences.isLoginEnabled(activity)) {
            if (!SdkPreferences.isFacebookConnected(activity)) {
                // Facebook login results reach LoginCallback through the activity's
                // CallbackManager.
                CallbackManager callbackManager = activity.callbackManager;
                mLoginButton.registerCallback(callbackManager, new LoginCallback(this));

                mLoginButton.setVisibility(LoginButton.VISIBLE);
            }
        } else {
            mLoginButton.setVisibility(LoginButton.GONE);
        }

        // Tapping the avatar reveals the stored username.
        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                mUsername.setText(SdkPreferences.getUsername(activity));
                mUsername.setVisibility(TextView.VISIBLE);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // prompt once to connect Facebook when the page becomes visible
        if(!hidden){
            // All three must hold: login enabled, prompt not yet shown, and Facebook not
            // connected.
            if (SdkPreferences.isLoginEnabled(activity) && !SdkPreferences.hasShownConnectPrompt(activity) && !SdkPreferences.isFacebookConnected(activity)) {
                Dialogs.createConnectPromptDialog(activity).show();
                SdkPreferences.markConnectPromptShown(activity);
            }
        }
    }

    /**
     * Re-reads nickname and avatar from SdkPreferences; being public, it can be called from
     * outside the fragment to redisplay them.
     */
    public final void refreshProfile() {
        mNickname.setText(SdkPreferences.getNickname(activity));
        // The loading image stays visible until the avatar load reports onLoaded.
        mAvatarLoading.setVisibility(ImageView.VISIBLE);

        Picasso.with(activity).load(SdkPreferences.getAvatarUrl(activity)).into(mAvatar, new ImageLoadCallback() {
            @Override
            public final void onLoaded() {
                mAvatarLoading.setVisibility(ImageView.GONE);
            }
        });
    }
}
