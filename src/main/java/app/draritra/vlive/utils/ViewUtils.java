/*
 * Static helpers that decide what views show. They recolor or swap icon-font drawables, save
 * bitmaps to app-private files at a chosen quality, load images through Glide with an optional
 * crop, draw a one-letter avatar whose background color is picked from the name, and format counts
 * for the current locale. Saving an image decodes or scales a bitmap, writes it under the app
 * files directory, and returns its absolute path or null. The throttled toast shares the static
 * lastToastTime with every caller in the process, while the other toast helpers post to the main
 * looper with no throttling.
 */
package app.draritra.vlive.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Locale;

import com.mikepenz.iconics.IconicsDrawable;

public class ViewUtils {

    /**
     * Epoch milliseconds of the last throttled toast that was shown. It is shared by every caller
     * and updated only when a toast actually appears.
     */
    public static long lastToastTime = 0;
    /**
     * Minimum gap in milliseconds between throttled toasts. A call less than or exactly 2000 ms
     * after the last shown toast is dropped.
     */
    private static final int TOAST_SHORT_INTERVAL = 2000;

    public static void changeIconicsColor(ImageView imageView, int color) {
        if (imageView == null || imageView.getDrawable() == null) {
            return;
        }
        // The drawable must be an IconicsDrawable, because any other drawable makes this cast
        // throw ClassCastException.
        IconicsDrawable drawable = (IconicsDrawable) imageView.getDrawable();
        // The color is applied as a single-state list, and alpha is then set separately from the
        // color's alpha channel. For example, 0x80FF0000 gives alpha 128.
        drawable.color(ColorStateList.valueOf(color));
        ((IconicsDrawable) imageView.getDrawable()).setAlpha(Color.alpha(color));
    }

    public static void changeIconicsIcon(ImageView imageView, String icon) {
        // Only names containing "gmd" are accepted; any other icon name is silently ignored.
        if (imageView == null || imageView.getDrawable() == null || icon == null || !icon.contains("gmd")) {
            return;
        }
        IconicsDrawable drawable = (IconicsDrawable) imageView.getDrawable();
        // Changes the icon on the existing drawable in place, so its color and alpha settings are
        // kept.
        drawable.icon(new GoogleMaterial().getIcon(icon));
    }

