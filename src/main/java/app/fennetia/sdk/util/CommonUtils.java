package app.fennetia.sdk.util;

import unnamed.SdkUtils;

/** The gift module's helpers under the name some of its files use (see unnamed.SdkUtils). */
public class CommonUtils extends SdkUtils {
}
