/*
 * Static helpers for image loading. Bitmap configs are picked by platform level once at class
 * load, and a shared empty header set is built once. closeQuietly closes a resource while ignoring
 * checked failures. getMimeType maps a URL's extension to a MIME type. getRequestManager keeps one
 * request manager per view, stored in the view's tag, and sizeToPixels turns a size and scale type
 * into a pixel count.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.io.Closeable;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.Headers;

public final class BitmapUtils2 {
    public static final Bitmap.Config[] bitmapConfigs;
    public static final Bitmap.Config defaultConfig;
    public static final Headers EMPTY_HEADERS = new Headers.Builder().build();

    static {
        // On API 26 and later RGBA_F16 is offered alongside ARGB_8888, and the default becomes
        // HARDWARE; older levels use ARGB_8888 for both.
        Bitmap.Config[] configs;
        if(Build.VERSION.SDK_INT >= 26) {
            configs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
        } else {
            configs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
        }
        bitmapConfigs = configs;
        Bitmap.Config config;
        if(Build.VERSION.SDK_INT >= 26) {
            config = Bitmap.Config.HARDWARE;
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        defaultConfig = config;
    }

    /**
     * Runtime exceptions are rethrown, including the NullPointerException from a null closeable;
     * only checked exceptions such as IOException are dropped.
     */
    public static final void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
        }

    }

    public static final String getMimeType(MimeTypeMap map, String url) {
        // A null or blank URL yields null without consulting the map.
        if(url == null || UtilsGroup.isBlank(url)) {
            return null;
        }

        // Drop fragment and query, then take the extension of the last path segment.
        String path = StringUtils.substringBefore(StringUtils.substringBefore(url, '#'), '?');
        // The result is whatever the map gives for the extracted extension, which is null when the
        // map has no entry for it.
        return map.getMimeTypeFromExtension(StringUtils.substringAfterLast('.', StringUtils.substringAfterLast('/', path, path), ""));
    }

    public static final ViewTargetRequestManager getRequestManager(View view) {
        ViewTargetRequestManager existing = null;
        ViewTargetRequestManager manager = null;
        int tagId = CoreResourceIds.coil_request_manager;
        Object tag = view.getTag(tagId);
        if(tag instanceof ViewTargetRequestManager) {
            manager = (ViewTargetRequestManager)tag;
        }

        // The tag is read first without a lock. Only on a miss does the code lock the view and
        // read the tag again, so two threads racing here cannot both install a manager.
        if(manager == null) {
            synchronized(view) {
                tag = view.getTag(tagId);
                if(tag instanceof ViewTargetRequestManager) {
                    existing = (ViewTargetRequestManager)tag;
                }

                if(existing != null) {
                    manager = existing;
                } else {
                    // A new manager is registered for attach and detach events and stored under
                    // the tag id, so every later call on this view returns the same instance.
                    manager = new ViewTargetRequestManager(view);
                    view.addOnAttachStateChangeListener(manager);
                    view.setTag(tagId, manager);
                }
            }
        }

        return manager;
    }

    /**
     * A fixed size returns its pixel count. Any other size becomes a sentinel chosen by scale:
     * FILL gives Integer.MIN_VALUE and FIT gives Integer.MAX_VALUE. Other scale values throw, and
     * a null scale fails in the switch.
     */
    public static final int sizeToPixels(Size3 size, ScaleType scale) {
        if(size instanceof Size3.FixedSize) {
            return ((Size3.FixedSize)size).pixels;
        } else {
            switch (scale) {
                case FILL:
                    return Integer.MIN_VALUE;
                case FIT:
                    return Integer.MAX_VALUE;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
