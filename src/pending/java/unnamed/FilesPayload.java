/*
 * Immutable crash-report payload pairing a file list with an optional organization id, with
 * value-based equality, hashing and a readable string form.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FilesPayload extends CrashReport.Payload
{

  public final ListDelegate<CrashReport.Payload.FileInfo> files;
  public final String orgId;

  public FilesPayload(ListDelegate files, String orgId)
  {
    this.files = files;
    this.orgId = orgId;
  }

  @NonNull
  @Override
  public ListDelegate<CrashReport.Payload.FileInfo> files()
  {
    return files;
  }

  @Nullable
  @Override
  public String orgId()
  {
    return orgId;
  }

  @Override
  public boolean equals(Object o)
  {
    // Compares through the accessors against any CrashReport.Payload, not just this class, so
    // another implementation with equal files and orgId counts as equal; two null orgIds match.
    if (o == this) return true;
    if (!(o instanceof CrashReport.Payload))
    {
      return false;
    }
    CrashReport.Payload that = (CrashReport.Payload) o;
    return files.equals(that.files()) && (orgId == null ? that.orgId() == null : orgId.equals(that.orgId()));
  }

  @Override
  public int hashCode()
  {
    // Each field is mixed in after multiplying by 1000003; a null orgId adds 0, matching the null
    // handling in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= files.hashCode();
    h$ *= 1000003;
    h$ ^= (orgId == null) ? 0 : orgId.hashCode();
    return h$;
  }

  @Override
  public String toString()
  {
    return "FilesPayload{"
        + "files=" + files + ", "
        + "orgId=" + orgId
        + "}";
  }

}
