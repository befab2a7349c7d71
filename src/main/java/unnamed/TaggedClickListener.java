package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * A click on a button inside a list row that ItemAdapter draws itself (the e-mail subscription
 * row's send button): it is passed on as a click on that row of the list, tagged with which
 * button it was, so the list page's item-click handling acts on it. Written for the build from its
 * caller (the first commit names it but does not hold it).
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final int position;
    public final int buttonTag;
    public final ViewGroup parent;

    public TaggedClickListener(int position, int buttonTag, ViewGroup parent) {
        this.position = position;
        this.buttonTag = buttonTag;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            v.setTag(buttonTag);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        }
    }
}
