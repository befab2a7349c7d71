package unnamed;

import android.content.Context;

import java.util.List;

/** The Q&A list adapter under the name QAV4Fragment uses (see QAExpandableListAdapter). */
public class QaListAdapter extends QAExpandableListAdapter {
    public QaListAdapter(Context context, List<String> groups, List<List<String>> children) {
        super(context, groups, children);
    }
}
