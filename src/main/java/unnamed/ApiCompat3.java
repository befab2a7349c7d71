/*
 * Static helpers that each forward one call to an Android platform API: creating a ContentInfo
 * builder, setting a big-picture icon on a notification style, and setting the language or sample
 * MIME type on a track-change event builder. Two helpers have empty bodies.
 */
package unnamed;

import android.app.Notification;
import android.content.ClipData;
import android.graphics.drawable.Icon;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class ApiCompat3 {
    public static ContentInfo.Builder newContentInfoBuilder(ClipData payload, int source) {
        return new ContentInfo.Builder(payload, source);
    }

    public static void noOpCompat() {
    }

    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon bp) {
        bigPictureStyle.bigPicture(bp);
    }

    public static void setTrackLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }
    public static void noOpCompatAlt() {
    }

    public static void setTrackSampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }
}
