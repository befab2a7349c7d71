/*
 * Shows the user's point balance and a two-row action list on the point page. onActivityCreated
 * builds the API client, loads a cover image, shows the stored points, reads the provided flag and
 * fills the list through refreshItems. The tap handler in PointPageV4Fragment$1 reads items,
 * activity, loader, isProvided and redeemDialog directly. The fragment is on the default EventBus
 * only between onStart and onStop, so a Facebook connect in that time swaps the open redeem
 * dialog's login button for a message.
 */
package app.fennetia.sdk.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.widget.LoginButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import unnamed.ApiClientProvider;
import unnamed.SdkPreferences;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FacebookConnectSuccessfullyEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.PointPageAdapter;
import unnamed.PointPageItem;
import unnamed.RedeemReferralDialog;

public class PointPageV4Fragment extends Fragment {
  @BindView(R.id.fragment_pointpage_cover_iv)
  ImageView mCoverImageView;
  @BindView(R.id.fragment_pointpage_point_tv)
  TextView mPointText;
  @BindView(R.id.fragment_pointpage_list_lv)
  ListView mListView;

  Retrofit loader;
  public MainPageV4Activity activity;

  /**
   * refreshItems also uses these row types as loop indexes, so the gift row is built first and the
   * redeem row second.
   */
  static int TYPE_GIFT = 0;
  static int TYPE_REDEEM = 1;
  /**
   * Loop bound in refreshItems; with a value of 2, indexes 0 and 1 each get their row.
   */
  private static int TYPE_COUNT = 2;

  ArrayList<PointPageItem> items;
  private PointPageAdapter adapter;

  public RedeemReferralDialog redeemDialog;
  /**
   * True when the stored "is_provided" preference equals 1. When it is true, the redeem row is
   * greyed out and taps on it do nothing.
   */
  public boolean isProvided;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fennetia_fragment_pointpage,
        container, false);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    activity = (MainPageV4Activity) getActivity();

    ApiClientProvider config = new ApiClientProvider(activity,
        MainPageV4Activity.apiBaseUrl);
    loader = config.client;

    String coverUrl = "https://media.example/media/cover/cover_circle.jpg";
    // Picasso loads the cover asynchronously into the image view, and no callback is passed.
    Picasso picasso = Picasso.with(activity);
    picasso.load(coverUrl).into(mCoverImageView, null);

    updatePointText();

    // This flag must be read before refreshItems, which uses it to pick the redeem row's look.
    isProvided = SdkPreferences.getInt(activity, "is_provided") == 1;
    items = new ArrayList<>();
    adapter = new PointPageAdapter(activity, items);
    mListView.setAdapter(adapter);

    mListView.setOnItemClickListener(new PointPageV4Fragment$1(this));

    refreshItems();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with the unregister call in onStop, so events arrive only between start and stop.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // Each time the fragment becomes visible again, the balance is re-read from preferences.
    if (!hidden) {
      updatePointText();
    }
  }

  /**
   * Delivered on the main thread because it changes view visibility. It does nothing until a
   * redeem dialog has been created.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFacebookConnectSuccessfullyEvent(FacebookConnectSuccessfullyEvent event) {
    if (redeemDialog != null) {
      LoginButton loginButton = (LoginButton) redeemDialog.findViewById(R.id
          .dialog_redeem_referral_facebook_login_button_lb);
      LinearLayout messageLayout = (LinearLayout) redeemDialog.findViewById(R.id
          .dialog_redeem_referral_facebook_message_ll);

      loginButton.setVisibility(View.GONE);
      messageLayout.setVisibility(View.VISIBLE);
    }
  }

  public final void refreshItems() {
    // A new list replaces the old one, and the adapter is pointed at it below, so the tap handler
    // and the adapter read the same rows.
    items = new ArrayList<>();

    for (int index = 0; index < TYPE_COUNT; index++) {
      // Placeholder row that is replaced below for each known type; it is kept only for an index
      // that matches neither type.
      PointPageItem item = new PointPageItem(index,
          R.drawable.fennetia_loading,
          "Template",
          R.drawable.fennetia_gray_filled_button,
          "Template");

      if (index == TYPE_GIFT) {
        String giftPageText = getString(R.string.fennetia_fragment_pointpage_giftpage);
        String message = getString(R.string.fennetia_fragment_pointpage_giftpage_hint);
        String goTo = getString(R.string.fennetia_fragment_pointpage_go_to);

        item = new PointPageItem(
            index,
            R.drawable.fennetia_individualpage_luckyhistory,
            giftPageText,
            R.drawable.fennetia_green_filled_button,
            goTo,
            message);
      } else if (index == TYPE_REDEEM) {
        String redeemText = getString(R.string.fennetia_fragment_pointpage_invites_reward);

        // Once provided, the redeem row uses the inactive icon and a grey button; otherwise it
        // uses the active icon and a green button.
        if (isProvided) {
          item =
              new PointPageItem(index,
              R.drawable
                    .fennetia_pointpage_redeem_inactive,
                  redeemText,
                  R.drawable.fennetia_gray_filled_button,
                  getString(R.string.fennetia_fragment_pointpage_get));
        } else {
          item = new PointPageItem(
              index,
              R.drawable.fennetia_pointpage_redeem,
              redeemText,
              R.drawable.fennetia_green_filled_button,
              getString(R.string.fennetia_fragment_pointpage_get));
        }
      }

      items.add(item);
    }

    // Swapping the adapter's list and notifying it redraws the rows.
    adapter.items = items;
    adapter.notifyDataSetChanged();
  }

  public final void updatePointText() {
    // Shows the stored point count as plain decimal text.
    mPointText.setText(String.valueOf(SdkPreferences.getPoints(activity)));
  }
}
