/*
 * Binds each preview cell by loading its image cropped to fill the cell and placing a dark overlay
 * on the final cell, whose count is the post's image total minus the number of previews. Any tap
 * opens the zoom dialog on every image of the post, starting at the tapped index. totalCount is
 * read from allItems once, in the constructor, so the overlay's count compares that number with
 * the previews' current size.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.ImageLoader;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The image grid of a feed post with several images: the preview images (at most four), the last
 * one marked "+N" when the post has more; a tap opens the zoomable image dialog at that image.
 */
public final class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {
    public final MainPage page;
    /** Every image of the post (TrackInfo). */
    public ArrayList allItems;
    /** The images shown in the grid (TrackInfo). */
    public ArrayList previewItems;
    /** How many images the post has. */
    public int totalCount;

    public ImageGridAdapter(MainPage page, ArrayList allItems, ArrayList previewItems) {
        this.page = page;
        this.allItems = allItems;
        this.previewItems = previewItems;
        // A null list counts as no images, so no "+N" overlay appears.
        this.totalCount = allItems == null ? 0 : allItems.size();
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView moreText;

        public ImageHolder(FrameLayout root, ImageView imageView, TextView moreText) {
            super(root);
            this.imageView = imageView;
            this.moreText = moreText;
        }
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout root = new FrameLayout(parent.getContext());
        // Each cell takes whatever size the grid's layout manager gives it.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView moreText = new TextView(parent.getContext());
        moreText.setGravity(Gravity.CENTER);
        moreText.setTextColor(0xFFFFFFFF);
        moreText.setTextSize(24);
        // Half-transparent black over the image keeps the white count readable.
        moreText.setBackgroundColor(0x80000000);
        // Added after the image, so it draws on top of it.
        root.addView(moreText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageHolder(root, imageView, moreText);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        TrackInfo image = (TrackInfo) previewItems.get(position);
        // The url is in title, with subtitle as the fallback when title is null or empty.
        String url = image.title != null && !image.title.isEmpty() ? image.title : image.subtitle;
        ImageLoader.loadUrlRounded(page, url, holder.imageView, 0,
                page.getResources().getColor(R.color.transparent), 0, -1);
        // With 7 images and 4 previews, more is 3, so the fourth cell reads "+3".
        int more = totalCount - previewItems.size();
        // Other cells hide the overlay here explicitly, because recycled holders may still show it
        // from an earlier bind.
        if (position == previewItems.size() - 1 && more > 0) {
            holder.moreText.setVisibility(android.view.View.VISIBLE);
            holder.moreText.setText("+" + more);
        } else {
            holder.moreText.setVisibility(android.view.View.GONE);
        }
        // Captured for the click lambda, so the dialog gets its own list of every image and starts
        // at this index.
        final int index = position;
        holder.itemView.setOnClickListener(v -> {
            IndicatorController dialog = new IndicatorController();
            dialog.imageItems = new ArrayList<TrackInfo>(allItems);
            dialog.startPosition = index;
            dialog.show(page.getSupportFragmentManager(), "zoomableImageDialogFragment");
        });
    }

    @Override
    public int getItemCount() {
        // A null preview list counts as no cells, which keeps onBindViewHolder from being called
        // on it.
        return previewItems == null ? 0 : previewItems.size();
    }
}
