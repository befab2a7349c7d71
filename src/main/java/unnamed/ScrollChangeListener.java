package unnamed;

import android.view.ViewTreeObserver;

/**
 * Lets the web tab's pull-to-refresh start only while its page is scrolled to the very top, so
 * scrolling the page back up does not reload it.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WebTabFragment fragment;

    public ScrollChangeListener(WebTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        FragmentWebTabBinding binding = fragment.binding;
        binding.swipeRefreshLayout.setEnabled(binding.wv.getScrollY() == 0);
    }
}
