/*
 * Keeps at most one group of the Q&A list expanded by collapsing the previously open group
 * whenever another one expands.
 */
package app.fennetia.sdk.fragment;

import android.widget.ExpandableListView;

final class QAV4Fragment$1 implements ExpandableListView.OnGroupExpandListener {
  QAV4Fragment$1(QAV4Fragment fragment) {
    this.fragment = fragment;
  }

  final QAV4Fragment fragment;

  @Override
  public void onGroupExpand(int groupPosition) {
    // A value of -1 means no group has been expanded yet.
    if (fragment.expandedGroupPosition != -1
        && groupPosition != fragment.expandedGroupPosition) {
      fragment.mExpendList.collapseGroup(fragment.expandedGroupPosition);
    }

    fragment.expandedGroupPosition = groupPosition;
  }
}