    public static String compressImage(Context context, String fileName, String resultName, int quality) {
        // decodeFile returns null when the file cannot be decoded, and the overload then returns
        // null as well.
        Bitmap bitmap = BitmapFactory.decodeFile(fileName);
        String result = compressImage(context, bitmap, resultName, quality);

        try {
            // Runs after the new file is written. An IOException is only logged, and the path is
            // still returned.
            AvatarUtils.copyExif(fileName, result);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String compressImage(Context context, Bitmap bitmap, String resultName, int quality) {
        if (bitmap == null) {
            return null;
        }
        // Output goes to the app-private files directory under resultName and overwrites any
        // existing file with that name.
        File file = new File(context.getFilesDir(), resultName);
        try {
            // The format is chosen by substring, so any name containing "png" anywhere, such as
            // "pngs.jpg", is written as PNG. Android ignores the quality value for PNG.
            if (resultName.contains("png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, new FileOutputStream(file));
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, new FileOutputStream(file));
            }
            // The path is returned without checking the boolean that compress returns.
            return file.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Reached only when creating the stream or compressing threw.
        return null;
    }

    public static String compressImageForUploading(Context context, Bitmap bitmap) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int maxSize = 800;
        // The cap is the smaller of 800 px and 300 dp in pixels. At density 2.0 that is 600; at
        // density 3.0 it is 900, so 800 holds.
        maxSize = Math.min(dpToPixel(context, 300), maxSize);


        // if the image is too big to display
        if (width > maxSize) {
            // Only width is checked, and height is scaled by the same ratio using integer
            // division. For example, 1600x1200 with a cap of 800 becomes 800x600; a tall image
            // narrower than the cap keeps full size.
            bitmap = Bitmap.createScaledBitmap(bitmap, maxSize, height * maxSize / width, false);
        }

        // Always writes to the same file name, so each call replaces the previous file.
        // setUserIcon treats paths containing this name as having no image.
        String avatarPath = compressImage(context, bitmap, "client-avatar.jpg", 80);
        return avatarPath;
    }

    public static void setUserName(TextView nameView, String name) {
        if (nameView == null) {
            return;
        }
        // A null name becomes empty, so the view is cleared rather than left with stale text.
        name = (name != null && !name.isEmpty()) ? name : "";

        if (!name.isEmpty()) {
            boolean showFullName = UserUtil.isLastNameFirstLanguage();

            // Unless the language puts the last name first, only the first space-separated token
            // is shown. For example, "Jane Doe" becomes "Jane".
            if (!showFullName) {
                // Trimming first stops a leading space from producing an empty first token.
                String[] names = name.trim().split(" ");
                name = names[0];
            }
        }

        nameView.setText(name);
    }

    /**
     * Unlike showToast, this shows the toast directly without posting to the main looper, so it
     * must be called from a thread that can show toasts.
     */
    private static void showToastIfDue(Context context, String message, int length) {
        long currentTime = System.currentTimeMillis();
        // Compares against the shared timestamp and records the time only when a toast is shown.
        if (currentTime - lastToastTime > TOAST_SHORT_INTERVAL) {
            Toast.makeText(context, message, length).show();
            lastToastTime = currentTime;
        }
    }

    public static void showLongToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    public static void showShortToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int length) {
        // Null, empty and whitespace-only messages are dropped.
        if (message == null || message.trim().isEmpty()) {
            return;
        }
        // Posting to the main looper lets background threads call this. These toasts are not
        // throttled and do not update lastToastTime.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> android.widget.Toast.makeText(context, message, length).show());
    }

    /**
     * type is passed through as the toast length, so it must be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showThrottledToast(int type, Context context, String message) {
        showToastIfDue(context, message, type);
    }

    public static void setGlideImage(String data, ImageView imageView, String cropType) {
        // A null cropType means no crop, and any unknown name also falls through to a plain load.
        cropType = (cropType != null) ? cropType : "";

        if (imageView != null) {
            try {
                if (cropType.equals("centerCrop")) {
                    Glide.with(imageView).load(data).centerCrop().into(imageView);
                } else if (cropType.equals("circleCrop")) {
                    Glide.with(imageView).load(data).circleCrop().into(imageView);
                } else {
                    Glide.with(imageView).load(data).into(imageView);
                }
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException raised when the request is started is logged, and
                // the view keeps whatever it showed before.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same crop dispatch as the String overload, but loading from a local file.
     */
    public static void setGlideImage(File data, ImageView imageView, String cropType) {
        cropType = cropType != null ? cropType : "";

        if (imageView != null) {
            try {
                if (cropType.equals("centerCrop")) {
                    Glide.with(imageView).load(data).centerCrop().into(imageView);
                } else if (cropType.equals("circleCrop")) {
                    Glide.with(imageView).load(data).circleCrop().into(imageView);
                } else {
                    Glide.with(imageView).load(data).into(imageView);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }

        // Clearing first means a null or empty url leaves the view blank instead of showing a
        // previous image.
        imageView.setImageDrawable(null);                                                          //Clear previous image

        if (url != null && !url.isEmpty()) {
            setGlideImage(url, imageView, "centerCrop");
        }
    }

    /**
     * Palette for letter avatars, indexed 0 to 7 by the name's hash.
     */
    public static final String TEXT_ICON_BACKGROUND_COLOR[] = {
            "#5292B3",
            "#145B80",
            "#52B39D",
            "#EB929E",
            "#B3525A",
            "#AD5DB3",
            "#E6816A",
            "#B35274"
    };

    public static void setTextIcon(TextView textView, String name) {
        if (textView == null || name == null || name.isEmpty()) {
            return;
        }

        // The first character is uppercased using the default locale.
        textView.setText(name.substring(0, 1).toUpperCase());

        // pick background color for avatar from the name
        int idx = Math.abs(name.hashCode() % TEXT_ICON_BACKGROUND_COLOR.length);
        // hashCode can be negative and % keeps the sign, so abs maps the result into 0 to 7. For
        // example, -13 % 8 = -5 gives index 5.
        textView.setBackgroundColor(Color.parseColor(TEXT_ICON_BACKGROUND_COLOR[idx]));
    }

    /**
     * get app screen height in pixel
     *
     * @return screen height
     */
    public static int getAppScreenHeight() {
        // Read from the system resources, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * get app screen width in pixel
     *
     * @return screen width
     */
    public static int getAppScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dpToPixel(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 1.75 gives 17.5 + 0.5 = 18.
        return (int) (dp * density + 0.5f);
    }

    public static String getCountFormatString(long count) {
        String language = Locale.getDefault().getLanguage();

        // Japanese uses units of 10,000; every other language uses B, M and K suffixes.
        if (language.equals("ja")) {
            // count in units of 10,000
            String suffix = "";
            // Only counts above 100,000 are scaled, and the remainder is dropped. For example,
            // 123,456 becomes "12万", while 100,000 stays "100,000".
            if (count > 100_000) {
                count = count / 10000;
                suffix = "万";
            }
            try {
                DecimalFormat formatter = new DecimalFormat();
                formatter.applyLocalizedPattern("#,###,###");
                // Negative counts return "0".
                return (count >= 0) ? formatter.format(count) + suffix : "0";
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return "0";
            }

        } else {

            // Divisors run from largest to smallest, so the first match picks the biggest unit.
            double divide[] = {1_000_000_000, 1_000_000, 1_000, 1};
            String suffix[] = {"B", "M", "K", ""};

            for (int i = 0; i < divide.length; i++) {
                double denominator = divide[i];
                if (count >= denominator) {
                    double numerator = count / denominator;

                    // One decimal is shown only when the fractional part exceeds 0.1 and the value
                    // is below 10. For example, 1,500 gives "1.5K", 15,500 gives "15K" and 1,050
                    // gives "1K". String.format uses the default locale's decimal separator.
                    String valueText = (numerator - (long) (numerator) > 0.1 && numerator - 10.0 < 0.000000001) ? String.format("%.1f", numerator) : String.valueOf((long) numerator);

                    return valueText + suffix[i];
                }
            }

            // Reached for zero and negative counts, because they are below the smallest divisor of
            // 1.
            return "0";

        }
    }

    /**
     * The letter avatar is always prepared, so it is still set when the image view is hidden.
     */
    public static void setUserIcon(TextView nameText, ImageView headerImageView, String userName, String url) {
        // show textViews first
        nameText.setVisibility(View.VISIBLE);

        //set name text
        ViewUtils.setTextIcon(nameText, userName);

        // Paths containing "client-avatar", the fixed upload file name, are treated as having no
        // image.
        if (url == null || url.isEmpty() || url.contains("client-avatar")) {
            headerImageView.setVisibility(View.GONE);
            headerImageView.setImageDrawable(null);
        } else {
            headerImageView.setVisibility(View.VISIBLE);
            ViewUtils.setImage(headerImageView, url);
        }
    }

    /**
     * Same as the url overload, but a non-null bitmap is shown directly without Glide.
     */
    public static void setUserIcon(TextView nameText, ImageView headerImageView, String userName, Bitmap avatar) {
        // show textViews first
        nameText.setVisibility(View.VISIBLE);

        //set name text
        ViewUtils.setTextIcon(nameText, userName);

        if (avatar != null) {
            headerImageView.setVisibility(View.VISIBLE);
            headerImageView.setImageBitmap(avatar);
        } else {
            headerImageView.setVisibility(View.GONE);
            headerImageView.setImageDrawable(null);
        }
    }
}
