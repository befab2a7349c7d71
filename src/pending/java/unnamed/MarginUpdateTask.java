/*
 * Runnable that sets the owner fragment's header view to the given top margin and zeroes its other
 * three margins.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class MarginUpdateTask implements Runnable {
    public final SectionFragment owner;
    public final int topMargin;

    public MarginUpdateTask(SectionFragment owner, int topMargin) {
        this.owner = owner;
        this.topMargin = topMargin;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SectionFragment owner = this.owner;
        // The cast requires the header's parent to be a RelativeLayout. Setting the params back is
        // what makes the view apply the new margins.
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) owner.binding.headerView.getLayoutParams();
        layoutParams.setMargins(0, topMargin, 0, 0);
        owner.binding.headerView.setLayoutParams(layoutParams);
    }
}
