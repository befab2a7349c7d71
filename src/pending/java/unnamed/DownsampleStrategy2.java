/*
 * Strategies that turn a source image size and a requested size into a scale factor, and state
 * whether memory or quality should be favoured. The static block creates the shared instances
 * once. CENTER_OUTSIDE is the default, and KEY wraps it as a config option under a fixed name.
 * CenterInside builds on FIT_CENTER's result and compression choice. Because SCALING_SUPPORTED is
 * set to true, FitCenter uses exact fractional ratios and asks for QUALITY.
 */
package unnamed;

public abstract class DownsampleStrategy2
{
    public static final FitCenter FIT_CENTER;
    public static final CenterInside CENTER_INSIDE;
    public static final CenterOutside CENTER_OUTSIDE;
    public static final None NONE;
    public static final CenterOutside DEFAULT;
    public static final ConfigOption<DownsampleStrategy2> KEY;
    /**
     * Set to true in the static block, so FitCenter and CenterInside take their exact-ratio paths.
     */
    public static final boolean SCALING_SUPPORTED;
    
    public abstract CompressionMode getCompression(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight);
    
    public abstract float getScaleFactor(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight);
    
    static {
        new AtLeast();
        new AtMost();
        FIT_CENTER = new FitCenter();
        CENTER_INSIDE = new CenterInside();
        CENTER_OUTSIDE = new CenterOutside();
        NONE = new None();
        DEFAULT = CENTER_OUTSIDE;
        KEY = ConfigOption.create(DEFAULT, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
        SCALING_SUPPORTED = true;
    }
    
    public enum CompressionMode
    {
        MEMORY, 
        QUALITY
    }
    
    public static final class AtMost extends DownsampleStrategy2
    {
        @Override
        public final float getScaleFactor(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            // Rounds the larger shrink ratio up, then picks a power of two at least that large, so
            // the output never exceeds the request. Example: source 1000x600 requested as 300x300
            // gives ratios 2.0 and 3.33. The ceiling is 4, sampleSize is 4 and no shift is needed,
            // so the result is 0.25, which yields 250x150.
            final int maxFactor = (int) Math.ceil(Math.max((float) sourceHeight / requestedHeight, (float) sourceWidth / requestedWidth));
            // A ceiling of 0, as with a zero-sized source, gives sampleSize 1 and a factor of 1.0.
            // With a ceiling of 3, highestOneBit gives 2. Since 2 is less than 3, the shift
            // doubles it to 4, and the result is 0.25.
            final int sampleSize = Math.max(1, Integer.highestOneBit(maxFactor));
            return 1.0f / (sampleSize << (sampleSize >= maxFactor ? 0 : 1));
        }
        
        @Override
        public final CompressionMode getCompression(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            return CompressionMode.MEMORY;
        }
    }
    
    public static final class None extends DownsampleStrategy2
    {
        @Override
        public final float getScaleFactor(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            // Keeps the original size, whatever is requested.
            return 1.0f;
        }
        
        @Override
        public final CompressionMode getCompression(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            return CompressionMode.QUALITY;
        }
    }
    
    public static final class FitCenter extends DownsampleStrategy2
    {
        @Override
        public final float getScaleFactor(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            if (DownsampleStrategy2.SCALING_SUPPORTED) {
                // Takes the smaller ratio so the whole image fits inside the request. Example:
                // source 2000x1000 requested as 500x500 gives min(0.25, 0.5), which is 0.25,
                // yielding 500x250.
                return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
            }
            // Runs only when SCALING_SUPPORTED is false. Integer division and a power of two are
            // used here: 2000x1000 to 500x500 gives max(2, 4), which is 4, so the factor is 0.25.
            final int maxFactor = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            return maxFactor != 0 ? 1.0f / Integer.highestOneBit(maxFactor) : 1.0f;
        }
        
        @Override
        public final CompressionMode getCompression(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            if (DownsampleStrategy2.SCALING_SUPPORTED) {
                return CompressionMode.QUALITY;
            }
            return CompressionMode.MEMORY;
        }
    }
    
    public static final class CenterInside extends DownsampleStrategy2
    {
        @Override
        public final float getScaleFactor(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            // Capping at 1 means the image is never enlarged. Example: source 100x100 requested as
            // 400x400 gets a fit factor of 4, which is capped to 1.0.
            return Math.min(1.0f, DownsampleStrategy2.FIT_CENTER.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }
        
        @Override
        public final CompressionMode getCompression(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            // A factor of exactly 1, meaning no resize, uses QUALITY. Any other factor uses
            // FitCenter's choice.
            return this.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1.0f
                    ? CompressionMode.QUALITY
                    : DownsampleStrategy2.FIT_CENTER.getCompression(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        }
    }
    
    public static final class CenterOutside extends DownsampleStrategy2
    {
        @Override
        public final float getScaleFactor(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            // Takes the larger ratio so the image covers the whole request. Example: 2000x1000 to
            // 500x500 gives 0.5, yielding 1000x500, wider than requested.
            return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
        
        @Override
        public final CompressionMode getCompression(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            return CompressionMode.QUALITY;
        }
    }
    
    public static final class AtLeast extends DownsampleStrategy2
    {
        @Override
        public final float getScaleFactor(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            // Uses the smaller integer ratio, rounded down to a power of two, so both sides stay
            // at least the requested size. Example: 2000x1000 to 300x300 gives min(3, 6), which is
            // 3. The power of two is 2, so the factor is 0.5, yielding 1000x500. A ratio of 0,
            // when the source is smaller than the request on one side, gives 1.0.
            final int minFactor = Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            return minFactor != 0 ? 1.0f / Integer.highestOneBit(minFactor) : 1.0f;
        }
        
        @Override
        public final CompressionMode getCompression(final int sourceWidth, final int sourceHeight, final int requestedWidth, final int requestedHeight) {
            return CompressionMode.QUALITY;
        }
    }
}
