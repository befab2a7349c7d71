/*
 * Shows winner comments in a swipe-to-refresh list and logs how each visit to the page went.
 * onActivityCreated sets up the API client, an empty comment list with its adapter, a scroll
 * listener and a refresh listener, then loads comments through WinnerGetCommentsControl.
 * onHiddenChanged starts a visit when the fragment is shown. When the fragment is hidden, it sends
 * the visit's duration and its scrolled and saw-bottom flags through LogSendControl.
 */
package app.fennetia.sdk.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.control.LogSendControl;
import app.fennetia.sdk.control.WinnerGetCommentsControl;
import app.fennetia.sdk.result.WinnerGetCommentsResult;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.fennetia.sdk.util.Action;
import retrofit2.Retrofit;
import unnamed.ApiClientProvider;
import unnamed.WinnerCommentAdapter;

public class WinnerV4Fragment extends Fragment {
  static final String TAG = WinnerV4Fragment.class.getName();

  @BindView(R.id.fragment_winner_refresh_layout_srl)
  SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.fragment_winner_list_lv)
  ListView mListView;
  @BindView(R.id.fragment_winner_hint_tv)
  public TextView mHint;

  private Retrofit loader;
  private MainPageV4Activity activity;

  public WinnerCommentAdapter adapter;
  public ArrayList<WinnerGetCommentsResult.CommentListBean> comments;

  /**
   * Start of the current visit. It stays null until the fragment is first shown through
   * onHiddenChanged, and until then the scroll listener ignores the bottom.
   */
  Date shownTime;
  boolean scrolled;
  boolean sawBottom;

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fennetia_fragment_winner,
        container, false);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    activity = (MainPageV4Activity) getActivity();
    loader = new ApiClientProvider(activity, MainPageV4Activity.apiBaseUrl).client;
    comments = new ArrayList<>();

    adapter = new WinnerCommentAdapter(activity, comments);
    mListView.setAdapter(adapter);
    adapter.setItems(comments);

    mListView.setOnScrollListener(new WinnerV4Fragment$2(this));

    mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadComments();
      }
    });

    loadComments();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    if (!hidden) {
      // Showing the fragment resets both flags, so each visit is logged on its own.
      shownTime = Calendar.getInstance().getTime();
      scrolled = false;
      sawBottom = false;
    } else {
      // A hide with no earlier show sends no log.
      if (shownTime != null) {
        Date hideTime = Calendar.getInstance().getTime();
        // Elapsed milliseconds; for example, shown at 1000 and hidden at 4500 gives 3500.
        long duration = (hideTime.getTime() - shownTime.getTime());
        String scrolledString = scrolled ? "true" : "false";
        String sawBottomString = sawBottom ? "true" : "false";

        // A fixed English locale keeps the digits in the data string ASCII whatever the device
        // locale is.
        Locale locale = Locale.ENGLISH;
        String data = String.format(locale, "duration=%d&scrolled=%s&saw_bottom=%s",
            duration, scrolledString, sawBottomString);

        // The data reads, for example, duration=3500&scrolled=true&saw_bottom=false.
        LogSendControl.sendLogWithData(activity, loader,
            1300, data);
      }
    }
  }

  private void loadComments() {
    // Spinner callbacks handed to the control together with this fragment and the client.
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

    WinnerGetCommentsControl.loadComments(activity,
        this, loader, showRefresh, hideRefresh);
  }
}
