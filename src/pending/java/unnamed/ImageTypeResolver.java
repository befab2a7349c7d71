package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an ordered list of Glide header parsers together with a query object, a service registry
 * and a ContentResolver, all fixed at construction.
 */
public final class ImageTypeResolver {
    static {
        new g11(0);
    }

    public final o44 query;
    public final ServiceRegistry registry;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    /**
     * The list is kept by reference, so later changes the caller makes to arrayList show through
     * parsers.
     */
    public ImageTypeResolver(ArrayList arrayList, o44 query, ServiceRegistry registry, ContentResolver contentResolver) {
        this.query = query;
        this.registry = registry;
        this.contentResolver = contentResolver;
        this.parsers = arrayList;
    }
}
