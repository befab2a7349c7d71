/*
 * An immutable value that pairs a playlist id with its new name, with equality, hashing and
 * toString all based on both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RenamePlaylistEvent
{
  public final String modifyName;
  public final String playlistId;

  public RenamePlaylistEvent(String playlistId2, String modifyName2)
  {
    // Both strings are checked for null here, so hashCode and equals can dereference them without
    // further checks.
    Intrinsics.checkNotNullParameter(playlistId2, "playlistId");
    Intrinsics.checkNotNullParameter(modifyName2, "modifyName");
    playlistId = playlistId2;
    modifyName = modifyName2;
  }

  @Override
  public final String toString()
  {
    return new StringBuilder("RenamePlaylistEvent(playlistId=")
             .append(playlistId)
             .append(", modifyName=")
             .append(modifyName)
             .append(')')
             .toString();
  }

  @Override
  public final int hashCode()
  {
    // Combines the two hashes in field order; for example, field hashes 1 and 2 give 1 * 31 + 2 =
    // 33. Events that are equal under equals therefore get the same value.
    return playlistId.hashCode() * 31 + modifyName.hashCode();
  }

  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RenamePlaylistEvent)) {
      return false;
    }
    RenamePlaylistEvent that = (RenamePlaylistEvent)other;
    // The id is compared first, so two events for different playlists return false without
    // comparing names.
    if (!Intrinsics.areEqual(playlistId, that.playlistId)) {
      return false;
    }

    String modifyName2 = modifyName;
    String firstModifyName = that.modifyName; return 
      Intrinsics.areEqual(modifyName2, firstModifyName);
  }
}
