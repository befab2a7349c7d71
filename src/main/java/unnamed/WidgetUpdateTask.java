/*
 * Runnable that refreshes the resume-play widgets. It shows or hides the play, previous and next
 * buttons from ResumePlayWidget.hasSong, then starts an asynchronous Glide load of the thumbnail
 * into a WidgetBitmapTarget. The button visibility changes only reach the widgets when that target
 * pushes the views after the image loads, so a failed load also leaves the buttons unchanged on
 * screen.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.widget.ResumePlayWidget;

public final class WidgetUpdateTask implements Runnable {

    public final RemoteViews views;
    public final Context context;
    public final int[] appWidgetIds;

    public WidgetUpdateTask(RemoteViews remoteViews, Context context, int[] appWidgetIds) {
        views = remoteViews;
        this.context = context;
        this.appWidgetIds = appWidgetIds;
    }

    @Override
    public final void run() {
        Context context = this.context;

        // INVISIBLE hides the buttons but keeps their space, so the layout does not shift when a
        // song appears.
        if (ResumePlayWidget.hasSong) {
            views.setViewVisibility(R.id.btn_play, View.VISIBLE);
            views.setViewVisibility(R.id.btn_prev, View.VISIBLE);
            views.setViewVisibility(R.id.btn_next, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.btn_play, View.INVISIBLE);
            views.setViewVisibility(R.id.btn_prev, View.INVISIBLE);
            views.setViewVisibility(R.id.btn_next, View.INVISIBLE);
        }
        try {
            WidgetBitmapTarget widgetBitmapTarget = new WidgetBitmapTarget(context, views, appWidgetIds);
            // Decodes the image at 60 by 60 pixels, which keeps the bitmap sent to the widget
            // small.
            RequestOptions requestOptions = (new RequestOptions()).override(60, 60);
            // A null or empty thumbnail falls back to a fixed drawable resource, so the widget
            // always gets an image.
            if (ResumePlayWidget.songThumbnail == null || ResumePlayWidget.songThumbnail.length() == 0) {
                // fallback image when no thumbnail is set
                RequestBuilder<Bitmap> request = (Glide.with(context.getApplicationContext()).asBitmap().load(2131232317)).apply(requestOptions);
                request.into(widgetBitmapTarget);
            } else {
                RequestBuilder<Bitmap> request = (Glide.with(context.getApplicationContext()).asBitmap().load(ResumePlayWidget.songThumbnail)).apply(requestOptions);
                request.into(widgetBitmapTarget);
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

}
