/*
 * Implements PermissionGranter without adding any members of its own.
 */
package unnamed;

import androidx.test.internal.platform.content.PermissionGranter;

public final class DefaultPermissionGranter implements PermissionGranter {
}
