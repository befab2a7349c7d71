/*
 * Sets Glide's app-wide default request options so that bitmaps and GIF frames are both decoded
 * with the ARGB_8888 preference.
 */
package lanmevia.mb32.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Preconditions;

public class MixerBoxGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(@NonNull Context context,
                  @NonNull GlideBuilder builder) {
        BaseRequestOptions requestOptions = new RequestOptions();
        DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
        // This throws at once if the format is null, before it is stored as an option.
        Preconditions.checkNotNull(format);
        RequestOptions requestBuilder = ((RequestOptions) requestOptions
                .set(Downsampler.DECODE_FORMAT, format)
                .set(GifOptions.DECODE_FORMAT, format)).lock();
        builder.setDefaultRequestOptions(requestBuilder);
    }
}
