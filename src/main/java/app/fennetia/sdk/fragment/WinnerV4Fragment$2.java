/*
 * Records, for the winner page's visit log, whether the list was scrolled and whether its last row
 * was reached.
 */
package app.fennetia.sdk.fragment;

import android.widget.AbsListView;

final class WinnerV4Fragment$2 implements AbsListView.OnScrollListener {
  WinnerV4Fragment$2(WinnerV4Fragment fragment) {
    this.fragment = fragment;
  }

  final WinnerV4Fragment fragment;

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    String tag = WinnerV4Fragment.TAG;

    fragment.scrolled = true;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // Example: with rows 10 to 14 visible out of 15, 10 + 5 == 15, so the bottom counts as seen;
    // this is counted only once shownTime is set.
    if (fragment.shownTime != null && (firstVisibleItem + visibleItemCount == totalItemCount)) {
      String tag = WinnerV4Fragment.TAG;

      fragment.sawBottom = true;
    }
  }
}
