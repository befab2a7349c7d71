package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The DJ page's scroll listener: when the list is scrolled to its last row it asks the page's
 * view model for the next page. Written for the build from its one caller (LoadingFragment).
 */
public final class DjPageScrollListener extends RecyclerView.OnScrollListener {
    public final LoadingFragment fragment;

    public DjPageScrollListener(LoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (dy > 0 && manager instanceof LinearLayoutManager && fragment.viewModel != null) {
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null && last >= adapter.getItemCount() - 1) {
                fragment.viewModel.loadMore();
            }
        }
    }
}
