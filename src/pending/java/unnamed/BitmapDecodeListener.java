/*
 * Configures an ImageDecoder once the image header is known, using dimensions and Options fixed at
 * construction. onHeaderDecoded picks a hardware or software allocator through the shared
 * HardwareConfigPolicy and sets a low-RAM memory policy when RGB_565 is preferred. It also makes
 * partial images fail, sets the target size from the downsample strategy's scale factor and
 * chooses a target color space.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi
public final class BitmapDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final ColorSpace2 colorSpace;
    public final HardwareConfigPolicy bitmapPool;
    public final boolean allowHardware;
    public final int targetHeight;
    public final int targetWidth;
    public final DecodeFormat preferredConfig;
    public final DownsampleStrategy2 sizeStrategy;

    public BitmapDecodeListener(int targetWidth, int targetHeight, @NonNull Options options) {
        // Lazily creates the one policy instance that all listeners share; the check inside the
        // lock stops two threads that both saw null from each creating one.
        if (HardwareConfigPolicy.instance == null) {
            synchronized (HardwareConfigPolicy.class) {
                if (HardwareConfigPolicy.instance == null) {
                    HardwareConfigPolicy.instance = new HardwareConfigPolicy();
                }
            }
        }
        this.bitmapPool = HardwareConfigPolicy.instance;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.preferredConfig = options.get(DecodeOptions.DECODE_FORMAT);
        this.sizeStrategy = options.get(DownsampleStrategy2.OPTION);
        // A missing ALLOW_HARDWARE option counts as false.
        this.allowHardware = options.get(DecodeOptions.ALLOW_HARDWARE) != null && options.get(DecodeOptions.ALLOW_HARDWARE).booleanValue();
        this.colorSpace = options.get(DecodeOptions.COLOR_SPACE);
    }

    @Override
    public final void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
        HardwareConfigPolicy policy = this.bitmapPool;
        // canUse gets the requested target size, not the scaled size computed below, and false as
        // its last argument.
        if(policy.canUse(this.targetWidth, this.targetHeight, this.allowHardware, false)) {
            DecoderCompat.setHardwareAllocator(decoder);
        }
        else {
            ImageDecoderApi.setSoftwareAllocator(decoder);
        }

        if(this.preferredConfig == DecodeFormat.PREFER_RGB_565) {
            MemoryPolicyCompat.setLowRamMemoryPolicy(decoder);
        }

        // With this listener, a truncated or corrupt image fails the decode instead of giving a
        // partial bitmap.
        decoder.setOnPartialImageListener(new PartialImageListener());
        Size size = info.getSize();
        // Integer.MIN_VALUE keeps the original dimension
        int width = this.targetWidth;
        if(width == 0x80000000) {
            width = size.getWidth();
        }

        int height = this.targetHeight;
        if(height == 0x80000000) {
            height = size.getHeight();
        }

        // The strategy gets the source and requested sizes. For a 4000×3000 source and a factor of
        // 0.25, the target becomes 1000×750 after rounding.
        float scaleFactor = this.sizeStrategy.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
        int scaledWidth = Math.round(((float)size.getWidth()) * scaleFactor);
        int scaledHeight = Math.round(scaleFactor * ((float)size.getHeight()));
        if(Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }

        decoder.setTargetSize(scaledWidth, scaledHeight);
        ColorSpace2 preferredColorSpace = this.colorSpace;
        // With no color space option, the decoder's default is left unchanged.
        if(preferredColorSpace != null) {
            if(Build.VERSION.SDK_INT >= 28) {
                boolean useDisplayP3 = true;
                // Display P3 is chosen only when it was requested and the source's own color space
                // is wide-gamut; requesting DISPLAY_P3 for an sRGB source still gives sRGB.
                if(preferredColorSpace != ColorSpace2.DISPLAY_P3 || info.getColorSpace() == null || !info.getColorSpace().isWideGamut()) {
                    useDisplayP3 = false;
                }

                decoder.setTargetColorSpace(ColorSpace.get((useDisplayP3 ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB)));
            }
            else if(Build.VERSION.SDK_INT >= 26) {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
