/*
 * Feeds a RecyclerView with gift rows and, when native ads are enabled, one extra full-span ad row
 * at a configured index, with every later gift shifted down one slot. The constructor creates a
 * static ad manager and starts the first load. It also gets the ad setting from the activity's
 * loader, reusing a cached one or fetching it. Ad callbacks promote that setting, rebind the ad
 * row and keep one java.util.Timer that reloads the ad 30 s after a success or 10 s after a
 * failure. getItemCount, getItemViewType and onBindViewHolder must all apply the same position
 * rule, or a gift would be skipped or read past the list.
 */
package app.fennetia.sdk.adpater;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.control.GetFullSpanNativeSettingControl;
import app.fennetia.sdk.control.LogNativeLogControl;
import app.fennetia.sdk.control.LogSendControl;
import app.fennetia.sdk.fragment.GiftV4Fragment;
import app.fennetia.sdk.result.GetNativeSettingResult;
import app.fennetia.sdk.result.GiftGetListResult;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Retrofit;
import app.fennetia.sdk.util.ApiWrapper;
import unnamed.FullSpanNativeAd;
import unnamed.NativeAdSettings;
import app.fennetia.sdk.util.ImageLoadCallback;
import com.squareup.picasso.RequestCreator;
import unnamed.NativeSettingLoader;
import app.fennetia.sdk.util.PreferenceUtils;

/**
 * Gift list adapter that can insert one full-span native ad row at the position given by
 * NativeAdSettings.getPosition, shifting every later gift down by one.
 */
