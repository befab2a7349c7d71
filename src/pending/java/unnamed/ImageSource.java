/*
 * Value object keyed by a cache entry, a signature string and a DataSource2; equals compares model
 * and signature with null-safe equality and priority by reference, and hashCode mixes the same
 * three fields.
 */
package unnamed;

public final class ImageSource extends ImageResult {
    public final CacheEntry model;
    public final String signature;
    public final DataSource2 priority;

    public ImageSource(CacheEntry cacheEntry, String str, DataSource2 dataSource2) {
        this.model = cacheEntry;
        this.signature = str;
        this.priority = dataSource2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSource)) {
            return false;
        }
        ImageSource imageSource = (ImageSource) obj;
        return KotlinIntrinsics.areEqual(this.model, imageSource.model) && KotlinIntrinsics.areEqual(this.signature, imageSource.signature) && this.priority == imageSource.priority;
    }

    @Override
    public final int hashCode() {
        // model and priority must be non-null here; a null signature counts as 0. Hashes 1 and 2
        // with a null signature give (1 * 31 + 0) * 31 + 2 = 963.
        int iHashCode = this.model.hashCode() * 31;
        String str = this.signature;
        return this.priority.hashCode() + ((iHashCode + (str == null ? 0 : str.hashCode())) * 31);
    }
}
