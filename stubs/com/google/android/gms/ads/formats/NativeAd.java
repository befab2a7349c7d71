// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.NativeAd (old native API).
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract android.net.Uri getUri();
    }

    public abstract void destroy();
}
