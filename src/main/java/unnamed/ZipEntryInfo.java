/*
 * Immutable pair of a ZipEntry and a separate name string, with both fields open to tests.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.zip.ZipEntry;

@VisibleForTesting
public final class ZipEntryInfo {

  @VisibleForTesting
  public final ZipEntry zipEntry;

  @VisibleForTesting
  public final String name;

  public ZipEntryInfo(ZipEntry zipEntry, String name) {
    this.zipEntry = zipEntry;
    this.name = name;
  }
}
