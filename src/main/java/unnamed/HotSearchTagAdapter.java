/*
 * Shows topic tags from SocialCommentMenus.getTopicItems() as TextViews. The tag at
 * selectedPosition gets a solid background and white text, and the others get an outline style.
 * Each bound view receives a HotSearchTagClickListener built from the adapter, the position and
 * the holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

public final class HotSearchTagAdapter extends RecyclerView.Adapter<HotSearchTagAdapter.TagViewHolder> {
    public final ArrayList<TagKey> items = SocialCommentMenus.getTopicItems();
    public final OnTagClickListener listener;
    /**
     * -1 matches no position, so no tag starts out selected.
     */
    public int selectedPosition = -1;

    public interface OnTagClickListener {}

    public HotSearchTagAdapter(@Nullable DelegatingListener2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tagView = (TextView) LayoutInflater.from(parent.getContext())
            .inflate(R.layout.social_topic_tag, parent, false);
        return new TagViewHolder(tagView);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        Context context = holder.textView.getContext();
        // The selected look is worked out again on every bind, so a new selectedPosition shows
        // only after the affected rows are rebound.
        boolean isSelected = position == selectedPosition;
        
        TagKey item = items.get(position);
        holder.textView.setText(item.tag);
        
        TextColorHelper.setTextColor(context, 
            isSelected ? R.color.white : R.color.music_hot_search_bubble, 
            holder.textView);
        
        holder.textView.setBackground(
            context.getResources().getDrawable(
                isSelected ? R.drawable.bg_music_hotsearch_solid : R.drawable.bg_music_hotsearch_outline
            )
        );

        // A new listener is made on each bind, and it holds the position as it was at bind time.
        holder.textView.setOnClickListener(new HotSearchTagClickListener(this, position, holder));
    }

    @Override
    public int getItemCount() {
        // The count comes from the items list, which is fetched once when the adapter is created.
        return items.size();
    }

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TagViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