public final class GiftGetListResultWithFullSpanNativeV4Adapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_FULL_SPAN = 1;

    // Context
    Context context;

    // List of gifts
    public ArrayList<GiftGetListResult.GiftListBean> gifts;

    // Main page activity
    MainPageV4Activity activity;

    // AdManager
    static FullSpanNativeAd nativeAdManager;

    /**
     * Lower bound for the "new" mark. While it stays empty no row shows the mark.
     */
    public String newItemSince = "";

    // Setting
    GetNativeSettingResult.ListBean pendingSetting;
    /**
     * Taken from pendingSetting only on the first successful load when nothing is active yet.
     * Settings that arrive later stay pending and never replace it.
     */
    GetNativeSettingResult.ListBean activeSetting;

    // Api client
    Retrofit adLogInfo;

    // Ad retry time
    long retryDelay = 10000;
    /**
     * Delay after a successful load. retryDelay is used after a failed one.
     */
    long refreshDelay = 30000;

    // Refresh timer
    public Timer refreshTimer;

    public boolean loaded = false;

    // The next time the ad will refresh
    public long nextRefreshTime = 0;

    public long lastRefreshTime = 0;

    // Set while the page is hidden: the refresh timer is stopped with this much time left
    public boolean refreshPaused = false;
    public long remainingRefreshTime = 0;

    /**
     * The context must be a MainPageV4Activity, since it is cast here and the activity's
     * apiClient, interstitial loader and dialogs are used later.
     */
    public GiftGetListResultWithFullSpanNativeV4Adapter(Context context, ArrayList<GiftGetListResult.GiftListBean> gifts) {

        this.context = context;
        this.gifts = gifts;
        activity = (MainPageV4Activity) this.context;

        adLogInfo = activity.apiClient;

        // Check if native advertising is turned on
        if (NativeAdSettings.isEnabled(this.context)) {
            final String amazonplacementId = PreferenceUtils.getFullSpanNativePlacementId(this.context);
            nativeAdManager = new FullSpanNativeAd(
                    this.context,
                    amazonplacementId,
                    R.layout.fennetia_fullspannative);
            // The callbacks share refreshTimer and the two setting fields with the adapter.
            nativeAdManager.listener = new FullSpanNativeAd.Listener() {
                @Override
                public void onLoaded() {

                    // Use the pending setting if none is active yet
                    if (activeSetting == null && pendingSetting != null) {
                        activeSetting = pendingSetting;
                    }

                    // Refresh the ad item
                    notifyItemChanged(NativeAdSettings.getPosition(context));

                    // Schedule the next refresh
                    scheduleRefresh(refreshDelay);

                    // Log
                    if (activeSetting != null) {
                        LogNativeLogControl.requestNativeLog(activity, adLogInfo, 4, 0, activeSetting.getName(), "");
                    }
                }

                @Override
                public void onFailed() {

                    // Schedule the next refresh
                    scheduleRefresh(retryDelay);
                }

                @Override
                public void onClicked() {

                    // Cancel refresh timer if it's still running
                    if (refreshTimer != null) {
                        // The old timer is cancelled before reloading so it cannot fire a second
                        // load. The next timer is started by onLoaded or onFailed.
                        refreshTimer.cancel();
                        refreshTimer = null;
                    }
                    nativeAdManager.load();

                    // Log
                    if (activeSetting != null) {
                        LogNativeLogControl.requestNativeLog(activity, adLogInfo, 4, 1, activeSetting.getName(), "");
                    }
                }
            };
            // Loading starts before the setting is known, which is why the setting is held as
            // pending until onLoaded runs.
            nativeAdManager.load();

            // Request the full-span native setting
            NativeSettingLoader.SettingListener listener = new NativeSettingLoader.SettingListener() {
                @Override
                public void onSettingLoaded(int xPosition, GetNativeSettingResult.ListBean listBean) {

                    // Keep the setting until the ad has loaded
                    nativeAdManager.reloadPosition = xPosition;
                    pendingSetting = listBean;
                }
            };

            NativeSettingLoader interstitial = activity.interstitial;
            // When the activity's loader already holds a setting, the listener is called at once
            // with the cached values. Otherwise a request is made and the listener runs when it
            // answers.
            if (interstitial.settingLoaded.get()) {
                listener.onSettingLoaded(interstitial.settingPosition, interstitial.setting);
            }
            else {
                GetFullSpanNativeSettingControl.fetchFullSpanNativeSetting(interstitial.context, interstitial.apiClient, listener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any view type other than the two constants. getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_NORMAL) {
            View mainLayout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fennetia_listitem_gift, parent, false);
            viewHolder = new NormalItemViewHolder(mainLayout);
        } else if (viewType == VIEW_TYPE_FULL_SPAN) {
            // The ad row is a plain container built in code at full width. onBindViewHolder later
            // sets its top margin and fills it with the ad view.
            RelativeLayout ll = new RelativeLayout(context);
            ll.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            viewHolder = new FullSpanViewHolder(ll);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Every holder created above derives from BaseViewHolder, so this cast holds for both view
        // types.
        BaseViewHolder baseHolder = (BaseViewHolder) viewHolder;
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {

            // Update the position if we are using ads
            final int finalPosition;
            if (NativeAdSettings.isEnabled(context) &&
                    position >= NativeAdSettings.getPosition(context)) {
                // Example with ad position 3: adapter positions 0 to 2 show gifts 0 to 2, position
                // 3 is the ad, and position 4 shows gift 3.
                finalPosition = position - 1;
            } else {
                finalPosition = position;
            }

            final NormalItemViewHolder holder = (NormalItemViewHolder) baseHolder;
            final GiftGetListResult.GiftListBean bean = gifts.get(finalPosition);

            // Main picture
            holder.mMainPictureLoading.setVisibility(View.VISIBLE);
            RequestCreator picassoRequest = Picasso
                    .with(context)
                    .load(gifts.get(finalPosition).getMain_picture());
            // fit waits until the ImageView has been measured and resizes to it, and centerCrop
            // fills it without distortion.
            picassoRequest.fit();
            picassoRequest.centerCrop().into(
                    holder.mMainPicture,
                    new ImageLoadCallback() {

                        @Override
                        public void onLoaded() {
                            holder.mMainPictureLoading.setVisibility(View.GONE);
                        }
                    });

            // Name
            holder.mName.setText(bean.getName());

            // Percentage
            int percentage = (int) Math.ceil(bean.getCurrent_point() * 100.0 / bean.getRequired_point());

            // Gift Status
            holder.mNewMark.setVisibility(View.GONE);
            // Status 1 shows the progress text, percentage and bar with the select button. It is
            // the only status that can show the new mark.
            if (bean.getStatus() == 1) {
                holder.mOverlay.setVisibility(View.GONE);
                holder.mProgressDescription.setText(context.getResources().getString(R.string.fennetia_listitem_gift_progress));
                holder.mPercentage.setText(String.valueOf(percentage) + "%");
                holder.mPercentage.setVisibility(View.VISIBLE);
                holder.mProgressBar.setProgress(percentage);
                holder.mProgressBar.setVisibility(View.VISIBLE);
                holder.mButton.setText(context.getResources().getString(R.string.fennetia_button_select));

                // The mark needs a non-empty newItemSince, a start_time that sorts after it under
                // String.compareTo (a character-by-character comparison) and a gift not yet stored
                // as seen.
                if (newItemSince.length() > 0 &&
                        bean.getStart_time().compareTo(newItemSince) > 0 &&
                        !PreferenceUtils.isGiftSeen(context, bean.getId())) {
                    holder.mNewMark.setVisibility(View.VISIBLE);
                }
                else {
                    holder.mNewMark.setVisibility(View.GONE);
                }
            } else if (bean.getStatus() == 0) {
                // Status 0 covers the row with the overlay and zeroes the progress. The click
                // handler below does not open such gifts.
                holder.mOverlay.setVisibility(View.VISIBLE);
                holder.mProgressDescription.setText(context.getResources().getString(R.string.fennetia_listitem_gift_progress));
                holder.mPercentage.setText("0%");
                holder.mPercentage.setVisibility(View.VISIBLE);
                holder.mProgressBar.setProgress(0);
                holder.mProgressBar.setVisibility(View.VISIBLE);
                holder.mButton.setText(context.getResources().getString(R.string.fennetia_button_check));
            } else if (bean.getStatus() == 2) {
                holder.mOverlay.setVisibility(View.GONE);
                holder.mProgressDescription.setText(context.getResources().getString(R.string.fennetia_listitem_gift_wait));
                holder.mPercentage.setVisibility(View.GONE);
                // Progress is set to 100 although the bar and percentage are hidden for status 2.
                holder.mProgressBar.setProgress(100);
                holder.mProgressBar.setVisibility(View.GONE);
                holder.mButton.setText(context.getResources().getString(R.string.fennetia_button_check));
            } else if (bean.getStatus() == 3) {
                holder.mOverlay.setVisibility(View.GONE);
                holder.mProgressDescription.setText(context.getResources().getString(R.string.fennetia_listitem_gift_lucky_user));
                // Status 3 reuses the percentage text view to show the nickname.
                holder.mPercentage.setText(bean.getNickname());
                holder.mPercentage.setVisibility(View.VISIBLE);
                holder.mProgressBar.setVisibility(View.GONE);
                holder.mButton.setText(context.getResources().getString(R.string.fennetia_button_check));
            }

            // Main layout
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Only gifts that have started can be opened
                            if (bean.getStatus() > 0) {

                                // Open the Gift page
                                activity.pushFragment(GiftV4Fragment.newInstance(bean.getId()));

                                // Remove the new mark
                                if (holder.mNewMark.getVisibility() == View.VISIBLE) {
                                    PreferenceUtils.setGiftSeen(context, bean.getId());
                                    holder.mNewMark.setVisibility(View.GONE);
                                }
                            }

                            // Log the selection and handle the pending dialog
                            if (!PreferenceUtils.isGiftSelectActionDone(activity) &&
                                    activity.pendingDialogs != null) {
                                ApiWrapper apiWrapper = new ApiWrapper(activity, MainPageV4Activity.apiBaseUrl);

                                // Get gift id
                                StringBuilder data = new StringBuilder();
                                // Locale.US keeps the digits ASCII whatever the device locale is,
                                // giving data such as "gift_id=42".
                                data.append(String.format(Locale.US, "gift_id=%d", bean.getId()));

                                LogSendControl.sendLogWithData(activity, apiWrapper.service, 1004, data.toString());

                                // Show the dialog
                                activity.pendingDialogs.show();
                            }
                        }
                    });
        } else if (getItemViewType(position) == VIEW_TYPE_FULL_SPAN) {
            FullSpanViewHolder fullSpanHolder = (FullSpanViewHolder) baseHolder;
            // If the manager has no ad view, the container is left unchanged.
            View adView = nativeAdManager.adView;
            if (adView != null) {
                if (activeSetting != null) {
                    TextView callToAction = (TextView) adView.findViewById(R.id.fennetia_fullspannative_call_to_action_tv);
                    // parseColor throws on a malformed, empty or missing colour string; the button
                    // then keeps its layout colour.
                    try {
                        callToAction.setBackgroundColor(Color.parseColor(activeSetting.getBtn_color()));
                    } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {}
                }
                // The container is emptied first so rebinding never stacks two views in it.
                fullSpanHolder.layout.removeAllViews();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) fullSpanHolder.layout.getLayoutParams();
                // The top margin is the list divider size, set in pixels on the container's own
                // layout params.
                marginLayoutParams.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.fennetia_fragment_giftpage_list_divider_size), 0, 0);
                fullSpanHolder.layout.setLayoutParams(marginLayoutParams);
                // A view can have only one parent, and addView throws if it still has one. The ad
                // view is therefore detached from whichever container held it before.
                ViewGroup oldParent = (ViewGroup) adView.getParent();
                if (oldParent != null) {
                    oldParent.removeView(adView);
                }
                fullSpanHolder.layout.addView(adView);
            }
        }
    }

    @Override
    public int getItemCount() {

        // The ad row is counted only if the list reaches its index. With ad position 3, three
        // gifts give four rows with the ad last, while two gifts give two rows and no ad.
        if (NativeAdSettings.isEnabled(context) &&
                gifts.size() >= NativeAdSettings.getPosition(context)) {
            return gifts.size() + 1;
        }
        else {
            return gifts.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        int viewType;
        // Only the exact configured index is the ad row. The count check above keeps that index
        // out of range when the list is too short.
        if (NativeAdSettings.isEnabled(context) &&
                position == NativeAdSettings.getPosition(context)) {
            viewType = VIEW_TYPE_FULL_SPAN;
        }
        else {
            viewType = VIEW_TYPE_NORMAL;
        }

        return viewType;
    }

    /**
     * Safe to call repeatedly. A cancelled Timer cannot be reused, so the field is cleared and
     * scheduleRefresh creates a new one.
     */
    public void cancelRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    public void scheduleRefresh(long millis) {

        // Cancel any refresh timer if it's still running
        cancelRefresh();

        // Absolute wall-clock time in milliseconds at which the pending reload is due.
        nextRefreshTime = System.currentTimeMillis() + millis;
        refreshTimer = new Timer();
        refreshTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own background thread, so the load is
                        // posted to the activity's UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeAdManager.load();
                            }
                        });
                    }
                },
                millis);
    }

    /**
     * Common parent so onBindViewHolder can cast either holder type before checking the view type.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class FullSpanViewHolder extends BaseViewHolder {

        /**
         * Container that receives the shared ad view on each bind.
         */
        RelativeLayout layout;

        public FullSpanViewHolder(RelativeLayout layout) {
            super(layout);
            this.layout = layout;
        }
    }

    static public class NormalItemViewHolder extends BaseViewHolder {

        @BindView(R.id.listitem_gift_main_picture_iv)
        ImageView mMainPicture;

        @BindView(R.id.listitem_gift_main_picture_loading_iv)
        ImageView mMainPictureLoading;

        @BindView(R.id.listitem_gift_name_tv)
        TextView mName;

        @BindView(R.id.listitem_gift_coming_soon_overlay_rl)
        RelativeLayout mOverlay;

        @BindView(R.id.listitem_gift_percentage_tv)
        TextView mPercentage;

        @BindView(R.id.listitem_gift_progress_pb)
        ProgressBar mProgressBar;

        @BindView(R.id.listitem_gift_progress_description_tv)
        TextView mProgressDescription;

        @BindView(R.id.listitem_gift_button_tv)
        public TextView mButton;

        @BindView(R.id.listitem_gift_new_item_mark)
        ImageView mNewMark;

        public NormalItemViewHolder(View itemView) {
            super(itemView);

            // View binding
            ButterKnife.bind(this, itemView);
        }
    }
}
