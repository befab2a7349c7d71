package unnamed;

import java.io.File;

/**
 * An image picked for a post: its file and its size (width, height and their ratio). Written for
 * the build from its caller, WidgetUpdater.
 */
public final class ImageItem {
    public File file;
    public int width;
    public int height;
    public double aspectRatio;
}
