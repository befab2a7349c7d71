package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The "load more comments" row at the end of a comment list (missing own class, written from its
 * callers: EpisodeCommentsFragment, PostCommentsFragment, SocialFeedCallback, TaskRunnable2,
 * DispatchRunnable5, ListItemClickListener). A click asks for the next page; while it loads the row
 * shows the loading text and a spinner, and cancel() turns it back into the button.
 */
public final class LoadMoreItem implements ListItem {

    public final Context context;
    public final ListView listView;
    public final String loadMoreText;
    public final String loadingText;
    /** Runs when the row is clicked (the owner loads the next page). */
    public View.OnClickListener clickListener;
    public ViewHolder holder;
    public boolean loading;

    public static final class ViewHolder {
        public View rootView;
        public TextView textView;
        public ProgressBar progressBar;
    }

    public LoadMoreItem(Context context, ListView listView, String loadMoreText, String loadingText) {
        this.context = context;
        this.listView = listView;
        this.loadMoreText = loadMoreText;
        this.loadingText = loadingText;
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.LOAD_MORE_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = inflater.inflate(R.layout.listitem_load_more, null);
            ViewHolder h = new ViewHolder();
            h.rootView = convertView;
            h.textView = convertView.findViewById(R.id.tv_load_more);
            h.progressBar = convertView.findViewById(R.id.pb_load_more);
            convertView.setTag(h);
        }
        holder = (ViewHolder) convertView.getTag();
        holder.rootView.setOnClickListener(clickListener);
        refresh();
        return convertView;
    }

    /** The next page is on its way: the row shows the loading text and ignores clicks. */
    public void showLoading() {
        loading = true;
        refresh();
    }

    /** No page is loading any more (it arrived, failed or the list was rebuilt). */
    public void cancel() {
        loading = false;
        refresh();
    }

    public void refresh() {
        if (holder == null) {
            return;
        }
        holder.textView.setText(loading ? loadingText : loadMoreText);
        holder.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        holder.rootView.setEnabled(!loading);
    }
}
