/*
 * Glide target for app widgets. When a bitmap finishes loading, it puts the bitmap into the song
 * thumbnail view of the given RemoteViews and pushes those views to every widget id passed in. A
 * cleared load changes nothing.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import mb32r.musica.gratis.music.player.free.download.R;

public final class WidgetBitmapTarget extends CustomTarget<Bitmap> {
  public final Context context;
  public final RemoteViews remoteViews;
  public final int viewId;
  public final int[] widgetIds;

  /**
   * The cast fails with ClassCastException if anything but a Bitmap is passed.
   */
  public final void setResource(Object resource) {
    Bitmap bitmap = (Bitmap) resource;
    // 将Bitmap设置到RemoteViews中的指定视图
    RemoteViews remoteViews = this.remoteViews;
    remoteViews.setImageViewBitmap(this.viewId, bitmap);
    // 更新小组件显示内容
    AppWidgetManager widgetManager = AppWidgetManager.getInstance(this.context);
    // Sends the whole RemoteViews, including any other changes already made to it, to all the
    // stored widget ids in one call.
    widgetManager.updateAppWidget(this.widgetIds, remoteViews);
  }

  public WidgetBitmapTarget(Context context, RemoteViews remoteViews, int... appWidgetIds) {
    this.context = context;
    this.remoteViews = remoteViews;
    // The widget's song thumbnail.
    this.viewId = R.id.iv_song;
    this.widgetIds = appWidgetIds;
  }

  @Override
  public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
    setResource(resource);
  }

  /**
   * Does nothing, so the widget keeps the last bitmap it was sent.
   */
  @Override
  public final void onLoadCleared(@Nullable Drawable placeholder) {
  }
}
