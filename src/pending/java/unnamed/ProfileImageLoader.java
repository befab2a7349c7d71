package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Reads the cached profile image and, when needed, downloads imageUrl into
 * DraritraManager2.bitmap. Each get() waits for its load, so this blocks the running thread.
 */
public final class ProfileImageLoader implements Runnable {
    public final Context context;
    public final String imageUrl;

    public ProfileImageLoader(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void run() {
        try {
            File cacheDir = new File(context.getFilesDir(), "cr-profile");
            GlideImageRequest<Bitmap> builder = com.bumptech.glide.a.c(context).get(context).asBitmap().loadFile(cacheDir);
            final ImageFutureTarget<Bitmap> futureTarget = new ImageFutureTarget<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
            ImageExecutors.DirectExecutor executor = ImageExecutors.DIRECT;
            builder.into(futureTarget, futureTarget, builder, executor);
            Bitmap myBitmap = futureTarget.get();

            // A download happens only when the cached bitmap is empty or the "avatarupdated"
            // preference is set.
            if (myBitmap.getByteCount() == 0 || PreferenceCache.getBoolean(context, "avatarupdated", false)){

                // The lettered default thumbnails a to z and one fixed default picture are never
                // downloaded.
                for(char i='a'; i<='z'; i=(char)((int) i+1)) {
                    String url = String.format("https://static.avatars.example/backend/thumbnail/image_%c.png", i);
                    if (imageUrl.equals(url) || imageUrl.equals("https://upload.avatars.example/profile_pic/100000000/default_1600000000.jpg")) { // default
                        return;
                    }
                }

                GlideImageRequest<Bitmap> builder2 = com.bumptech.glide.a.c(context).get(context).asBitmap().loadUrl(imageUrl);
                final ImageFutureTarget<Bitmap> futureTarget2 = new ImageFutureTarget<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
                builder2.into(futureTarget2, futureTarget2, builder2, executor);
                Bitmap bitmap = futureTarget2.get();
                DraritraManager2.bitmap = bitmap;
            }

        } catch (Exception e) {
            // Any failure is swallowed and leaves DraritraManager2.bitmap unchanged.
            e.getMessage();
        }
    }
}
