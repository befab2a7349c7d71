/*
 * Shows question-and-answer content as expandable groups with their answer rows. onActivityCreated
 * builds the API client and an adapter over empty group and child lists. It then installs a
 * listener that keeps one group open and asks QAGetListControl to load the list, passing callbacks
 * that show and hide the refresh spinner.
 */
package app.fennetia.sdk.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.control.QAGetListControl;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.ApiClientProvider;
import unnamed.QaListAdapter;

public class QAV4Fragment extends Fragment {
  @BindView(R.id.fragment_qa_refresh_layout_swl)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.expend_list)
  ExpandableListView mExpendList;

  private MainPageV4Activity activity;
  private Retrofit loader;

  public QaListAdapter adapter;

  /**
   * Group titles; children holds each group's rows at the same index, and the adapter is built
   * over both lists.
   */
  public List<String> groups;
  public List<List<String>> children;

  /**
   * Position of the open group, or -1 when none is open; QAV4Fragment$1 keeps it up to date.
   */
  int expandedGroupPosition = -1;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fennetia_fragment_qa, container, false);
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

    // Pull-to-refresh is turned off, so the layout serves only as a loading indicator for the
    // single load below.
    mSwipeRefreshLayout.setEnabled(false);

    groups = new ArrayList<>();
    children = new ArrayList<>();

    adapter = new QaListAdapter(activity, groups, children);
    mExpendList.setAdapter(adapter);

    mExpendList.setOnGroupExpandListener(new QAV4Fragment$1(this));

    QAV4Fragment$2 showRefresh = new QAV4Fragment$2(this);

    QAV4Fragment$3 hideRefresh = new QAV4Fragment$3(this);

    QAGetListControl.loadQaList(activity, this,
        loader, showRefresh, hideRefresh);
  }
}
