package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps where a DJ page carousel was scrolled to (first visible position and its offset) in its
 * holder, so the row comes back there when it is bound again. Written for the build from its
 * caller, DjPageAdapter.
 */
public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
    public final DjPageAdapter.CarouselViewHolder holder;

    public CarouselScrollListener(DjPageAdapter.CarouselViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        View first = layoutManager.findViewByPosition(position);
        holder.setScrollPosition(position);
        holder.setScrollOffset(first != null ? first.getLeft() - recyclerView.getPaddingLeft() : 0);
    }
}
