package lanmevia.mb32.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.DecodeFormat;
import unnamed.bq;
import unnamed.ia1;
import unnamed.kp2;
import unnamed.wb3;
import unnamed.wn0;
import unnamed.zf;

/**
 * Sets the default image request options for Glide.
 */
public class MixerBoxGlideModule extends zf {
    @Override
    public final void a(@NonNull Context context,
                  @NonNull com.bumptech.glide.b builder) {
        // ARGB_8888 is stored as the preferred decode format under two option keys. The result is
        // installed on the builder.
        bq requestOptions = new wb3();
        DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
        kp2.j(format);
        wb3 requestBuilder = ((wb3) requestOptions
                .w(wn0.f, format)
                .w(ia1.a, format)).h();
        builder.m = new com.bumptech.glide.c(requestBuilder);
    }
}
