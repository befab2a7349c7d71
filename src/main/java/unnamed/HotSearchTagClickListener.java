package unnamed;

import android.view.View;

/**
 * A topic tag of HotSearchTagAdapter was tapped: it becomes the highlighted tag (tapped again, no
 * tag is highlighted) and the tags are drawn again. Written for the build from its caller.
 */
public final class HotSearchTagClickListener implements View.OnClickListener {
    public final HotSearchTagAdapter adapter;
    public final int position;
    public final HotSearchTagAdapter.TagViewHolder holder;

    public HotSearchTagClickListener(HotSearchTagAdapter adapter, int position, HotSearchTagAdapter.TagViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = adapter.selectedPosition == position ? -1 : position;
        adapter.notifyDataSetChanged();
    }
}
