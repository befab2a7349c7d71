package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

/** Utility methods for {@link Renderer Renderers}. */
public final class RendererUtil {

    /** Volume hook for a renderer; this implementation does nothing. */
    @SuppressWarnings("unused")
    public static void applyVolume(Renderer renderer, float volume, float position)
            throws ExoPlaybackException {}
}
