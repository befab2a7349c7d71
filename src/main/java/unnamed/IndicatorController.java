/*
 * Shows a full-screen dialog that pages through a list of images, one zoomable PhotoView per page,
 * with a row of dot indicators beneath. A caller fills imageItems and startPosition before the
 * view is built. onCreateView then scales each item to the screen and stores the fitted size back
 * on the item. The inner adapter reads that size when it creates each page and loads the image
 * with Glide. One dot is added per item, and the dot at startPosition is highlighted.
 */
package unnamed;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.ZoomableImageViewPager;

public class IndicatorController extends DialogFragment {

    /**
     * Filled by the caller before onCreateView runs; its size sets the page count and the dot
     * count, and each entry gets its fitted size written back.
     */
    public List<TrackInfo> imageItems = new ArrayList<>();
    public ImageView closeButton;
    public ZoomableImageViewPager viewPager;
    public LinearLayout indicatorLayout;
    public FragmentActivity hostActivity;

    /**
     * Page shown first and dot highlighted first; it must be a valid index into imageItems, or the
     * highlight step throws NullPointerException.
     */
    public int startPosition = 0;
    public int selectedPosition = -1;

    @Override
    public int getTheme() {
        return R.style.BaseBottomSheetDialogThemeDark;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Kept as the Context for created views and Glide loads; onCreateView needs it set, which
        // holds because onCreate runs before it in the fragment lifecycle.
        hostActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_zoomable_image, container, false);

        viewPager = view.findViewById(R.id.viewpager);
        closeButton = view.findViewById(R.id.close_button);
        indicatorLayout = view.findViewById(R.id.indicator_ll);

        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics with the default display's size in pixels, the bounds every image is
        // fitted to.
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // fit each image into the screen while keeping its aspect ratio
        int width, height, targetWidth, targetHeight;
        for (int i = 0; i < imageItems.size(); i++) {
            TrackInfo item = imageItems.get(i);
            // The source size is the retries/priority pair when retries is nonzero, otherwise the
            // offset/size pair.
            width = item.retries != 0 ? item.retries : item.offset;
            height = item.retries != 0 ? item.priority : item.size;
            // All four branches scale by the smaller of screenWidth/width and screenHeight/height,
            // so small images are enlarged as well as large ones shrunk. On a 1080x1920 screen, a
            // 500x400 image gives ratios 2.16 and 4.8, so width becomes 1080 and height becomes
            // 400*1080/500 = 864. A 2000x1000 image takes the next branch and becomes 1080x540.
            if (metrics.widthPixels >= width && metrics.heightPixels >= height) {
                if ((double)metrics.widthPixels / width > (double)metrics.heightPixels / height) {
                    targetWidth = (int)((double)width * (double)metrics.heightPixels / (double)height);
                    targetHeight = metrics.heightPixels;
                } else {
                    targetWidth = metrics.widthPixels;
                    targetHeight = (int)((double)height * (double)metrics.widthPixels / (double)width);
                }
            } else if (metrics.widthPixels < width && metrics.heightPixels >= height) {
                targetWidth = metrics.widthPixels;
                targetHeight = (int)((double)height * (double)metrics.widthPixels / (double)width);
            } else if (metrics.widthPixels >= width && metrics.heightPixels < height) {
                targetWidth = (int)((double)width * (double)metrics.heightPixels / (double)height);
                targetHeight = metrics.heightPixels;
            } else {
                if ((double)width / metrics.widthPixels > (double)height / metrics.heightPixels) {
                    targetWidth = metrics.widthPixels;
                    targetHeight = (int)((double)height * (double)metrics.widthPixels / (double)width);
                } else {
                    targetWidth = (int)((double)width * (double)metrics.heightPixels / (double)height);
                    targetHeight = metrics.heightPixels;
                }
            }
            // The fitted size is stored in position and count, which instantiateItem reads as the
            // page's layout size, so this loop must run before the adapter is set.
            item.position = targetWidth;
            item.count = targetHeight;
        }

        ZoomableImagePagerAdapter adapter = new ZoomableImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // Set after the adapter so the index refers to an existing page.
        viewPager.setCurrentItem(startPosition);
        closeButton.setOnClickListener(new ClickDispatcher4(this, 23));

        for (int i = 0; i < imageItems.size(); i++) {
            ImageView indicator = new ImageView(hostActivity);
            indicator.setBackgroundResource(R.drawable.zoomable_image_indicator_unselected);

            // Each dot is 20x20 with a 10 left margin in raw pixels, so its on-screen size varies
            // with screen density.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
            lp.leftMargin = 10;
            indicator.setLayoutParams(lp);

            indicatorLayout.addView(indicator);
        }

        viewPager.addOnPageChangeListener(new ZoomIndicatorPageListener(this));

        // Runs after all dots exist; only the start dot is marked here.
        indicatorLayout.getChildAt(startPosition).setBackgroundResource(R.drawable.zoomable_image_indicator_selected);

        return view;
    }

    /**
     * Builds one PhotoView per page, sized to the item's fitted width and height, and uses that
     * view itself as the page key.
     */
    public final class ZoomableImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            TrackInfo item = imageItems.get(position);

            PhotoView ImageView = new PhotoView(hostActivity);
            ImageView.setLayoutParams(new ViewGroup.LayoutParams(item.position, item.count));

            com.bumptech.glide.request.RequestOptions request = new com.bumptech.glide.request.RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.transparent)
                    .error(R.drawable.mb_logo_thumbnail_black);

            // The image source is picked in order: subtitle if non-empty, then title, then file;
            // subtitle and title must be non-null for these checks.
            if (!item.subtitle.isEmpty()) {
                Glide.with(hostActivity)
                        .load(item.subtitle)
                        .apply(request)
                        .into(ImageView);
            } else if (!item.title.isEmpty()) {
                Glide.with(hostActivity)
                        .load(item.title)
                        .apply(request)
                        .into(ImageView);
            } else {
                Glide.with(hostActivity)
                        .load(item.file)
                        .apply(request)
                        .signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()))
                        .into(ImageView);
            }

            // The view is added and returned as the key, which isViewFromObject matches by
            // identity and destroyItem removes.
            collection.addView(ImageView);
            return ImageView;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return imageItems.size();
        }
    }
}
