package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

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
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(cacheDir);
            // submit() loads at the original size (Integer.MIN_VALUE) on a direct executor.
            final FutureTarget<Bitmap> futureTarget = builder.submit();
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

                RequestBuilder<Bitmap> builder2 = Glide.with(context).asBitmap().load(imageUrl);
                final FutureTarget<Bitmap> futureTarget2 = builder2.submit();
                Bitmap bitmap = futureTarget2.get();
                DraritraManager2.bitmap = bitmap;
            }

        } catch (Exception e) {
            // Any failure is swallowed and leaves DraritraManager2.bitmap unchanged.
            e.getMessage();
        }
    }
}
