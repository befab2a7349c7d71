package unnamed;

import java.io.File;

/**
 * An image of a post: the picked file (and its path) or, for an image already uploaded, its url,
 * and its size (width, height and their ratio). Written for the build from its caller,
 * WidgetUpdater.
 */
public final class ImageItem {
    public File file;
    public String path = "";
    public String url = "";
    public int width;
    public int height;
    public double aspectRatio;
}
