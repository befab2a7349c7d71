/*
 * Callback that turns on the Q&A fragment's refresh spinner; it is handed to the list loader as
 * the show action.
 */
package app.fennetia.sdk.fragment;

import app.fennetia.sdk.util.Action;

final class QAV4Fragment$2 implements Action {
  QAV4Fragment$2(QAV4Fragment fragment) {
    this.fragment = fragment;
  }

  final QAV4Fragment fragment;

  @Override
  public void run() {
    fragment.mSwipeRefreshLayout.setRefreshing(true);
  }
}
