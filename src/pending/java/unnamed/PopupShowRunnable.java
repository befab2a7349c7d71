/*
 * Runnable that shows the host's popup window as a drop-down below its anchor view, and does
 * nothing unless the anchor and all its ancestors are visible.
 */
package unnamed;

public final class PopupShowRunnable implements Runnable {
    public final PopupHost holder;

    public PopupShowRunnable(PopupHost holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        PopupHost host = this.holder;
        if (host.anchorView.isShown()) {
            host.popupWindow.showAsDropDown(host.anchorView);
        }
    }
}
