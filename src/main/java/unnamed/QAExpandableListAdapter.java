/*
 * Backs an expandable list in which each group row shows a question string and its child rows show
 * that question's answer strings, with groups and children indexed in parallel. The list calls
 * getGroupCount and getChildrenCount to size itself, then getGroupView and getChildView to draw
 * rows, which reuse convertView when given or else inflate the platform's stock layouts and fill
 * text1 from getGroup or getChild.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/** The Q&A list: each question is a group whose child is its answer. */
public class QAExpandableListAdapter extends BaseExpandableListAdapter {
    final Context context;
    /**
     * These public lists can be replaced; children must hold one list per entry of groups at the
     * same index, because getChildrenCount and getChild both index it by groupPosition.
     */
    public List<String> groups;
    public List<List<String>> children;

    public QAExpandableListAdapter(Context context, List<String> groups, List<List<String>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        // A null groups list counts as zero groups, so the list draws empty instead of failing.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and child ids repeat across groups, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getGroup(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Children use a different stock layout from groups, so answers do not show the group
        // expand indicator.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers are shown only, so child rows cannot be selected.
        return false;
    }
}
