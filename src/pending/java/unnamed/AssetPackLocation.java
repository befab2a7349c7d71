/*
 * Immutable value holding a pack storage method and two optional paths, exposed through ItemInfo
 * as kind, url and title.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class AssetPackLocation extends ItemInfo {
  public final int packStorageMethod;
  @Nullable public final String path;
  @Nullable public final String assetsPath;

  public AssetPackLocation(int packStorageMethod, @Nullable String path, @Nullable String assetsPath) {
    this.packStorageMethod = packStorageMethod;
    this.path = path;
    this.assetsPath = assetsPath;
  }

  @Override
  public final int kind() {
    return packStorageMethod;
  }

  @Override
  @Nullable
  public final String url() {
    return path;
  }

  @Override
  @Nullable
  public final String title() {
    return assetsPath;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any ItemInfo and compares it through the accessors, so another
    // implementation with the same three values is equal; null paths match only null.
    if (o instanceof ItemInfo) {
      ItemInfo that = (ItemInfo) o;
      return (this.packStorageMethod == that.kind())
          && (this.path == null ? that.url() == null : this.path.equals(that.url()))
          && (this.assetsPath == null ? that.title() == null : this.assetsPath.equals(that.title()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starting from 1, each step multiplies by 1000003 and then XORs in the next field's hash,
    // with null counting as 0. Int overflow simply wraps, and the field order matters.
    int h = 1;
    h *= 1000003;
    h ^= packStorageMethod;
    h *= 1000003;
    h ^= (path == null) ? 0 : path.hashCode();
    h *= 1000003;
    h ^= (assetsPath == null) ? 0 : assetsPath.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "AssetPackLocation{"
        + "packStorageMethod=" + packStorageMethod + ", "
        + "path=" + path + ", "
        + "assetsPath=" + assetsPath
        + "}";
  }
}
