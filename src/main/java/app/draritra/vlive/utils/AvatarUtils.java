/*
 * Lets the user pick an avatar image and then use it as a file. selectAvatar starts a gallery pick
 * for a result, and getFilePath turns the Intent such a pick returns into a readable path.
 * copyExif carries a fixed set of EXIF tags from one image file onto another. getFilePath writes
 * every copied image to the same cache file name for its extension, so a later pick replaces the
 * earlier copy.
 */
package app.draritra.vlive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Avatar picking: opens the gallery (request 300), turns the picked image into a local file and
 * copies EXIF data between image files.
 */
public class AvatarUtils {
    /**
     * The Activity gets this code back with the pick's result, which tells that result apart from
     * others.
     */
    public static final int REQUEST_PICK_AVATAR = 300;

    /**
     * copyExif carries over only these tags; other EXIF data on the target file is left as it is.
     */
    private static final String[] EXIF_TAGS = {
            ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL, ExifInterface.TAG_FLASH, ExifInterface.TAG_WHITE_BALANCE};

    public static void selectAvatar(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_AVATAR);
    }

    /**
     * The picked image as a file path: a file Uri's own path, else the content copied into the
     * cache directory. Returns "" when there is nothing to read.
     */
    public static String getFilePath(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return "";
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        String type = context.getContentResolver().getType(uri);
        // The extension comes from the resolver's MIME type: any type containing png gives .png,
        // and anything else gives .jpg, including an unknown (null) type.
        File file = new File(context.getCacheDir(), "picked-avatar" + (type != null && type.contains("png") ? ".png" : ".jpg"));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream means the provider could not open the Uri; the try-with-resources
            // still closes the output stream on this return.
            if (in == null) {
                return "";
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }

    public static void copyExif(String fromFile, String toFile) throws java.io.IOException {
        ExifInterface from = new ExifInterface(fromFile);
        ExifInterface to = new ExifInterface(toFile);
        boolean changed = false;
        for (String tag : EXIF_TAGS) {
            String value = from.getAttribute(tag);
            if (value != null) {
                to.setAttribute(tag, value);
                changed = true;
            }
        }
        // saveAttributes rewrites the target file, so it runs only when at least one tag was
        // found; when none is found, toFile is not touched.
        if (changed) {
            to.saveAttributes();
        }
    }
}
