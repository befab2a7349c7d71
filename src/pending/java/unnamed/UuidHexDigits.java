/*
 * UuidTypeAdapter for UUID that has no members of its own beyond a static initializer.
 */
package unnamed;

import java.util.UUID;

public final class UuidHexDigits extends UuidTypeAdapter<UUID> {
   static {
      "0123456789abcdef".toCharArray();
   }
}
