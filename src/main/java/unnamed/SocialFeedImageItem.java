/*
 * Shows a social-feed post's image attachments. parseData, run once per item thanks to the parsed
 * flag, turns each image attachment into a TrackInfo record and keeps up to the first four as
 * previews; bindSubviews then lays out a grid for several images, a single sized preview with a
 * full-screen zoom dialog for one, and hides the content for none. setupViews must have filled the
 * holder's image views first, and createHolder supplies the holder type both methods check for.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SpannedGridLayoutManager;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SocialFeedImageItem extends SocialFeedItem {
   public JSONArray attachments;
   public int imageCount;
   public ImageGridAdapter gridAdapter = null;
   /**
    * TrackInfo fields are reused for images: title holds the thumbnail URL, subtitle the file URL,
    * retries and priority the full width and height, progress the aspect ratio.
    */
   public ArrayList images;
   public boolean parsed = false;
   /**
    * At most four entries, all taken from images.
    */
   public ArrayList previewImages;

   public SocialFeedImageItem(MainPage page, JSONObject object) {
      super(page, object);
   }

   @Override
   public final void bindSubviews() {
      // Visibility 8 is GONE and 0 VISIBLE; the share button is always hidden for image posts.
      this.holder.shareButton.setVisibility(8);
      if (this.holder instanceof SocialFeedImageItem.ImageViewHolder && this.attachments != null) {
         this.holder.contentContainer.setVisibility(0);
         // Attachments with no image entries give a count of zero and hide the content.
         if (this.imageCount == 0) {
            this.holder.contentContainer.setVisibility(8);
         } else {
            MainPage page = this.mainPage;
            if (this.imageCount > 1) {
               ((SocialFeedImageItem.ImageViewHolder)this.holder).imageView.setVisibility(8);
               SpannedGridLayoutManager layoutManager = MixerBoxUtils.createGridLayoutManager(this.previewImages);
               ((SocialFeedImageItem.ImageViewHolder)this.holder).imageList.setLayoutManager(layoutManager);
               // The adapter is built once per item and refreshed with the current lists on later
               // binds, so a recycled row reuses it.
               if (this.gridAdapter == null) {
                  this.gridAdapter = new ImageGridAdapter(page, this.images, this.previewImages);
               } else {
                  ImageGridAdapter existingAdapter = this.gridAdapter;
                  existingAdapter.previewItems = this.previewImages;
                  existingAdapter.notifyDataSetChanged();
                  this.gridAdapter.allItems = this.images;
               }

               ImageGridAdapter adapter = this.gridAdapter;
               // totalCount gets the full count even though previewItems holds at most four.
               adapter.totalCount = this.imageCount;
               ((SocialFeedImageItem.ImageViewHolder)this.holder).imageList.setAdapter(adapter);
               ((SocialFeedImageItem.ImageViewHolder)this.holder).imageList.setVisibility(0);
            } else {
               TrackInfo image = (TrackInfo)this.images.get(0);
               double aspectRatio = image.progress;
               String thumbnailUrl = image.title;
               String fileUrl = image.subtitle;
               int imageWidth = image.retries;
               int imageHeight = image.priority;
               // Keep the preview between landscape 3:2 and portrait 2:3
               if (aspectRatio > 1.5D) {
                  aspectRatio = 1.5D;
               } else if (aspectRatio < 0.66D) {
                  aspectRatio = 0.66D;
               }

               DisplayMetrics metrics = new DisplayMetrics();
               page.getWindowManager().getDefaultDisplay().getMetrics(metrics);
               // The preview fills the screen width less 16 dp.
               int previewWidth = metrics.widthPixels - MixerBoxUtils.dpToPx(page, 16);
               ViewGroup.LayoutParams layoutParams = ((SocialFeedImageItem.ImageViewHolder)this.holder).imageView.getLayoutParams();
               // Example: with previewWidth 1040 px, ratio 1.5 gives height 693 and ratio 0.66
               // gives 1575; a ratio of 0, from an image of unknown size, is raised to 0.66.
               layoutParams.height = (int)((double)previewWidth / aspectRatio);
               layoutParams.width = previewWidth;
               ((SocialFeedImageItem.ImageViewHolder)this.holder).imageView.setLayoutParams(layoutParams);
               com.bumptech.glide.request.RequestOptions options = (new com.bumptech.glide.request.RequestOptions()).centerCrop().placeholder(R.color.transparent).error(R.drawable.mb_logo_thumbnail_black);
               // The inline preview prefers the thumbnail; the zoom dialog below always loads the
               // full file.
               if (!thumbnailUrl.isEmpty()) {
                  com.bumptech.glide.Glide.with(page).load(thumbnailUrl).apply(options).into(((SocialFeedImageItem.ImageViewHolder)this.holder).imageView);
               } else {
                  com.bumptech.glide.Glide.with(page).load(fileUrl).apply(options).into(((SocialFeedImageItem.ImageViewHolder)this.holder).imageView);
               }

               ((SocialFeedImageItem.ImageViewHolder)this.holder).imageView.setVisibility(0);
               ((SocialFeedImageItem.ImageViewHolder)this.holder).imageList.setVisibility(8);
               // A new full-screen dialog is built on each bind and handed, with the file URL, to
               // the image's click listener.
               Dialog dialog = new Dialog(page, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
               View dialogView = page.getLayoutInflater().inflate(R.layout.dialog_zoom_in_image, null);
               PhotoView zoomView = (PhotoView)dialogView.findViewById(R.id.zoomable_image);
               DisplayMetrics dialogMetrics = new DisplayMetrics();
               page.getWindowManager().getDefaultDisplay().getMetrics(dialogMetrics);
               // Fit the full image into the screen, keeping its aspect ratio
               int width = dialogMetrics.widthPixels;
               int height;
               // height is assigned inside the conditions only when their first test passes; each
               // branch still sets it before the layout params use it.
               if (width >= imageWidth && (height = dialogMetrics.heightPixels) >= imageHeight) {
                  // An image no larger than the screen is scaled up until one side meets it:
                  // 400x400 on a 1080x1920 screen gives ratios 2.7 and 4.8, so height becomes 1080
                  // and the view is 1080x1080.
                  double screenHeight = (double)height;
                  double sourceHeight = (double)imageHeight;
                  double screenWidth = (double)width;
                  double sourceWidth = (double)imageWidth;
                  if (imageWidth == 0 || imageHeight == 0) {
                     // An image with no known size keeps the full screen size.
                  } else if (screenWidth / sourceWidth > screenHeight / sourceHeight) {
                     width = (int)(sourceWidth * screenHeight / sourceHeight);
                  } else {
                     height = (int)(sourceHeight * screenWidth / sourceWidth);
                  }
               } else if (width < imageWidth && dialogMetrics.heightPixels >= imageHeight) {
                  // Only the width overflows, so height shrinks by the same factor: a 2160x1000
                  // image on a 1080 px wide screen gives 1080x500.
                  height = (int)((double)imageHeight * width / imageWidth);
               } else if (width >= imageWidth && (height = dialogMetrics.heightPixels) < imageHeight) {
                  // Only the height overflows: an 800x3840 image on a 1920 px high screen gives
                  // 400x1920.
                  width = (int)((double)imageWidth * height / imageHeight);
               } else {
                  // Both sides overflow and the side that overshoots more decides: 4320x3840 on
                  // 1080x1920 overshoots 4 and 2 times and becomes 1080x960.
                  double sourceHeight = (double)imageHeight;
                  height = dialogMetrics.heightPixels;
                  double screenHeight = (double)height;
                  double sourceWidth = (double)imageWidth;
                  double screenWidth = (double)width;
                  if (sourceWidth / screenWidth > sourceHeight / screenHeight) {
                     height = (int)(sourceHeight * screenWidth / sourceWidth);
                  } else {
                     width = (int)(sourceWidth * screenHeight / sourceHeight);
                  }
               }

               RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams(width, height);
               // Rule 13 with -1 is CENTER_IN_PARENT set to true, centering the sized image in the
               // dialog.
               zoomParams.addRule(13, -1);
               zoomView.setLayoutParams(zoomParams);
               options = (new com.bumptech.glide.request.RequestOptions()).centerCrop().placeholder(R.color.transparent).error(R.drawable.mb_logo_thumbnail_black);
               com.bumptech.glide.Glide.with(page).load(fileUrl).apply(options).into(zoomView);
               dialog.setContentView(dialogView);
               ((ImageView)dialogView.findViewById(R.id.close_button)).setOnClickListener(new ClickHandler3(dialog, 12));
               ((SocialFeedImageItem.ImageViewHolder)this.holder).imageView.setOnClickListener(new ZoomClickListener(4, fileUrl, dialog));
            }
         }
      } else {
         this.holder.contentContainer.setVisibility(8);
      }
   }

   @Override
   public final CharSequence getDescription() {
      return this.author.name;
   }

   @Override
   public final int getViewType() {
      return ItemAdapter.ItemType.SOCIAL_FEED_REGULAR_ITEM.ordinal();
   }

   @Override
   public final SocialFeedItem.ViewHolder createHolder() {
      // Returns the image holder so the instanceof checks in setupViews and bindSubviews pass.
      return new SocialFeedImageItem.ImageViewHolder();
   }

   @Override
   public final void parseData() {
      super.parseData();
      JSONObject post = this.postData;
      // A post without a data object is left unparsed; on a first parse attachments stays null and
      // bindSubviews hides the content.
      if (post.optJSONObject("data") == null) {
         return;
      }

      this.attachments = post.optJSONArray("attachments");
      // attachments is re-read on every call, but the image lists are built only the first time.
      if (!this.parsed) {
         this.images = new ArrayList();

         for (int index = 0; this.attachments != null && index < this.attachments.length(); ++index) {
            try {
               JSONObject attachment = this.attachments.getJSONObject(index);
               // Non-image attachments are skipped; an entry that fails to read is recorded to
               // Crashlytics and the loop moves on.
               if (attachment.optString("type").equals("image")) {
                  String fileUrl = attachment.optString("fileUrl");
                  int width = attachment.optInt("width");
                  int height = attachment.optInt("height");
                  String thumbnailUrl = "";
                  JSONObject thumbnail = attachment.optJSONObject("thumbnail");
                  int thumbnailWidth;
                  int thumbnailHeight;
                  if (thumbnail != null) {
                     thumbnailUrl = thumbnail.optString("url");
                     thumbnailWidth = thumbnail.optInt("width");
                     thumbnailHeight = thumbnail.optInt("height");
                  } else {
                     thumbnailHeight = 0;
                     thumbnailWidth = 0;
                  }

                  TrackInfo image = new TrackInfo();
                  // title keeps its default when there is no thumbnail URL.
                  if (!thumbnailUrl.isEmpty()) {
                     image.title = thumbnailUrl;
                  }

                  image.subtitle = fileUrl;
                  image.retries = width;
                  image.priority = height;
                  double aspectRatio;
                  // The ratio comes from the thumbnail size if known, else the full size, else 0:
                  // a 1200x800 image gives 1.5.
                  if (thumbnailHeight != 0) {
                     aspectRatio = (double)thumbnailWidth / (double)thumbnailHeight;
                  } else if (height != 0) {
                     aspectRatio = (double)width / (double)height;
                  } else {
                     aspectRatio = 0.0D;
                  }

                  image.progress = aspectRatio;
                  this.images.add(image);
               }
            } catch (Exception e) {
               FirebaseCrashlytics.getInstance().recordException(e);
            }
         }

         this.previewImages = new ArrayList();

         for (int index = 0; index < Math.min(this.images.size(), 4); ++index) {
            this.previewImages.add((TrackInfo)this.images.get(index));
         }

         // Example: six images give four previews and an imageCount of 6.
         this.imageCount = this.images.size();
         this.parsed = true;
      }

   }

   @Override
   public final void setupViews(View view) {
      // Only the image holder gets its views looked up; any other holder type is left alone.
      if (this.holder instanceof SocialFeedImageItem.ImageViewHolder) {
         SocialFeedImageItem.ImageViewHolder imageHolder = (SocialFeedImageItem.ImageViewHolder)this.holder;
         imageHolder.imageView = (ImageView)view.findViewById(R.id.iv_uploaded_image);
         imageHolder.imageList = (RecyclerView)view.findViewById(R.id.image_rv);
         imageHolder.imageList.addItemDecoration(new MixerBoxUtils.RoundedRectItemDecoration());
      }

   }

   @Override
   public final void inflateContent(LayoutInflater inflater, ViewGroup group) {
      // Passing the group as root attaches the inflated layout to it.
      inflater.inflate(R.layout.social_feed_content_image, group);
   }

   public static final class ImageViewHolder extends SocialFeedItem.ViewHolder {
      public ImageView imageView;
      public RecyclerView imageList;
   }
}
