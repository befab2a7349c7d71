/*
 * Shows the user's lucky-history list in a swipe-to-refresh list and opens a gift page when an
 * entry is tapped. onCreateView inflates and binds the layout. onActivityCreated then builds the
 * API client, an empty history list and its adapter, hooks up the tap and refresh listeners and
 * starts the first load. Each load passes the activity, this fragment, the client and two spinner
 * callbacks to UserGetLuckyHistoryControl.
 */
package app.fennetia.sdk.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.control.UserGetLuckyHistoryControl;
import app.fennetia.sdk.result.UserGetLuckyHistoryResult;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import app.fennetia.sdk.util.Action;
import retrofit2.Retrofit;
import unnamed.ApiClientProvider;
import unnamed.LuckyHistoryAdapter;

public class LuckyHistoryV4Fragment extends Fragment {
  @BindView(R.id.fragment_luckyhistory_refresh_layout_srl)
  SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.fragment_luckyhistory_list_lv)
  ListView mListView;
  @BindView(R.id.fragment_luckyhistory_hint_tv)
  public TextView mHint;

  private Retrofit loader;
  private MainPageV4Activity activity;

  public LuckyHistoryAdapter adapter;

  /**
   * Taps read from this list by position, so its entries must line up with the rows the adapter
   * shows.
   */
  public ArrayList<UserGetLuckyHistoryResult.HuntHistoriesBean> histories;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fennetia_fragment_luckyhistory,
        container, false);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The cast throws ClassCastException if the fragment is hosted by any activity other than
    // MainPageV4Activity.
    activity = (MainPageV4Activity) getActivity();
    loader = new ApiClientProvider(activity, MainPageV4Activity.apiBaseUrl).client;
    histories = new ArrayList<>();

    adapter = new LuckyHistoryAdapter(activity, histories);
    mListView.setAdapter(adapter);
    // The adapter is built over the same list and then given it again through setItems.
    adapter.setItems(histories);

    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens a GiftV4Fragment for the tapped entry's gift id by pushing it onto the host
        // activity.
        UserGetLuckyHistoryResult.HuntHistoriesBean history = histories.get(position);
        Fragment fragment = GiftV4Fragment.newInstance(history.getGift().getId());
        activity.pushFragment(fragment);
      }
    });

    mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadHistories();
      }
    });

    // The first load runs at once, without waiting for a pull gesture.
    loadHistories();
  }

  private void loadHistories() {
    // These callbacks set the refresh layout's spinner, so they need the bound view to still exist
    // when they run.
    Action showRefresh = new Action() {
      @Override
      public void run() {
        mRefreshLayout.setRefreshing(true);
      }
    };

    Action hideRefresh = new Action() {
      @Override
      public void run() {
        mRefreshLayout.setRefreshing(false);
      }
    };

    UserGetLuckyHistoryControl.loadLuckyHistory(activity,
        this, loader, showRefresh, hideRefresh);
  }
}
