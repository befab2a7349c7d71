/*
 * Pushes the tutorial dialog's content view down by setting its top margin to the top view's
 * current height.
 */
package unnamed;

import android.widget.FrameLayout;

public final class LayoutMarginUpdater implements Runnable {
    public final WidgetTutorialDialog owner;

    @Override
    public final void run() {
        WidgetTutorialDialog widgetTutorialDialog = this.owner;
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) widgetTutorialDialog.contentView.getLayoutParams();
        // getHeight is 0 until the top view has been laid out, which gives no margin.
        layoutParams2.topMargin = widgetTutorialDialog.topView.getHeight();
        widgetTutorialDialog.contentView.setLayoutParams(layoutParams2);
    }

    public LayoutMarginUpdater(WidgetTutorialDialog widgetTutorialDialog) {
        this.owner = widgetTutorialDialog;
    }
}
